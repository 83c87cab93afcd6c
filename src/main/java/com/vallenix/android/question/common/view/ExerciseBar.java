package com.vallenix.android.question.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

/**
 * Top bar of an exercise screen: back button, the answer timer and the submit button.
 */
public class ExerciseBar extends LinearLayout {

    public ImageView backView;
    public ImageView timerIv;
    public TextView timerTv;
    public TextView submitView;

    public ExerciseBar(@NonNull Context context) {
        this(context, null);
    }

    public ExerciseBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExerciseBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        backView = new ImageView(context);
        backView.setImageResource(R.drawable.title_bar_back);
        backView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View space = new View(context);
        addView(space, new LayoutParams(0, 1, 1));

        timerIv = new ImageView(context);
        addView(timerIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timerTv = new TextView(context);
        addView(timerTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        submitView = new TextView(context);
        submitView.setText("交卷");
        addView(submitView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        showTimer(false);
    }

    public void setBackIcon(int resId) {
        backView.setImageResource(resId);
    }

    public ImageView getTimerIv() {
        return timerIv;
    }

    public TextView getTimerTv() {
        return timerTv;
    }

    public void showTimer(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        timerIv.setVisibility(visibility);
        timerTv.setVisibility(visibility);
    }

    /** Time already formatted for display, e.g. "05:30". */
    public void setTime(String time) {
        timerTv.setText(time);
    }

    public void setSubmitClickListener(View.OnClickListener listener) {
        submitView.setOnClickListener(listener);
    }
}
