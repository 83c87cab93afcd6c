package com.vallenix.android.gwy.question.exercise.solution.view;

import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionViewModel;

import java.util.List;

/**
 * How an exercise's solutions are shown on the solution screen: paged, or one question at a time.
 */
public interface SolutionView {

    void showSolutions(String tiCourse, ExerciseSolutionViewModel viewModel, int index, List<Long> questionIds);

    int getCurrentIndex();

    void setCurrentIndex(int index);
}
