// Stand-in for the Facebook Audience Network SDK (not served here; see README).
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

public class RewardedVideoAd extends LoadableAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        RewardedVideoAdListener l = (RewardedVideoAdListener) listener;
        AdStandIn.showFullScreen((Activity) context, "Audience Network rewarded video", l::onRewardedVideoCompleted, l::onRewardedVideoClosed);
        // True here even before any load; the real call can return false.
        return true;
    }
}
