/*
 * Shows one exercise question in a fragment and switches between an answerable view and a result
 * view. onActivityCreated reads the course and solution id from the arguments built by
 * createArguments, gets the controller through getViewModel, then calls loadSolution, which
 * subclasses implement by calling renderSolution. renderSolution draws into rootLayout, which
 * createView creates, so createView must run before any render. renderContent shows the question
 * while the user has no finished answer and the result otherwise. Submitting saves the answer
 * through the controller and redraws the result view in the same layout, and refresh forwards to
 * every entry of the children list handed to the fragment renders.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AccessoryUtils;
import unnamed.BaseExerciseController;
import unnamed.ChoiceAnswerUtils;
import unnamed.CollectionUtils2;
import unnamed.ContentRenderer;
import unnamed.DensityUtils;
import unnamed.FooterCallback;
import unnamed.FooterView;
import unnamed.HolderAdapter;
import unnamed.QuestionTypes;
import unnamed.PageIndexHolder;
import unnamed.PageVisibleListener;
import unnamed.Refreshable;
import unnamed.SolutionRenderFactory;
import unnamed.SolutionViewFactory;
import unnamed.SolutionViewHolder;
import unnamed.ToastUtils;
import unnamed.UbbViewFactory;
import unnamed.ViewUtils;

public abstract class BaseQuestionFragment extends FbFragment implements Refreshable, PageVisibleListener {
    /**
     * Bundle keys shared by createArguments and onActivityCreated; both read the static values at
     * call time.
     */
    public static String solutionIdKey = "solution.id";
    public static String courseKey = "solution.ti.course";
    public static String titleKey = "solution.title";
    /**
     * A CopyOnWriteArrayList, so refresh iterates a snapshot even if the list changes during the
     * loop.
     */
    public List<Refreshable> children;
    public String course;
    /**
     * Read from the arguments; onActivityCreated stops before loading when it is zero or negative.
     */
    public long solutionId;
    /**
     * Created in createView; renderSolution replaces all of its children on each render.
     */
    public LinearLayout rootLayout;
    /**
     * Assigned in onActivityCreated just before loadSolution; the option and submit lambdas read
     * it when they fire.
     */
    public BaseExerciseController viewModel;

    public static Bundle createArguments(String course, long solutionId, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong(solutionIdKey, solutionId);
        bundle.putString(courseKey, course);
        bundle.putString(titleKey, title);
        return bundle;
    }

    public BaseQuestionFragment() {
        this.children = new CopyOnWriteArrayList();
    }

    public void renderSolution(Solution solution, UserAnswer answer) {
        // A detached fragment has no activity, and the view factory below needs one, so nothing is
        // drawn.
        if (!isDetached()) {
            final SolutionViewHolder holder = new SolutionViewHolder(rootLayout.getContext());
            SolutionViewFactory viewBuilder = new SolutionViewFactory();
            viewBuilder.setSolution(solution);
            viewBuilder.setHolderAdapter(new HolderAdapter(holder));
            // The factory calls this back with its content layout, and renderContent then picks
            // the question or the result view.
            viewBuilder.setContentCreator((layout, contentView) -> renderContent(holder, layout, solution, answer));
            View view = viewBuilder.prepare(getActivity())
                    .create(getActivity());
            // Clears the previous page so a second render replaces the views instead of stacking
            // them.
            rootLayout.removeAllViews();
            ViewUtils.addMatchParentView(rootLayout, view);
        }
    }

    public final void renderContent(SolutionViewHolder holder, LinearLayout layout, Solution solution, UserAnswer answer) {
        // A null answer or one not marked done shows the question; reopening an answered question
        // goes straight to the result view.
        if (answer == null || !answer.isDone()) {
            renderQuestion(holder, layout, solution);
        } else {
            renderAnswerResult(holder, layout, solution, answer);
        }
    }

    public final void renderQuestion(SolutionViewHolder holder, LinearLayout layout, Solution solution) {
        layout.removeAllViews();
        DensityUtils.dpToPx(10.0F);
        int questionBoxTopMargin = DensityUtils.dpToPx(15.0F);
        // Processor config per solution, e.g. solution id 42 gives "practice_42".
        String config = String.format("practice_%s", solution.id);
        UbbMarkProcessor processor = new UbbMarkProcessor(getActivity(), config);
        QuestionDescPanel descPanel = new QuestionDescPanel(getContext());
        descPanel.bindQuestion(solution, processor, UbbViewFactory.createScrollView(layout));
        ViewUtils.addMatchWidthWrapHeightView(layout, descPanel);
        ViewUtils.setMargins(descPanel, DensityUtils.dpToPx(20.0F), questionBoxTopMargin, DensityUtils.dpToPx(20.0F), 0);

        int type = solution.getType();
        // Only single and multiple choice get an option panel; any other type goes straight to the
        // result view with a null answer.
        if (QuestionTypes.isSingleChoice(type) || QuestionTypes.isMultiChoice(type)) {
            OptionPanel optionPanel = OptionPanel.createPanel(getContext(), type);
            // Option states come from the controller, and each change is saved back, so a redrawn
            // panel starts from the saved states.
            optionPanel.bindOptions(solution.type, AccessoryUtils.getOptions(solution.accessories), viewModel.getOptionStates(solution.id));
            ViewUtils.addMatchWidthWrapHeightView(layout, optionPanel);
            optionPanel.setStateChangeListener(states -> viewModel.saveOptionStates(solution.id, states));
            ViewUtils.setMargins(optionPanel, 0, questionBoxTopMargin, 0, 0);

            // Multiple choice waits for the submit button because several options can be picked;
            // single choice submits as soon as the choice changes.
            if (QuestionTypes.isMultiChoice(solution.getType())) {
                holder.submitButton.setVisibility(View.VISIBLE);
                holder.submitButton.setOnClickListener(v -> {
                    int[] choices = optionPanel.getChoices();
                    // A null choices array submits a null answer rather than an empty choice.
                    ChoiceAnswer answer = choices != null ? new ChoiceAnswer(ChoiceAnswerUtils.formatChoiceIds(choices)) : null;
                    submitAnswer(holder, layout, solution, answer);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                holder.submitButton.setVisibility(View.GONE);
                optionPanel.setChoiceChangedListener(newChoices -> {
                    ChoiceAnswer answer = new ChoiceAnswer(ChoiceAnswerUtils.formatChoiceIds(newChoices));
                    submitAnswer(holder, layout, solution, answer);
                });
            }
        } else {
            renderAnswerResult(holder, layout, solution, null);
        }
    }

    public final void renderAnswerResult(SolutionViewHolder holder, LinearLayout layout, Solution solution, UserAnswer answer) {
        // Clears the question view and hides the submit button, so the result page offers no
        // second submit.
        layout.removeAllViews();
        holder.submitButton.setVisibility(View.GONE);
        ScrollView scrollView = UbbViewFactory.createScrollView(layout);
        // Copied into a mutable ArrayList because the posted step below appends the footer and
        // fragment renders to it.
        List viewRenders = new ArrayList<>(SolutionRenderFactory.buildRendersWithoutSheet(
                getActivity(), solution, layout, null, answer, null, true));
        ContentRenderer.addItems(layout, viewRenders);
        // Posted to run later on the UI thread; if the fragment has lost its activity by then, the
        // footer and fragment renders are skipped.
        layout.post(() -> {
            if (getActivity() == null) {
                return;
            }
            FooterView footerView = new FooterView(getActivity(), new FooterCallback(getActivity(), this, course, solution, answer));
            viewRenders.add(footerView);
            List fragmentRenders =
                    SolutionRenderFactory.buildFragmentRenders(this, course, solution, scrollView, children, Collections.emptyList(), false);
            viewRenders.addAll(fragmentRenders);
            ContentRenderer.addItemsFrom(layout, viewRenders, footerView);
        });
    }

    public void submitAnswer(SolutionViewHolder holder, LinearLayout layout, Solution solution, Answer answer) {
        // Saves first, then reads the stored UserAnswer back, so the result view shows what the
        // controller holds rather than the raw Answer.
        viewModel.saveAnswer(solution.id, answer);
        UserAnswer userAnswer = viewModel.getUserAnswers().getAnswer(solution.id);
        renderAnswerResult(holder, layout, solution, userAnswer);
    }

    /**
     * Runs at the end of onActivityCreated once viewModel is set; implementations draw the page
     * through renderSolution.
     */
    public abstract void loadSolution();

    /**
     * Supplies the controller; onActivityCreated calls it once and keeps the result in viewModel.
     */
    public abstract BaseExerciseController getViewModel();

    @Override
    public void refresh() {
        for (Refreshable child : children) {
            child.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            course = getArguments().getString(courseKey);
            solutionId = getArguments().getLong(solutionIdKey);
            getArguments().getString(titleKey);
        }
        // An empty course or a non-positive id shows a toast and returns, so loadSolution never
        // runs and viewModel stays null.
        if (CollectionUtils2.isEmpty(course) || solutionId <= 0) {
            ToastUtils.show("Illegal param!");
            return;
        }
        // Also returns without loading when the host activity does not implement PageIndexHolder.
        if (!(getActivity() instanceof PageIndexHolder)) {
            return;
        }
        System.currentTimeMillis();

        viewModel = getViewModel();
        loadSolution();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare vertical layout; all content is added later by renderSolution.
        rootLayout = new LinearLayout(container.getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        return rootLayout;
    }

    @Override
    public void visible() {
        System.currentTimeMillis();
    }

    /**
     * Returns the holder typed as UbbViewFactory.Holder, which SolutionViewHolder is assignable
     * to.
     */
    public static UbbViewFactory.Holder toHolder(SolutionViewHolder holder) {
        return holder;
    }
}
