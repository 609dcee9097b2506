/*
 * Gson fills one duas element: ReadActivity lists duaUrduName, and DuasDetail shows the duaList of
 * the tapped group.
 */
package com.sellenia.Model.IslamiDuasResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of duas under its Urdu name.
 */
public class Dua {

    @SerializedName("dua_urdu_name")
    private String duaUrduName;

    @SerializedName("dua_list")
    private List<DuaList> duaList;

    public String getDuaUrduName() {
        return duaUrduName;
    }

    public List<DuaList> getDuaList() {
        return duaList;
    }
}
