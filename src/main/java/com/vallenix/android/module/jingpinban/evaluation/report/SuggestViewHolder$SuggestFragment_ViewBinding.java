/*
 * Fills the six view fields of a SuggestFragment from its inflated layout by resource id, using
 * ButterKnife's required lookups, all inside the constructor, so every field is set once
 * construction returns.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

import butterknife.internal.Utils;

public class SuggestViewHolder$SuggestFragment_ViewBinding implements Unbinder {

    @UiThread
    public SuggestViewHolder$SuggestFragment_ViewBinding(SuggestViewHolder.SuggestFragment target, View source) {
        // Each required lookup throws when the id is absent from source or its view is of another
        // type, and the quoted string names the field in that message.
        target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatar'", ImageView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
        target.subjectNameText = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameText'", TextView.class);
        target.imGroup = Utils.findRequiredViewAsType(source, R.id.im_group, "field 'imGroup'", LinearLayout.class);
        target.suggestText = Utils.findRequiredViewAsType(source, R.id.suggest_text, "field 'suggestText'", ExpandableTextView.class);
        // expandFlag is looked up as a plain View, so no type is checked for it.
        target.expandFlag = Utils.findRequiredView(source, R.id.expand_flag, "field 'expandFlag'");
    }

    @Override
    public void unbind() {

    }
}
