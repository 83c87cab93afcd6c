/*
 * A tab view that switches its label between bold and normal type whenever its selected state
 * changes.
 */
package com.vallenix.android.ke.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.vallenix.android.ui.tablayout.TabLayout;

/**
 * Tab of the material style: the label is bold while its tab is selected.
 */
public class MaterialTabView extends TabLayout.TabView {
    public final TabLayout.TabCreator creator;

    public MaterialTabView(TabLayout.TabCreator creator, TabLayout layout, Context context) {
        // TabView is an inner class of TabLayout, so it must be built on the given layout
        // instance.
        layout.super(context);
        this.creator = creator;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        TextView label = findViewById(android.R.id.text1);
        // Tabs without a text1 view are left unchanged.
        if (label != null) {
            label.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
