/*
 * Shows the item list from the shared Config.data and puts ads in front of each tap. A tap on a
 * locked item shows a short loading dialog, then a dialog offering a rewarded ad. Completing that
 * ad unlocks the item in memory, in the adapter and in Preferences. A tap on an unlocked item
 * counts toward the interstitial rate, then opens DetailsActivity for that position, sometimes
 * after an interstitial. The position field carries the tapped index from onItemClick into the
 * delayed handlers, ad listeners and navigate, so it must be set before any of them run.
 */
package com.dalterix.mods.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalterix.mods.Config;
import com.dalterix.mods.R;
import com.dalterix.mods.adapter.ItemsAdapter;
import com.dalterix.mods.adsManager.BannerAds;
import com.dalterix.mods.adsManager.InterstitialAds;
import com.dalterix.mods.adsManager.RewardedAds;
import com.dalterix.mods.util.ConnectionManager;
import com.dalterix.mods.util.Preferences;

import java.util.Objects;

public class ListActivity extends AppCompatActivity implements ItemsAdapter.ItemClickListener {

    private InterstitialAds interstitialAds;
    private String inter;
    private BannerAds bannerAds;
    private String banner;
    private RewardedAds rewardedAds;
    private Dialog rewardedDialog;
    private Dialog loadingDialog;
    /**
     * Index of the last tapped row, read later by delayed callbacks and ad listeners instead of
     * being passed to them.
     */
    private int position;
    /**
     * Running count of taps on unlocked items, compared with clicksToShowInter, the tap count at
     * which the next interstitial is due; that threshold grows by the configured rate each time it
     * is reached.
     */
    private int clicks = 0;
    private int clicksToShowInter;
    private ItemsAdapter itemsAdapter;
    private Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The threshold starts at the configured rate, and onBackPressed restores it to this
        // value.
        clicksToShowInter = Config.data.inter_show_rate;
        preferences = new Preferences(this);
        inter = Config.data.Interstitial_2;
        banner = Config.data.Banner_2;

