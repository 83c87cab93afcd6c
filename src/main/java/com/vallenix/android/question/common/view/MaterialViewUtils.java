/*
 * Static helpers. applyTabStyle gives a TabLayout one shared look, and initTabLayout is another
 * name for it. createMaterialView asks the render callback for an element delegate and then a view
 * for each material. The callback owns the drawing; this class only decides whether to return that
 * view as is or to stack several views.
 */
package com.vallenix.android.question.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.UbbViewFactory;
import unnamed.ViewUtils;

/**
 * Look of the material and question tab bars of the shenlun pages: scrollable tabs, grey text
 * with the selected tab in the accent colour.
 */
public class MaterialViewUtils {
    /**
     * Colour of unselected tab text. SELECTED_COLOR is used for both the selected text and the
     * indicator.
     */
    public static final int TEXT_COLOR = 0xFF8A8F99;
    public static final int SELECTED_COLOR = 0xFF3C7CFC;

    public static void applyTabStyle(Context context, TabLayout tabLayout) {
        // A null tab layout is ignored.
        if (tabLayout == null) {
            return;
        }
        // Scrollable mode lets many tabs run off the side instead of being squeezed into the bar's
        // width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(TEXT_COLOR, SELECTED_COLOR);
        tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);
        tabLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public static void initTabLayout(Context context, TabLayout tabLayout) {
        applyTabStyle(context, tabLayout);
    }

    /**
     * The view of a question's materials, each drawn by callback; null when there is none. One
     * material is returned as its own view, several are stacked in a vertical layout.
     * showAnalysis does not change how the material itself is drawn.
     */
    public static View createMaterialView(Context context, Question question, boolean showAnalysis,
                                          List<Material> materials, UbbViewFactory.MaterialRenderCallback callback) {
        if (materials == null || materials.isEmpty()) {
            return null;
        }
        // With no callback, an anonymous one that overrides nothing is made, so the callback
        // type's own methods do the drawing.
        if (callback == null) {
            callback = new UbbViewFactory.MaterialRenderCallback() {
            };
        }
        // The activity is looked up once and handed to every delegate.
        Activity activity = ActivityUtils.getActivityFromContext(context);
        // A single material needs no wrapper, so its view is returned directly. A list of three
        // gives a vertical layout with three children in list order.
        if (materials.size() == 1) {
            Material material = materials.get(0);
            UbbView.Delegate delegate = callback.createElementDelegate(activity, question, material);
            return callback.createMaterialView(context, material, delegate);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (Material material : materials) {
            UbbView.Delegate delegate = callback.createElementDelegate(activity, question, material);
            ViewUtils.addMatchWidthWrapHeightView(layout, callback.createMaterialView(context, material, delegate));
        }
        return layout;
    }
}
