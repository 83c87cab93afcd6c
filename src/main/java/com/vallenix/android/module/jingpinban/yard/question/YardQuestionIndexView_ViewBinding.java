/*
 * ButterKnife binding helper for YardQuestionIndexView: the constructor looks up four required
 * child views in the source view and writes them into the target's public fields, and unbind
 * clears those fields again.
 */
package com.vallenix.android.module.jingpinban.yard.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class YardQuestionIndexView_ViewBinding implements Unbinder {
    public YardQuestionIndexView target;

    @UiThread
    public YardQuestionIndexView_ViewBinding(YardQuestionIndexView target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a layout that lacks one of these IDs, or holds a
        // view of another type there, fails at bind time instead of leaving a null field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.question_index_bar_title, "field 'titleView'", TextView.class);
        target.indexView = Utils.findRequiredViewAsType(source, R.id.question_index_bar_index, "field 'indexView'", TextView.class);
        target.indexTotalView = Utils.findRequiredViewAsType(source, R.id.question_index_bar_total, "field 'indexTotalView'", TextView.class);
        target.indexIcon = Utils.findRequiredViewAsType(source, R.id.question_index_bar_icon, "field 'indexIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        YardQuestionIndexView target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are cleared so the target no longer holds its child views.
        target.titleView = null;
        target.indexView = null;
        target.indexTotalView = null;
        target.indexIcon = null;
    }
}
