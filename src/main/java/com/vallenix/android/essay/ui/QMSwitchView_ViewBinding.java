/*
 * Binds QMSwitchView's two annotated button fields. The constructor looks up each button by id in
 * the source view and assigns it to the target, and unbind clears both fields and the stored
 * target.
 */
package com.vallenix.android.essay.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class QMSwitchView_ViewBinding implements Unbinder {
    public QMSwitchView target;

    @UiThread
    public QMSwitchView_ViewBinding(QMSwitchView target, View source) {
        this.target = target;

        // A missing view, or a view of another type, fails at this lookup instead of leaving the
        // field null.
        target.materialView = Utils.findRequiredViewAsType(source, R.id.material_view, "field 'materialView'", RoundCornerButton.class);
        target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        QMSwitchView target = this.target;
        // Clearing the stored target first means a second unbind call finds null and leaves the
        // fields alone.
        this.target = null;
        if (target != null) {
            target.materialView = null;
            target.questionView = null;
        }
    }
}
