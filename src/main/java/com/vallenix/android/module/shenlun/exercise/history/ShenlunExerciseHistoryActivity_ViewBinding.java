/*
 * Binds the three views of ShenlunExerciseHistoryActivity from a root view and later clears them.
 * The constructor looks up each id as a required view of the stated type. unbind sets the fields
 * to null and drops the target, so it can run only once.
 */
package com.vallenix.android.module.shenlun.exercise.history;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.shenlun.R;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.vallenix.android.ui.tablayout.TabLayout;

public class ShenlunExerciseHistoryActivity_ViewBinding implements Unbinder {
    public ShenlunExerciseHistoryActivity target;

    @UiThread
    public ShenlunExerciseHistoryActivity_ViewBinding(ShenlunExerciseHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backView'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShenlunExerciseHistoryActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
