/*
 * Persists small app state in one private SharedPreferences file: two integer rates for the custom
 * ad and rating prompts, whether the app has been rated, and a lock flag for each item id. The
 * rates and the rated flag use keys from string resources, while lock flags use the item id as
 * text. Writes go through apply, so they reach disk in the background while later reads in the
 * same process already see the new value.
 */
package com.dalterix.mods.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalterix.mods.R;

public class Preferences {

    private final Context context;
    private final SharedPreferences SP;

    private static final String filename = "advanced guide shared data file";

    public Preferences(Context context) {
        this.context = context;
        // The file is opened through the application context; the given context is still kept to
        // resolve the key strings.
        SP = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public void setCustomAdRate(int rate) {
        SharedPreferences.Editor editor = SP.edit();
        editor.putInt(context.getString(R.string.saved_custom_ad_rate_key), rate);
        editor.apply();
    }

    public int getCustomAdRate() {
        // Returns 1 until a rate has been saved; getRateAppRate below uses the same default.
        return SP.getInt(context.getString(R.string.saved_custom_ad_rate_key), 1);
    }

    public void setRateAppRate(int rate) {
        SharedPreferences.Editor editor = SP.edit();
        editor.putInt(context.getString(R.string.saved_rate_rate_key), rate);
        editor.apply();
    }

    public int getRateAppRate() {
        return SP.getInt(context.getString(R.string.saved_rate_rate_key), 1);
    }

    public void setIsRated(boolean isRated) {
        SharedPreferences.Editor editor = SP.edit();
        editor.putBoolean(context.getString(R.string.saved_is_rated_key), isRated);
        editor.apply();
    }

    public boolean getIsRated() {
        // Defaults to false, so the app counts as not yet rated until setIsRated stores a value.
        return SP.getBoolean(context.getString(R.string.saved_is_rated_key), false);
    }

    // Lock state is stored under the item id as key
    public void setLocked(int id, boolean isLocked) {
        SharedPreferences.Editor editor = SP.edit();
        editor.putBoolean(id + "", isLocked);
        editor.apply();
    }

    // Items are locked until a state has been saved for them
    public boolean getLocked(int id) {
        return SP.getBoolean(id + "", true);
    }
}
