/*
 * Binds WordPreviewActivity's viewPager, questionIndexView and nextWord fields to the views with
 * ids view_pager, question_index and next, and nulls all three on unbind. target is cleared before
 * the fields, so a second unbind finds it null and throws IllegalStateException.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import butterknife.internal.Utils;

public class WordPreviewActivity_ViewBinding implements Unbinder {
    public WordPreviewActivity target;

    @UiThread
    public WordPreviewActivity_ViewBinding(WordPreviewActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.questionIndexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndexView'", QuestionIndexView.class);
        // nextWord is looked up as a plain View with no type check, unlike the two typed lookups
        // above.
        target.nextWord = Utils.findRequiredView(source, R.id.next, "field 'nextWord'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WordPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.questionIndexView = null;
        target.nextWord = null;
    }
}
