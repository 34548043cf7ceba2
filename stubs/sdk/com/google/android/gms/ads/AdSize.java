// Stand-in for the Google Mobile Ads SDK (not served here; see README).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
