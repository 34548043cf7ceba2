/*
 * Fetches the app's configuration JSON, stores it as the shared Config.data, and prepares it
 * before opening HomeActivity. On success the response is parsed with Gson and push notifications
 * are set up. Ad SDKs start unless the app is suspended, saved lock states are applied, and ad
 * placeholder rows are put into the item list. With no network or a failed request, the progress
 * animation is swapped for a try-again button that repeats the same check and fetch.
 */
package com.dalterix.mods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.dalterix.mods.Config;
import com.dalterix.mods.R;
import com.dalterix.mods.model.Item;
import com.dalterix.mods.util.ConnectionManager;
import com.dalterix.mods.util.Data;
import com.dalterix.mods.util.Preferences;
import com.onesignal.OneSignal;

public class SplashActivity extends AppCompatActivity {


    private ConnectionManager connectionManager;
    private LottieAnimationView progressBar;
    private Button tryAgainButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);

        connectionManager = new ConnectionManager(this);
        if (connectionManager.isNetworkAvailable()) {
            loadData();

        } else {
            visibilityHandler(true);
            connectionManager.showErrorDialog();
        }

        tryAgainButton.setOnClickListener(view -> {

            // Shows the progress animation again before retrying.
            visibilityHandler(false);

            if (connectionManager.isNetworkAvailable()) {
                loadData();
            } else {
                visibilityHandler(true);
                connectionManager.showErrorDialog();
            }

        });

    }

    private void loadData() {

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                Config.dataUrl, null,
                response -> {

                    // Every later screen reads Config.data, so this assignment must come first in
                    // the response handler.
                    Config.data = new Gson().fromJson(String.valueOf(response), Data.class);

                    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                    OneSignal.initWithContext(this);
                    OneSignal.setAppId(Config.data.onesignal_id);

                    // Done only schedules HomeActivity 700 ms later, so putLockedItems and
                    // putNativeItems, which run synchronously in this callback, finish before it
                    // starts.
                    Done();

                    putLockedItems();

                    putNativeItems();

                }, error -> {

            visibilityHandler(true);
            connectionManager.showErrorDialog();

        });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The queue is stopped once its single request finishes, since each call to loadData
        // builds a new queue.
        requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop();
        });
        requestQueue.add(jsonRequest);
        requestQueue.getCache().clear();
    }


    private void visibilityHandler(boolean isError) {
        if (isError) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void Done() {

        // When the app is flagged as suspended, neither AdMob nor AppLovin is initialized, but
        // navigation still happens.
        if (!Config.data.is_app_suspended) {
            MobileAds.initialize(this, initializationStatus -> {
            });  //Admob

            AppLovinSdk.getInstance(this).setMediationProvider("max");  //MaxApplovin
            AppLovinSdk.initializeSdk(this, configuration -> {
            });
        }

        new Handler().postDelayed(() -> {

            startActivity(new Intent(this, HomeActivity.class));
            finish();

        }, 700);


    }

    private void putLockedItems() {
        Preferences preferences = new Preferences(this);

        // An item stays locked only if both the server data and the saved preference say locked; a
        // saved false, as written after a rewarded ad, unlocks it.
        for (int i = 0; i < Config.data.items.size(); i++) {
            Item item = Config.data.items.get(i);

            if (preferences.getLocked(item.getId())) {
                item.setLocked(item.isLocked());
            } else {
                item.setLocked(false);
            }
        }
    }

    private void putNativeItems() {

        if (Config.data.items.size() == 2) {

            // Placeholder rows have id -1 and a final true flag. Lists of 2 or 3 items get one at
            // the end, and a list of 4 gets one at index 2, between the second and third items.
            // Lists of 0 or 1 items fall to the loop, which adds none.
            Config.data.items.add(new Item(-1, null, null, null, null, false, null, null, false, true));

        } else if (Config.data.items.size() == 3) {

            Config.data.items.add(new Item(-1, null, null, null, null, false, null, null, false, true));

        } else if (Config.data.items.size() == 4) {

            Config.data.items.add(2, new Item(-1, null, null, null, null, false, null, null, false, true));

        } else {
            int rate = Config.data.native_position_rate;

            // The list grows inside the loop, so size() is rechecked each pass. With a rate of 3
            // and 8 items, placeholders go in at indices 3 and 7, giving one after every 3 real
            // items. A rate of 0 puts none.
            for (int i = 0; rate > 0 && i < Config.data.items.size(); i++) {

                if (i % (rate + 1) == 0) {
                    if (i != 0)
                        Config.data.items.add(i - 1, new Item(-1, null, null, null, null, false, null, null, false, true));
                }
            }
        }


    }
}
