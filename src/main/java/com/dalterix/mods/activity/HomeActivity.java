package com.dalterix.mods.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalterix.mods.Config;
import com.dalterix.mods.R;
import com.dalterix.mods.adsManager.BannerAds;
import com.dalterix.mods.adsManager.InterstitialAds;
import com.dalterix.mods.adsManager.NativeAds;

/**
 * The home screen: banner Banner_1, native ad Native_1, and a button that shows the Interstitial_1
 * interstitial and then opens the item list.
 */
public class HomeActivity extends AppCompatActivity {

    private InterstitialAds interstitialAds;
    private String inter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        inter = Config.data.Interstitial_1;
        new BannerAds(this, this).loadBanner(Config.data.Banner_1);
        new NativeAds(this, this).loadNative(Config.data.Native_1);
        interstitialAds = new InterstitialAds(this, this);
        interstitialAds.loadInter(inter);

        findViewById(R.id.startButton).setOnClickListener(view -> {
            // Closing the ad reloads the next interstitial and then opens the list.
            interstitialAds.setOnInterListener(() -> {
                interstitialAds.loadInter(inter);
                startActivity(new Intent(this, ListActivity.class));
            });
            interstitialAds.showInterstitial(inter);
        });
    }
}
