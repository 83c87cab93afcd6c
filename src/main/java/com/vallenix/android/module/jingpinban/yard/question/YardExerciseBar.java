/*
 * Title bar that adds one recoloring step on top of ExerciseBar: the three constructors only
 * forward to the parent, and setStyleWhite swaps in the white back icon and tints the timer icon
 * and timer text white.
 */
package com.vallenix.android.module.jingpinban.yard.question;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.ExerciseBar;

public class YardExerciseBar extends ExerciseBar {
    public YardExerciseBar(@NonNull Context context) {
        super(context);
    }

    public YardExerciseBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YardExerciseBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyleWhite() {
        setBackIcon(R.drawable.title_bar_back_white);
        // Each timer view is tinted only when its getter returns a view, so a bar without a timer
        // icon or text still gets the white back icon.
        if (getTimerIv() != null) {
            getTimerIv().setColorFilter(getResources().getColor(R.color.white_default));
        }
        if (getTimerTv() != null) {
            getTimerTv().setTextColor(getResources().getColor(R.color.white_default));
        }
    }
}
