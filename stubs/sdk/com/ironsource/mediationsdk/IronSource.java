// Stand-in for the ironSource mediation SDK (not served here; see README).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import standin.AdStandIn;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static Activity activity;
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    /** Each init of the rewarded unit makes a rewarded video available only where the app key is given. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        IronSource.appKey = appKey;
        for (AD_UNIT adUnit : adUnits) {
            if (adUnit == AD_UNIT.REWARDED_VIDEO) AdStandIn.load(appKey, () -> rewardedVideoAvailability(true),
                    () -> rewardedVideoAvailability(false));
        }
    }

    private static void rewardedVideoAvailability(boolean available) {
        rewardedVideoAvailable = available;
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener l = interstitialListener;
        AdStandIn.load(appKey, () -> {
            interstitialReady = true;
            l.onInterstitialAdReady();
        }, () -> l.onInterstitialAdLoadFailed(new IronSourceError()));
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Shows even with none ready and skips the opened and show-succeeded callbacks, which
     * ironSource calls.
     */
    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        AdStandIn.showFullScreen(activity, "ironSource interstitial", null, interstitialListener::onInterstitialAdClosed);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * Shows even when no video is available; ironSource reports a show failure instead.
     */
    public static void showRewardedVideo(String placementName) {
        rewardedVideoAvailable = false;
        RewardedVideoListener l = rewardedVideoListener;
        AdStandIn.showFullScreen(activity, "ironSource rewarded video",
                () -> {
                    l.onRewardedVideoAdEnded();
                    l.onRewardedVideoAdRewarded(new Placement());
                }, l::onRewardedVideoAdClosed);
    }

    /**
     * The size argument is ignored here.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        AdStandIn.load(appKey, () -> AdStandIn.showPlaceholder(banner, "ironSource banner"), null);
    }

    /**
     * Only detaches the view; ironSource also destroys the banner.
     */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
    }
}
