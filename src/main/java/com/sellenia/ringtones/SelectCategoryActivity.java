/*
 * Fetches the category JSON that the dashboard's categories entry points to, appends its items and
 * shows them with the category title. Each tap hands the row's URL to playOrDownload; when that
 * returns true the adapter is rebuilt with the tapped row marked as playing, and otherwise the
 * list is left as it was.
 */
package com.sellenia.ringtones;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.sellenia.Model.CategoryListResponse.CategoryListResponse;
import com.sellenia.Model.CategoryListResponse.ONLINEMP3;
import com.sellenia.Model.DashboardResponse.Dashboard;

import java.util.ArrayList;

/**
 * Drawer item 8: the audio items of the dashboard's "categories" entry.
 */
public class SelectCategoryActivity extends ParentActivity {

    ListView listView;
    ArrayList<ONLINEMP3> items = new ArrayList<>();
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_list, frameLayout, true);
        listView = (ListView) findViewById(R.id.list);
        mTitle.setText(navigationItems[8]);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Spaces become %20, so "a b.mp3" gives "a%20b.mp3".
                String url = items.get(position).getMp3Url().replaceAll(" ", "%20");
                if (playOrDownload(view, url, url.replaceAll("[htt://+/,]", ""), (BaseAdapter) listView.getAdapter())) {
                    showItems(position);
                }
            }
        });
        Dashboard category = dashboardEntry("categories");
        if (category != null) {
            // title stays null when there is no categories entry.
            title = category.getTitle();
        }
        loadJson(category != null ? category.getApiUrl() : null);
    }

    @Override
    public void onJsonLoaded(String json) {
        if (json != null) {
            items.addAll(new Gson().fromJson(json, CategoryListResponse.class).getOnlineMp3());
        }
        // -1 marks no row as playing.
        showItems(-1);
    }

    // the playing row shows the resume icon
    void showItems(int playing) {
        listView.setAdapter(new CustomCategoryListAdapter(this, items, playing, title));
        listView.setSelection(playing);
    }
}
