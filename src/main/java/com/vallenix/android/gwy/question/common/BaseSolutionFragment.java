/*
 * Builds the solution page of one question in code. createView reads the arguments and makes a
 * ScrollView holding a vertical LinearLayout. onActivityCreated finds the solution source through
 * whichever host interface the activity implements, and either renders at once or waits on
 * LiveData. render rebuilds the whole page in order: stem panel, then the option panel or a
 * type-specific answer view, then the explanation, keypoints and factory items, and last the
 * layout callback. Item factories and the callback must be set before render runs to take effect.
 */
package com.vallenix.android.gwy.question.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessoryUtils;
import unnamed.ContentRender;
import unnamed.DensityUtils;
import unnamed.ExerciseSolutionHost;
import unnamed.QuestionTypes;
import unnamed.SolutionDataSource;
import unnamed.SolutionHost;
import unnamed.SolutionPageHolder;
import unnamed.SolutionLiveDataSource;
import unnamed.SolutionViewBuilder;
import unnamed.UbbViewFactory;
import unnamed.ViewUtils;

/**
 * The solution page of one question: the stem, the options marked right and wrong against the
 * user's answer, the explanation and keypoints, then the extra items the host puts in by type.
 * The solution comes from the host screen (mock exam, exercise or browse solutions).
 */
public class BaseSolutionFragment extends FbFragment {

    /**
     * Argument keys that buildArguments writes and createView reads back.
     */
    public static final String KEY_TI_COURSE = "key.ti.course";
    public static final String KEY_QUESTION_ID = "key.question.id";
    public static final String KEY_TITLE = "key.title";
    public static final String KEY_SUPPORT_TXY_VIDEO = "key.support.txy.video";
    public static final String KEY_HIDE_SOLUTION = "key.hide.solution";

    /** Makes an extra item of the page, e.g. the mock exam's accuracy. */
    public interface ItemFactory {
        ContentRender createItem(String stem, Solution solution, UserAnswer userAnswer);
    }

    /** Lets the host add its own views below the solution once it is shown. */
    public interface LayoutCallback {
        void onLayout(LinearLayout container);
    }

    public String tiCourse;
    public long questionId;
    public String title;
    public boolean supportTxyVideo;
    public boolean hideSolution;

    public List<Integer> featureFlags = new ArrayList<>();
    /**
     * A LinkedHashMap, so items appear in the order their types were first put; putting a type
     * again replaces its factory but keeps its place.
     */
    public final Map<Integer, ItemFactory> itemFactories = new LinkedHashMap<>();
    public LayoutCallback layoutCallback;

    public ScrollView scrollView;
    public LinearLayout contentView;

    public static Bundle argumentsFor(String tiCourse, long questionId, String title) {
        // Both flags false: video support off and the explanation shown.
        return buildArguments(tiCourse, questionId, title, false, false);
    }

