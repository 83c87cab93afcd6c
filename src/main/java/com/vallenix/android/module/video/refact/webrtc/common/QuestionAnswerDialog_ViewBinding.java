/*
 * Butter Knife binding for QuestionAnswerDialog: the constructor finds the three required views in
 * the source view and stores them in the dialog's fields, and unbind clears them. unbind may run
 * only once; a second call throws because the target reference is already null.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.Utils;

public class QuestionAnswerDialog_ViewBinding implements Unbinder {

    public QuestionAnswerDialog target;

    @UiThread
    public QuestionAnswerDialog_ViewBinding(QuestionAnswerDialog target, View source) {
        this.target = target;
        // The description string names the field in the error raised if the id is missing or has
        // the wrong type.
        target.resultAnimView = Utils.findRequiredViewAsType(source, R.id.answer_result_anim, "field 'resultAnimView'", SVGAImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'titleView'", TextView.class);
        target.resultView = Utils.findRequiredViewAsType(source, R.id.answer_result, "field 'resultView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAnswerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any repeat call fail at the check above.
        this.target = null;

        target.resultAnimView = null;
        target.titleView = null;
        target.resultView = null;
    }
}
