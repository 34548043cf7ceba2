// Stand-in for the Facebook Audience Network SDK (not served here; see README).
// Not an SDK class: the load that the stand-in's interstitial, rewarded and native ads share.
package com.facebook.ads;

import android.content.Context;

import standin.AdStandIn;

abstract class LoadableAd implements Ad {
    final Context context;
    private final String placementId;
    AdListener listener;

    LoadableAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        AdListener l = listener;
        AdStandIn.load(placementId, () -> l.onAdLoaded(this), () -> l.onError(this, new AdError()));
    }
}
