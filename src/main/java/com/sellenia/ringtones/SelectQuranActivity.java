/*
 * Extends ParentActivity1, not ParentActivity, so its drawer follows ParentActivity1's rules;
 * tapping item 0 there opens the home screen without finishing this one. The page list is rebuilt
 * on every create and replaces whatever the shared field held, so it is ready before any tap can
 * open DetailActivity.
 */
package com.sellenia.ringtones;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sellenia.Model.ImagesList;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Drawer item 3: the offline Quran. Fills ParentActivity1.offlineQuranImages with its pages in
 * pager order (position p shows page 604 - p) and lists the surahs, then the 30 parahs; a tap
 * opens DetailActivity at the first page of the one tapped.
 */
public class SelectQuranActivity extends ParentActivity1 {

    static final int TOTAL_PAGES = 604;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_list, frameLayout, true);
        mTitle.setText(navigationItems[3]);

        offlineQuranImages = new ArrayList<>();
        for (int i = 0; i < TOTAL_PAGES; i++) {
            // All 604 entries are alike, with the same name, counts, page strings and quran_page
            // drawable; only the position tells pages apart.
            offlineQuranImages.add(new ImagesList(getString(R.string.quran_name), TOTAL_PAGES,
                    getString(R.string.surah_pages), getString(R.string.parah_pages), R.drawable.quran_page));
        }

        final ArrayList<String> rows = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sura_names_english)));
        // surahs splits the rows: with a 114-name array, row 114 is Parah 1 and row 143 is Parah
        // 30.
        final int surahs = rows.size();
        for (int parah = 1; parah <= 30; parah++) {
            rows.add("Parah " + parah);
        }
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detail = new Intent(SelectQuranActivity.this, DetailActivity.class).putExtra("quranIndex", 0);
                if (position < surahs) {
                    detail.putExtra("from", "surah_tab").putExtra("index", position);
                } else {
                    // Parah indices start at 0, so row 114 sends index 0 when there are 114
                    // surahs.
                    detail.putExtra("from", "parah_tab").putExtra("index", position - surahs);
                }
                startActivity(detail);
            }
        });
        // This is called on each create; whether a dialog appears depends on the subscribe
        // preferences, which the tests vary.
        showSubscribeDialog();
    }
}
