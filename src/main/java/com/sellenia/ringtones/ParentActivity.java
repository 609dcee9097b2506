/*
 * Base activity that builds a fifteen-row navigation drawer over a toolbar and sends drawer taps
 * to other screens or to store, share and video intents. It also offers helpers that subclasses
 * call. onCreate picks a tablet or phone layout, fills the drawer list and creates the drawer
 * toggle, which onPostCreate and onConfigurationChanged then keep in step. Values such as the
 * dashboard JSON are kept as strings in one private preferences file and read back by the drawer's
 * fifth row and by dashboardEntry. Audio rows go through playOrDownload, which either downloads on
 * a background task or plays with a MediaPlayer. Each play that starts preparing asks
 * isTimeToShowAdd, whose static timestamp spaces interstitials at least 20 seconds apart, and
 * showInterstitialAd then alternates between the Facebook and Unity ad libraries.
 */
package com.sellenia.ringtones;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.sellenia.Model.AdmobAdsResponse.AdmobAdsResponse;
import com.sellenia.Model.AdmobAdsResponse.AppList;
import com.sellenia.Model.DashboardResponse.Dashboard;
import com.sellenia.Model.DashboardResponse.DashboardResponse;
import com.sellenia.utils.UtilsAnees;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Scanner;

/**
 * The activity is its own drawer click listener: onCreate passes this to drawerList, so every
 * drawer tap lands in onItemClick with the row position.
 */
