/*
 * ButterKnife binder for EssayBaseQuestionPage: its constructor looks up the tab layout, pager and
 * question index view in the source tree, casts them to their field types and stores them on the
 * target.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class EssayBaseQuestionPage_ViewBinding
        implements Unbinder {

    public EssayBaseQuestionPage target;

    @UiThread
    public EssayBaseQuestionPage_ViewBinding(EssayBaseQuestionPage target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id throws with the quoted field name in the
        // message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.question_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.question_view_pager, "field 'viewPager'", ViewPager.class);
        target.questionIndexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndexView'", QuestionIndexView.class);
    }

    /**
     * Clears only the target reference; the target's view fields keep their values.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
