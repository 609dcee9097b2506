// Stand-in for Unity Ads (no ad network here): initialize keeps nothing; show() only counts that it
// was asked.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static int shows;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }

    /**
     * Never calls the listener, unlike Unity Ads.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
    }

    public static void show(Activity activity, String placementId) {
        shows++;
    }
}
