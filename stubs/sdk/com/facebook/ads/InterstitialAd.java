// Stand-in for the Facebook Audience Network SDK (not served here; see README).
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

public class InterstitialAd extends LoadableAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        InterstitialAdListener l = (InterstitialAdListener) listener;
        AdStandIn.showFullScreen((Activity) context, "Audience Network interstitial", null, () -> l.onInterstitialDismissed(this));
        // Always true here, loaded or not; Audience Network can return false.
        return true;
    }
}
