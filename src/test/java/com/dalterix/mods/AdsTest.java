/*
 * Drives HomeActivity under Robolectric once per name in NETWORKS for each ad kind. Each run
 * reloads the config from stubs/data.json and overwrites one slot, so only that slot's network
 * changes. Each test checks what the screen shows or, for full-screen ads, which events and next
 * screen follow. The last name, "other", checks the fallback when no network matches.
 */
package com.dalterix.mods;

import static com.dalterix.mods.AppRun.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dalterix.mods.activity.HomeActivity;
import com.dalterix.mods.activity.ListActivity;
import com.dalterix.mods.adsManager.RewardedAds;
import com.dalterix.mods.util.Data;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Each ad kind through each network the config can name, on the home screen's slots. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String[] NETWORKS = {"admob", "facebook", "ironsource", "applovin", "other"};
    /**
     * One entry shorter than NETWORKS, so i < NAMES.length marks a network with a display name.
     */
    private static final String[] NAMES = {"AdMob", "Audience Network", "ironSource", "AppLovin"};

    /**
     * The slot is a public Data field name set by reflection; the 100 ms run lets loads and
     * callbacks finish.
     */
    private static HomeActivity home(String slot, String network) throws Exception {
        Config.data = new Gson().fromJson(Files.readString(Path.of("stubs/data.json")), Data.class);
        Data.class.getField(slot).set(Config.data, network);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        runFor(100);
        return home;
    }

    @Test
    public void bannerShowsInTheContainer() throws Exception {
        for (int i = 0; i < NETWORKS.length; i++) {
            View container = home("Banner_1", NETWORKS[i]).findViewById(R.id.bannerContainer);
            // For i = 4 ("other") no banner is expected, and the container must stay hidden.
            if (i < NAMES.length) assertEquals(List.of(NAMES[i] + " banner"), visibleTexts(container));
            else assertEquals(View.GONE, container.getVisibility());
        }
    }

    @Test
    public void interstitialShowsThenTheStepGoesOn() throws Exception {
        for (int i = 0; i < NETWORKS.length; i++) {
            HomeActivity home = home("Interstitial_1", NETWORKS[i]);
            home.findViewById(R.id.startButton).performClick();
            assertEquals(ListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
            // Every case, "other" included, must still open the list; only named networks must
            // also have shown one interstitial.
            if (i < NAMES.length) assertEquals(NETWORKS[i], 1, adsShown(NAMES[i] + " interstitial"));
        }
    }

    @Test
    public void rewardedCompletesOrFails() throws Exception {
        // Field names indexed like NETWORKS; "other" has no rewarded unit of its own, so it reuses
        // admob_rewarded.
        String[] unitIds = {"admob_rewarded", "facebook_rewarded", "ironsource_app_key", "applovin_rewarded", "admob_rewarded"};
        // Two runs per network: an even i sets the unit id to "unit-1", and an odd i sets it
        // empty.
        for (int i = 0; i < NETWORKS.length * 2; i++) {
            HomeActivity home = home("Rewarded", NETWORKS[i / 2]);
            Data.class.getField(unitIds[i / 2]).set(Config.data, i % 2 == 0 ? "unit-1" : "");
            RewardedAds rewardedAds = new RewardedAds(home, home);
            rewardedAds.loadRewarded();
            runFor(100);
            List<String> events = new ArrayList<>();
            rewardedAds.setRewardedListener(new RewardedAds.RewardedListener() {
                public void onRewardedCompleted() { events.add("completed"); }
                public void onRewardedFailed() { events.add("failed"); }
                public void onAdClosed() { events.add("closed"); }
            });
            rewardedAds.showRewarded();
            runFor(100);
            // For i = 6, i / 2 = 3 is AppLovin with "unit-1", so completed then closed are
            // expected. For i = 7 the id is empty, and for i = 8 the network is "other"; both
            // expect only failed.
            boolean loads = i / 2 < NAMES.length && i % 2 == 0;
            assertEquals(NETWORKS[i / 2] + i, loads ? List.of("completed", "closed") : List.of("failed"), events);
        }
    }

    @Test
    public void nativeFillsItsPlaceOrHidesIt() throws Exception {
        for (String network : NETWORKS) {
            View nativeAd = home("Native_1", network).findViewById(R.id.native_ad_temp);
            List<String> texts = visibleTexts(nativeAd);
            switch (network) {
                case "admob": assertEquals(List.of("AdMob native ad"), texts); break;
                case "facebook": assertEquals(List.of("Audience Network native ad"), texts); break;
                case "applovin": assertEquals(List.of("AppLovin native ad"), texts); break;
                // Every other name, ironsource included, must hide the native slot.
                default: assertEquals(network, View.GONE, nativeAd.getVisibility());
            }
        }
    }
}
