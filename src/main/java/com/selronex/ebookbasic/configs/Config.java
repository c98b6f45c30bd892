package com.selronex.ebookbasic.configs;

import android.content.Context;

import com.selronex.ebookbasic.model.ListType;
import com.selronex.ebookbasic.model.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's switches and the choices offered in the settings.
 */
public class Config {
    // Style of the category list, 1 to 4
    private static final int TYPE_CATEGORY = 1;
    // Home shows the library, most viewed and latest tabs
    private static final boolean TABS_ACTIVE = true;

    public static int getTypeCategory() {
        return TYPE_CATEGORY;
    }

    public static boolean isTabsActive(Context context) {
        // The result is the constant above; the context is not read.
        return TABS_ACTIVE;
    }

    /**
     * The first theme is the default one.
     */
    public static List<Theme> getThemes() {
        // A new list is built on every call, so callers may change it.
        List<Theme> themes = new ArrayList<>();
        // A name, then eight colours as #RRGGBB strings, in the order Theme's constructor takes
        // them.
        themes.add(new Theme("Blue", "#1565C0", "#0D47A1", "#212121", "#F5F5F5",
                "#FFFFFF", "#212121", "#BDBDBD", "#616161"));
        themes.add(new Theme("Green", "#2E7D32", "#1B5E20", "#1E2A1F", "#F1F8E9",
                "#FFFFFF", "#1B1B1B", "#C5E1A5", "#558B2F"));
        themes.add(new Theme("Brown", "#5D4037", "#3E2723", "#2B211E", "#EFEBE9",
                "#FFFFFF", "#3E2723", "#D7CCC8", "#795548"));
        return themes;
    }

    public static List<ListType> getListTypes() {
        List<ListType> listTypes = new ArrayList<>();
        listTypes.add(new ListType(1, "List"));
        listTypes.add(new ListType(2, "Grid"));
        return listTypes;
    }
}
