/*
 * Gson fills one app_list element, and a key absent from the JSON leaves its field null.
 * parseAdmobAdsResponse keeps the first element whose package name matches the app, as
 * ParentActivitiesTest checks.
 */
package com.sellenia.Model.AdmobAdsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The ad unit ids of one app, by its package name.
 */
public class AppList {

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("banner_ad_id")
    private String bannerAdId;

    @SerializedName("full_screen_ad_id")
    private String fullScreenAdId;

    public String getPackageName() {
        return packageName;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getFullScreenAdId() {
        return fullScreenAdId;
    }
}
