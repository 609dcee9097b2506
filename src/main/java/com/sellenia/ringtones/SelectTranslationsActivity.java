package com.sellenia.ringtones;

import android.os.Bundle;

/**
 * Drawer item 1: the translations screen, under its drawer label.
 */
public class SelectTranslationsActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(navigationItems[1]);
    }
}
