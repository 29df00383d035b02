// Stand-in for Google Mobile Ads' MobileAds: an ad service, no network, no reward.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static final RewardedVideoAd REWARDED_VIDEO_AD = new RewardedVideoAd();

    /**
     * Does nothing, unlike Google's, which starts the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return REWARDED_VIDEO_AD;
    }
}
