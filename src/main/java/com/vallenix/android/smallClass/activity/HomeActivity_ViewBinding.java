/*
 * Binds HomeActivity's three @BindView fields to views in source by id, and unbind clears them
 * again. Utils.findRequiredViewAsType throws, naming the field, when a view is missing or has
 * another type. A layout without one of these ids therefore fails at bind time rather than later.
 */
package com.vallenix.android.smallClass.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.smallClass.R;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smallClass.HomeTabView;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.smallclass_titlebar, "field 'titleBar'", TitleBar.class);
        target.exerciseTab = Utils.findRequiredViewAsType(source, R.id.smallclass_home_exercise_tab, "field 'exerciseTab'", HomeTabView.class);
        target.historyTab = Utils.findRequiredViewAsType(source, R.id.smallclass_home_history_tab, "field 'historyTab'", HomeTabView.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // Because target is cleared first, a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.titleBar = null;
        target.exerciseTab = null;
        target.historyTab = null;
    }
}
