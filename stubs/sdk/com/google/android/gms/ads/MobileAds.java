// Stand-in for the Google Mobile Ads SDK (not served here; see README).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.AdStandIn;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdStandIn.later(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }
}
