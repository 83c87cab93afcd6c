/*
 * Shows one question of a corrected exercise. newInstance puts the whole ExerciseDetail into
 * CorrectionDataManager and stores only its exercise id and the question index in the arguments;
 * onViewCreated then reads the detail back by that id. The view gets a numbered title, a child
 * TeacherSolutionFragment for the question, and a TeacherCorrectionView bound to the user's answer
 * and the exercise's teacher. Pages must be made through newInstance so the detail is in the
 * manager before the view is created.
 */
package com.vallenix.android.module.interview_qa.student.correction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.base.TeacherCorrectionView;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.Question;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.module.interview_qa.teacher.correction.TeacherSolutionFragment;

import unnamed.AnswerCardLauncher;
import unnamed.CorrectionDataManager;
import unnamed.MoneyFormatter;

/**
 * One question of a corrected mock interview as the student sees it: the question with its
 * solution, then the teacher's correction.
 */
public class StudentCorrectionFragment extends FbFragment {
    private static final String KEY_EXERCISE_ID = "key.exercise.id";
    private static final String KEY_INDEX = "key.index";

    public static StudentCorrectionFragment newInstance(ExerciseDetail exerciseDetail, int index) {
        // The detail is not put into the Bundle, so the page depends on the manager still holding
        // it when its view is made.
        CorrectionDataManager.getInstance().put(exerciseDetail);
        Bundle args = new Bundle();
        args.putLong(KEY_EXERCISE_ID, exerciseDetail.getExerciseId());
        args.putInt(KEY_INDEX, index);
        StudentCorrectionFragment fragment = new StudentCorrectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interview_qa_student_correction_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the page reads index 0 and exercise id 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int index = args.getInt(KEY_INDEX);
        ExerciseDetail exercise = CorrectionDataManager.getInstance().get(args.getLong(KEY_EXERCISE_ID));
        // After the process was restarted the exercise is loaded again by the activity, which
        // creates new pages.
        if (exercise == null || exercise.getUserInterviewQuestions() == null
                || index >= exercise.getUserInterviewQuestions().size()) {
            return;
        }
        UserQuestion userQuestion = exercise.getUserInterviewQuestions().get(index);
        ((TextView) view.findViewById(R.id.question_title)).setText(
                String.format("第%s题", MoneyFormatter.toChineseNumber(index + 1)));
        Question question = userQuestion.getInterviewQuestion();
        // On recreation the fragment manager restores the child solution fragment itself, so it is
        // added only when there is no saved state; this avoids a second copy in R.id.question.
        if (question != null && savedInstanceState == null) {
            AnswerCardLauncher.showFragment(getChildFragmentManager(),
                    TeacherSolutionFragment.newInstance(question.getTikuPrefix(), question.getTikuQuestionId()),
                    R.id.question, 0, false);
        }
        ViewGroup correctionContainer = view.findViewById(R.id.correction_container);
        new TeacherCorrectionView(getContext(), correctionContainer).bindCorrection(userQuestion, exercise.getQATeacher());
    }
}
