/*
 * Lists the naats at the URL in the api_url extra under the title extra, both set by the starting
 * intent; the dashboard is not read here. Each tap hands the naat's URL to playOrDownload, and a
 * true result rebuilds the adapter with that row marked as playing.
 */
package com.sellenia.ringtones;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.sellenia.Model.NaatsListResponse.Naat;
import com.sellenia.Model.NaatsListResponse.NaatsListResponse;

import java.util.ArrayList;

/**
 * Drawer item 4: the naats of the naat khuwan in the "title" extra, from the "api_url" extra.
 */
public class SelectNaatKhuwanActivity extends ParentActivity {

    ListView listView;
    ArrayList<Naat> naats = new ArrayList<>();
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_list, frameLayout, true);
        listView = (ListView) findViewById(R.id.list);
        mTitle.setText(navigationItems[4]);
        // This is null when the starting intent sends no title extra.
        title = getIntent().getStringExtra("title");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Spaces become %20 before both the download URL and the local name are derived.
                String url = naats.get(position).getUrl().replaceAll(" ", "%20");
                // The name rule is the same as in SelectCategoryActivity: every h, t, colon,
                // slash, plus and comma is dropped.
                if (playOrDownload(view, url, url.replaceAll("[htt://+/,]", ""), (BaseAdapter) listView.getAdapter())) {
                    showNaats(position);
                }
            }
        });
        loadJson(getIntent().getStringExtra("api_url"));
    }

    @Override
    public void onJsonLoaded(String json) {
        if (json != null) {
            naats.addAll(new Gson().fromJson(json, NaatsListResponse.class).getNaats());
        }
        showNaats(-1);
    }

    // the playing row shows the resume icon
    void showNaats(int playing) {
        listView.setAdapter(new CustomNaatListAdapter(this, naats, playing, title));
        listView.setSelection(playing);
    }
}