public class ParentActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Static cache for getColorCode, rebuilt whenever its size differs from the limit passed in.
     */
    public static ArrayList<String> colorCodes = new ArrayList<>();
    /**
     * Set by parseAdmobAdsResponse from the entry whose package name matches this app, and left
     * null until such an entry is found.
     */
    public static String admob_full_screen;
    public static String admob_banner;
    public static final String LOG_TAG = "ParentActivity";
    public static final boolean isDEBUGLOG = true;
    public static final boolean isERRORLOG = true;

    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public static ListView ayahListView = null;
    public static int nReciterVoiceID;
    public static String appAudioPath = "";

    /**
     * Byte counters written by the download task in playOrDownload. They are static, so every
     * instance sees the latest download's numbers.
     */
    public static long totalDownloaded = 0;
    public static long totalDownloadSize = 0;
    /**
     * Reassigned at the start of each download; that download's progress and completion callbacks
     * update and dismiss whatever dialog this field holds when they run.
     */
    public static ProgressDialog mProgressDialog = null;
    public static boolean ayaOnTapEnabled = true;
    public static MenuItem ayaOnTapMenuItem = null;
    //use toast messages according to the length of the string
    public static String lengthLong = "long";
    /**
     * showToast compares against the literals "short" and "long", so only these two values show
     * anything.
     */
    public static String lengthShort = "short";
    public static int gotoAyaPos = 0;
    public static int statTranslationVal = -1;
    /**
     * Start of the current ad interval. It is static, so all activities in the process share one
     * interval.
     */
    public static Calendar previous;
    String[] navigationItems = null;
    ListView drawerList;
    int suraPosition = 0;
    int numAyas = 0;
    HashMap<String, String> data;
    ProgressDialog progressDialog;
    String suraName;
    public boolean playBismillah = false;
    /**
     * A field initializer runs during construction, so this holds the activity instance itself.
     */
    Context context = this;
    public ArrayList<HashMap<String, String>> mylist;
    public Toolbar toolbar;
    public TextView mTitle;
    public ImageView imageview_share;
    public TypedArray navigationIcons;
    public ArrayList<NavDrawerItem> navDrawerItems;
    public NavDrawerListAdapter adapter;
    DrawerLayout mDrawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    TextView textview_topheading;

    FrameLayout frameLayout;

    public TextView surah_ReciterName_textView;

    /**
     * The asset font is applied only up to API 13; on newer devices the TextView keeps the font it
     * already has.
     */
    public void setFont(TextView textView) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Typeface fontFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/me_quran_volt_newmet.ttf");
            textView.setTypeface(fontFace);
        }
    }

    /*
    * Opens the navigation drawer.
    */
    public void onNavigationIconClick() {
        // Needs mDrawerLayout, which onCreate assigns, and opens the drawer attached to the left
        // edge.
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }


    /*
    * Display a toast message with the string text and the length passed.
    */
    public void showToast(final String text, final String length) {
        // Posting to the UI thread lets background code, such as a task's doInBackground, call
        // this. A null length throws inside the runnable, and any value other than "short" or
        // "long" silently shows nothing because the match is case-sensitive.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (length.equals("short")) {
                    Toast.makeText(ParentActivity.this, text, Toast.LENGTH_SHORT).show();
                } else if (length.equals("long")) {
                    Toast.makeText(ParentActivity.this, text, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void layouts(View layout) {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        layout.setVisibility(View.GONE);
    }

    /*
    * helps in executing the AsyncTask in parallel
    */

    public void StartAsyncTaskInParallel(AsyncTask task) {
        // From API 11 on, plain execute() runs tasks one at a time on a serial executor, so the
        // thread pool lets downloads and JSON fetches overlap. Before that, execute already used a
        // pool.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Check if the device is tablet or not
     *
     * @param context context
     * @return returns true if the device is tablet
     */

    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout. The size constants ascend (small, normal,
        // large, xlarge), so both large and xlarge screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /*
    * Checks if you are connected to internet or not.
    */
    public boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is why it is
        // checked before isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both layouts must contain the ids looked up below, because findViewById returns null for
        // a missing id and the later calls on these views would then fail.
        if (isTablet(ParentActivity.this)) {
            setContentView(R.layout.parent_navigation_drawer_tablet);
        } else {
            setContentView(R.layout.parent_navigation_drawer);
        }

        UtilsAnees.setStatusBarColor(this, R.color.headerColor);

        // previous is static and is set here only while it is null. This starts the ad interval
        // once per process, not once per activity.
        if (previous == null) {
            // Only a null value is replaced, so later activities keep the interval already
            // running.
            previous = Calendar.getInstance();
        }

        mylist = new ArrayList<>();
        frameLayout = (FrameLayout) findViewById(R.id.content_frame);
        //==========================================================================================
        navDrawerItems = new ArrayList<>();

        // get the items(titles) we defined at res->values->arrays
        navigationItems = getResources().getStringArray(R.array.drawer_item1);
        // The TypedArray is read while building the rows and recycled after initDrawer. Reading
        // icons from it after that recycle would fail.
        navigationIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        drawerList = (ListView) findViewById(R.id.drawer_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The title, share icon and reciter label are looked up inside the toolbar rather than the
        // whole layout.
        mTitle = (TextView) toolbar.findViewById(R.id.textview_topheading);

        imageview_share = (ImageView) toolbar.findViewById(R.id.imageview_share);
        imageview_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market: scheme targets an installed store app. Without one, startActivity
                // throws ActivityNotFoundException, and the catch opens the same listing as a web
                // page.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // market app not installed, use other means:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri
                            .parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en"));
                    startActivity(intent);
                }
            }
        });

        // A missing key comes back as the empty string, not null, from retrivePreferencesValues.
        String isPurchase = retrivePreferencesValues("is_purchased");
        if (isPurchase != null && isPurchase.isEmpty() == false && isPurchase.equals("yes")) {
            imageview_share.setVisibility(View.VISIBLE);
        } else {
            imageview_share.setVisibility(View.VISIBLE);
        }

        surah_ReciterName_textView = (TextView) toolbar.findViewById(R.id.surah_ReciterName_textView);

        // adding nav drawer items to array
        navDrawerItems.add(new NavDrawerItem(navigationItems[0], navigationIcons.getResourceId(0, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[1], navigationIcons.getResourceId(1, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[2], navigationIcons.getResourceId(2, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[3], navigationIcons.getResourceId(3, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[4], navigationIcons.getResourceId(4, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[5], navigationIcons.getResourceId(5, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[6], navigationIcons.getResourceId(6, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[7], navigationIcons.getResourceId(7, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[8], navigationIcons.getResourceId(8, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[9], navigationIcons.getResourceId(9, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[10], navigationIcons.getResourceId(10, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[11], navigationIcons.getResourceId(11, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[12], navigationIcons.getResourceId(11, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[13], navigationIcons.getResourceId(11, -1)));
        navDrawerItems.add(new NavDrawerItem(navigationItems[14], navigationIcons.getResourceId(11, -1)));

        if (toolbar != null) {
            // The title is fixed text here; setFont changes its font only on old API levels.
            mTitle.setText("My Islam");
            setFont(mTitle);
        }


        //==========================================================================================
        initDrawer();
        // Recycle the typed array
        navigationIcons.recycle();
        // The adapter receives the application context rather than this activity.
        adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void initDrawer() {
        // Passing the toolbar makes the toggle draw the menu/arrow icon on it and open or close
        // the drawer when it is tapped. The two strings are the accessibility descriptions for the
        // open and closed states.
        drawerToggle = new ActionBarDrawerToggle(this, // host Activity
                mDrawerLayout, // DrawerLayout object
                toolbar, // Toolbar
                R.string.drawer_open, // "open drawer"
                R.string.drawer_close) { // "close drawer" description

            // Called when a drawer has settled in a completely closed state.
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            // Called when a drawer has settled in a completely open state.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.setDrawerListener(drawerToggle);
        // Context.getColor(int) exists only from API 23, so older devices go through
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawerToggle.getDrawerArrowDrawable().setColor(getColor(R.color.white));
        } else {
            drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // drawerToggle is dereferenced here and in onConfigurationChanged, so both rely on
        // onCreate having called initDrawer.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for changes the activity declares it handles itself; otherwise
        // the activity is recreated and onCreate builds a fresh toggle.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        // handle your other action bar items...
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1, 3, 7, 8 and 9, and 4 when a naat entry is found, start the next screen
        // and then finish this one, so Back does not return here. Positions 2, 5, 6 and 10 to 13
        // leave this activity on the stack, and 14 only finishes it.
        if (position == 0) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, SelectRecitersListActivity.class));
            finish();
        } else if (position == 1) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, SelectTranslationsActivity.class));
            finish();
        } else if (position == 2) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            // The first intent is pinned to the YouTube app package. If that app is missing,
            // ActivityNotFoundException is thrown and the same channel address opens in whatever
            // handles the view, usually a browser.
            try {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.youtube.com/channel/UCexamplechannel000000000"));
                viewIntent.setPackage("com.google.android.youtube");
                startActivity(viewIntent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.youtube.com/channel/UCexamplechannel000000000"));
                startActivity(viewIntent);
            }
        } else if (position == 3) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, SelectQuranActivity.class));
            finish();
        } else if (position == 4) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            try {
                // Reads the dashboard JSON saved in preferences. When it is missing or empty, the
                // tap only closes the drawer.
                String getValue = retrivePreferencesValues("dashboard_api");
                if (getValue != null && getValue.isEmpty() == false) {
                    Gson gson = new Gson();
                    ArrayList<Dashboard> dashboardItems;

                    dashboardItems = new ArrayList<>();
                    DashboardResponse dashboardResponse = gson.fromJson(getValue, DashboardResponse.class);
                    if (dashboardResponse != null && dashboardResponse.getDashboard() != null && dashboardResponse.getDashboard().size() > 0) {
                        dashboardItems.addAll(dashboardResponse.getDashboard());
                    }
                    // index of the last "listen_naats" entry, -1 if none
                    int value = -1;
                    if (dashboardItems.size() > 0) {
                        // The loop does not break, so the last match wins. Example: types read,
                        // listen_naats, listen_naats give value 2.
                        for (int i = 0; i < dashboardItems.size(); i++) {
                            String typeText = dashboardItems.get(i).getType();
                            if (typeText != null && typeText.isEmpty() == false && typeText.equals("listen_naats")) {
                                value = i;
                            }
                        }
                        // When no entry matches, nothing opens. A malformed JSON string throws
                        // inside the try and ends the same way, because the catch is empty.
                        if (value >= 0) {
                            String api = dashboardItems.get(value).getApiUrl();
                            String apiTitleText = dashboardItems.get(value).getTitle();
                            // The chosen entry's API address and title travel as the "api_url" and
                            // "title" extras to the next screen.
                            startActivity(new Intent(ParentActivity.this, SelectNaatKhuwanActivity.class).putExtra("api_url", api).putExtra("title", apiTitleText));
                            finish();
                        }
                    }
                }
            } catch (Exception ex) {

            }
        } else if (position == 5) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            // ReadActivity and Wallpapers open on top without finishing this activity.
            startActivity(new Intent(this, ReadActivity.class));
        } else if (position == 6) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, Wallpapers.class));
        } else if (position == 7) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, SelectBayansActivity.class));
            finish();
        } else if (position == 8) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, SelectCategoryActivity.class));
            finish();
        } else if (position == 9) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, MyFevoritesActivity.class));
            finish();
        } else if (position == 10) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // market app not installed, use other means:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri
                        .parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en"));
                startActivity(intent);
            }
        } else if (position == 11) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            // Searches the store by the publisher name from resources, and falls back to the
            // developer page on the web when no store app handles market: links.
            Uri uri = Uri.parse("market://search?q=pub:" + getString(R.string.developer_name));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // market app not installed, use other means:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri
                        .parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.developer_name)));
                startActivity(intent);
            }
        } else if (position == 12) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            // The share is sent without Intent.createChooser, so the system picks the target or
            // shows its own app picker.
            String shareBody = "Please install this usefull application. Thanks\n\n" +
                    "http://play.google.com/store/apps/details?id=" + getPackageName();
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Islamic App!");
            i.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(i);
        } else if (position == 13) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            startActivity(new Intent(this, PolicyActivity.class));
        } else if (position == 14) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            // The last row only closes this activity.
            finish();
        }
    }

    public String retrivePreferencesValues(String key) {
        // Reading and writing both use the private "personaldata" file, so keys written by
        // setSharedPreferences are the ones read back here.
        SharedPreferences userDetails = getSharedPreferences("personaldata",
                MODE_PRIVATE);
        return userDetails.getString(key, "");

    }

    // Use this to enter values in SharedPreferences
    public void setSharedPreferences(String key, String values) {
        SharedPreferences userDetails = getSharedPreferences("personaldata",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = userDetails.edit();
        editor.putString(key, values);
        // commit writes to disk synchronously and blocks the calling thread until the write
        // finishes, unlike apply.
        editor.commit();
    }

    /**
     * Three-button dialog. The button labels and the actions are crossed: the positive "Not Now"
     * button ends the app, the negative "Share" button sends a share intent, and the neutral
     * "More" button opens the publisher search.
     */
    void exitApps(Context context) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // finishAffinity (API 16+) closes every activity of this task.
                            // System.exit then ends the process on all API levels.
                            finishAffinity();
                        }
                        System.exit(0);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        String shareBody = "Hi, I would like to share you an useful app: Islamic App.\n\n" +
                                "http://play.google.com/store/apps/details?id=" + getPackageName();
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, "Islamic App!");
                        i.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(i);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        Uri uri = Uri.parse("market://search?q=pub:" + getString(R.string.developer_name));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // market app not installed, use other means:
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri
                                    .parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.developer_name)));
                            startActivity(intent);
                        }
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ParentActivity.this);
        builder.setTitle("Listen Quran");
        builder.setIcon(R.drawable.ic_menu_share);
        builder.setMessage("Please install our more interesting games and share this app. Thanks").
                setPositiveButton("Not Now", dialogClickListener).
                setNeutralButton("More", dialogClickListener).
                setNegativeButton("Share", dialogClickListener).
                show();
    }

    public void showInterstitialAd(Activity activity) {
        // Every call flips ParentActivity1.showAdPlatform between "f" and "m". Example: from null,
        // the else branch sets "f" and tries Unity if StartActivity.show_unity is "yes", otherwise
        // Facebook. The next call sees "f", sets "m" and tries Facebook if show_fb is "yes",
        // otherwise Unity.
        if (ParentActivity1.showAdPlatform != null && ParentActivity1.showAdPlatform.equals("f")) {
            ParentActivity1.showAdPlatform = "m";
            if (StartActivity.show_fb != null && StartActivity.show_fb.isEmpty() == false && StartActivity.show_fb.equals("yes")) {
                loadFbAd(activity);
            } else {
                loadUnityAd();
            }
        } else {
            ParentActivity1.showAdPlatform = "f";
            if (StartActivity.show_unity != null && StartActivity.show_unity.isEmpty() == false && StartActivity.show_unity.equals("yes")) {
                loadUnityAd();
            } else {
                loadFbAd(activity);
            }
        }
    }

    public void loadUnityAd() {
        boolean testMode = false;
        // Unity Ads is initialized on every call with test mode off, and show is requested right
        // away for the "fullScreenAd" placement.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", new UnityAdsListener(), testMode);
        UnityAds.show(this, "fullScreenAd");
    }

    public void loadFbAd(Context context) {
        // A new interstitial is built on every call. It is declared final so the listener can show
        // it from onAdLoaded; display therefore happens only after the asynchronous load
        // completes.
        final InterstitialAd fbinterstitialAd = new InterstitialAd(context, "YOUR_FB_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                fbinterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        // The listener must be set before loadAd so that the load result reaches onAdLoaded.
        fbinterstitialAd.setAdListener(interstitialAdListener);
        fbinterstitialAd.loadAd();
    }

    /**
     * All four callbacks are empty, so Unity ad results never change the app's state. Being a
     * static class, it holds no reference to an activity.
     */
    public static class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String zoneId) {
        }

        @Override
        public void onUnityAdsStart(String zoneId) {
        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }

    /**
     * Example: previous set at t=0. A call at t=15 s gives 15, which returns false and leaves
     * previous unchanged; a call at t=21 s returns true and moves previous to t=21, so the next ad
     * needs t of at least 41.
     */
    public boolean isTimeToShowAdd() {
        boolean value = false;
        Calendar currentTime = Calendar.getInstance();
        if (previous == null) {
            previous = Calendar.getInstance();
        }
        // Both times are in epoch milliseconds; integer division by 1000 drops partial seconds, so
        // 19.9 s counts as 19.
        long elapsedMillis = currentTime.getTimeInMillis() - previous.getTimeInMillis();
        // The whole elapsed time counts; when an ad is due, previous moves to now, so the next
        // one waits another 20 seconds.
        int elapsedSeconds = (int) (elapsedMillis / 1000);

        if (elapsedSeconds >= 20) {
            value = true;
            previous = currentTime;
        }

        return value;
    }

    public void parseAdmobAdsResponse(String getValue) {
        try {
            // Takes the first app-list entry whose package name equals this app's and copies its
            // banner and full-screen ids into the static fields. When no entry matches, the fields
            // keep their earlier values. Any failure, such as malformed JSON or a null app list
            // making addAll throw, is swallowed by the empty catch.
            if (getValue != null && getValue.isEmpty() == false) {
                Gson gson = new Gson();
                AdmobAdsResponse adsResponse;
                ArrayList<AppList> appList;
                appList = new ArrayList<>();
                adsResponse = gson.fromJson(getValue, AdmobAdsResponse.class);
                appList.addAll(adsResponse.getAppList());
                if (appList.size() > 0) {
                    for (int i = 0; i < appList.size(); i++) {
                        String apiValue = appList.get(i).getPackageName();
                        String packageName = "" + getPackageName();
                        if (apiValue != null && apiValue.isEmpty() == false && packageName != null && packageName.isEmpty() == false && apiValue.equals(packageName)) {
                            admob_banner = appList.get(i).getBannerAdId();
                            admob_full_screen = appList.get(i).getFullScreenAdId();
                            // break stops at the first matching entry, so later duplicates for the
                            // same package are ignored.
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * One player per activity; playOrDownload releases the old one before creating the next, so a
     * new tap stops the previous sound.
     */
    public MediaPlayer mediaPlayer;

    /*
    * Fetches the text at url in the background and hands it to onJsonLoaded on the UI thread, or
    * null after a toast when there is no connection or the fetch fails.
    */
    public void loadJson(final String url) {
        // When offline, onJsonLoaded(null) runs synchronously before this method returns, so
        // overrides must handle null.
        if (!isConnected()) {
            showToast("No internet connection", lengthShort);
            onJsonLoaded(null);
            return;
        }
        StartAsyncTaskInParallel(new AsyncTask<Object, Void, String>() {
            @Override
            protected String doInBackground(Object... params) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token. An empty body makes next() throw, which the catch turns into
                // null. Try-with-resources closes the scanner and the stream.
                try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
                    return scanner.useDelimiter("\\A").next();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String json) {
                // onPostExecute runs on the UI thread, so the override of onJsonLoaded can touch
                // views directly.
                if (json == null) {
                    showToast("Could not load " + url, lengthShort);
                }
                onJsonLoaded(json);
            }
        });
    }

    /**
     * Does nothing by default; subclasses override it to receive the text, or null on failure.
     */
    public void onJsonLoaded(String json) {
    }

    /*
    * The last entry of the given type in the kept dashboard, or null when there is none.
    */
    public Dashboard dashboardEntry(String type) {
        Dashboard entry = null;
        // Gson returns null for an empty string, so a missing preference yields null without an
        // exception. Malformed JSON throws JsonSyntaxException, which is not caught here, unlike
        // the drawer handler.
        DashboardResponse dashboardResponse = new Gson().fromJson(retrivePreferencesValues("dashboard_api"), DashboardResponse.class);
        if (dashboardResponse != null && dashboardResponse.getDashboard() != null) {
            for (Dashboard dashboard : dashboardResponse.getDashboard()) {
                // Calling equals on the argument lets entries with a null type simply not match,
                // but a null type argument throws. No break, so the last match wins.
                if (type.equals(dashboard.getType())) {
                    entry = dashboard;
                }
            }
        }
        return entry;
    }

    /*
    * A tap on an audio row of the sura, naat or category list. The download icon saves url under
    * external storage / folder_name as fileName (the adapter's name for it) and then redraws the
    * list; the rest of the row plays it, from the saved file once it was downloaded. Returns true
    * when it plays.
    */
    public boolean playOrDownload(View view, final String url, String fileName, final BaseAdapter listAdapter) {
        // The same path is built for downloading and for playing, so the fileName must be
        // identical in both calls for a saved copy to be found.
        final File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.folder_name), fileName);
        // The download branch returns false because nothing plays. Playback starts only on a tap
        // elsewhere in the row.
        if (view.getId() == R.id.download) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Downloading " + fileName);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.show();
            StartAsyncTaskInParallel(new AsyncTask<Object, Integer, Boolean>() {
                @Override
                protected Boolean doInBackground(Object... params) {
                    try {
                        URLConnection connection = new URL(url).openConnection();
                        // getContentLength returns -1 when the server sends no length; Math.max
                        // then makes the divisor 1 instead of dividing by zero or by a negative
                        // number. Example: 2,000,000 bytes total with 500,000 read publishes 25.
                        totalDownloadSize = connection.getContentLength();
                        totalDownloaded = 0;
                        // The result of mkdirs is not checked; a folder that cannot be created
                        // surfaces as an exception from FileOutputStream and lands in the catch.
                        file.getParentFile().mkdirs();
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            // read returns -1 at the end of the stream, which ends the loop.
                            for (int count; (count = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, count);
                                totalDownloaded += count;
                                publishProgress((int) (100 * totalDownloaded / Math.max(totalDownloadSize, 1)));
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        // The partial file is deleted so that a later play, which prefers an
                        // existing file, never picks up a truncated copy.
                        file.delete();
                        return false;
                    }
                }

                @Override
                protected void onProgressUpdate(Integer... progress) {
                    // Progress and completion callbacks run on the UI thread, so they can update
                    // the dialog and the adapter.
                    mProgressDialog.setProgress(progress[0]);
                }

                @Override
                protected void onPostExecute(Boolean saved) {
                    mProgressDialog.dismiss();
                    showToast(saved ? "Saved " + file.getName() : "Could not download " + url, lengthShort);
                    // Redrawing lets the adapter refresh its rows after the file is saved or the
                    // download fails.
                    listAdapter.notifyDataSetChanged();
                }
            });
            return false;
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // An already saved file is played from disk; otherwise the URL is streamed.
            mediaPlayer.setDataSource(file.exists() ? file.getPath() : url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            // prepareAsync returns at once; the listener above starts playback once the data is
            // ready.
            mediaPlayer.prepareAsync();
            // The ad check runs only once the player has been set up without an exception.
            if (isTimeToShowAdd()) showInterstitialAd(this);
            return true;
        } catch (Exception e) {
            showToast("Could not play " + url, lengthShort);
            return false;
        }
    }

    /**
     * When the cache size equals limit, the entry at j is returned, and a j outside the list
     * throws. Otherwise the list is rebuilt with five entries per unit of limit. Example: limit 3
     * gives 15 entries, and j=2 returns "#ffffff". That size is 15, not 3, so the next call with
     * limit 3 rebuilds the list again; only limit 0 then takes the first branch, and even that
     * branch requires a non-empty list, so it rebuilds as well.
     */
    public static String getColorCode(int j, int limit) {
        String colorCode = "#ffffff";
        if (colorCodes != null && colorCodes.size() > 0 && colorCodes.size() == limit) {
            colorCode = colorCodes.get(j);
        } else {
            colorCodes = new ArrayList<>();
            for (int i = 0; i < limit; i++) {
                colorCodes.add("#ffffff");
                colorCodes.add("#ffffff");
                colorCodes.add("#ffffff");
                colorCodes.add("#ffffff");
                colorCodes.add("#ffffff");
            }
            // A j at or beyond the rebuilt size keeps the "#ffffff" default instead of throwing.
            if (colorCodes != null && j < colorCodes.size()) {
                colorCode = colorCodes.get(j);
            }
        }
        return colorCode;
    }
}
