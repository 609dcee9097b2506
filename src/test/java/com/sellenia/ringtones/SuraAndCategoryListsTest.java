/*
 * Checks the home sura list and the category list against the localhost server, with the dashboard
 * preloaded into preferences. The home test lists 114 suras and downloads sura 1 into MyIslam
 * under external storage. It then plays sura 1 from that file while checking when an ad is
 * requested, and sees a failed download leave no file behind. The category test loads two rows in
 * the background and streams one of them.
 */
package com.sellenia.ringtones;

import static com.sellenia.ringtones.TestSupport.image;
import static com.sellenia.ringtones.TestSupport.text;
import static com.sellenia.ringtones.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SuraAndCategoryListsTest {

    /**
     * Runs before each test. A second start finds the port bound and returns, so one server serves
     * every test.
     */
    @Before
    public void serverAndDashboard() throws Exception {
        TestSupport.startServer();
        TestSupport.keepDashboard();
    }

    @Test
    public void homeListsTheSurasAndDownloadsOne() throws Exception {
        SelectRecitersListActivity home = Robolectric.buildActivity(SelectRecitersListActivity.class).setup().get();
        assertEquals("Qari Ahmed Yusuf", ((TextView) home.findViewById(R.id.surah_ReciterName_textView)).getText().toString());
        ListView list = home.findViewById(R.id.list);
        // Row index 113 is sura 114, shown as "114." with its Arabic and transliterated names.
        assertEquals(114, list.getAdapter().getCount());
        View last = list.getAdapter().getView(113, null, list);
        assertEquals("114.", text(last, R.id.num));
        assertEquals("سورة الناس", text(last, R.id.suraname));
        assertEquals("An-Nas", text(last, R.id.translatedsuraname));

        File saved = new File(Environment.getExternalStorageDirectory() + "/MyIslam", "001.mp3");
        TestSupport.tapDownloads(list, 0, saved, "stubs/server/data/suras/001.mp3");
        // a downloaded sura plays from its file; a play 25 s into the ad interval asks an ad network to show
        ParentActivity.previous = Calendar.getInstance();
        ParentActivity.previous.add(Calendar.SECOND, -25);
        // The Facebook and Unity counts are summed because the test only requires that one of the
        // two networks be asked.
        int ads = com.facebook.ads.InterstitialAd.shows + UnityAds.shows;
        TestSupport.tapPlays(home, list, 0, saved.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ads + 1, com.facebook.ads.InterstitialAd.shows + UnityAds.shows);
        // With previous set to now, the second play leaves the sum at ads + 1, so no further ad is
        // requested.
        ParentActivity.previous = Calendar.getInstance();
        TestSupport.tapPlays(home, list, 0, saved.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ads + 1, com.facebook.ads.InterstitialAd.shows + UnityAds.shows);

        // the server has no file for sura 3
        list.getAdapter().getView(2, null, list).findViewById(R.id.download).performClick();
        // The download is over once the progress dialog closes, whether it succeeded or failed.
        waitFor(10000, () -> !ParentActivity.mProgressDialog.isShowing());
        assertEquals("Could not download http://localhost:18089/suras/003.mp3", ShadowToast.getTextOfLatestToast());
        // A failed download leaves no 003.mp3 behind, and the row keeps its download icon.
        assertFalse(new File(saved.getParentFile(), "003.mp3").exists());
        assertEquals(R.drawable.download, image(list.getAdapter().getView(2, null, list), R.id.download));
    }

    @Test
    public void theCategoryListShowsItsArtistsAndPlays() throws Exception {
        SelectCategoryActivity category = Robolectric.buildActivity(SelectCategoryActivity.class).setup().get();
        ListView list = category.findViewById(R.id.list);
        // The category list is fetched in the background, so the wait ends once the adapter is
        // set.
        waitFor(10000, () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Kalima", text(row, R.id.suraname));
        assertEquals("By: Zain Ahmed", text(row, R.id.translatedsuraname));

        // Row 1 streams from its server URL rather than from a local file.
        TestSupport.tapPlays(category, list, 1, "http://localhost:18089/categories/kalima.mp3");
    }
}
