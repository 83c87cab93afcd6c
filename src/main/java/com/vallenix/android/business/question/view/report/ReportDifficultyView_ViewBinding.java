/*
 * Binds ReportDifficultyView's difficultyView field to the TextView with id difficulty_view found
 * under the source view. unbind nulls that field again and can run only once.
 */
package com.vallenix.android.business.question.view.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.question.R;
import butterknife.internal.Utils;

public class ReportDifficultyView_ViewBinding implements Unbinder {
    public ReportDifficultyView target;

    @UiThread
    public ReportDifficultyView_ViewBinding(ReportDifficultyView target, View source) {
        this.target = target;

        target.difficultyView = Utils.findRequiredViewAsType(source, R.id.difficulty_view, "field 'difficultyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDifficultyView target = this.target;
        // target is cleared before the field, so a second unbind call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.difficultyView = null;
    }
}
