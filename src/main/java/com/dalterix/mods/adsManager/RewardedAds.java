/*
 * Loads and shows rewarded ads from the provider named in Config.data.Rewarded and reports the
 * outcome through a RewardedListener. A public rewardedState records progress: loadRewarded sets
 * it to 1, a granted reward sets it to 0 and failure callbacks set it to 2. showRewarded first
 * checks connectivity and only then dispatches to the provider-specific show method, which
 * registers callbacks on that provider's helper. When a shown ad is closed, the same provider is
 * loaded again so another ad is ready for the next call.
 */
package com.dalterix.mods.adsManager;

import android.app.Activity;
import android.content.Context;

import com.dalterix.mods.Config;
import com.dalterix.mods.adsManager.admobAds.AdMobAds;
import com.dalterix.mods.adsManager.appLovinAds.AppLovinAds;
import com.dalterix.mods.adsManager.facebookAds.FacebookAds;
import com.dalterix.mods.adsManager.ironSourceAds.IronSourceAds;
import com.dalterix.mods.util.ConnectionManager;

public class RewardedAds {

    private final Context context;
    private final Activity activity;

    private final AdMobAds adMobAds;
    private final FacebookAds facebookAds;
    private final IronSourceAds ironSourceAds;
    private final AppLovinAds appLovinAds;

    public RewardedAds(Context c, Activity a) {
        context = c;
        activity = a;

        adMobAds = new AdMobAds();
        facebookAds = new FacebookAds();
        ironSourceAds = new IronSourceAds();
        appLovinAds = new AppLovinAds();
    }

    public void loadAdmobRewarded() {
        adMobAds.loadRewarded(context);
    }

    public void loadFacebookRewarded() {
        facebookAds.loadRewarded(context);
    }

    public void loadIronSourceRewarded() {
        ironSourceAds.loadRewarded(activity);
    }

    public void loadApplovinRewarded() {
        appLovinAds.loadRewarded(activity);
    }

    /**
     * For AdMob, completion is reported from the reward callback passed to show. The close
     * listener reloads the rewarded ad before notifying, so the next show has an ad to find.
     */
    public void showAdmobRewarded() {
        if (adMobAds.isRewardedLoaded) {
            adMobAds.rewardedAd.show(activity, rewardItem -> {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            });
            adMobAds.setOnAdListener(new AdMobAds.OnAdListener() {
                @Override
                public void onAdClosed() {
                    loadAdmobRewarded();
                    mRewardedListener.onAdClosed();
                }

                @Override
                public void onAdFailed() {
                    rewardedState = 2;
                    mRewardedListener.onRewardedFailed();
                }
            });
        } else {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
    }

    /**
     * Unlike AdMob, Facebook reports the earned reward through the helper listener's onAdComplete
     * rather than through a show callback.
     */
    public void showFacebookRewarded() {
        if (facebookAds.isRewardedLoaded) {
            facebookAds.rewardedVideoAd.show();
            facebookAds.setOnAdListener(new FacebookAds.OnAdListener() {
                @Override
                public void onAdClosed() {
                    loadFacebookRewarded();
                    mRewardedListener.onAdClosed();
                }

                @Override
                public void onAdComplete() {
                    rewardedState = 0;
                    mRewardedListener.onRewardedCompleted();
                }

                @Override
                public void onAdFailed() {
                    rewardedState = 2;
                    mRewardedListener.onRewardedFailed();
                }
            });
        } else {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
    }

    /**
     * A false return from showRewarded means no ad was shown, so failure is reported at once. The
     * listener is registered either way.
     */
    public void showIronSourceRewarded() {
        if (!ironSourceAds.showRewarded()) {
            mRewardedListener.onRewardedFailed();
        }
        ironSourceAds.setOnAdListener(new IronSourceAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                loadIronSourceRewarded();
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdCompleted() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        });
    }

    /**
     * Follows the IronSource pattern: the boolean from the helper's showRewarded decides whether
     * failure is reported immediately.
     */
    public void showApplovinRewarded() {
        if (!appLovinAds.showRewarded()) {
            mRewardedListener.onRewardedFailed();
        }
        appLovinAds.setOnAdListener(new AppLovinAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                loadApplovinRewarded();
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdComplete() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        });
    }

    /**
     * Starts at Java's default 0 before any load. After that, 1 means a load was requested, 0
     * means a reward was granted and 2 means a failure was reported.
     */
    private RewardedListener mRewardedListener;
    public int rewardedState;

    public interface RewardedListener {
        void onRewardedCompleted();

        void onRewardedFailed();

        void onAdClosed();
    }


    /**
     * Must be set before showRewarded, since the show methods call the listener without a null
     * check.
     */
    public void setRewardedListener(RewardedListener l) {
        mRewardedListener = l;
    }

    /**
     * The state is set to 1 before the switch, so an unrecognised provider name leaves it at 1
     * with nothing loading.
     */
    public void loadRewarded() {
        rewardedState = 1;
        switch (Config.data.Rewarded) {
            case "admob":
                loadAdmobRewarded();
                break;
            case "facebook":
                loadFacebookRewarded();
                break;
            case "ironsource":
                loadIronSourceRewarded();
                break;
            case "applovin":
                loadApplovinRewarded();
                break;
        }
    }

    /**
     * Without a network connection, only the no-internet dialog is shown and no listener method is
     * called. An unrecognised provider reports failure without changing rewardedState.
     */
    public void showRewarded() {
        ConnectionManager con = new ConnectionManager(context);
        if (con.isNetworkAvailable()) {
            switch (Config.data.Rewarded) {
                case "admob":
                    showAdmobRewarded();
                    break;
                case "facebook":
                    showFacebookRewarded();
                    break;
                case "ironsource":
                    showIronSourceRewarded();
                    break;
                case "applovin":
                    showApplovinRewarded();
                    break;
                default:
                    mRewardedListener.onRewardedFailed();
                    break;
            }
        } else con.showNoInternetDialog();
    }


}
