/*
 * Starts a banner ad load with one of four provider helpers, picked by a provider string. The
 * constructor stores the context and activity and creates its own helper for each provider.
 * loadBanner passes the activity to the matching helper's banner loader, and also the context for
 * the AdMob and Facebook helpers.
 */
package com.dalterix.mods.adsManager;

import android.app.Activity;
import android.content.Context;

import com.dalterix.mods.adsManager.admobAds.AdMobAds;
import com.dalterix.mods.adsManager.appLovinAds.AppLovinAds;
import com.dalterix.mods.adsManager.facebookAds.FacebookAds;
import com.dalterix.mods.adsManager.ironSourceAds.IronSourceAds;

public class BannerAds {

    private final Context context;
    private final Activity activity;

    private final AdMobAds adMobAds;
    public FacebookAds facebookAds;
    public IronSourceAds ironSourceAds;
    private final AppLovinAds appLovinAds;

    public BannerAds(Context c, Activity a) {
        context = c;
        activity = a;

        adMobAds = new AdMobAds();
        facebookAds = new FacebookAds();
        ironSourceAds = new IronSourceAds();
        appLovinAds = new AppLovinAds();
    }

    /**
     * Matching is exact and case-sensitive, so an unknown string such as "AdMob" loads nothing. A
     * null provider throws NullPointerException from the String switch.
     */
    public void loadBanner(String provider) {
        switch (provider) {
            case "admob":
                adMobAds.loadAdmobBanner(activity, context);
                break;
            case "facebook":
                facebookAds.loadFacebookBanner(activity, context);
                break;
            case "ironsource":
                ironSourceAds.loadIronSourceBanner(activity);
                break;
            case "applovin":
                appLovinAds.loadApplovinBanner(activity);
                break;
        }
    }

}
