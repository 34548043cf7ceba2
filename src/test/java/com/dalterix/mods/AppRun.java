package com.dalterix.mods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalterix.mods.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app on Robolectric as Android would, against the stub server. */
public final class AppRun {

    private AppRun() { }

    /** Runs the main looper while its clock passes this long. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, giving the app's other threads time, until done. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            runFor(50);
            Thread.sleep(5);
        }
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as Android would. */
    public static Activity open(Intent intent) throws ReflectiveOperationException {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        runFor(0);
        return activity;
    }

    /** Starts the app as the launcher does and returns the screen that the splash opens. */
    public static Activity start() throws Exception {
        StubServer.start();
        Config.dataUrl = StubServer.BASE + "data.json";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return open(nextStarted(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get()));
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0)
            texts.add(((TextView) view).getText().toString());
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    public static List<String> dialogTexts() {
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** How many full-screen ads with this text the ad stand-ins have shown. */
    public static long adsShown(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .map(dialog -> ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0))
                .filter(view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text))
                .count();
    }
}
