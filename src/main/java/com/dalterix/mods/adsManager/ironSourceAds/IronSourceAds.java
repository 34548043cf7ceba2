/*
 * Wraps the IronSource mediation SDK for interstitial, rewarded video and banner ads, reading the
 * app key and placement names from Config.data. Each load method initializes the SDK for one ad
 * unit and, for interstitials and rewarded videos, registers a listener that forwards close,
 * reward and failure events to the one OnAdListener given to setOnAdListener. setOnAdListener must
 * be called before any ad closes or fails, since the callbacks call mOnAdListener directly. The
 * show methods display an ad only when the SDK reports one ready and return whether they did. The
 * banner layout made by loadIronSourceBanner is kept so destroyIronSource can release it.
 */
package com.dalterix.mods.adsManager.ironSourceAds;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.dalterix.mods.Config;
import com.dalterix.mods.R;

public class IronSourceAds {
    /**
     * Null until loadIronSourceBanner runs; destroyIronSource passes whatever is stored here to
     * destroyBanner.
     */
    private IronSourceBannerLayout ironSourceBannerLayout;

    /**
     * onAdCompleted means a rewarded video granted its reward, onAdClosed means an ad was
     * dismissed or an interstitial could not be shown, and onAdFailed means a rewarded video could
     * not be shown.
     */
    public interface OnAdListener {
        void onAdCompleted();
        void onAdClosed();
        void onAdFailed();
    }
    private OnAdListener mOnAdListener;

    /**
     * Returns false without showing anything when no interstitial has loaded, so the caller can
     * carry on as if there were no ad.
     */
    public boolean showInterstitial() {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(Config.data.ironsource_interstitial);
            return true;
        }
        return false;
    }

    /**
     * The listener is installed before loadInterstitial is requested, so load and show events for
     * that request reach it.
     */
    public void loadInterstitial(Activity activity) {
        IronSource.init(activity, Config.data.ironsource_app_key, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() { }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) { }

            @Override
            public void onInterstitialAdOpened() { }

            @Override
            public void onInterstitialAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdShowSucceeded() { }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A failed show is reported as a close, so the caller resumes the same way whether
                // or not the ad was seen.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() { }
        });
        IronSource.loadInterstitial();
    }

    public boolean showRewarded() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(Config.data.ironsource_rewarded);
            return true;
        }
        return false;
    }

    public void loadRewarded(Activity activity) {
        IronSource.init(activity, Config.data.ironsource_app_key, IronSource.AD_UNIT.REWARDED_VIDEO);
        // Only the closed, rewarded and show-failed events reach mOnAdListener; every other
        // callback is empty.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() { }

            @Override
            public void onRewardedVideoAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) { }

            @Override
            public void onRewardedVideoAdStarted() { }

            @Override
            public void onRewardedVideoAdEnded() { }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // The reward is reported apart from the close, so a caller gets onAdCompleted and
                // later onAdClosed for a watched video.
                mOnAdListener.onAdCompleted();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) { }
        });
    }

    public IronSourceAds() { }

    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }

    /**
     * Needs the activity's layout to contain bannerAd and bannerContainer; the container is made
     * visible and the banner attached before the load request.
     */
    public void loadIronSourceBanner(Activity activity) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);

        IronSource.init(activity, Config.data.ironsource_app_key, IronSource.AD_UNIT.BANNER);
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(ironSourceBannerLayout);
        IronSource.loadBanner(ironSourceBannerLayout, Config.data.ironsource_banner);
    }
    public void destroyIronSource(){
        IronSource.destroyBanner(ironSourceBannerLayout);
    }
}
