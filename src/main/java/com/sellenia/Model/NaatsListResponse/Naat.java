package com.sellenia.Model.NaatsListResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One naat: its title and the URL of its mp3 file.
 */
public class Naat {

    @SerializedName("title")
    private String title;

    /**
     * Spaces are turned into %20 before the naat is played or downloaded.
     */
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
