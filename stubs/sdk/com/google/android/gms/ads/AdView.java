// Stand-in for the Google Mobile Ads SDK (not served here; see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import standin.AdStandIn;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Size and unit id go unchecked here; AdMob throws if either is unset.
        AdStandIn.load(adUnitId, () -> AdStandIn.showPlaceholder(this, "AdMob banner"), null);
    }
}
