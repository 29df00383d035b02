// Stand-in for Google Mobile Ads' RewardItem: an ad service, no network, no reward.
package com.google.android.gms.ads.reward;

/**
 * Lacks Google's getType and getAmount.
 */
public interface RewardItem {
}
