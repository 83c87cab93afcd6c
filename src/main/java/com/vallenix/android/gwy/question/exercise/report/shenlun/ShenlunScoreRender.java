package com.vallenix.android.gwy.question.exercise.report.shenlun;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.gwy.question.exercise.report.ScoreRender;

/**
 * Score panel of an essay (shenlun) report; the score is shown as the teacher or machine gave it.
 */
public class ShenlunScoreRender extends ScoreRender {

    public ShenlunScoreRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup outerRoot) {
        super(context, lifecycleOwner, outerRoot);
    }
}
