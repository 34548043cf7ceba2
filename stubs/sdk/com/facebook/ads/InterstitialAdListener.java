// Stand-in for the Facebook Audience Network SDK (not served here; see README).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
