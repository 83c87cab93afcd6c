/*
 * Assigns the fragment's bar buttons, exercise bar, pager and question index view from the
 * inflated layout by id; Utils.findRequiredView fails when any of these views is missing.
 */
package com.vallenix.android.module.zixi.studyroom.exercise;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import butterknife.internal.Utils;

public class ExerciseFragment_ViewBinding implements Unbinder {
	/**
	 * Runs on the UI thread and fills every bound field before setupExercise can use them.
	 */
	@UiThread
	public ExerciseFragment_ViewBinding(ExerciseFragment target, View source) {
		target.barDownload = Utils.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
		target.barScratch = Utils.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
		target.barAnswerCard = Utils.findRequiredView(source, R.id.question_bar_answercard, "field 'barAnswerCard'");
		target.exerciseBar = Utils.findRequiredViewAsType(source, R.id.question_bar, "field 'exerciseBar'", ExerciseBar.class);
		target.barMore = Utils.findRequiredView(source, R.id.question_bar_more, "field 'barMore'");
		target.barMark = Utils.findRequiredView(source, R.id.question_bar_mark, "field 'barMark'");
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
		target.questionIndexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndexView'", QuestionIndexView.class);
	}

	/**
	 * Releases nothing; the bound fields keep their views.
	 */
	@Override
	public void unbind() {

	}
}
