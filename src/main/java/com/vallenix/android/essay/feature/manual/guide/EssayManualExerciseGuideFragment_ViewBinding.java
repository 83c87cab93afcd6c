/*
 * Looks up each of the guide dialog's four views by id in the given source view, stores them in
 * the dialog's public fields, and clears them again on unbind.
 */
package com.vallenix.android.essay.feature.manual.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import butterknife.internal.Utils;

public class EssayManualExerciseGuideFragment_ViewBinding implements Unbinder {
    public EssayManualExerciseGuideFragment target;

    @UiThread
    public EssayManualExerciseGuideFragment_ViewBinding(EssayManualExerciseGuideFragment target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or is not of the given type, and names the
        // field in the message.
        target.guideContainer = Utils.findRequiredViewAsType(source, R.id.guide_container, "field 'guideContainer'", ViewGroup.class);
        target.guideCloseView = Utils.findRequiredViewAsType(source, R.id.guide_close_view, "field 'guideCloseView'", ImageView.class);
        target.guideConfirmView = Utils.findRequiredViewAsType(source, R.id.guide_confirm_view, "field 'guideConfirmView'", TextView.class);
        target.guideDoNotRemindView = Utils.findRequiredViewAsType(source, R.id.guide_do_not_remind_view, "field 'guideDoNotRemindView'", TextView.class);

    }

    @Override
    public void unbind() {
        EssayManualExerciseGuideFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideContainer = null;
        target.guideCloseView = null;
        target.guideConfirmView = null;
        target.guideDoNotRemindView = null;
    }
}
