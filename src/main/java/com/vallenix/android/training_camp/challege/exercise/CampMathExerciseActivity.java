/*
 * Camp variant of the math exercise screen, routed by a numeric exerciseId, whose openReport opens
 * the camp report route for the same exerciseId.
 */
package com.vallenix.android.training_camp.challege.exercise;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.Router;

@Route("/exercise/camp/math/{exerciseId:\\d+}")
public class CampMathExerciseActivity extends ExerciseActivity {

    @Override
    public void openReport() {
        Router router = Router.getInstance();
        getSelf();
        // The path must match the @Route pattern of CampMathReportActivity for the router to
        // resolve it.
        router.open(this, String.format("/exercise/camp/math/report/%s", exerciseId));
    }
}
