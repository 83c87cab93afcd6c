/*
 * Binds the annotated fields of QuestionOptionView to views in the given source tree by resource
 * id, casting the typed ones to their declared classes. unbind sets all of these fields back to
 * null and can run only once per binding.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class QuestionOptionView_ViewBinding implements Unbinder {
    public QuestionOptionView target;

    @UiThread
    public QuestionOptionView_ViewBinding(QuestionOptionView target, View source) {
        this.target = target;

        // The required lookups throw when an id is absent from source, so a layout missing any of
        // these ids fails at bind time rather than later.
        target.rootView = Utils.findRequiredView(source, R.id.question_view_root, "field 'rootView'");
        target.collapseView = Utils.findRequiredView(source, R.id.question_collapse, "field 'collapseView'");
        target.expandView = Utils.findRequiredView(source, R.id.question_expand, "field 'expandView'");
        target.contentArea = Utils.findRequiredView(source, R.id.question_content_area, "field 'contentArea'");
        target.optionScrollView = Utils.findRequiredViewAsType(source, R.id.question_option_container_scroll, "field 'optionScrollView'", HorizontalScrollView.class);
        target.optionContainer = Utils.findRequiredViewAsType(source, R.id.question_option_container, "field 'optionContainer'", LinearLayout.class);
        target.submitView = Utils.findRequiredViewAsType(source, R.id.question_submit, "field 'submitView'", RoundCornerButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionOptionView target = this.target;
        // A second unbind call throws; the target reference is cleared before the fields, so the
        // binding never clears the same target twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.collapseView = null;
        target.expandView = null;
        target.contentArea = null;
        target.optionScrollView = null;
        target.optionContainer = null;
        target.submitView = null;
    }
}
