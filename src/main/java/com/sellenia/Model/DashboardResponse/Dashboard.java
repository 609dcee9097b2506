package com.sellenia.Model.DashboardResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One dashboard entry: the type of a screen, its title and the URL of its data.
 */
public class Dashboard {

    /**
     * dashboardEntry matches this, e.g. "duas", "categories", "listen_quran" or "listen_naats".
     */
    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    /**
     * For "listen_quran" this is a folder URL that sura file names are appended to.
     */
    @SerializedName("api_url")
    private String apiUrl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
