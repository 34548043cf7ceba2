package com.dalterix.mods;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app on Robolectric as the launcher would and prints what the screen it opens
 * shows. Run with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity screen = AppRun.start();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        AppRun.visibleTexts(screen.getWindow().getDecorView()).forEach(text -> System.out.println("  " + text));
    }
}
