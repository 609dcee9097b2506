/*
 * Drives the Quran reader from its list screen. Each test opens SelectQuranActivity, clicks a sura
 * or parah row and builds DetailActivity from the intent that the click started. The assertions
 * pin the page mapping, where the pager item is 604 minus the page, so the last page is item 0.
 * They also check that the "Quran (604 pages)" preference holds the current item, and that the
 * Google interstitial shows unless the app is marked purchased.
 */
package com.sellenia.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuranReaderTest {

    /**
     * Builds fresh activities on each call. Rows 0 to 113 are the suras and rows 114 to 143 are
     * the 30 parahs.
     */
    private DetailActivity open(int row) {
        SelectQuranActivity quran = Robolectric.buildActivity(SelectQuranActivity.class).setup().get();
        ListView list = quran.findViewById(R.id.list);
        assertEquals(114 + 30, list.getAdapter().getCount());
        list.performItemClick(null, row, row);
        Intent detail = shadowOf(quran).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
    }

    private static String saved(DetailActivity detail) {
        return detail.retrivePreferencesValues("Quran (604 pages)");
    }

    @Test
    public void aSurahOpensAtItsFirstPageAndTheReaderKeepsThePage() {
        DetailActivity detail = open(2);   // Aal-E-Imran starts on page 50
        ViewPager pager = detail.findViewById(R.id.reviewpager);
        // Page 50 maps to item 604 - 50 = 554, and the same number is saved as text.
        assertEquals(604 - 50, pager.getCurrentItem());
        assertEquals("554", saved(detail));

        // Forward raises the item by one and previous lowers it, so 554 becomes 555 and then 553.
        // The saved value follows whatever item the pager shows, here 100.
        detail.findViewById(R.id.imageViewForward).performClick();
        assertEquals(555, pager.getCurrentItem());
        detail.findViewById(R.id.imageViewPrevious).performClick();
        detail.findViewById(R.id.imageViewPrevious).performClick();
        assertEquals(553, pager.getCurrentItem());
        pager.setCurrentItem(100);
        assertEquals("100", saved(detail));

        // Sharing goes through a chooser, so the share intent is read from the chooser's
        // EXTRA_INTENT.
        detail.findViewById(R.id.imageShare).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi, I would like to share you an useful app"));
    }

    @Test
    public void aParahOpensAtItsFirstPageAndTheLastPageAtItemZero() {
        DetailActivity detail = open(114 + 29);   // parah 30 starts on page 582
        assertEquals(604 - 582, ((ViewPager) detail.findViewById(R.id.reviewpager)).getCurrentItem());

        detail = open(113);   // An-Nas is on page 604, pager item 0
        ViewPager pager = detail.findViewById(R.id.reviewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("0", saved(detail));
        detail.findViewById(R.id.imageViewForward).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theInterstitialShowsUnlessPurchased() {
        // The count is read first because the static shows field keeps rising across calls. The ad
        // load is posted to the main looper, so idle() must run before the count can change.
        int shows = InterstitialAd.shows;
        open(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(InterstitialAd.shows > shows);

        RuntimeEnvironment.getApplication().getSharedPreferences("personaldata", Context.MODE_PRIVATE)
                .edit().putString("is_purchased", "yes").commit();
        shows = InterstitialAd.shows;
        open(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shows, InterstitialAd.shows);
    }
}
