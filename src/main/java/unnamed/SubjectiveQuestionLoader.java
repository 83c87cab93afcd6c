/*
 * Gathers the report's diagnoses into a map keyed by question id and reads the sheet type from the
 * exercise. It then hands these, with the report's type, analyses and teacher answers, to the page
 * in a single refresh call.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.essay.feature.exercise.ui.EssayAnalysisQuestionPage;
import com.vallenix.android.essay.prime_manual.report.PrimeManualExerciseReport;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.QuestionDiagnose;

import java.util.HashMap;
import java.util.List;

/**
 * Fills the analysis question page of a teacher-marked (manual) report: the diagnoses keyed by
 * question id and the teacher's answers of the report, whatever the sheet type of the exercise.
 */
public class SubjectiveQuestionLoader {

    public static void load(EssayAnalysisQuestionPage page, PrimeManualExerciseReport report, long id,
                            boolean manualMode, Exercise exercise, List<ShenlunQuestion> questions) {
        HashMap<Long, QuestionDiagnose> diagnoses = new HashMap<>();
        // When isEmptyArray reports no diagnoses, the page receives an empty map.
        if (!ArrayUtils.isEmptyArray(report.getDiagnoses())) {
            // A later diagnose of the same question replaces an earlier one.
            for (QuestionDiagnose diagnose : report.getDiagnoses()) {
                diagnoses.put(diagnose.getQuestionId(), diagnose);
            }
        }
        // Without an exercise or its sheet, the type stays 0. A null exercise also passes null
        // user answers.
        int type = 0;
        Sheet sheet = exercise != null ? exercise.getSheet() : null;
        if (sheet != null) {
            type = sheet.getType();
        }
        page.refreshPrimeManualAnswers(id,
                type,
                manualMode,
                report.getType(),
                questions,
                exercise != null ? exercise.getUserAnswers() : null,
                diagnoses,
                report.getAnalyses(),
                report.getPrimeManualUserAnswers());
    }
}
