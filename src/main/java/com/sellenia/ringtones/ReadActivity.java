/*
 * Requests the duas JSON through loadJson, whose result arrives later in onJsonLoaded; that
 * callback refills the shared DuasList.duasListArrayList and lists each group's Urdu name. Taps
 * pass only the row index, so the row order must match that shared list.
 */
package com.sellenia.ringtones;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.sellenia.Model.DashboardResponse.Dashboard;
import com.sellenia.Model.IslamiDuasResponse.Dua;
import com.sellenia.Model.IslamiDuasResponse.IslamiDuasResponse;

import java.util.ArrayList;

/**
 * Drawer item 5: the dua groups of the dashboard's "duas" entry; a tap opens the group's duas.
 */
public class ReadActivity extends ParentActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_list, frameLayout, true);
        listView = (ListView) findViewById(R.id.list);
        mTitle.setText(navigationItems[5]);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is sent as a String, so row 2 sends "2", as DuasTest checks.
                startActivity(new Intent(ReadActivity.this, DuasDetail.class).putExtra("pos", String.valueOf(position)));
            }
        });
        // dashboardEntry may return null when the kept dashboard has no duas entry, and null is
        // then passed as the URL.
        Dashboard duas = dashboardEntry("duas");
        loadJson(duas != null ? duas.getApiUrl() : null);
    }

    @Override
    public void onJsonLoaded(String json) {
        // A null result keeps the groups from an earlier load, or the empty list if there was
        // none, and the list is still built.
        if (json != null) {
            DuasList.duasListArrayList = new ArrayList<>(new Gson().fromJson(json, IslamiDuasResponse.class).getDuas());
        }
        ArrayList<String> names = new ArrayList<>();
        for (Dua dua : DuasList.duasListArrayList) {
            names.add(dua.getDuaUrduName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
