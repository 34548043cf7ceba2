/*
 * Shows one entry of the shared config, chosen by the index in the intent: a title, two texts, an
 * image fetched with Volley and, when the entry asks for it, a button that opens its link in a
 * viewer. BannerAds and NativeAds then fill the ad slots from the networks that Config.data names,
 * so Config.data must be loaded before this screen starts.
 */
package com.dalterix.mods.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.dalterix.mods.Config;
import com.dalterix.mods.R;
import com.dalterix.mods.adsManager.BannerAds;
import com.dalterix.mods.adsManager.NativeAds;
import com.dalterix.mods.model.Item;

/**
 * Shows the item at the extra "position" of Config.data.items, with banner Banner_3 and native ad
 * Native_3. Back returns to the list.
 */
public class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // A missing "position" extra falls back to 0, so the first entry is shown.
        Item item = Config.data.items.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.text)).setText(item.getText());
        ((TextView) findViewById(R.id.text_2)).setText(item.getText_2());
        ImageView image = findViewById(R.id.image);
        // A max width and height of 0 tell Volley not to scale the bitmap down; with no error
        // listener, a failed download just leaves the image empty.
        Volley.newRequestQueue(this).add(new ImageRequest(item.getImage(), image::setImageBitmap, 0, 0,
                ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, null));

        // When the flag is false, the button keeps whatever visibility the layout gives it.
        if (item.isShow_custom_button()) {
            Button customButton = findViewById(R.id.customButton);
            customButton.setText(item.getCustom_button_text());
            customButton.setVisibility(View.VISIBLE);
            customButton.setOnClickListener(view ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getCustom_button_URL()))));
        }

        new BannerAds(this, this).loadBanner(Config.data.Banner_3);
        new NativeAds(this, this).loadNative(Config.data.Native_3);
    }
}
