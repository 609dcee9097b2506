/*
 * Maps each DuaList to a two-line platform row, with the Arabic text in the upper line and the
 * translation in the lower; DuasTest reads both lines back from row 0.
 */
package com.sellenia.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sellenia.Model.IslamiDuasResponse.DuaList;

import java.util.ArrayList;

/**
 * Shows each dua of a group: its Arabic text over its translation.
 */
public class DuasDetailAdapter extends ArrayAdapter<DuaList> {

    public DuasDetailAdapter(Context context, ArrayList<DuaList> duaLists) {
        // text1 is the field ArrayAdapter fills with the item's toString; getView overwrites it
        // straight after.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, duaLists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getArabic());
        ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getTranslation());
        return row;
    }
}
