// Stand-in for Google Mobile Ads' RewardedVideoAd: an ad service, no network, no reward.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        mLoaded = true;
        mListener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Calls back at once and never calls onRewarded, whereas Google's plays the video first.
     */
    public void show() {
        mLoaded = false;
        mListener.onRewardedVideoAdOpened();
        mListener.onRewardedVideoStarted();
        mListener.onRewardedVideoAdClosed();
    }
}
