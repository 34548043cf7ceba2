/*
 * Holds app settings as public fields: update prompt text and link, the item list, a suspension
 * flag, rating and custom-ad dialog options, show rates, and ad unit ids for several ad networks.
 * The flags and numbers use boxed types, so each may be null, and unboxing a null one into a
 * boolean or int throws NullPointerException.
 */
package com.dalterix.mods.util;

import com.dalterix.mods.model.Item;

import java.util.ArrayList;

public class Data {
    public String update_title;
    public String update_message;
    public String update_URL;
    /**
     * The entries behind the content list; each Item carries its own lock and native flags.
     */
    public ArrayList<Item> items;
    public Boolean is_app_suspended;
    public Boolean show_rating_exit_dialog;
    public Boolean show_rating_dialog;
    public Integer rating_dialog_show_rate;
    public Boolean show_custom_ad_image;
    public String custom_ad_image;
    public Boolean show_custom_ad_dialog;
    public String custom_ad_text;
    public String custom_ad_url;
    public String custom_ad_button_text;
    public Integer custom_ad_show_rate;
    public Integer native_position_rate;
    public Integer inter_show_rate;
    public String admob_banner;
    public String admob_rewarded;
    public String admob_interstitial;
    public String admob_native;
    public String applovin_banner;
    public String applovin_rewarded;
    public String applovin_interstitial;
    public String applovin_native;
    public String onesignal_id;
    /**
     * IronSourceAds passes this key to every IronSource.init call and uses the three fields below
     * as placement names for banner, rewarded and interstitial ads.
     */
    public String ironsource_app_key;
    public String ironsource_banner;
    public String ironsource_rewarded;
    public String ironsource_interstitial;
    public String facebook_banner;
    public String facebook_rewarded;
    public String facebook_interstitial;
    public String facebook_native;
    public String Banner_1;
    public String Rewarded;
    public String Interstitial_1;
    public String Native_1;
    public String Banner_2;
    public String Interstitial_2;
    public String Native_2;
    public String Banner_3;
    public String Native_3;
}
