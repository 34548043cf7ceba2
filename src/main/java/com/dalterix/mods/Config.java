package com.dalterix.mods;

import com.dalterix.mods.util.Data;

/**
 * App-wide settings. dataUrl is where SplashActivity loads the config from; data holds that config
 * once it has loaded.
 */
public class Config {
    public static String dataUrl = "https://content.example/data.json";
    public static Data data;
}
