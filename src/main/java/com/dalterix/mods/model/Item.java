/*
 * Holds one content entry: an id, image, title, two text bodies, a custom button with a show flag,
 * label and URL, a native flag and a lock flag. Every field is final except the lock flag, which
 * setLocked can change after construction.
 */
package com.dalterix.mods.model;

public class Item {
    private final int id;
    private final String image;
    private final String title;
    private final String text;
    private final String text_2;
    private final boolean show_custom_button;
    private final String custom_button_text;
    private final String custom_button_URL;
    private final boolean isNative;

    /**
     * Preferences keeps lock state keyed by the same int id that getId returns.
     */
    private boolean isLocked;

    /**
     * isLocked comes before isNative here, unlike the field order, so swapping the two boolean
     * arguments still compiles.
     */
    public Item(int id, String image, String title, String text, String text_2, boolean show_custom_button, String custom_button_text, String custom_button_URL, boolean isLocked, boolean isNative) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.text = text;
        this.text_2 = text_2;
        this.show_custom_button = show_custom_button;
        this.custom_button_text = custom_button_text;
        this.custom_button_URL = custom_button_URL;
        this.isNative = isNative;
        this.isLocked = isLocked;
    }

    public boolean isNative() {
        return isNative;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getText_2() {
        return text_2;
    }

    public boolean isShow_custom_button() {
        return show_custom_button;
    }

    public String getCustom_button_text() {
        return custom_button_text;
    }

    public String getCustom_button_URL() {
        return custom_button_URL;
    }
}
