// Stand-in for the AppLovin MAX SDK (not served here; see README).
// Not an SDK class: the load and show that the stand-in's interstitial and rewarded ads share.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import standin.AdStandIn;

abstract class FullscreenAd implements MaxAd {
    private final String adUnitId;
    private final Activity activity;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void loadAd() {
        MaxAdListener l = listener;
        AdStandIn.load(adUnitId, () -> {
            ready = true;
            l.onAdLoaded(this);
        }, () -> l.onAdLoadFailed(adUnitId, new MaxError() { }));
    }

    public boolean isReady() {
        return ready;
    }

    void show(String text, Runnable reward) {
        ready = false;
        MaxAdListener l = listener;
        AdStandIn.showFullScreen(activity, text, reward, () -> l.onAdHidden(this));
    }
}
