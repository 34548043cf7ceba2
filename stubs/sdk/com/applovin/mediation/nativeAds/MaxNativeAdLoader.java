// Stand-in for the AppLovin MAX SDK (not served here; see README).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

import standin.AdStandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // A failed load reaches no listener here, while MAX calls onNativeAdLoadFailed.
        AdStandIn.load(adUnitId, () -> {
            MaxNativeAdView view = new MaxNativeAdView(context);
            AdStandIn.showPlaceholder(view, "AppLovin native ad");
            listener.onNativeAdLoaded(view, new MaxAd() { });
        }, null);
    }
}
