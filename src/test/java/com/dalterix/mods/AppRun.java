package com.dalterix.mods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

    /** Runs the main looper for this long, as its clock passes. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper while the app's other threads answer, until done. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            runFor(50);
            Thread.sleep(5);
        }
    }

    /** The next activity that this one asks Android to start. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that an intent names, as Android would. */
    public static Activity open(Intent intent) throws ReflectiveOperationException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        runFor(0);
        return activity;
    }

    /** Starts the app as the launcher does, against the stub server; returns the screen it opens. */
    public static Activity start() throws Exception {
        StubServer.start();
        Config.dataUrl = StubServer.BASE + "data.json";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return open(nextStarted(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get()));
    }

    /** The texts that a person sees in this view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** How many full-screen ads of this name the ad stand-ins have shown. */
    public static long adsShown(String name) {
        return ShadowDialog.getShownDialogs().stream()
                .map(dialog -> ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0))
                .filter(view -> view instanceof TextView && ((TextView) view).getText().toString().equals(name))
                .count();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
