/*
 * Copies six views of the two-item comparison chart into the public fields of a LessRadarView,
 * looking each up by id under the given root, and clears them again on unbind. The constructor
 * keeps the target so that unbind can null every field it set. Unbind then drops the target, so
 * each binding can be cleared only once.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import butterknife.internal.Utils;

public class SubjectReportViewHolder$LessRadarView_ViewBinding implements Unbinder {
    public SubjectReportViewHolder.LessRadarView target;

    @UiThread
    public SubjectReportViewHolder$LessRadarView_ViewBinding(SubjectReportViewHolder.LessRadarView target, View source) {
        this.target = target;

        target.leftText = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'leftText'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'rightText'", TextView.class);
        // The bar and icon views are held as plain View, since the chart only resizes them and
        // toggles their visibility.
        target.myRatio = Utils.findRequiredView(source, R.id.my_ratio, "field 'myRatio'");
        target.targetRatio = Utils.findRequiredView(source, R.id.target_ratio, "field 'targetRatio'");
        target.selectedIconLeft = Utils.findRequiredView(source, R.id.selected_icon_left, "field 'selectedIconLeft'");
        target.selectedIconRight = Utils.findRequiredView(source, R.id.selected_icon_right, "field 'selectedIconRight'");
    }

    @Override
    public void unbind() {
        SubjectReportViewHolder.LessRadarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftText = null;
        target.rightText = null;
        target.myRatio = null;
        target.targetRatio = null;
        target.selectedIconLeft = null;
        target.selectedIconRight = null;
    }
}
