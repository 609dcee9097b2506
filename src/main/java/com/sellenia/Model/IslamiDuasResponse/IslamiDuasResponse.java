/*
 * ReadActivity parses the duas JSON into this and copies getDuas into the shared
 * DuasList.duasListArrayList.
 */
package com.sellenia.Model.IslamiDuasResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dua groups.
 */
public class IslamiDuasResponse {

    @SerializedName("duas")
    private List<Dua> duas;

    public List<Dua> getDuas() {
        return duas;
    }
}
