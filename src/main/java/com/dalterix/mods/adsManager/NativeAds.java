/*
 * Picks the ad network for a native slot by name and hands the load to that network's wrapper. The
 * wrappers' callbacks all come back to showNativeAd, which places the ad view. Each instance
 * builds its own set of wrappers.
 */
package com.dalterix.mods.adsManager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalterix.mods.R;
import com.dalterix.mods.adsManager.admobAds.AdMobAds;
import com.dalterix.mods.adsManager.appLovinAds.AppLovinAds;
import com.dalterix.mods.adsManager.facebookAds.FacebookAds;

public class NativeAds {

    private final Activity activity;
    private final Context context;

    public AdMobAds adMobAds;
    private final FacebookAds facebookAds;
    private final AppLovinAds appLovinAds;

    public NativeAds(Activity a, Context c) {
        activity = a;
        context = c;

        adMobAds = new AdMobAds();
        facebookAds = new FacebookAds();
        appLovinAds = new AppLovinAds();
    }

    /**
     * The provider is a name from Config.data; "admob", "facebook" and "applovin" load an ad, and
     * any other name hides the slot.
     */
    public void loadNative(String provider) {
        switch (provider) {
            case "admob":
                adMobAds.loadAdmobNative(activity, context);
                break;
            case "facebook":
                facebookAds.loadFacebookNative(activity, context);
                break;
            case "applovin":
                appLovinAds.loadApplovinNative(activity);
                break;
            default:
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts a loaded native ad into native_ad_temp. A list row may have left the screen before its
     * ad answers; then there is nowhere to put it.
     */
    public static void showNativeAd(Activity activity, View adView) {
        ViewGroup nativeAdTemp = activity.findViewById(R.id.native_ad_temp);
        if (nativeAdTemp == null) return;
        // Clearing first means a second ad replaces the first instead of stacking under it.
        nativeAdTemp.removeAllViews();
        nativeAdTemp.addView(adView);
        // The slot is made visible only once content is in it.
        nativeAdTemp.setVisibility(View.VISIBLE);
    }
}
