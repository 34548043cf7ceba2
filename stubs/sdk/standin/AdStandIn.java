// Part of the ad SDK stand-ins (see README), shared by the four; no SDK has it.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdStandIn {

    private AdStandIn() { }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers later: loaded where a unit id (or app key) is given, else failed (where asked). */
    public static void load(String unitId, Runnable loaded, Runnable failed) {
        later(() -> {
            if (unitId != null && !unitId.isEmpty()) loaded.run();
            else if (failed != null) failed.run();
        });
    }

    public static void showPlaceholder(TextView view, String text) {
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (56 * view.getResources().getDisplayMetrics().density));
        view.setPadding(24, 0, 24, 0);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFE082);
    }

    /** Shows the ad, then gives the reward (where there is one), then closes it. */
    public static void showFullScreen(Activity activity, String text, Runnable reward, Runnable closed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        showPlaceholder(view, text);
        dialog.setContentView(view);
        dialog.show();
        later(() -> {
            if (reward != null) reward.run();
            dialog.dismiss();
            closed.run();
        });
    }
}
