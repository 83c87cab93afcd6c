/*
 * Camp variant of the math report screen, routed by a numeric exerciseId, that answers false to
 * shouldShowStatistics.
 */
package com.vallenix.android.training_camp.challege.exercise;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.ReportActivity;
import com.vallenix.android.router.annotation.Route;

@Route("/exercise/camp/math/report/{exerciseId:\\d+}")
public class CampMathReportActivity extends ReportActivity {

    @Override
    public boolean shouldShowStatistics() {
        return false;
    }
}
