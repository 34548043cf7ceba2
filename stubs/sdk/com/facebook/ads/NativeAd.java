// Stand-in for the Facebook Audience Network SDK (not served here; see README).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends LoadableAd {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public String getAdHeadline() {
        return "Audience Network native ad";
    }
}
