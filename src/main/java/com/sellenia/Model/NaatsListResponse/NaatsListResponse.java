package com.sellenia.Model.NaatsListResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The naat list of one naat khuwan.
 */
public class NaatsListResponse {

    /**
     * Appended to the screen's list on each successful load.
     */
    @SerializedName("naats")
    private List<Naat> naats;

    public List<Naat> getNaats() {
        return naats;
    }
}
