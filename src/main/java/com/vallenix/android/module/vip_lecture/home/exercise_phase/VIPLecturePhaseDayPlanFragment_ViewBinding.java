/*
 * Looks up the day plan fragment's two containers by id in the given root view, passing the field
 * name for the error raised when a view is missing or has the wrong type; unbind clears nothing.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip_lecture.R;

import butterknife.internal.Utils;

public class VIPLecturePhaseDayPlanFragment_ViewBinding implements Unbinder {
    @UiThread
    public VIPLecturePhaseDayPlanFragment_ViewBinding(VIPLecturePhaseDayPlanFragment target, View source) {

        target.modulesContainer = Utils.findRequiredViewAsType(source, R.id.modules_container, "field 'modulesContainer'", ViewGroup.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", ViewGroup.class);

    }

    @Override
    public void unbind() {
    }
}
