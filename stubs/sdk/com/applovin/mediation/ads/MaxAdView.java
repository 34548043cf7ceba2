// Stand-in for the AppLovin MAX SDK (not served here; see README).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.TextView;

import standin.AdStandIn;

public class MaxAdView extends TextView {
    private final String adUnitId;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        AdStandIn.load(adUnitId, () -> AdStandIn.showPlaceholder(this, "AppLovin banner"), null);
    }
}
