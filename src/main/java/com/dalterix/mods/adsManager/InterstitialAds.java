/*
 * Loads and shows full-screen interstitial ads from one of four provider helpers, chosen per call
 * by a provider string, and reports the end of a show through one OnInterListener. Loading and
 * showing are separate steps. A show only finds an ad loaded through this same instance, because
 * the constructor creates its own helper objects. The show methods call onInterDismissed when the
 * provider reports the ad closed, or at once when no ad is ready, so the caller can resume its
 * flow from that one callback. setOnInterListener has to be called before any show, as the
 * listener field is used without a null check.
 */
package com.dalterix.mods.adsManager;

import android.app.Activity;
import android.content.Context;

import com.dalterix.mods.adsManager.admobAds.AdMobAds;
import com.dalterix.mods.adsManager.appLovinAds.AppLovinAds;
import com.dalterix.mods.adsManager.facebookAds.FacebookAds;
import com.dalterix.mods.adsManager.ironSourceAds.IronSourceAds;

public class InterstitialAds {

    private final Activity activity;
    private final Context context;

    private final AdMobAds adMobAds;
    private final FacebookAds facebookAds;
    private final IronSourceAds ironSourceAds;
    private final AppLovinAds appLovinAds;

    public InterstitialAds(Context c, Activity a) {
        context = c;
        activity = a;

        adMobAds = new AdMobAds();
        facebookAds = new FacebookAds();
        ironSourceAds = new IronSourceAds();
        appLovinAds = new AppLovinAds();
    }

    public void loadAdmobInter() {
        adMobAds.loadInterstitial(context);
    }

    public void loadFacebookInter() {
        facebookAds.loadInterstitial(context);
    }

    public void loadIronSourceInter() {
        ironSourceAds.loadInterstitial(activity);
    }

    public void loadApplovinInter() {
        appLovinAds.loadInterstitial(activity);
    }

    /**
     * The helper's isInterLoaded flag decides the path. When it is false, the caller is told the
     * ad was dismissed right away instead of waiting for a close event that will not come.
     */
    public void showAdmobInter() {
        if (adMobAds.isInterLoaded) {
            adMobAds.interstitialAd.show(activity);
            adMobAds.setOnAdListener(new AdMobAds.OnAdListener() {
                @Override
                public void onAdClosed() {
                    mOnInterListener.onInterDismissed();
                }

                @Override
                public void onAdFailed() {
                }
            });
        } else {
            mOnInterListener.onInterDismissed();
        }
    }

    public void showFacebookInter() {
        if (facebookAds.isInterLoaded) {
            facebookAds.interstitialAd.show();
            facebookAds.setOnAdListener(new FacebookAds.OnAdListener() {
                @Override
                public void onAdClosed() {
                    mOnInterListener.onInterDismissed();
                }

                @Override
                public void onAdComplete() {
                }

                @Override
                public void onAdFailed() {
                }
            });
        } else {
            mOnInterListener.onInterDismissed();
        }
    }

    /**
     * showInterstitial returns false when nothing was shown, which triggers the immediate
     * dismissal. The close listener is registered in both cases.
     */
    public void showIronSourceInter() {
        if (!ironSourceAds.showInterstitial()) mOnInterListener.onInterDismissed();
        ironSourceAds.setOnAdListener(new IronSourceAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdCompleted() {
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    /**
     * Same pattern as IronSource: the boolean returned by the helper decides whether dismissal is
     * reported immediately.
     */
    public void showApplovinInter() {
        if (!appLovinAds.showInterstitial()) mOnInterListener.onInterDismissed();
        appLovinAds.setOnAdListener(new AppLovinAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdComplete() {
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    /**
     * Null until setOnInterListener is called, and the show methods dereference it directly.
     */
    private OnInterListener mOnInterListener;

    public interface OnInterListener {
        void onInterDismissed();
    }

    public void setOnInterListener(OnInterListener l) {
        mOnInterListener = l;
    }

    /**
     * An unknown provider loads nothing here, while showInterstitial falls back to reporting a
     * dismissal for the same string.
     */
    public void loadInter(String provider) {
        switch (provider) {
            case "admob":
                loadAdmobInter();
                break;
            case "facebook":
                loadFacebookInter();
                break;
            case "ironsource":
                loadIronSourceInter();
                break;
                case "applovin":
                    loadApplovinInter();
                    break;
        }
    }

    public void showInterstitial(String provider) {
        switch (provider) {
            case "admob":
                showAdmobInter();
                break;
            case "facebook":
                showFacebookInter();
                break;
            case "ironsource":
                showIronSourceInter();
                break;
            case "applovin":
                showApplovinInter();
                break;
            // For example, a provider of "none" shows nothing and calls onInterDismissed
            // immediately.
            default:
                mOnInterListener.onInterDismissed();
                break;
        }
    }
}
