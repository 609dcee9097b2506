package com.sellenia.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Shared by the tests and the launcher: the stub data server, waiting, and reading rows. */
public class TestSupport {

    public static void startServer() throws Exception {
        // The path is resolved against the working directory, the project root.
        ApiServer.start("stubs/server/data");
    }

    /** Keeps the stub server's dashboard as StartActivity would. */
    public static void keepDashboard() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/dashboard.json")), "UTF-8");
        RuntimeEnvironment.getApplication().getSharedPreferences("personaldata", Context.MODE_PRIVATE)
                .edit().putString("dashboard_api", json).commit();
    }

    /** Idles the main looper until done holds or millis pass: AsyncTask work runs on real threads. */
    public static void waitFor(long millis, BooleanSupplier done) throws InterruptedException {
        // On timeout this returns without failing; callers assert afterwards.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a row: the source plays and the row shows the resume icon. */
    public static void tapPlays(ParentActivity screen, ListView list, int position, String source) throws InterruptedException {
        // Robolectric's player fails on a source with no registered info; this one is 4000 ms long
        // and ready with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // The row view is passed so the click listener gets a real view.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(1000, () -> screen.mediaPlayer.isPlaying());
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.resume, image(list.getAdapter().getView(position, null, list), R.id.play));
    }

    /** Taps a row's download icon: the served file is saved and the row shows the downloaded icon. */
    public static void tapDownloads(ListView list, int position, File saved, String served) throws InterruptedException {
        assertEquals(R.drawable.download, image(list.getAdapter().getView(position, null, list), R.id.download));
        list.getAdapter().getView(position, null, list).findViewById(R.id.download).performClick();
        waitFor(10000, () -> !ParentActivity.mProgressDialog.isShowing());
        // Only sizes are compared, not content.
        assertEquals(new File(served).length(), saved.length());
        assertEquals(R.drawable.downloaded, image(list.getAdapter().getView(position, null, list), R.id.download));
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static int image(View row, int id) {
        // Reads the resource id the drawable was made from, so icons compare as R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
