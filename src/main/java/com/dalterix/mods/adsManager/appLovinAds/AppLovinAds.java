/*
 * Creates AppLovin MAX ads of each kind from unit ids in Config.data and reports full-screen
 * outcomes through one OnAdListener. Interstitial and rewarded ads are kept in fields between load
 * and show. Readiness is asked of the SDK with isReady rather than tracked here, so each show
 * method just checks and returns whether it showed. Banners go into bannerAd, and native ads go to
 * NativeAds.showNativeAd.
 */
package com.dalterix.mods.adsManager.appLovinAds;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.dalterix.mods.Config;
import com.dalterix.mods.R;
import com.dalterix.mods.adsManager.NativeAds;

/**
 * Wraps the AppLovin MAX SDK for banner, interstitial, rewarded and native ads. All unit ids come
 * from Config.data.
 */
public class AppLovinAds {
    /**
     * Both stay null until the matching load method runs.
     */
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;

    public interface OnAdListener {
        void onAdClosed();
        void onAdComplete();
        void onAdFailed();
    }
    private OnAdListener mOnAdListener;

    public AppLovinAds() { }

    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }

    public void loadApplovinBanner(Activity activity) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);

        MaxAdView adView = new MaxAdView(Config.data.applovin_banner, activity);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(adView);
        adView.loadAd();
    }

    public void loadInterstitial(Activity activity) {
        // Each call makes a new interstitial object and replaces the one held before.
        interstitialAd = new MaxInterstitialAd(Config.data.applovin_interstitial, activity);
        interstitialAd.setListener(new MaxAdListener() {
            // Load results are ignored here because showInterstitial asks isReady instead.
            @Override
            public void onAdLoaded(MaxAd ad) { }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) { }

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Returns false without showing anything when no interstitial is ready, so the caller can
     * carry on by itself.
     */
    public boolean showInterstitial() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
            return true;
        }
        return false;
    }

    public void loadRewarded(Activity activity) {
        // The rewarded ad comes from getInstance, unlike the interstitial, which is built with
        // new.
        rewardedAd = MaxRewardedAd.getInstance(Config.data.applovin_rewarded, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onAdLoaded(MaxAd ad) { }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) { }

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();
            }
        });
        rewardedAd.loadAd();
    }

    /**
     * Same contract as showInterstitial: false means nothing was shown and the caller carries on.
     */
    public boolean showRewarded() {
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
            return true;
        }
        return false;
    }

    public void loadApplovinNative(Activity activity) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Config.data.applovin_native, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // The SDK supplies a ready-made view, so it goes into the slot as it is.
                NativeAds.showNativeAd(activity, nativeAdView);
            }
        });
        nativeAdLoader.loadAd();
    }
}
