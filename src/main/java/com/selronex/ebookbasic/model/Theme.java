/*
 * Holds the nine strings of a colour theme: its name, the primary and dark primary colours, and
 * Dark and Light variants of the main background, primary text and secondary text colours. There
 * are no setters, so a theme cannot change after it is built. DataStoreManager stores the chosen
 * theme as JSON and falls back to the first configured theme.
 */
package com.selronex.ebookbasic.model;

/**
 * A colour theme; every colour is "#RRGGBB" text for Color.parseColor. The Dark and Light pairs
 * follow the background type chosen in the settings.
 */
public class Theme {
    private String name;
    private String colorPrimary;
    private String colorPrimaryDark;
    private String backgroundMainDark;
    private String backgroundMainLight;
    private String textColorPrimaryDark;
    private String textColorPrimaryLight;
    private String textColorSecondaryDark;
    private String textColorSecondaryLight;

    /**
     * All nine arguments are strings, so the compiler can't catch two swapped ones; keep the order
     * name, primary, primary dark, then the Dark and Light pairs of background, primary text and
     * secondary text.
     */
    public Theme(String name, String colorPrimary, String colorPrimaryDark, String backgroundMainDark,
                 String backgroundMainLight, String textColorPrimaryDark, String textColorPrimaryLight,
                 String textColorSecondaryDark, String textColorSecondaryLight) {
        this.name = name;
        this.colorPrimary = colorPrimary;
        this.colorPrimaryDark = colorPrimaryDark;
        this.backgroundMainDark = backgroundMainDark;
        this.backgroundMainLight = backgroundMainLight;
        this.textColorPrimaryDark = textColorPrimaryDark;
        this.textColorPrimaryLight = textColorPrimaryLight;
        this.textColorSecondaryDark = textColorSecondaryDark;
        this.textColorSecondaryLight = textColorSecondaryLight;
    }

    public String getName() {
        return name;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public String getBackgroundMainDark() {
        return backgroundMainDark;
    }

    public String getBackgroundMainLight() {
        return backgroundMainLight;
    }

    public String getTextColorPrimaryDark() {
        return textColorPrimaryDark;
    }

    public String getTextColorPrimaryLight() {
        return textColorPrimaryLight;
    }

    public String getTextColorSecondaryDark() {
        return textColorSecondaryDark;
    }

    public String getTextColorSecondaryLight() {
        return textColorSecondaryLight;
    }
}
