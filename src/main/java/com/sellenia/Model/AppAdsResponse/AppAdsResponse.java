package com.sellenia.Model.AppAdsResponse;

/**
 * The app's ads response, held in ParentActivity1.appAdsResponse; nothing reads a member of it.
 */
public class AppAdsResponse {
}
