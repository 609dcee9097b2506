package com.sellenia.ringtones;

import android.os.Bundle;

/**
 * Drawer item 6: the wallpapers screen, under its drawer label.
 */
public class Wallpapers extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(navigationItems[6]);
    }
}
