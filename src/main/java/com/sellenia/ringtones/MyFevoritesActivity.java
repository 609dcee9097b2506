package com.sellenia.ringtones;

import android.os.Bundle;

/**
 * Drawer item 9: the favourites screen, under its drawer label.
 */
public class MyFevoritesActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 9 of navigationItems is this screen's drawer label.
        mTitle.setText(navigationItems[9]);
    }
}
