/*
 * Exercises the drawer, link, dialog, ad and helper behaviour that ParentActivity and
 * ParentActivity1 give their subclasses, mostly through Wallpapers as a plain ParentActivity and
 * SelectQuranActivity as a ParentActivity1. Each test builds fresh activities under Robolectric
 * and reads the outcome from the next started intent, the latest dialog or toast, or static
 * fields, several of which the tests set directly.
 */
package com.sellenia.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ParentActivitiesTest {

    /**
     * The web store page that the share button opens when only a browser takes the link.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.sellenia.ringtones&hl=en";
    /**
     * The channel page that drawer item 2 hands to the YouTube app, or to a browser when that app
     * is missing.
     */
    static final String YOUTUBE = "https://www.youtube.com/channel/UCexamplechannel000000000";

    /**
     * Builds a screen and clicks its drawer row; passing the position as the id matches
     * NavDrawerListAdapter's ids.
     */
    private static <T extends Activity> T tap(Class<T> screen, int position) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ((ListView) activity.findViewById(R.id.drawer_list)).performItemClick(null, position, position);
        return activity;
    }

    /**
     * Pops the next intent the activity started, or null if there is none, so each call consumes
     * one.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachDrawerItemOfParentActivityDoesWhatItsBranchSays() {
        // Index i is drawer item i, and null marks items that open something other than an
        // activity of this app.
        Class<?>[] screens = {SelectRecitersListActivity.class, SelectTranslationsActivity.class, null,
                SelectQuranActivity.class, null, ReadActivity.class, Wallpapers.class, SelectBayansActivity.class,
                SelectCategoryActivity.class, MyFevoritesActivity.class, null, null, null, PolicyActivity.class};
        // These items also finish the current screen when tapped. contains is a substring test, so
        // 13 is absent because the string has "1 3", not "13".
        String finishing = "0 1 3 7 8 9";
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                // A fresh Wallpapers is built for each tap so that finishing flags never carry
                // over.
                Wallpapers wallpapers = tap(Wallpapers.class, i);
                assertEquals(screens[i].getName(), started(wallpapers).getComponent().getClassName());
                assertEquals("item " + i, finishing.contains("" + i), wallpapers.isFinishing());
            }
        }
        // Item 2 targets the YouTube app by package with the channel URL.
        Intent youtube = started(tap(Wallpapers.class, 2));
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals(YOUTUBE, youtube.getDataString());
        // no dashboard kept: item 4 opens nothing
        Wallpapers naats = tap(Wallpapers.class, 4);
        assertNull(started(naats));
        assertFalse(naats.isFinishing());
        // Items 10 and 11 open the store through market: URIs, one for the app's page and one for
        // the publisher search.
        assertEquals("market://details?id=com.sellenia.ringtones", started(tap(Wallpapers.class, 10)).getDataString());
        assertEquals("market://search?q=pub:Sellenia", started(tap(Wallpapers.class, 11)).getDataString());
        // Item 12 shares a text ending with the app's store link.
        Intent share = started(tap(Wallpapers.class, 12));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Please install this usefull application. Thanks\n\nhttp://play.google.com/store/apps/details?id=com.sellenia.ringtones",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Item 14 finishes without starting anything.
        Wallpapers exit = tap(Wallpapers.class, 14);
        assertNull(started(exit));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void linksFallBackToTheWebWhenNoAppTakesThem() {
        Wallpapers wallpapers = Robolectric.buildActivity(Wallpapers.class).setup().get();
        // With checkActivities on, Robolectric throws for intents that no activity resolves, so
        // only the three web URLs registered below can start, and each link must fall back to its
        // web form.
        shadowOf(wallpapers.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (String web : new String[]{STORE, YOUTUBE, "https://play.google.com/store/apps/developer?id=Sellenia"}) {
            shadowOf(wallpapers.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        }
        // The share icon, drawer items 2 and 10, and the exit dialog's neutral button all reach
        // their web pages.
        wallpapers.imageview_share.performClick();
        assertEquals(STORE, started(wallpapers).getDataString());
        wallpapers.onItemClick(null, null, 2, 2);
        assertEquals(YOUTUBE, started(wallpapers).getDataString());
        wallpapers.onItemClick(null, null, 10, 10);
        assertEquals(STORE, started(wallpapers).getDataString());

        SelectRecitersListActivity home = Robolectric.buildActivity(SelectRecitersListActivity.class).setup().get();
        home.onBackPressed();
        // Dialog button clicks are dispatched through a handler, so the looper is idled before the
        // intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/developer?id=Sellenia", started(home).getDataString());
    }

    @Test
    public void parentActivity1DrawerFindsTheNaatsAtAnyIndexAndStays() {
        // A dashboard with only a listen_naats entry is used first alone and then after a duas
        // entry, to show that item 4 finds it by type, not by position.
        String naats = "{\"type\":\"listen_naats\",\"title\":\"N\",\"api_url\":\"http://localhost:18089/naats.json\"}";
        for (String dashboard : new String[]{"[" + naats + "]", "[{\"type\":\"duas\"}," + naats + "]"}) {
            SelectQuranActivity quran = Robolectric.buildActivity(SelectQuranActivity.class).setup().get();
            // The preference is written after create and before the tap, so item 4 reads the
            // dashboard at click time.
            quran.setSharedPreferences("dashboard_api", "{\"dashboard\":" + dashboard + "}");
            // Calls the drawer listener directly with position 4; id 4 matches
            // NavDrawerListAdapter.
            quran.onItemClick(null, null, 4, 4);
            Intent intent = started(quran);
            assertEquals(SelectNaatKhuwanActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("N", intent.getStringExtra("title"));
        }
        // Unlike ParentActivity's item 0, ParentActivity1's item 0 opens the home screen and keeps
        // this one open.
        SelectQuranActivity quran = tap(SelectQuranActivity.class, 0);
        assertEquals(SelectRecitersListActivity.class.getName(), started(quran).getComponent().getClassName());
        assertFalse(quran.isFinishing());
    }

    @Test
    public void menuExitAndSubscribeDialogs() {
        Wallpapers wallpapers = Robolectric.buildActivity(Wallpapers.class).setup().get();
        Menu menu = new RoboMenu(wallpapers);
        // The settings item must be reported as handled.
        wallpapers.onCreateOptionsMenu(menu);
        assertTrue(wallpapers.onOptionsItemSelected(menu.findItem(R.id.action_settings)));

        // back on the home screen asks before leaving
        SelectRecitersListActivity home = Robolectric.buildActivity(SelectRecitersListActivity.class).setup().get();
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Listen Quran", shadowOf(exit).getTitle().toString());
        assertFalse(home.isFinishing());
        // Negative shares the app and neutral opens the publisher search; each needs a looper idle
        // before its intent is read.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hi, I would like to share you an useful app: Islamic App.\n\nhttp://play.google.com/store/apps/details?id=com.sellenia.ringtones",
                started(home).getStringExtra(Intent.EXTRA_TEXT));
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://search?q=pub:Sellenia", started(home).getDataString());

        // the Quran list asks to subscribe each time it opens, until Subscribe is tapped
        SelectQuranActivity quran = Robolectric.buildActivity(SelectQuranActivity.class).setup().get();
        // Building the activity alone shows the dialog, with no tap needed.
        AlertDialog subscribe = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(subscribe.isShowing());
        subscribe.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Subscribe opens the YouTube app by package.
        assertEquals("com.google.android.youtube", started(quran).getPackage());
        quran = Robolectric.buildActivity(SelectQuranActivity.class).setup().get();
        // The same dialog object as before means no new one appeared on the second open.
        assertSame(subscribe, ShadowAlertDialog.getLatestAlertDialog());

        // After btn_subscribed is cleared, the dialog comes back only when is_subscribed is
        // exactly lower-case yes; Yes keeps it hidden, so the match is case-sensitive.
        quran.setSharedPreferences("btn_subscribed", "");
        quran.setSharedPreferences("is_subscribed", "Yes");
        Robolectric.buildActivity(SelectQuranActivity.class).setup();
        assertSame(subscribe, ShadowAlertDialog.getLatestAlertDialog());
        quran.setSharedPreferences("is_subscribed", "yes");
        Robolectric.buildActivity(SelectQuranActivity.class).setup();
        assertNotSame(subscribe, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void showInterstitialAdAlternatesTheAdNetworks() {
        Wallpapers wallpapers = Robolectric.buildActivity(Wallpapers.class).setup().get();
        SelectQuranActivity quran = Robolectric.buildActivity(SelectQuranActivity.class).setup().get();
        // The same sequence runs for a ParentActivity and a ParentActivity1, each with its own
        // showInterstitialAd.
        for (Runnable showInterstitialAd : new Runnable[]{() -> wallpapers.showInterstitialAd(wallpapers), () -> quran.showInterstitialAd(quran)}) {
            // Starting from "f", the first call adds a facebook show and the next call a unity
            // show.
            ParentActivity1.showAdPlatform = "f";
            int facebook = com.facebook.ads.InterstitialAd.shows;
            int unity = UnityAds.shows;
            showInterstitialAd.run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(facebook + 1, com.facebook.ads.InterstitialAd.shows);
            showInterstitialAd.run();
            assertEquals(unity + 1, UnityAds.shows);
            // a network that is off falls back to the other
            StartActivity.show_fb = "no";
            // Each flag is restored right after its call so that the next loop sees both networks
            // on.
            showInterstitialAd.run();
            StartActivity.show_fb = "yes";
            assertEquals(unity + 2, UnityAds.shows);
            StartActivity.show_unity = null;
            showInterstitialAd.run();
            StartActivity.show_unity = "yes";
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(facebook + 2, com.facebook.ads.InterstitialAd.shows);
        }
    }

    @Test
    public void adRulesAndHelpers() {
        Wallpapers wallpapers = Robolectric.buildActivity(Wallpapers.class).setup().get();
        ParentActivity.admob_banner = "old";
        // There are three entries: another app, then two for this app; the first match supplies
        // both ids and the later b2 is ignored.
        wallpapers.parseAdmobAdsResponse("{\"app_list\":[{\"package_name\":\"other\",\"banner_ad_id\":\"b0\"},"
                + "{\"package_name\":\"com.sellenia.ringtones\",\"banner_ad_id\":\"b1\",\"full_screen_ad_id\":\"f1\"},"
                + "{\"package_name\":\"com.sellenia.ringtones\",\"banner_ad_id\":\"b2\"}]}");
        assertEquals("b1", ParentActivity.admob_banner);
        assertEquals("f1", ParentActivity.admob_full_screen);
        // Truncated JSON and an object without app_list leave the ids as they were and raise
        // nothing.
        wallpapers.parseAdmobAdsResponse("{\"app_list\":");
        wallpapers.parseAdmobAdsResponse("{}");
        assertEquals("b1", ParentActivity.admob_banner);

        SelectQuranActivity quran = Robolectric.buildActivity(SelectQuranActivity.class).setup().get();
        // Each pair is the seconds since previous and whether an ad is due: 85 and 125 seconds are
        // due and 5 is not, for both parent classes.
        for (int[] gap : new int[][]{{85, 1}, {125, 1}, {5, 0}}) {
            for (BooleanSupplier isTime : new BooleanSupplier[]{wallpapers::isTimeToShowAdd, quran::isTimeToShowAdd}) {
                // previous is moved back by the gap each time, so the rule is checked against a
                // known past moment.
                ParentActivity.previous = Calendar.getInstance();
                ParentActivity.previous.add(Calendar.SECOND, -gap[0]);
                assertEquals(gap[1] == 1, isTime.getAsBoolean());
            }
        }
        ParentActivity1.adDisplayIntervalCount = 3;
        assertEquals(4, ParentActivity1.getAdDisplayIntervalCount());
        ParentActivity1.adDisplayIntervalCount = -2;
        assertEquals(1, ParentActivity1.getAdDisplayIntervalCount());

        // getColorCode gives #ffffff for these inputs, and after the first call colorCodes holds
        // 15 entries; an index of 20, past that size, still yields #ffffff.
        assertEquals("#ffffff", ParentActivity.getColorCode(2, 3));
        assertEquals(15, ParentActivity.colorCodes.size());
        assertEquals("#ffffff", ParentActivity.getColorCode(20, 3));
        assertEquals("#ffffff", ParentActivity.getColorCode(14, 15));

        // showToast maps lengthLong to Toast.LENGTH_LONG, while an unknown length such as "medium"
        // shows nothing, so the latest toast is still the first.
        wallpapers.showToast("long one", ParentActivity.lengthLong);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        wallpapers.showToast("none", "medium");
        assertEquals("long one", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePolicyScreenShowsItsText() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // The title comes from drawer label 13.
        assertEquals("Privacy Policy", policy.mTitle.getText().toString());
        TextView text = (TextView) ((ViewGroup) policy.findViewById(R.id.content_frame)).getChildAt(0);
        assertEquals(policy.getString(R.string.policy_text), text.getText().toString());
    }

    /**
     * The large qualifier makes isTablet true, and the drawer still holds all 15 items, 0 to 14 as
     * tapped above.
     */
    @Test
    @Config(qualifiers = "large")
    public void aLargeScreenTakesTheTabletLayout() {
        Wallpapers wallpapers = Robolectric.buildActivity(Wallpapers.class).setup().get();
        assertTrue(ParentActivity.isTablet(wallpapers));
        assertEquals("Wallpapers", wallpapers.mTitle.getText().toString());
        assertEquals(15, ((ListView) wallpapers.findViewById(R.id.drawer_list)).getAdapter().getCount());
    }
}
