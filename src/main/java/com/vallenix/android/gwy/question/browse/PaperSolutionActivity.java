/*
 * Lists the question ids of one paper for the shared browse screen. createQuestionIdsSource calls
 * the question bank of tiCourse for the paper's mixed solutions and keeps only their ids, in the
 * order returned. The title, course and cache suffix come from the route fields.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.question.common.data.MixSolutionWrapper;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import unnamed.QuestionBankApiUrls;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;

/**
 * Browses the solutions of all questions of a paper, in paper order.
 */
@Route("/{tiCourse}/paper/{paperId}/solution")
public class PaperSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long paperId;
    @RequestParam
    public String title;

    @Override
    public Observable<List<Long>> createQuestionIdsSource() {
        return RetrofitServiceCache.getDefault()
                .getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class)
                .getPaperMixSolutions(paperId)
                .map(wrapper -> {
                    // Null solutions give an empty list instead of an error.
                    List<Long> ids = new ArrayList<>();
                    if (wrapper.solutions != null) {
                        for (MixSolutionWrapper.MixSolution solution : wrapper.solutions) {
                            ids.add(solution.id);
                        }
                    }
                    return ids;
                });
    }

    @Override
    public String getBrowseTitle() {
        // Uses the fixed paper solution title when no title was passed.
        return title != null ? title : "试卷解析";
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public String getCacheSuffix() {
        // One suffix per paper, e.g. paperId 42 gives "paper_42", so two papers never share a
        // cache key.
        return "paper_" + paperId;
    }
}
