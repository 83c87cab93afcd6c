/*
 * Answer-card overlay for reviewing solutions, optionally limited to wrong answers through the
 * only.error flag kept in arguments and saved state. onActivityCreated finds the host's
 * SolutionController and binds the card either at once, if its data is loaded, or when its state
 * LiveData reports 1. The adapter comes from createAnswerCardProvider, which builds the card data
 * with an activity-scoped AnswerCardViewModel and jumps the host's PageIndexHolder to the tapped
 * page. Back press, the surrounding area and the close button all dismiss the overlay through
 * AnswerCardHelper.
 */
package com.vallenix.android.question.common.answercard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnswerCardController;
import unnamed.AnswerCardData;
import unnamed.AnswerCardHelper;
import unnamed.AnswerCardProvider;
import unnamed.AnswerCardViewModel;
import unnamed.ClickLogFunction;
import unnamed.CoursePagerViewModel;
import unnamed.FragmentUtils;
import unnamed.PageIndexHolder;
import unnamed.SolutionController;
import unnamed.StatisticsLogger;
import unnamed.ViewHelper2;

public class SolutionAnswerCardFragment extends FbFragment {

    @BindView(R.id.answer_card_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.content_container)
    public ViewGroup sceneRoot;
    @BindView(R.id.content_group)
    public View contentGroup;
    /**
     * When true, the data builder is asked for the error-only card; restored from arguments or
     * saved state.
     */
    public boolean onlyError;
    public FbActivity.BackPressHandler backPressListener;
    public AnswerCardController answerCardController;

    /**
     * The flag is stored in arguments so it survives recreation and is read back in
     * onActivityCreated.
     */
    public static SolutionAnswerCardFragment newInstance(boolean onlyError) {
        SolutionAnswerCardFragment fragment = new SolutionAnswerCardFragment();
        Bundle args = new Bundle();
        args.putBoolean("only.error", onlyError);
        fragment.setArguments(args);
        return fragment;
    }

    public final void initAnswerCard(ClickLogFunction<Integer, AnswerCardData> provider) {
        // Posted so binding and the show animation run after the RecyclerView is attached; unlike
        // the question card there is no embedded mode, so it is always shown.
        recyclerView.post(() -> {
            AnswerCardHelper.bindAdapter(recyclerView, provider);
            AnswerCardHelper.show(sceneRoot, contentGroup, recyclerView);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        // Without arguments or saved state onlyError keeps its default false.
        if (bundle != null) {
            onlyError = bundle.getBoolean("only.error");
        }
        backPressListener = () -> {
            dismissAnswerCard();
            return true;
        };
        getFbActivity().addBackPressHandler(backPressListener);
        SolutionController controller =
                FragmentUtils.findFragmentOfType(this, SolutionController.class);
        // The host SolutionController must be present, as its result is dereferenced without a
        // check.
        answerCardController = controller.getController();
        // Loaded data binds the card now; otherwise the card waits for the state LiveData, bound
        // to the view lifecycle so the observer ends with the view.
        if (answerCardController.getData() != null) {
            initAnswerCard(createAnswerCardProvider());
        } else {
            answerCardController.getStateLiveData().observe(getViewLifecycleOwner(), state -> {
                if (1 == state) {
                    initAnswerCard(createAnswerCardProvider());
                }
            });
        }

        StatisticsLogger.trackWithId(10030024L, "source", "解析过程");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backPressListener != null) {
            getFbActivity().removeBackPressHandler(backPressListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so the flag is restored when arguments are absent.
        outState.putBoolean("only.error", onlyError);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        View ret = inflater.inflate(R.layout.solution_answer_card_fragment, container, false);
        ViewHelper2 helper = new ViewHelper2(ret);
        // Both the surrounding area and the close button dismiss the overlay.
        helper.setClickListener(R.id.content_container, v -> {
            dismissAnswerCard();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setClickListener(R.id.close, v -> {
            dismissAnswerCard();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return ret;
    }

    public final void dismissAnswerCard() {
        AnswerCardHelper.dismiss(this, sceneRoot, contentGroup);
    }

    public ClickLogFunction<Integer, AnswerCardData> createAnswerCardProvider() {
        // Returns a function the helper calls with the questions; it yields null once the fragment
        // has no activity.
        return questions -> {
            if (getActivity() == null) {
                return null;
            }
            PageIndexHolder pageHolder =
                    FragmentUtils.findFragmentOfType(this, PageIndexHolder.class);
            // The ViewModel is scoped to the activity, so every fragment there asking for it with
            // this factory shares one instance; the host PageIndexHolder must exist, since its
            // course prefix is read without a check.
            AnswerCardViewModel model =
                    new ViewModelProvider(
                                    getActivity(),
                                    new CoursePagerViewModel.ViewModelFactory(
                                            pageHolder.getCoursePrefix(),
                                            answerCardController.getIds()))
                            .get(AnswerCardViewModel.class);
            AnswerCardData.Builder builder =
                    AnswerCardHelper.newDataBuilder(
                            answerCardController, questions, onlyError, model);
            // A tap first moves the host to the page, then closes the overlay, then logs the
            // event.
            return new AnswerCardProvider(builder, pageIndex -> {
                pageHolder.setIndex(pageIndex);
                dismissAnswerCard();
                StatisticsLogger.trackWithId(10030025L, "source", "解析过程");
            });
        };
    }
}
