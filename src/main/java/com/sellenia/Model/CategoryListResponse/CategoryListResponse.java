/*
 * Gson fills the list from the ONLINE_MP3 array, and SelectCategoryActivity appends all of it to
 * its rows.
 */
package com.sellenia.Model.CategoryListResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The audio items of a category.
 */
public class CategoryListResponse {

    @SerializedName("ONLINE_MP3")
    private List<ONLINEMP3> onlineMp3;

    public List<ONLINEMP3> getOnlineMp3() {
        return onlineMp3;
    }
}
