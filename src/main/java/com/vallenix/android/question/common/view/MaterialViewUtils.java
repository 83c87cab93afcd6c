package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.tabs.TabLayout;

/**
 * Look of the material and question tab bars of the shenlun pages: scrollable tabs, grey text
 * with the selected tab in the accent colour.
 */
public class MaterialViewUtils {
    public static final int TEXT_COLOR = 0xFF8A8F99;
    public static final int SELECTED_COLOR = 0xFF3C7CFC;

    public static void applyTabStyle(Context context, TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(TEXT_COLOR, SELECTED_COLOR);
        tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);
        tabLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public static void initTabLayout(Context context, TabLayout tabLayout) {
        applyTabStyle(context, tabLayout);
    }
}