        // Each ad type is requested once here; interstitial and rewarded ads are requested again
        // only after one is used or details returns.
        loadInter();
        loadBanner();
        loadRewarded();
        loadingDialog();
        recyclerView();

    }

    private void loadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user cannot dismiss it; each path that shows it dismisses it from
        // a delayed handler.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_dialog);
        // Copies the window's current attributes, then makes it full width and centered with a
        // transparent background, so only the layout's own shape shows.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(loadingDialog.getWindow()).setAttributes(layoutParams);
    }


    @Override
    public void onItemClick(View view, int position) {
        this.position = position;

        // Without a network, the no-internet dialog is shown and no ad or navigation starts.
        ConnectionManager connectionManager = new ConnectionManager(this);
        if (connectionManager.isNetworkAvailable()) {

            // The lock flag comes from Config.data, which SplashActivity merged with Preferences
            // and which onRewardedCompleted clears.
            if (Config.data.items.get(this.position).isLocked()) {

                loadingDialog.show();
                // After 1.7 seconds the loading dialog gives way to the rewarded-ad offer.
                new Handler().postDelayed(() -> {
                    loadingDialog.dismiss();
                    rewardedDialog();
                }, 1700);


            } else {
                clicks++;
                checkToShowInter();
            }

        } else {
            connectionManager.showNoInternetDialog();
            loadingDialog.dismiss();
        }


    }

    private void rewardedDialog() {
        // A new dialog is built on every locked tap, so its listeners bind to the views for that
        // tap.
        rewardedDialog = new Dialog(this);
        rewardedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardedDialog.setCancelable(false);
        rewardedDialog.setContentView(R.layout.rewarded_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(rewardedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        Objects.requireNonNull(rewardedDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(rewardedDialog.getWindow()).setAttributes(layoutParams);

        rewardedDialog.show();

        TextView rewardedTitle = rewardedDialog.findViewById(R.id.rewardedTitle);
        LottieAnimationView loadingRewarded = rewardedDialog.findViewById(R.id.loadingRewarded);
        Button watchAdButton = rewardedDialog.findViewById(R.id.watchAdButton);
        View closeRewarded = rewardedDialog.findViewById(R.id.closeRewarded);

        closeRewarded.setOnClickListener(view -> {
            watchAdButton.setVisibility(View.VISIBLE);
            rewardedDialog.dismiss();
        });

        // Restores the watch button on any dismissal, including the ones made from the ad
        // callbacks.
        rewardedDialog.setOnDismissListener(dialog -> watchAdButton.setVisibility(View.VISIBLE));

        // The button hides itself and shows the animation for 2 seconds before the ad is
        // requested, so it cannot be tapped again meanwhile.
        watchAdButton.setOnClickListener(view -> {
            watchAdButton.setVisibility(View.GONE);
            loadingRewarded.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                showRewarded(watchAdButton, rewardedTitle);
                loadingRewarded.setVisibility(View.GONE);
            }, 2000);
        });


        rewardedDialog.show();
    }

    private void showRewarded(Button button, TextView textRewarded) {

        // The listener is set before showRewarded so it is in place for that ad's callbacks; it
        // reads position when a callback fires, not when it is set.
        rewardedAds.setRewardedListener(new RewardedAds.RewardedListener() {
            @Override
            public void onRewardedCompleted() {
                // On completion another ad is requested, the item is unlocked in Config.data, its
                // row is redrawn, and the unlock is saved by item id so it lasts past a restart.
                rewardedAds.loadRewarded();
                rewardedDialog.dismiss();
                Config.data.items.get(position).setLocked(false);
                itemsAdapter.notifyItemChanged(position);
                rewardedAds.rewardedState = 0;
                preferences.setLocked(Config.data.items.get(position).getId(), false);
            }

            @Override
            public void onRewardedFailed() {
                // On failure the watch button is hidden and the not-available text replaces the
                // title; rewardedState 2 records the failure.
                button.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
                rewardedAds.rewardedState = 2;
            }

            @Override
            public void onAdClosed() {
                rewardedDialog.dismiss();
            }
        });


        // One second after the show call, a rewardedState still equal to 1 gets the same
        // not-available message as a failure.
        new Handler().postDelayed(() -> {
            if (rewardedAds.rewardedState == 1) {
                button.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
            }
        }, 1000);

        rewardedAds.showRewarded();

    }

    // A rate of 0 never shows the interstitial, a rate of 1 shows it on every click.
    private void checkToShowInter() {

        if (clicksToShowInter == 0) {
            callNavigate();

        } else if (clicksToShowInter == 1) {
            showInter();

        } else if (clicksToShowInter == clicks) {
            // With a rate of 3 the threshold starts at 3: taps 1 and 2 navigate directly, tap 3
            // shows the interstitial and moves the threshold to 6, and tap 6 shows the next one.
            showInter();
            clicksToShowInter = clicksToShowInter + Config.data.inter_show_rate;

        } else
            callNavigate();
    }

    /**
     * Shows the loading dialog for 2 seconds before opening details, the same wait as the
     * interstitial path.
     */
    private void callNavigate() {
        loadingDialog.show();
        new Handler().postDelayed(this::navigate, 2000);
    }

    private void showInter() {
        loadingDialog.show();
        new Handler().postDelayed(() -> {
            // On this path navigation happens only from the interstitial listener, which also
            // requests the next interstitial.
            interstitialAds.setOnInterListener(() -> {
                interstitialAds.loadInter(inter);
                navigate();
            });
            interstitialAds.showInterstitial(inter);
        }, 2000);
    }

    private void recyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This activity is the adapter's click listener, so every row tap reaches onItemClick.
        itemsAdapter = new ItemsAdapter(this, this);
        itemsAdapter.setClickListener(this);
        recyclerView.setAdapter(itemsAdapter);
    }

    private void navigate() {
        // DetailsActivity gets the tapped index as "position" and is started with request code 2,
        // which onActivityResult checks.
        Intent intent = new Intent(ListActivity.this, DetailsActivity.class);
        intent.putExtra("position", position);
        startActivityForResult(intent, 2);
        destroyBanner();
        // The loading dialog stays up one more second while the details screen opens.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from details requests a fresh rewarded ad.
        if (requestCode == 2) {
            rewardedAds.loadRewarded();
        }
    }

    private void loadInter() {
        interstitialAds = new InterstitialAds(this, this);
        interstitialAds.loadInter(inter);
    }


    private void loadBanner() {
        // An "ironsource" banner is not loaded here but in onResume, which runs after onCreate and
        // again each time the activity comes to the front; destroyBanner removes it when details
        // opens.
        if (!banner.equals("ironsource")) {
            bannerAds = new BannerAds(this, this);
            bannerAds.loadBanner(banner);
        }
    }

    private void loadRewarded() {
        rewardedAds = new RewardedAds(this, this);
        rewardedAds.loadRewarded();
    }

    private void destroyBanner() {
        if (banner.equals("ironsource"))
            bannerAds.ironSourceAds.destroyIronSource();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the "facebook" banner is destroyed here; the "ironsource" one is handled by
        // destroyBanner.
        if (banner.equals("facebook"))
            bannerAds.facebookAds.destroyFacebook();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Restores the interstitial threshold to the configured rate.
        clicksToShowInter = Config.data.inter_show_rate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (banner.equals("ironsource")) {
            bannerAds = new BannerAds(this, this);
            bannerAds.loadBanner(banner);
        }
    }
}
