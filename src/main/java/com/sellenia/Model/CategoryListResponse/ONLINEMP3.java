/*
 * Gson fills each field from its mp3_ key; SelectCategoryActivity shows the items and passes
 * mp3Url, with spaces turned into %20, to playOrDownload.
 */
package com.sellenia.Model.CategoryListResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One audio item of a category.
 */
public class ONLINEMP3 {

    @SerializedName("mp3_title")
    private String mp3Title;

    @SerializedName("mp3_artist")
    private String mp3Artist;

    @SerializedName("mp3_url")
    private String mp3Url;

    public String getMp3Title() {
        return mp3Title;
    }

    public String getMp3Artist() {
        return mp3Artist;
    }

    public String getMp3Url() {
        return mp3Url;
    }
}
