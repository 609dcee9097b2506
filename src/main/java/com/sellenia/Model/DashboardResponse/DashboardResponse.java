package com.sellenia.Model.DashboardResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dashboard JSON kept under the "dashboard_api" preference.
 */
public class DashboardResponse {

    /**
     * Entries are looked up by type, so their order does not matter.
     */
    @SerializedName("dashboard")
    private List<Dashboard> dashboard;

    public List<Dashboard> getDashboard() {
        return dashboard;
    }
}
