/*
 * Sets MemberVideoRender.tipContainer to the FrameLayout with id solution_member_container in the
 * given view; ButterKnife's findRequiredViewAsType throws if that view is missing. unbind leaves
 * the field set.
 */
package com.vallenix.android.question.common.render;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class MemberVideoRender_ViewBinding implements Unbinder {
    @UiThread
    public MemberVideoRender_ViewBinding(MemberVideoRender target, View source) {
        target.tipContainer = Utils.findRequiredViewAsType(source, R.id.solution_member_container, "field \'tipContainer\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
