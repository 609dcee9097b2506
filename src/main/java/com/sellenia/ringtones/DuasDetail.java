/*
 * Shows the duas of one group from DuasList.duasListArrayList in a list, with the group's Urdu
 * name as the header. The layout is first inflated into the content_frame view, falling back to
 * setContentView if that throws. The "pos" extra selects the group; with no extras the list stays
 * empty and the header keeps its layout text.
 */
package com.sellenia.ringtones;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sellenia.Adapter.DuasDetailAdapter;
import com.sellenia.Model.IslamiDuasResponse.DuaList;
import com.sellenia.utils.UtilsAnees;

import java.util.ArrayList;

public class DuasDetail extends ParentActivity {

    ListView listView;
    TextView title;

    ArrayList<DuaList> islamicDuasLists;
    int pos=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both branches inflate the same layout into content_frame, so the tablet check changes
        // nothing.
        try {
            if (isTablet(this)) {
                ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.content_frame);
                getLayoutInflater().inflate(R.layout.activity_duas_detail, contentFrameLayout, true);

            } else {

                ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.content_frame);
               getLayoutInflater().inflate(R.layout.activity_duas_detail,contentFrameLayout, true);

            }

        }catch (Exception e){
            setContentView(R.layout.activity_duas_detail);
        }
        UtilsAnees.setStatusBarColor(this, R.color.headerColor);


        listView = (ListView)findViewById(R.id.listview_duasDetail);
        title=(TextView)findViewById(R.id.text_header);

        setFont(title);

        islamicDuasLists = new ArrayList<>();


        Bundle extras = getIntent().getExtras();

        if (extras!=null){
            // When extras exist, "pos" must be a decimal string; a missing value becomes "null"
            // and parseInt throws.
            pos=Integer.parseInt(""+extras.getString("pos"));

           // Copies the group's duas into this activity's own list, so the adapter does not hold
           // the source list object.
           islamicDuasLists.addAll(DuasList.duasListArrayList.get(pos).getDuaList());

           title.setText(DuasList.duasListArrayList.get(pos).getDuaUrduName());

        }


        DuasDetailAdapter simpleAdapter= new DuasDetailAdapter(DuasDetail.this,islamicDuasLists);
        listView.setAdapter(simpleAdapter);
    }
}
