/*
 * Lists the question ids for a search result's solution screen. A positive questionId is used
 * directly, with no request. Otherwise the solutions of materialId are fetched from the question
 * bank of tiCourse and reduced to their ids. The title is fixed, and the cache suffix is empty.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.question.common.data.Solution;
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
 * The solution of a question found by search: the question itself, or when only its material is
 * given, all questions of that material.
 */
@Route("/{tiCourse}/search/solution")
public class SearchSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public long questionId;
    @RequestParam
    public long materialId;

    @Override
    public Observable<List<Long>> createQuestionIdsSource() {
        // questionId wins over materialId: questionId 12 with materialId 7 shows only question 12,
        // while questionId 0 with materialId 7 fetches material 7.
        if (questionId > 0) {
            List<Long> ids = new ArrayList<>();
            ids.add(questionId);
            // A one-item list emitted at once, so both branches hand the base class the same
            // Observable shape.
            return Observable.just(ids);
        }
        return RetrofitServiceCache.getDefault()
                .getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class)
                .getSolutionsByMaterial(materialId)
                .map(solutions -> {
                    List<Long> ids = new ArrayList<>();
                    // Ids keep the order in which the service returns the material's solutions.
                    for (Solution solution : solutions) {
                        ids.add(solution.id);
                    }
                    return ids;
                });
    }

    @Override
    public String getBrowseTitle() {
        return "题目解析";
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public String getCacheSuffix() {
        // A search result is one question, so no reading position is kept.
        return "";
    }
}
