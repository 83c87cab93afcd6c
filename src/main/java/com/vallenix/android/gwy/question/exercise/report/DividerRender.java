/*
 * Adds a blank spacer to the report. createView returns an empty View, and bindView sets its
 * height from the data after the base binding runs.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewUtils;

public class DividerRender extends ReportRender<DividerRender.DividerData> {

    public DividerRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parentView) {
        super(context, lifecycleOwner, parentView);
    }

    @Override
    public View createView(DividerData data) {
        return new View(context);
    }

    @Override
    public void bindView(View view, DividerData data) {
        super.bindView(view, data);
        // The height is applied after super.bindView, so it overrides any sizing done there.
        ViewUtils.setViewHeight(view, data.height);
    }

    public static class DividerData {
        /**
         * Passed straight to ViewUtils.setViewHeight.
         */
        public int height;
    }
}
