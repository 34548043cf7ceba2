/*
 * Starts the app from the launcher against StubServer through AppRun.start, walks from home to the
 * list and details screens, and checks which texts show, which ads appeared and which screens
 * open. The h1100dp qualifier makes the screen tall enough to lay out every list row, so row can
 * find a holder by position. Several tests change Config.data partway through to steer the next
 * screen.
 */
package com.dalterix.mods;

import static com.dalterix.mods.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalterix.mods.activity.DetailsActivity;
import com.dalterix.mods.activity.ListActivity;
import com.dalterix.mods.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The screens, reached from the start with the stub config, on a screen that holds the whole list. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1100dp")
public class ScreensTest {

    /**
     * Goes through the home button so the list opens the way a user reaches it, interstitial
     * included.
     */
    private static Activity openList() throws Exception {
        Activity home = start();
        home.findViewById(R.id.startButton).performClick();
        return open(nextStarted(home));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    private static RecyclerView.ViewHolder row(Activity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position);
    }

    private static List<String> screenTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void homeShowsItsAdsAndOpensTheListAfterTheInterstitial() throws Exception {
        Activity home = start();
        runFor(100);
        // Texts come in view-tree order, so this pins both the networks from the config and where
        // each ad sits on the screen.
        assertEquals(List.of("AppLovin native ad", "Start", "AdMob banner", "Mods"), screenTexts(home));
        home.findViewById(R.id.startButton).performClick();
        assertEquals(ListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(1, adsShown("Audience Network interstitial"));
    }

    @Test
    public void listShowsItemRowsNativeRowsAndBanner() throws Exception {
        Activity list = openList();
        // Waiting on the first row's image lets the Volley download finish before the texts are
        // read.
        runUntil(() -> ((ImageView) row(list, 0).itemView.findViewById(R.id.image)).getDrawable() != null);
        // The first three rows each give a title and a lock state, then the native ad text
        // appears, then Orange Desert and its state.
        assertEquals(List.of("Red Castle", "Unlocked", "Blue Lake", "Locked", "Green Forest", "Unlocked",
                "Audience Network native ad", "Orange Desert", "Locked"), screenTexts(list).subList(0, 9));
        assertTrue(screenTexts(list).contains("ironSource banner"));
        // A native row's root view is the inflated native_ad layout, whose id is native_ad_temp.
        assertEquals(R.id.native_ad_temp, row(list, 7).itemView.getId());
    }

    @Test
    public void unlockedItemOpensDetailsWithTheInterstitialByRate() throws Exception {
        openList();
        for (int rate : new int[] {0, 1, 3}) {
            Config.data.inter_show_rate = rate;
            // A fresh ListActivity for each rate restarts the tap counting.
            Activity list = Robolectric.buildActivity(ListActivity.class).setup().get();
            runFor(100);
            List<Integer> shownAt = new ArrayList<>();
            for (int tap = 1; tap <= 6; tap++) {
                long shown = adsShown("AdMob interstitial");
                row(list, 2).itemView.performClick();
                Intent details = nextStarted(list);
                assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
                assertEquals(2, details.getIntExtra("position", -1));
                if (adsShown("AdMob interstitial") > shown) shownAt.add(tap);
            }
            // Math.min maps rates 0, 1 and 3 to the expected lists: none, every tap, and taps 3
            // and 6.
            assertEquals("rate " + rate, List.of(List.of(), List.of(1, 2, 3, 4, 5, 6), List.of(3, 6)).get(Math.min(rate, 2)), shownAt);
        }
    }

    /**
     * Tapping the locked row opens a dialog that first says Loading…; 1700 ms lets it settle into
     * its final state.
     */
    private static Dialog rewardedDialog(Activity list) {
        row(list, 1).itemView.performClick();
        assertTrue(dialogTexts().contains("Loading…"));
        runFor(1700);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void lockedItemUnlocksThroughTheRewardedAd() throws Exception {
        Activity list = openList();
        Dialog rewarded = rewardedDialog(list);
        rewarded.findViewById(R.id.watchAdButton).performClick();
        runFor(2100);

        assertFalse(rewarded.isShowing());
        assertEquals(1, adsShown("ironSource rewarded video"));
        // The unlock must reach both the shared config and the saved preferences, and the row must
        // rebind to Unlocked.
        assertFalse(Config.data.items.get(1).isLocked());
        assertFalse(new Preferences(list).getLocked(2));
        assertEquals(List.of("Blue Lake", "Unlocked"), visibleTexts(row(list, 1).itemView));
        // Starting again reloads the config, and the saved unlock must still win over it.
        start();
        assertFalse(Config.data.items.get(1).isLocked());
    }

    @Test
    public void rewardedDialogClosesAndSaysWhenNoAdIsAvailable() throws Exception {
        Activity list = openList();
        Dialog rewarded = rewardedDialog(list);
        rewarded.findViewById(R.id.closeRewarded).performClick();
        assertFalse(rewarded.isShowing());

        // "other" matches no rewarded network, so the watch button must end in the not-available
        // message, and the item stays locked.
        Config.data.Rewarded = "other";
        rewardedDialog(list).findViewById(R.id.watchAdButton).performClick();
        runFor(3100);
        assertEquals(List.of("Close", list.getString(R.string.ad_is_not_available)), dialogTexts());
        assertTrue(Config.data.items.get(1).isLocked());
    }

    @Test
    public void tapWithoutNetworkShowsTheNoInternetDialog() throws Exception {
        Activity list = openList();
        // With no active network, a tap shows the no-internet dialog instead of opening details.
        shadowOf(list.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(list, 0).itemView.performClick();
        assertTrue(dialogTexts().contains("No internet connection"));
        runFor(3000);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void detailsShowTheItemAndTheCustomButtonOpensItsUrl() throws Exception {
        Activity list = openList();
        row(list, 2).itemView.performClick();
        Activity details = open(nextStarted(list));
        runFor(100);
        // Texts in tree order: the title, the two texts with the native ad between them, the
        // button label, the banner, then Mods.
        assertEquals(List.of("Green Forest", "Tall trees and paths.", "AdMob native ad", "Get the full map too.",
                "Full map", "AppLovin banner", "Mods"), screenTexts(details));
        details.findViewById(R.id.customButton).performClick();
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/mods/forest-map", browser.getDataString());
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }
}
