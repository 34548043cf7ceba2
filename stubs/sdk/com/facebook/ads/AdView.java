// Stand-in for the Facebook Audience Network SDK (not served here; see README).
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import standin.AdStandIn;

public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        AdStandIn.load(placementId, () -> AdStandIn.showPlaceholder(this, "Audience Network banner"), null);
    }

    public void destroy() {
        setText(null);
    }
}