    public static Bundle buildArguments(String tiCourse, long questionId, String title,
                                        boolean supportTxyVideo, boolean hideSolution) {
        Bundle args = new Bundle();
        args.putString(KEY_TI_COURSE, tiCourse);
        args.putLong(KEY_QUESTION_ID, questionId);
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_SUPPORT_TXY_VIDEO, supportTxyVideo);
        args.putBoolean(KEY_HIDE_SOLUTION, hideSolution);
        return args;
    }

    public static BaseSolutionFragment newInstance(String tiCourse, long questionId, String title) {
        BaseSolutionFragment fragment = new BaseSolutionFragment();
        fragment.setArguments(argumentsFor(tiCourse, questionId, title));
        return fragment;
    }

    public static BaseSolutionFragment newInstanceWithFlags(String tiCourse, long questionId, String title,
                                                            boolean supportTxyVideo, boolean hideSolution) {
        BaseSolutionFragment fragment = new BaseSolutionFragment();
        fragment.setArguments(buildArguments(tiCourse, questionId, title, supportTxyVideo, hideSolution));
        return fragment;
    }

    public void setFeatureFlags(List<Integer> featureFlags) {
        // Null becomes an empty list, so featureFlags is never null.
        this.featureFlags = featureFlags != null ? featureFlags : new ArrayList<>();
    }

    public void putItemFactory(int type, ItemFactory factory) {
        itemFactories.put(type, factory);
    }

    public void setLayoutCallback(LayoutCallback layoutCallback) {
        this.layoutCallback = layoutCallback;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments an empty bundle is used, giving null strings, question id 0 and both
        // flags false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        tiCourse = args.getString(KEY_TI_COURSE);
        questionId = args.getLong(KEY_QUESTION_ID);
        title = args.getString(KEY_TITLE);
        supportTxyVideo = args.getBoolean(KEY_SUPPORT_TXY_VIDEO);
        hideSolution = args.getBoolean(KEY_HIDE_SOLUTION);

        // The container may be null, and then requireContext is used, which throws if the fragment
        // is not attached.
        scrollView = new ScrollView(container != null ? container.getContext() : requireContext());
        contentView = new LinearLayout(scrollView.getContext());
        contentView.setOrientation(LinearLayout.VERTICAL);
        // WRAP_CONTENT height lets the content grow past the screen, so the scroll view can
        // scroll.
        scrollView.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        // The host interfaces are tried in this order and the first match wins; an activity
        // implementing none of them gets an empty page.
        if (activity instanceof SolutionHost) {
            SolutionHost host = (SolutionHost) activity;
            // The user answer is passed as a supplier, so it is read when the solution is actually
            // rendered rather than now.
            observe(host.getSolutionProvider().getSolutionLiveData(questionId),
                    host.getSolutionProvider().getSolution(questionId),
                    () -> host.getSolutionProvider().getUserAnswer(questionId));
        } else if (activity instanceof ExerciseSolutionHost) {
            ExerciseSolutionHost host = (ExerciseSolutionHost) activity;
            SolutionDataSource dataSource = host.getSolutionDataSource();
            observe(host.getSolutionLiveDataSource().getSolutionLiveData(questionId),
                    dataSource.getSolution(questionId), () -> dataSource.getUserAnswer(questionId));
        } else if (activity instanceof SolutionPageHolder) {
            SolutionDataSource dataSource = ((SolutionPageHolder) activity).getDataSource();
            // Only a LiveData-capable source is observed; a plain source renders once with what it
            // has, and a null source renders nothing.
            if (dataSource instanceof SolutionLiveDataSource) {
                observe(((SolutionLiveDataSource) dataSource).getSolutionLiveData(questionId),
                        dataSource.getSolution(questionId), () -> dataSource.getUserAnswer(questionId));
            } else if (dataSource != null) {
                render(dataSource.getSolution(questionId), dataSource.getUserAnswer(questionId));
            }
        }
    }

    public interface AnswerSupplier {
        UserAnswer get();
    }

    /** Shows the solution at once when it is there, otherwise when it arrives. */
    public final void observe(LiveData<Solution> liveData, Solution loaded, AnswerSupplier answer) {
        // An already loaded solution renders right away and the LiveData is never observed.
        if (loaded != null) {
            render(loaded, answer.get());
            return;
        }
        liveData.observe(getViewLifecycleOwner(), solution -> {
            // render always adds the stem panel, so once any solution is shown the count is above
            // zero and later emissions are ignored; only the first non-null solution renders.
            if (solution != null && contentView.getChildCount() == 0) {
                render(solution, answer.get());
            }
        });
    }

    public void render(Solution solution, UserAnswer userAnswer) {
        // A null solution or a detached fragment leaves the page as it is.
        if (solution == null || getContext() == null) {
            return;
        }
        // Clearing first makes render safe to call again; it replaces the page instead of
        // appending.
        contentView.removeAllViews();
        // 20dp side and 15dp top spacing, matching the padding of textItem sections.
        int side = DensityUtils.dpToPx(20);
        int top = DensityUtils.dpToPx(15);

        QuestionDescPanel descPanel = new QuestionDescPanel(getContext());
        UbbMarkProcessor markProcessor = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getDescKey(solution.id)));
        descPanel.bindQuestion(solution, markProcessor, scrollView);
        ViewUtils.addMatchWidthWrapHeightView(contentView, descPanel);
        ViewUtils.setMargins(descPanel, side, top, side, 0);

        // With no user answer the option panel and builder get null and show no user choice.
        Answer answer = userAnswer != null ? userAnswer.getAnswer() : null;
        if (QuestionTypes.isChoice(solution.type)) {
            OptionPanel optionPanel = OptionPanel.createPanel(getContext(), solution.type);
            // Each answer is passed only when it is a ChoiceAnswer; any other kind becomes null
            // instead of failing the cast.
            optionPanel.bindSolutions(solution.type, AccessoryUtils.getOptions(solution.accessories),
                    answer instanceof ChoiceAnswer ? (ChoiceAnswer) answer : null,
                    solution.correctAnswer instanceof ChoiceAnswer ? (ChoiceAnswer) solution.correctAnswer : null);
            ViewUtils.addMatchWidthWrapHeightView(contentView, optionPanel);
            ViewUtils.setMargins(optionPanel, 0, top, 0, 0);
        } else if (SolutionViewBuilder.isSupportedType(solution.type)) {
            ViewUtils.addMatchWidthWrapHeightView(contentView, new SolutionViewBuilder(getContext(), solution, answer).createView());
        }

        List<ContentRender> items = new ArrayList<>();
        // The explanation is left out when hideSolution is set or its text is empty.
        if (!hideSolution && !TextUtils.isEmpty(solution.solution)) {
            items.add(textItem("解析", solution.solution));
        }
        if (solution.keypoints != null && solution.keypoints.length > 0) {
            // Keypoint names are joined with two spaces, e.g. names A and B give "A  B".
            StringBuilder names = new StringBuilder();
            for (IdName keypoint : solution.keypoints) {
                if (names.length() > 0) {
                    names.append("  ");
                }
                names.append(keypoint.getName());
            }
            items.add(textItem("考点", names.toString()));
        }
        String stem = solution.content;
        for (ItemFactory factory : itemFactories.values()) {
            // Every factory gets the raw stem content plus the solution and the full user answer,
            // and may return null to add nothing.
            ContentRender item = factory.createItem(stem, solution, userAnswer);
            if (item != null) {
                items.add(item);
            }
        }
        for (ContentRender item : items) {
            View view = item.createView();
            // Items whose createView returns null are skipped.
            if (view != null) {
                ViewUtils.addMatchWidthWrapHeightView(contentView, view);
            }
        }
        if (layoutCallback != null) {
            // Called last, so the host's views go below every item.
            layoutCallback.onLayout(contentView);
        }
    }

    /** A titled section of ubb text (the explanation) or plain text (keypoint names). */
    public final ContentRender textItem(String sectionTitle, String text) {
        return new ContentRender() {
            @Override
            public View createView() {
                // Built when createView is called, so getContext is read then, not when textItem
                // was made.
                LinearLayout section = new LinearLayout(getContext());
                section.setOrientation(LinearLayout.VERTICAL);
                int side = DensityUtils.dpToPx(20);
                section.setPadding(side, DensityUtils.dpToPx(15), side, 0);
                TextView titleView = new TextView(getContext());
                titleView.setText(sectionTitle);
                section.addView(titleView);
                com.vallenix.android.ubb.UbbView ubbView = UbbViewFactory.createUbbView(getContext());
                ubbView.setUbb(text);
                section.addView(ubbView);
                return section;
            }
        };
    }
}
