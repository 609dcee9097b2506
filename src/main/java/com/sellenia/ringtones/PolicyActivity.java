/*
 * Builds its content in code: one padded TextView appended to frameLayout, which the tests read
 * back as the frame's first child.
 */
package com.sellenia.ringtones;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Drawer item 13: the privacy policy text.
 */
public class PolicyActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(navigationItems[13]);
        TextView policy = new TextView(this);
        // Padding values are pixels.
        policy.setPadding(24, 24, 24, 24);
        policy.setText(R.string.policy_text);
        frameLayout.addView(policy);
    }
}
