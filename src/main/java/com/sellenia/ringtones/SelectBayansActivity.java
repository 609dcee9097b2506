package com.sellenia.ringtones;

import android.os.Bundle;

/**
 * Drawer item 7: the bayans screen, under its drawer label.
 */
public class SelectBayansActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(navigationItems[7]);
    }
}
