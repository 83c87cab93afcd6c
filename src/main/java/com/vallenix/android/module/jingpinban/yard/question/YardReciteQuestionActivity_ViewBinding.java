/*
 * ButterKnife binding helper for YardReciteQuestionActivity: the constructor finds seven required
 * views in the source view and assigns them to the activity's public fields, and unbind sets all
 * seven back to null, which it allows only once.
 */
package com.vallenix.android.module.jingpinban.yard.question;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class YardReciteQuestionActivity_ViewBinding implements Unbinder {
    public YardReciteQuestionActivity target;

    @UiThread
    public YardReciteQuestionActivity_ViewBinding(YardReciteQuestionActivity target, View source) {
        this.target = target;

        // The three toolbar buttons are bound as plain views with no type check, which is all the
        // click listeners set on them need.
        target.barScratch = Utils.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
        target.barAnswerCard = Utils.findRequiredView(source, R.id.question_bar_answercard, "field 'barAnswerCard'");
        target.barMore = Utils.findRequiredView(source, R.id.question_bar_more, "field 'barMore'");
        // The remaining four are cast to their declared types, so a view of another type under one
        // of these IDs fails here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Binding question_bar as a YardExerciseBar is what lets the activity call setStyleWhite
        // on it directly.
        target.questionBar = Utils.findRequiredViewAsType(source, R.id.question_bar, "field 'questionBar'", YardExerciseBar.class);
        target.questionIndex = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", YardQuestionIndexView.class);
        target.water = Utils.findRequiredViewAsType(source, R.id.water, "field 'water'", ImageView.class);
    }

    @Override
    public void unbind() {
        YardReciteQuestionActivity target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field on the activity is null, so code that still reads these
        // fields would find no views.
        target.barScratch = null;
        target.barAnswerCard = null;
        target.barMore = null;
        target.viewPager = null;
        target.questionBar = null;
        target.questionIndex = null;
        target.water = null;
    }
}
