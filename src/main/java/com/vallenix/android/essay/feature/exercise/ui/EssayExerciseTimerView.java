/*
 * Compound view that inflates the timer layout into itself and binds its one text view,
 * timerTextView, for callers to write the time into.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;

public class EssayExerciseTimerView extends FbLinearLayout {
    @BindView(R.id.timer_text_view)
    public TextView timerTextView;

    public EssayExerciseTimerView(Context context) {
        super(context);
    }

    public EssayExerciseTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayExerciseTimerView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind runs, because binding
     * looks for timer_text_view among this view's children and fails if it is absent.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_exercise_timer_view, this, true);
        ButterKnife.bind(this);
    }
}
