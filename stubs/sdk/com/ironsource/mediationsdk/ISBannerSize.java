// Stand-in for the ironSource mediation SDK (not served here; see README).
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
