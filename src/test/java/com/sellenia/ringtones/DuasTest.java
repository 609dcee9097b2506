/*
 * Runs ReadActivity against the stub server with a kept dashboard, then follows its tap into
 * DuasDetail and checks the header, the dua count and the two lines of the first row.
 */
package com.sellenia.ringtones;

import static com.sellenia.ringtones.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuasTest {

    @Test
    public void readListsTheGroupsAndOpensTheDuasOfOne() throws Exception {
        TestSupport.startServer();
        TestSupport.keepDashboard();
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class).setup().get();
        ListView groups = read.findViewById(R.id.list);
        // The list is filled only when the JSON arrives, so the test polls for up to ten seconds
        // for an adapter.
        waitFor(10000, () -> groups.getAdapter() != null);
        assertEquals(3, groups.getAdapter().getCount());
        assertEquals("سفر کی دعا", groups.getAdapter().getItem(1));

        // This clicks the third group; the started intent then builds DuasDetail, which reads the
        // group from the shared list that ReadActivity filled.
        groups.performItemClick(null, 2, 2);
        Intent intent = shadowOf(read).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("pos"));
        DuasDetail detail = Robolectric.buildActivity(DuasDetail.class, intent).setup().get();
        assertEquals("کھانے کی دعائیں", ((TextView) detail.findViewById(R.id.text_header)).getText().toString());
        ListView duas = detail.findViewById(R.id.listview_duasDetail);
        assertEquals(2, duas.getAdapter().getCount());
        // getView with no row to recycle inflates a fresh one for the check.
        View row = duas.getAdapter().getView(0, null, duas);
        assertEquals("بِسْمِ اللَّهِ", TestSupport.text(row, android.R.id.text1));
        assertEquals("In the name of Allah.", TestSupport.text(row, android.R.id.text2));
    }
}
