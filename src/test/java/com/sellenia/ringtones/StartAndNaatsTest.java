/*
 * Covers the launch path and the naat list against the HTTP server on localhost port 18089.
 * StartActivity fetches the dashboard, stores it in the "dashboard_api" preference and hands off
 * to SelectRecitersListActivity, whose drawer item 4 opens SelectNaatKhuwanActivity. That screen
 * loads its list in the background, and its rows can then be played or downloaded. With no
 * network, or with a list URL that answers 404, the screens show a toast instead.
 */
package com.sellenia.ringtones;

import static com.sellenia.ringtones.TestSupport.image;
import static com.sellenia.ringtones.TestSupport.text;
import static com.sellenia.ringtones.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndNaatsTest {

    /**
     * Runs once for the class. ApiServer.start returns quietly when the port is already bound, so
     * other test classes can start the server too.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void startKeepsTheDashboardAndOpensHomeWithItsDrawer() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity fetches on a real thread, so the main looper is idled in a loop until the
        // activity finishes, for at most 10 s.
        waitFor(10000, start::isFinishing);
        assertTrue(start.retrivePreferencesValues("dashboard_api").contains("\"listen_naats\""));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SelectRecitersListActivity.class.getName(), next.getComponent().getClassName());

        SelectRecitersListActivity home = Robolectric.buildActivity(SelectRecitersListActivity.class, next).setup().get();
        ListView drawer = home.findViewById(R.id.drawer_list);
        assertEquals(15, drawer.getAdapter().getCount());
        assertEquals("Listen Naats", text(drawer.getAdapter().getView(4, null, drawer), R.id.title));
        assertEquals(R.drawable.ic_naat, image(drawer.getAdapter().getView(4, null, drawer), R.id.icon));
        assertEquals("Exit", text(drawer.getAdapter().getView(14, null, drawer), R.id.title));

        // Clicking every ImageButton in the toolbar reaches its navigation button, which asks the
        // drawer to open.
        ViewGroup toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // the drawer slides in as it is drawn
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        // A final idle runs what the draw pass posted, and only then does isDrawerOpen report
        // true.
        shadowOf(home.getMainLooper()).idle();
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void drawerItem4ListsPlaysAndDownloadsTheNaats() throws Exception {
        // Saves the served dashboard.json in preferences so the home screen can be built without
        // going through StartActivity.
        TestSupport.keepDashboard();
        SelectRecitersListActivity home = Robolectric.buildActivity(SelectRecitersListActivity.class).setup().get();
        ListView drawer = home.findViewById(R.id.drawer_list);
        // Item 4 starts the naat list titled Hafiz Bilal Raza and finishes the home screen.
        drawer.performItemClick(null, 4, 4);
        Intent naatIntent = shadowOf(home).getNextStartedActivity();
        assertEquals("Hafiz Bilal Raza", naatIntent.getStringExtra("title"));
        assertTrue(home.isFinishing());

        SelectNaatKhuwanActivity naats = Robolectric.buildActivity(SelectNaatKhuwanActivity.class, naatIntent).setup().get();
        ListView list = naats.findViewById(R.id.list);
        // The adapter stays null until the background load sets it, so its presence marks the end
        // of the load.
        waitFor(10000, () -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Tala al-Badru Alayna", text(row, R.id.suraname));
        assertEquals("By: Hafiz Bilal Raza", text(row, R.id.translatedsuraname));

        // Row 0 streams from the server URL. Row 1 was never tapped and keeps its play icon, and
        // its download is checked by comparing the saved file's length with the served file's
        // length.
        TestSupport.tapPlays(naats, list, 0, "http://localhost:18089/naats/naat1.mp3");
        assertEquals(R.drawable.toplay, image(list.getAdapter().getView(1, null, list), R.id.play));
        TestSupport.tapDownloads(list, 1, new File(Environment.getExternalStorageDirectory() + "/MyIslam",
                "plocalos18089naasnaa2.mp3"), "stubs/server/data/naats/naat2.mp3");
    }

    @Test
    public void noConnectionOrAMissingListShowsAToast() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network is kept so it can be restored for the second half. A null active
        // network is what StartActivity treats as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());
        // When offline, nothing is stored, and the preference reads back as an empty string.
        assertEquals("", start.retrivePreferencesValues("dashboard_api"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The server answers this path with 404. The adapter is still set, empty, so the same wait
        // works, and the toast names the failing URL.
        Intent missing = new Intent().putExtra("api_url", "http://localhost:18089/missing.json").putExtra("title", "x");
        SelectNaatKhuwanActivity naats = Robolectric.buildActivity(SelectNaatKhuwanActivity.class, missing).setup().get();
        ListView list = naats.findViewById(R.id.list);
        waitFor(10000, () -> list.getAdapter() != null);
        assertEquals("Could not load http://localhost:18089/missing.json", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }
}
