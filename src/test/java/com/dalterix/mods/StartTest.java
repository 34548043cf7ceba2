/*
 * Tests the app's start under Robolectric: a full launch through AppRun, the splash screen's error
 * and retry path, where SplashActivity inserts native ad placeholders into the item list, and
 * whether Preferences values outlive the instance that wrote them. The tests share state through
 * the static Config.data and Config.dataUrl, which the retry and placeholder tests overwrite
 * directly.
 */
package com.dalterix.mods;

import static com.dalterix.mods.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.dalterix.mods.activity.HomeActivity;
import com.dalterix.mods.activity.SplashActivity;
import com.dalterix.mods.model.Item;
import com.dalterix.mods.util.Data;
import com.dalterix.mods.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startLoadsTheConfigKeepsServerLocksAndOpensHome() throws Exception {
        // Saved first so the checks below can tell values kept in Preferences apart from those the
        // server sends.
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        preferences.setLocked(2, false);
        preferences.setLocked(1, true);

        assertTrue(start() instanceof HomeActivity);

        List<Item> items = Config.data.items;
        assertEquals("admob", Config.data.Banner_1);
        assertFalse("unlocked by the server", items.get(0).isLocked());
        assertFalse("unlock saved", items.get(1).isLocked());
        assertTrue("locked by the server, nothing saved", items.get(4).isLocked());
        assertTrue(items.get(3).isNative() && items.get(7).isNative());
    }

    @Test
    public void errorsShowTryAgainUntilTheConfigLoads() throws Exception {
        StubServer.start();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored for the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network, so the splash screen should fail and show its retry button.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Config.dataUrl = StubServer.BASE + "missing.json";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View tryAgain = splash.findViewById(R.id.try_again_button);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertTrue(dialogTexts().contains("Error"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        tryAgain.performClick();
        // The button hides once a retry begins; dataUrl still names missing.json, so the wait
        // below ends when that load fails and the button returns.
        assertEquals(View.GONE, tryAgain.getVisibility());
        runUntil(() -> tryAgain.getVisibility() == View.VISIBLE);

        // Only now does a retry succeed, and the splash screen then starts HomeActivity.
        Config.dataUrl = StubServer.BASE + "data.json";
        tryAgain.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void nativePlaceholdersGoWhereListLengthAndRateSay() throws Exception {
        // Called by reflection, on a SplashActivity that is never launched.
        Method putNativeItems = SplashActivity.class.getDeclaredMethod("putNativeItems");
        putNativeItems.setAccessible(true);
        // items, rate, then the indices of the placeholders
        int[][] cases = {{2, 3, 2}, {3, 3, 3}, {4, 3, 2}, {8, 3, 3, 7}, {8, 2, 2, 5, 8}, {8, 0}};
        // For example, 8 items at rate 3 gain placeholders at indices 3 and 7, 10 in all; 8 items
        // at rate 2 gain them at 2, 5 and 8; rate 0 adds none.
        for (int[] c : cases) {
            // A fresh Data for each case, so no placeholders from an earlier case remain in the
            // list.
            Config.data = new Data();
            Config.data.native_position_rate = c[1];
            Config.data.items = new ArrayList<>();
            for (int id = 1; id <= c[0]; id++)
                Config.data.items.add(new Item(id, null, null, null, null, false, null, null, false, false));
            putNativeItems.invoke(new SplashActivity());

            List<Integer> natives = new ArrayList<>();
            for (int i = 0; i < Config.data.items.size(); i++) if (Config.data.items.get(i).isNative()) natives.add(i);
            assertEquals(c[0] + " items", c.length - 2 + c[0], Config.data.items.size());
            for (int i = 2; i < c.length; i++) assertEquals(c[0] + " items", c[i], (int) natives.get(i - 2));
        }
    }

    @Test
    public void preferencesReadBackWhatTheyStore() {
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        // An id never stored reads as locked.
        assertTrue(preferences.getLocked(5));
        preferences.setLocked(5, false);
        preferences.setCustomAdRate(4);
        preferences.setRateAppRate(6);
        preferences.setIsRated(true);

        // A second instance shows the values were written to storage, not just held in the first
        // object.
        Preferences again = new Preferences(RuntimeEnvironment.getApplication());
        assertFalse(again.getLocked(5));
        assertEquals(4, again.getCustomAdRate());
        assertEquals(6, again.getRateAppRate());
        assertTrue(again.getIsRated());
    }
}
