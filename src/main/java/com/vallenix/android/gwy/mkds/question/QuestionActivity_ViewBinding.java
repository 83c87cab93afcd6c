/*
 * Connects the question page's download button, answer card button, pager, exercise bar and
 * question index by id, and releases them on unbind. Each lookup fails while binding if its view
 * is missing or has another type, and the two buttons accept any View. unbind nulls every field
 * and throws if called a second time.
 */
package com.vallenix.android.gwy.mkds.question;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallenix.android.gwy.mkds.R;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

public class QuestionActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    public QuestionActivity target;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
        this.target = target;

        target.barDownload = Utils.findRequiredViewAsType(source, R.id.question_bar_download, "field 'barDownload'", View.class);
        target.answerCardView = Utils.findRequiredViewAsType(source, R.id.question_bar_answercard, "field 'answerCardView'", View.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.question_view_pager, "field 'viewPager'", ViewPager.class);
        target.exerciseBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'exerciseBar'", ExerciseBar.class);
        target.questionIndexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndexView'", QuestionIndexView.class);
    }

    @Override
    public void unbind() {
        QuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated call fails at the check above.
        this.target = null;

        target.barDownload = null;
        target.answerCardView = null;
        target.viewPager = null;
        target.exerciseBar = null;
        target.questionIndexView = null;
    }
}
