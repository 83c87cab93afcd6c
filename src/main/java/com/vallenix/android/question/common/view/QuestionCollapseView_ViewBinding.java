/*
 * Looks up the three views by id in the source view and stores them on QuestionCollapseView,
 * failing if a view is absent or of the wrong type. unbind clears those fields and throws if
 * called a second time.
 */
package com.vallenix.android.question.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class QuestionCollapseView_ViewBinding implements Unbinder {
    public QuestionCollapseView target;

    @UiThread
    public QuestionCollapseView_ViewBinding(QuestionCollapseView target, View source) {
        this.target = target;

        target.upViewContainer = Utils.findRequiredViewAsType(
                source, R.id.question_top_view, "field 'upViewContainer'", ViewGroup.class);
        target.bottomViewContainer = Utils.findRequiredViewAsType(
                source, R.id.question_bottom_view, "field 'bottomViewContainer'", ViewGroup.class);
        target.dragView = Utils.findRequiredViewAsType(
                source, R.id.question_collapse_view, "field 'dragView'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionCollapseView target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upViewContainer = null;
        target.bottomViewContainer = null;
        target.dragView = null;
    }
}
