package com.sellenia.ringtones;

import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: keeps the dashboard JSON under "dashboard_api" and opens the home screen. Without
 * a connection, or when the fetch fails, it goes on with what was kept before.
 */
public class StartActivity extends ParentActivity {
    // "yes" turns an ad network on for showInterstitialAd
    public static String show_fb = "yes";
    /**
     * Any value other than "yes", null included, counts as off.
     */
    public static String show_unity = "yes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadJson(getString(R.string.dashboard_url));
    }

    @Override
    public void onJsonLoaded(String json) {
        if (json != null) {
            // Only a successful fetch overwrites the kept dashboard.
            setSharedPreferences("dashboard_api", json);
        }
        // Opens home whether or not the fetch worked. finish keeps the launcher out of the back
        // stack.
        startActivity(new Intent(this, SelectRecitersListActivity.class));
        finish();
    }
}
