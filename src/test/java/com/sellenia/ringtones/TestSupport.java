package com.sellenia.ringtones;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Shared by the tests and the launcher: the stub data server, waiting, and reading rows. */
public class TestSupport {

    public static void startServer() throws Exception {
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
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
