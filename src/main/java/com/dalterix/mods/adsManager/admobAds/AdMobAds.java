/*
 * Builds and loads Google Mobile Ads units of each kind, with ids read from Config.data at call
 * time. Interstitial and rewarded loads run asynchronously. The loaded ad is kept in a public
 * field, and a matching public flag tells callers whether one is ready. Full-screen callbacks
 * clear that flag and report through the single OnAdListener. Banners and native ads go straight
 * into the calling activity's bannerAd and native_ad_temp views.
 */
package com.dalterix.mods.adsManager.admobAds;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterix.mods.Config;
import com.dalterix.mods.R;
import com.dalterix.mods.adsManager.NativeAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Wraps the Google Mobile Ads SDK for banner, interstitial, rewarded and native ads. All unit ids
 * come from Config.data.
 */
public class AdMobAds {

    public interface OnAdListener {
        void onAdClosed();
        void onAdFailed();
    }
    /**
     * Must be set before a full-screen ad closes or fails to show, because the callbacks below
     * call it directly.
     */
    private OnAdListener mOnAdListener;

    /**
     * True from a successful load until the ad is dismissed, fails to show or fails to load.
     */
    public boolean isInterLoaded;
    public InterstitialAd interstitialAd;
    public boolean isRewardedLoaded;
    public RewardedAd rewardedAd;

    public AdMobAds() { }

    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }

    public void loadAdmobBanner(Activity activity, Context context) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Config.data.admob_banner);
        // The container is made visible before the request, so it shows even before the banner
        // fills.
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial(Context context) {
        // The load runs asynchronously; interstitialAd and isInterLoaded stay unchanged until a
        // callback below runs.
        InterstitialAd.load(context, Config.data.admob_interstitial, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                isInterLoaded = true;
                // The callback is attached to each newly loaded ad, since every InterstitialAd
                // carries its own.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        isInterLoaded = false;
                        mOnAdListener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // As with ironSource, a failed show closes the interstitial step.
                        isInterLoaded = false;
                        mOnAdListener.onAdClosed();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load only clears the flag and the listener hears nothing, so callers
                // must check isInterLoaded themselves.
                isInterLoaded = false;
            }
        });
    }

    public void loadRewarded(Context context) {
        RewardedAd.load(context, Config.data.admob_rewarded, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Same pattern as the interstitial: keep the ad, raise the flag, then wire its
                // callback.
                rewardedAd = ad;
                isRewardedLoaded = true;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        isRewardedLoaded = false;
                        mOnAdListener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        isRewardedLoaded = false;
                        // Unlike the interstitial, a rewarded ad that fails to show reports
                        // onAdFailed rather than onAdClosed.
                        mOnAdListener.onAdFailed();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isRewardedLoaded = false;
            }
        });
    }

    public void loadAdmobNative(Activity activity, Context context) {
        new AdLoader.Builder(context, Config.data.admob_native)
                .forNativeAd(nativeAd -> {
                    TextView headline = new TextView(context);
                    headline.setText(nativeAd.getHeadline());
                    NativeAds.showNativeAd(activity, headline);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
