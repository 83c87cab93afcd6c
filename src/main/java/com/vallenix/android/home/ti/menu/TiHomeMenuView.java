package com.vallenix.android.home.ti.menu;

import com.vallenix.android.ti.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Built-in icons of home card menu entries by menu type: mainMenuIcons for the card's menu pager,
 * secondaryMenuIcons for the "more" menu. Types without one use the server's or a default icon.
 */
public class TiHomeMenuView {
    public static final Map<String, Integer> mainMenuIcons = new HashMap<>();
    public static final Map<String, Integer> secondaryMenuIcons = new HashMap<>();

    static {
        mainMenuIcons.put(MenuInfo.MenuItem.TYPE_REPORT, R.drawable.home_menu_report);
        secondaryMenuIcons.put(MenuInfo.MenuItem.TYPE_REPORT, R.drawable.home_menu_report);
    }
}
