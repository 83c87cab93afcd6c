/*
 * Finds the six views of one subject page by id under the fragment's root view and stores them in
 * the fragment's public fields, casting the brief text, expand text, key point list and expand
 * group to their field types. Utils.findRequiredView throws an exception naming the field when an
 * id is missing, so the page layout must hold all six ids.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import butterknife.internal.Utils;

public class SubjectReportViewHolder$SubjectReportFragment_ViewBinding implements Unbinder {
    @UiThread
    public SubjectReportViewHolder$SubjectReportFragment_ViewBinding(SubjectReportViewHolder.SubjectReportFragment target, View source) {
        target.subjectBrief = Utils.findRequiredViewAsType(source, R.id.subject_brief, "field 'subjectBrief'", TextView.class);
        target.keypointListView = Utils.findRequiredViewAsType(source, R.id.subject_keypoint_list, "field 'keypointListView'", RecyclerView.class);
        target.expandMask = Utils.findRequiredView(source, R.id.expand_mask, "field 'expandMask'");
        target.keypointSquareBg = Utils.findRequiredView(source, R.id.keypoint_square_bg, "field 'keypointSquareBg'");
        target.expandText = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandText'", TextView.class);
        target.expandGroup = Utils.findRequiredViewAsType(source, R.id.expand_group, "field 'expandGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
