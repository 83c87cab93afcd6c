/*
 * Binds EssayMyAnswerPanel's answer text view and smartpen image view from their layout ids, and
 * nulls both again on unbind.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.essay.module.R;

public class EssayMyAnswerPanel_ViewBinding implements Unbinder {
    public EssayMyAnswerPanel target;

    /**
     * Looks up each id in source and casts the view to the field's type. findRequiredViewAsType
     * fails, naming the quoted field, if the id is missing, so myAnswerView is already set when a
     * missing smartpen id stops the constructor.
     */
    @UiThread
    public EssayMyAnswerPanel_ViewBinding(EssayMyAnswerPanel target, View source) {
        this.target = target;

        target.myAnswerView = Utils.findRequiredViewAsType(source, R.id.my_answer_view, "field 'myAnswerView'", TextView.class);
        target.smartpenView = Utils.findRequiredViewAsType(source, R.id.question_answer_smartpen, "field 'smartpenView'",
                SubsamplingScaleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EssayMyAnswerPanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myAnswerView = null;
        target.smartpenView = null;
    }
}
