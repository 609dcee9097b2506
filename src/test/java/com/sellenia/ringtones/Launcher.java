/*
 * Follows the chain of started activities from StartActivity, building each next one from its
 * intent's component class, until one stays open or starts nothing. The shown array lets the wait
 * lambdas see the current activity, since a captured local must be effectively final. It then
 * prints the screen's title texts and rows and renders the decor view to a PNG.
 */
package com.sellenia.ringtones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, under Robolectric (its host here), with the stub data server:
 * StartActivity first, then each activity it starts, up to the first screen the user sees, whose
 * title and list rows it prints and whose picture it writes to target/first-screen.png.
 * Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        final Activity[] shown = {activity};
        // StartActivity finishes only after its JSON callback, so the first wait allows ten
        // seconds, while later screens get three.
        TestSupport.waitFor(10000, () -> shown[0].isFinishing());
        // Stops at the first activity that did not finish in time or started nothing; a screen
        // that finishes without starting another also ends the chain.
        for (Intent next; activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shown[0] = activity;
            TestSupport.waitFor(3000, () -> shown[0].isFinishing());
        }

        System.out.println("Screen: " + activity.getClass().getSimpleName());
        // The final screen must carry both heading views.
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.textview_topheading)).getText()
                + " / " + ((TextView) activity.findViewById(R.id.surah_ReciterName_textView)).getText());
        ListView list = (ListView) activity.findViewById(R.id.list);
        // A screen without R.id.list prints no rows.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            System.out.println(rowText(list.getAdapter().getView(i, null, list)));
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Picture: target/first-screen.png");
    }

    private static String rowText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // Joins the texts of all descendant TextViews depth-first, with two spaces between
        // non-empty parts, so children "001", "" and "Al-Fatiha" give "001  Al-Fatiha".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = rowText(((ViewGroup) view).getChildAt(i));
            text.append(text.length() > 0 && !child.isEmpty() ? "  " : "").append(child);
        }
        return text.toString();
    }
}
