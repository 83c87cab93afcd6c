/*
 * Finds the tab bar and view pager inside the source view by id and assigns them to the activity's
 * fields. It keeps the target so that unbind can set both fields back to null.
 */
package com.vallenix.android.ti.exercise.history;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TabBar;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class ExerciseHistoryActivity_ViewBinding
        implements Unbinder {
    public ExerciseHistoryActivity target;

    @UiThread
    public ExerciseHistoryActivity_ViewBinding(ExerciseHistoryActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not of the requested type, so the
        // layout must contain both ids.
        target.tabBar = Utils.findRequiredViewAsType(source,
                R.id.tab_bar, "field 'tabBar'", TabBar.class
        );
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.view_pager, "field 'viewPager'", ViewPager.class
        );
    }

    @Override
    public void unbind() {
        ExerciseHistoryActivity target = this.target;

        target.tabBar = null;
        target.viewPager = null;
    }
}
