/*
 * Connects PapersGroupActivity's five view fields to views found in a source view, and clears them
 * again on unbind. The target is held until unbind, which may run only once.
 */
package com.vallenix.android.ti.paperlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TabBar;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class PapersGroupActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is the marker the second unbind call trips on.
     */
    public PapersGroupActivity target;

    @UiThread
    public PapersGroupActivity_ViewBinding(PapersGroupActivity target, View source) {
        this.target = target;

        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'downloadBtn'", TextView.class);
        target.guideContainer = Utils.findRequiredViewAsType(source, R.id.guide_container, "field 'guideContainer'", ViewGroup.class);
        target.guideIcon = Utils.findRequiredViewAsType(source, R.id.guide_icon, "field 'guideIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PapersGroupActivity target = this.target;
        // A second unbind fails fast here instead of silently nulling fields on an already
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the activity is no longer held by this
        // binding.
        this.target = null;

        target.tabBar = null;
        target.viewPager = null;
        target.downloadBtn = null;
        target.guideContainer = null;
        target.guideIcon = null;
    }
}
