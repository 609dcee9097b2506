package com.sellenia.Model.AdmobAdsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AdMob ad unit ids of each app, read by parseAdmobAdsResponse.
 */
public class AdmobAdsResponse {

    /**
     * Gson leaves this null when the JSON has no "app_list" key, as with "{}".
     */
    @SerializedName("app_list")
    private List<AppList> appList;

    public List<AppList> getAppList() {
        return appList;
    }
}
