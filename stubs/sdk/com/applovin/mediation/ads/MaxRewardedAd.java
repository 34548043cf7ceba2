// Stand-in for the AppLovin MAX SDK (not served here; see README).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {
    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // Always a new ad here, unlike MAX, which keeps one per ad unit id.
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        MaxRewardedAdListener l = (MaxRewardedAdListener) listener;
        show("AppLovin rewarded ad", () -> l.onUserRewarded(this, new MaxReward() { }));
    }
}
