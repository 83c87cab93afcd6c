/*
 * Runs the essay jam analysis page in manual mode for the paper chosen on the summary page. For
 * the shenlun course, the paper solution comes from the base class. For any other course, it is
 * fetched by paperId. The report is fetched with the exercise type and exerciseId and passed on as
 * a ShenlunExerciseReport. Download opens a PDF for the loaded jam, and questions are rendered
 * through SubjectiveQuestionLoader.
 */
package com.vallenix.android.gwy.mkjxk.report.subjective;

import com.vallenix.android.essay.feature.jam.activity.EssayJamAnalysisActivity;
import com.vallenix.android.essay.prime_manual.report.PrimeManualExerciseReport;
import com.vallenix.android.gwy.mkjxk.data.SubjectiveManualReport;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.AndroidApiFactory;
import unnamed.JamUrls;
import io.reactivex.Observable;
import unnamed.PdfDownloader;
import unnamed.SubjectiveQuestionLoader;

@Route({"/{tiCourse}/jam_analysis/manual_report/detail_jam"})
public class ReportDetailJamActivity extends EssayJamAnalysisActivity {
    // Filled from the route request. The summary page sends the report's paper ID here.
    @RequestParam
    public long paperId;

    // Passes the manual report on as the report type the base page expects.
    public static ShenlunExerciseReport toJamReport(SubjectiveManualReport r) throws Exception {
        return r;
    }

    @Override
    public Observable<PaperSolution> fetchPaperSolution(long exerciseType, long id) {
        // tiCourse must be non-null, or equals throws. For other courses, the id argument is
        // ignored and paperId is used instead.
        if (tiCourse.equals("shenlun")) {
            return super.fetchPaperSolution(exerciseType, id);
        }
        return AndroidApiFactory.createApi().getPaperSolution(tiCourse, paperId);
    }

    @Override
    public Observable<ShenlunExerciseReport> fetchReport(long exerciseType) {
        // exerciseType is narrowed to int for the API call, so a value outside int range would
        // wrap.
        return AndroidApiFactory.createApi().getExerciseReport(tiCourse, (int) exerciseType, exerciseId).map(ReportDetailJamActivity::toJamReport);
    }

    @Override
    public boolean isManualMode() {
        return true;
    }

    @Override
    public void onDownloadClick() {
        // Waits until both the jam and the global version have loaded. The third URL argument is
        // fixed at 0.
        if (jam == null || globalVersion == null) {
            return;
        }
        PdfDownloader.open(this, JamUrls.build(tiCourse, jam.getId(), 0L, globalVersion.dataVersion, jam.getSubject()));
    }

    @Override
    public void showQuestions(long exerciseType, boolean supportAI, List<ShenlunQuestion> shenlunQuestions) {
        // The cast relies on exerciseReport holding a PrimeManualExerciseReport.
        SubjectiveQuestionLoader.load(essayQuestionPage, (PrimeManualExerciseReport) exerciseReport, exerciseType, supportAI, exercise, shenlunQuestions);
    }
}
