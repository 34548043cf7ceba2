/*
 * Builds Audience Network ads of each kind with placement ids read from Config.data. Interstitial
 * and rewarded video objects are held in public fields, with flags set by their load callbacks.
 * Dismissals, completions and closes go out through one OnAdListener. Banners are added to
 * bannerAd and kept in adView for destroyFacebook. Native ads are shown as a headline through
 * NativeAds.showNativeAd.
 */
package com.dalterix.mods.adsManager.facebookAds;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterix.mods.Config;
import com.dalterix.mods.R;
import com.dalterix.mods.adsManager.NativeAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Wraps the Facebook Audience Network SDK for banner, interstitial, rewarded and native ads. All
 * placement ids come from Config.data.
 */
public class FacebookAds {

    public interface OnAdListener {
        void onAdClosed();
        void onAdComplete();
        void onAdFailed();
    }
    private OnAdListener mOnAdListener;

    /**
     * Held so destroyFacebook can release the last banner loaded.
     */
    private AdView adView;
    public boolean isInterLoaded;
    public InterstitialAd interstitialAd;
    public boolean isRewardedLoaded;
    public RewardedVideoAd rewardedVideoAd;

    public FacebookAds() { }

    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }

    public void loadFacebookBanner(Activity activity, Context context) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);

        // BANNER_HEIGHT_50 asks for a fixed 50dp-high banner.
        adView = new AdView(context, Config.data.facebook_banner, AdSize.BANNER_HEIGHT_50);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(adView);
        adView.loadAd();
    }

    public void loadInterstitial(Context context) {
        // A new object is made on each call; the flag below tracks only this latest one.
        interstitialAd = new InterstitialAd(context, Config.data.facebook_interstitial);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isInterLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The flag is set here rather than at creation, so it means a fill has actually
                // arrived.
                isInterLoaded = true;
            }
        });
        interstitialAd.loadAd();
    }

    public void loadRewarded(Context context) {
        // Same pattern as the interstitial: one new object per call, with isRewardedLoaded
        // tracking it.
        rewardedVideoAd = new RewardedVideoAd(context, Config.data.facebook_rewarded);
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onRewardedVideoClosed() {
                isRewardedLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isRewardedLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isRewardedLoaded = true;
            }
        });
        rewardedVideoAd.loadAd();
    }

    public void loadFacebookNative(Activity activity, Context context) {
        NativeAd nativeAd = new NativeAd(context, Config.data.facebook_native);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) {
                TextView headline = new TextView(context);
                // nativeAd is the local from above, captured so its headline can be read once it
                // has loaded.
                headline.setText(nativeAd.getAdHeadline());
                NativeAds.showNativeAd(activity, headline);
            }
        });
        nativeAd.loadAd();
    }

    /**
     * adView is set only by loadFacebookBanner.
     */
    public void destroyFacebook() {
        adView.destroy();
    }
}
