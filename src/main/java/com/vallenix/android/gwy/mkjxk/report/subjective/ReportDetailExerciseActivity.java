/*
 * Runs the prime-manual analysis page in manual mode for one exercise. It fetches the exercise
 * report from the API and hands it to the base page as a PrimeManualExerciseReport. It renders the
 * questions through SubjectiveQuestionLoader and offers a PDF of the paper for download.
 */
package com.vallenix.android.gwy.mkjxk.report.subjective;

import com.vallenix.android.essay.prime_manual.analysis.PrimeManualAnalysisActivity;
import com.vallenix.android.essay.prime_manual.report.PrimeManualExerciseReport;
import com.vallenix.android.gwy.mkjxk.data.SubjectiveManualReport;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.AndroidApiFactory;
import unnamed.ExerciseUrls;
import io.reactivex.Observable;
import unnamed.PdfDownloader;
import unnamed.StringUtils;
import unnamed.SubjectiveQuestionLoader;

@Route({"/{tiCourse}/jam_analysis/manual_report/detail_exercise"})
public class ReportDetailExerciseActivity extends PrimeManualAnalysisActivity {
    // Passes the manual report on as the report type the base page expects.
    public static PrimeManualExerciseReport toExerciseReport(SubjectiveManualReport r) throws Exception {
        return r;
    }

    @Override
    public Observable<PrimeManualExerciseReport> fetchReport() {
        // The second argument is fixed at 0, where the summary page passes jamId. The map step
        // gives the Observable the element type the base page expects.
        return AndroidApiFactory.createApi().getExerciseReport(tiCourse, 0, exerciseId).map(ReportDetailExerciseActivity::toExerciseReport);
    }

    @Override
    public boolean isManualMode() {
        return true;
    }

    @Override
    public void onDownloadClick() {
        // Does nothing until the solution, the exercise and its sheet have all loaded, because the
        // file name comes from them.
        if (paperSolution == null || exercise == null || exercise.getSheet() == null) {
            return;
        }

        String paperName = exercise.getSheet().getName();
        // If the sheet name is empty, the paper solution's name is used instead.
        if (StringUtils.isEmpty(paperName)) {
            paperName = paperSolution.getName();
        }
        PdfDownloader.open(this, ExerciseUrls.build(tiCourse, exerciseId, paperName));
    }

    @Override
    public void showQuestions(long exerciseType, boolean supportAI, List<ShenlunQuestion> shenlunQuestions) {
        // The cast assumes exerciseReport still holds the value built by fetchReport.
        SubjectiveQuestionLoader.load(essayQuestionPage, (PrimeManualExerciseReport) exerciseReport, exerciseType, supportAI, exercise, shenlunQuestions);
    }
}
