/*
 * Builds the 114 rows once from the zero-padded numbers and the English and Arabic name arrays,
 * which CustomSuraListAdapter reads by the same index. A tap asks playOrDownload for the sura's
 * mp3, and a true result rebuilds the adapter with that row marked as playing. Back goes to
 * exitApps instead of closing the screen.
 */
package com.sellenia.ringtones;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.sellenia.Model.DashboardResponse.Dashboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The home screen (drawer item 0): the 114 suras of the reciter of the dashboard's "listen_quran"
 * entry, whose api_url is the folder of the sura mp3 files ("001.mp3" to "114.mp3").
 */
public class SelectRecitersListActivity extends ParentActivity {

    ListView listView;
    ArrayList<String> suraList = new ArrayList<>();
    ArrayList<String> engSuraList;
    ArrayList<String> surahListArabic;
    /**
     * This is empty rather than null when there is no listen_quran entry, so the URL built on a
     * tap is then just the file name, such as "001.mp3".
     */
    String apiUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_list, frameLayout, true);
        listView = (ListView) findViewById(R.id.list);
        mTitle.setText(navigationItems[0]);

        Dashboard reciter = dashboardEntry("listen_quran");
        if (reciter != null) {
            apiUrl = reciter.getApiUrl();
            surah_ReciterName_textView.setText(reciter.getTitle());
        }
        for (int i = 1; i <= 114; i++) {
            // Locale.US keeps the digits ASCII on any device, so 7 gives "007".
            suraList.add(String.format(Locale.US, "%03d", i));
        }
        engSuraList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sura_names_english)));
        surahListArabic = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sura_names_arabic)));
        showSuras(-1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sura = suraList.get(position);
                if (playOrDownload(view, apiUrl + sura + ".mp3", sura + ".mp3", (BaseAdapter) listView.getAdapter())) {
                    showSuras(position);
                }
            }
        });
    }

    // the playing row shows the resume icon
    void showSuras(int playing) {
        listView.setAdapter(new CustomSuraListAdapter(this, suraList, engSuraList, surahListArabic, playing));
        listView.setSelection(playing);
    }

    @Override
    public void onBackPressed() {
        exitApps(this);
    }
}
