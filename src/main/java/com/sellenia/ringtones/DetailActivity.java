/*
 * Shows pages of one entry of ParentActivity1.offlineQuranImages in a ViewPager and remembers the
 * current page in the "personaldata" preferences, keyed by the entry's name. Unless the
 * "is_purchased" preference is "yes", an interstitial ad is created, loaded and shown as soon as
 * it loads. The launching Intent decides the first page: "splash" uses the saved index directly,
 * while "surah_tab" and any other value look up a start page in the entry's comma-separated surah
 * or parah page list and count back from the total, since pager items run in reverse page order.
 * Page changes from swiping or the previous and forward buttons all pass through onPageSelected,
 * which records the index.
 */
package com.sellenia.ringtones;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sellenia.utils.UtilsAnees;

import java.util.Arrays;
import java.util.List;

public class DetailActivity extends ParentActivity implements ViewPager.OnPageChangeListener {

    ViewPager myPager;
    ImageView playButton, imageViewShare;
    InterstitialAd mInterstitialAd;
    /**
     * Current pager item; also the value stored in preferences.
     */
    int index;
    AdRequest adrequest;
    SharedPreferences sharedPreferences;
    /**
     * Which entry of offlineQuranImages is being shown.
     */
    int quranIndex;
    int adCount = 0;
    /**
     * Scroll state from the previous callback, since it is updated only after handleScrollState
     * runs.
     */
    private int mScrollState;
    AdRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        try{
            UtilsAnees.setStatusBarColor(this, R.color.headerColor);
            String total_ads = retrivePreferencesValues("is_purchased");
            // A purchase flag of "yes" skips every ad step; a missing key reads as "" and shows
            // ads.
            if (total_ads != null && ! total_ads.isEmpty() &&  total_ads.equals("yes")){
            }else{
                admob_full_screen = getString(R.string.admob_interstial);
                if (admob_full_screen != null && ! admob_full_screen.isEmpty()){
                    mInterstitialAd = new InterstitialAd(this);
                    mInterstitialAd.setAdUnitId(admob_full_screen);
                    adrequest = new AdRequest.Builder()
                            .build();


                    mInterstitialAd.loadAd(adrequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Shows the ad as soon as it finishes loading.
                            if (mInterstitialAd.isLoaded() && mInterstitialAd != null) {
                                mInterstitialAd.show();
                            }
                            super.onAdLoaded();
                        }
                    });
                    // Runs right after loadAd, so the ad is usually not loaded yet and this just
                    // issues another loadAd.
                    showInterstitial();
                }
            }


            playButton = (ImageView) findViewById(R.id.buttonPlayAudio);
            ImageView imageViewPrevious = (ImageView) findViewById(R.id.imageViewPrevious);
            ImageView imageViewForward = (ImageView) findViewById(R.id.imageViewForward);


                // The pager adapter gets the whole offlineQuranImages list.
                FullNameViewAdapter fullNameAdapter = new FullNameViewAdapter(this, ParentActivity1.offlineQuranImages);
                myPager = (ViewPager) findViewById(R.id.reviewpager);
                myPager.setAdapter(fullNameAdapter);

                myPager.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                    }
                });

                // Registered before the extras are read so the setCurrentItem calls below reach
                // onPageSelected.
                myPager.setOnPageChangeListener(this);


                // The "index", "quranIndex" and "from" extras are required; if any is missing, the
                // exception is logged by the outer catch and the rest of the setup is skipped.
                Bundle extras = getIntent().getExtras();
                index = extras.getInt("index");
                quranIndex = extras.getInt("quranIndex");
            String from = extras.getString("from");

            if (from.equals("splash")) {
                int page = ParentActivity1.offlineQuranImages.get(quranIndex).getTotalPages();
                // Uses the saved index directly as the pager item, with no page-list lookup.
                myPager.setCurrentItem(index, true);

            }else  if (from.equals("surah_tab")) { // Surah pages no

                // Saves the incoming index under the entry's name before the pager moves.
                setSharedPreferences("" + ParentActivity1.offlineQuranImages.get(quranIndex).getName(), String.valueOf(index));


                List<String> surahPages;
                // Splitting on commas with optional surrounding spaces turns "1, 2 ,50" into
                // ["1","2","50"]; index picks one of these.
                surahPages = Arrays.asList(ParentActivity1.offlineQuranImages.get(quranIndex).getSurah_pages().split("\\s*,\\s*"));
                int startPage = Integer.parseInt(surahPages.get(index));
                int totalPages = ParentActivity1.offlineQuranImages.get(quranIndex).getTotalPages();
                // Pages are reversed in the pager: with 100 total pages and a start page of 10,
                // the item is 90.
                int pagerItem = totalPages - startPage;

                myPager.setCurrentItem(pagerItem, true);
                // Called directly as well, so the index is recorded even when setCurrentItem does
                // not change the page and so fires no callback.
                onPageSelected(pagerItem);

            }
            else { // Parah pages no

                setSharedPreferences("" + ParentActivity1.offlineQuranImages.get(quranIndex).getName(), String.valueOf(index));

                List<String> parahPages;
                parahPages = Arrays.asList(ParentActivity1.offlineQuranImages.get(quranIndex).getParah_pages().split("\\s*,\\s*"));
                // A non-numeric entry makes parseInt throw, which the outer catch logs, skipping
                // the share and button setup.
                int startPage = Integer.parseInt(parahPages.get(index));
                int totalPages = ParentActivity1.offlineQuranImages.get(quranIndex).getTotalPages();
                int pagerItem = totalPages - startPage;
                myPager.setCurrentItem(pagerItem, true);
                onPageSelected(pagerItem);

            }


            imageViewShare = (ImageView) findViewById(R.id.imageShare);

            imageViewShare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Opens the target in its own document task.
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, " + "I would like to share you an useful app: "
                            + "Quran for Hafiz.\n" + "https://play.google.com/store/apps/details?id=" + "com.example.quranreader&hl=eng");
                    startActivity(Intent.createChooser(sendIntent, "Share link!"));
                }
            });
            // Previous and forward move the pager one page; previous also saves the index.
            imageViewPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager clamps the item to its range, but index itself can go below zero.
                    index--;
                    setSharedPreferences("" + ParentActivity1.offlineQuranImages.get(quranIndex).getName(), String.valueOf(index));
                    myPager.setCurrentItem(index);
                }
            });
            imageViewForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not saved here; onPageSelected records it when the pager actually changes
                    // page.
                    index++;
                    myPager.setCurrentItem(index);

                }
            });
        }catch (Exception e){
            Log.e("DetailActivity", "setup failed", e);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Runs before mScrollState is updated, so handleScrollState compares against the previous
        // state.
        handleScrollState(state);
        mScrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {

        // Every page change updates index, so the buttons step from the page now shown.
        index = pos;

        // Looks up the name with the page index rather than quranIndex, so the key comes from the
        // list entry at that position.
        setSharedPreferences("" + ParentActivity1.offlineQuranImages.get(index).getName(), String.valueOf(index));

    }

    private void handleScrollState(int state) {

        // Only an IDLE state whose previous state was not SETTLING reaches handleSetNextItem.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            setNextItemIfNeeded();
        }
    }

    private void setNextItemIfNeeded() {
        if (!isScrollStateSettling()) {
            handleSetNextItem();
        }
    }

    private boolean isScrollStateSettling() {
        return mScrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    private void handleSetNextItem() {
        // Only reads the adapter count; the result is discarded and nothing changes.
        myPager.getAdapter().getCount();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setSharedPreferences(String key, String value) {

        // All reads and writes use the same "personaldata" file in private mode.
        sharedPreferences = getSharedPreferences("personaldata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is on disk before the
        // next page change.
        editor.commit(); // commit changes
    }

    @Override
    public String retrivePreferencesValues(String key) {
        sharedPreferences = getSharedPreferences("personaldata", MODE_PRIVATE);
        // A missing key yields "", which callers treat as not set.
        return sharedPreferences.getString(key, "");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void showInterstitial(){
        admob_full_screen = getString(R.string.admob_interstial);
        // Reloads after showing so a later call has a fresh ad ready.
        if (admob_full_screen != null && ! admob_full_screen.isEmpty()){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
                mInterstitialAd.loadAd(adrequest);

            }else{
                mInterstitialAd.loadAd(adrequest);

            }
        }
    }
}
