/*
 * Shows the answer analysis for one quick-ask question, whose data comes from the ask API.
 * createQuestionIdsSource fetches the ask, stores it in quickAskQuestion and emits its single
 * question id. The title, course prefix and solution data source then read that stored field and
 * fall back to defaults while it is null. The field is kept across recreation as JSON in the saved
 * state.
 */
package com.vallenix.android.gwy.question.quick_ask;

import android.os.Bundle;

import com.vallenix.android.gwy.question.browse.BaseBrowseActivity;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskQuestion;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.Collections;
import java.util.List;

import unnamed.GsonProvider;
import unnamed.KeApiProvider;
import io.reactivex.Observable;
import unnamed.QuickAskSolutionViewModel;
import unnamed.SolutionDataSource;
import androidx.lifecycle.ViewModelProviders;

@Route("/quickAsk/normalSolution/{askId}")
public class QuickAskSolutionActivity extends BaseBrowseActivity {
    @PathVariable
    public long askId;

    public QuickAskQuestion quickAskQuestion;

    @Override
    public Observable<List<Long>> createQuestionIdsSource() {
        return KeApiProvider.getKeApi().getAskedQuestion(askId)
                .map(rsp -> {
                    // A failed response emits an empty id list and leaves quickAskQuestion
                    // unchanged.
                    if (rsp.isSuccess()) {
                        quickAskQuestion = rsp.getData();
                        return Collections.singletonList(quickAskQuestion.getQuestionId());
                    } else {
                        return Collections.emptyList();
                    }
                });
    }

    @Override
    public String getBrowseTitle() {
        // Before the ask is loaded the title is only the label, with no question id after it.
        return "快速提问" + (quickAskQuestion != null ? quickAskQuestion.getQuestionId() : "");
    }

    @Override
    public String getTiCourse() {
        return quickAskQuestion != null ? quickAskQuestion.getTikuPrefix() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate, so the field is set before the base class starts its own
        // setup.
        if (savedInstanceState != null && savedInstanceState.containsKey("quick_ask_question")) {
            quickAskQuestion = GsonProvider.getGson().fromJson(
                    savedInstanceState.getString("quick_ask_question"),
                    QuickAskQuestion.class);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // While quickAskQuestion is null Gson writes the JSON literal null, which fromJson reads
        // back as null on restore.
        outState.putString("quick_ask_question", GsonProvider.getGson().toJson(quickAskQuestion));
        super.onSaveInstanceState(outState);
    }

    @Override
    public SolutionDataSource createSolutionDataSource() {
        QuickAskSolutionViewModel viewModel = ViewModelProviders.of(this)
                .get(QuickAskSolutionViewModel.class);
        // Without a loaded ask the view model is returned with no course, keys, answer or analysis
        // set.
        if (quickAskQuestion != null) {
            viewModel.setCoursePrefix(quickAskQuestion.getTikuPrefix());
            viewModel.setKeys(Collections.singletonList(quickAskQuestion.getQuestionId()));
            viewModel.setUserAnswer(quickAskQuestion.getUserAnswer());
            viewModel.setQuestionAnalysis(quickAskQuestion.getQuestionAnalysis());
        }
        return viewModel;
    }

    @Override
    public String getCacheSuffix() {
        // Example: askId 42 gives "quick_ask42", so each ask gets its own cache.
        return "quick_ask" + askId;
    }
}
