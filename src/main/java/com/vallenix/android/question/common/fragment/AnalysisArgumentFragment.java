/*
 * Shows a type-83 question as a pager with one page per step of its type-111 accessory, and turns
 * the learner's picks into a saved ArgumentAnswer. Blank steps (1005) walk an option tree through
 * OptionsRenderer, where each pick reveals the next level. Category steps (1006) list the blank
 * steps whose first pick matches the category, plus a 无法选择 row worth 100. SelectionTracker owns
 * one mutable index list per step, seeded from the saved answer, and each change through
 * setSelections or selectOption commits the whole answer to questionProvider. After a blank pick
 * the adapter reruns every category page's refresher, and pages advance by themselves once a leaf
 * or a category is picked.
 */
package com.vallenix.android.question.common.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.AnalysisArgumentAccessory;
import com.vallenix.android.business.question.data.accessory.AnalysisArgumentAccessory.Options;
import com.vallenix.android.business.question.data.accessory.AnalysisArgumentAccessory.Step;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.argument.StepProgressView;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AccessoryUtils;
import unnamed.CollectionUtils2;
import unnamed.ValueConsumer;
import unnamed.DimenUtils;
import unnamed.AnswerParser;
import io.reactivex.Observable;
import unnamed.ResourceUtils;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public class AnalysisArgumentFragment extends BaseQuestionFragment {

    public LinearLayout container;
    public SelectionTracker selectionTracker;

    public static boolean isAnalysisArgument(Question question) {
        return question.getType() == 83;
    }

    public static Fragment newInstance(long id,  String keypoints) {
        Fragment fragment = new AnalysisArgumentFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(id, keypoints));
        return fragment;
    }

    @Override
    public void fillQuestionContent(LinearLayout questionContent, Question question, Answer answer) {
        // The tracker is built before the accessory null check, so it exists even without an
        // accessory; in that case its constructor and commit return early. Each commit hands the
        // rebuilt answer to questionProvider under this question's id.
        selectionTracker = new SelectionTracker(
                ((ArgumentAnswer) answer),
                (AnalysisArgumentAccessory) AccessoryUtils.findByType(question.getAccessories(), 111),
                (ValueConsumer<ArgumentAnswer>) (argumentAnswer) -> questionProvider.saveAnswer(question.id, argumentAnswer)
        );
        // Without a type-111 accessory the method stops here, and the question content gets no
        // pager.
        AnalysisArgumentAccessory accessory = (AnalysisArgumentAccessory) AccessoryUtils.findByType(question.getAccessories(), 111);
        if (accessory == null) {
            return;
        }
        final ViewPager pager = new WrapContentViewPager(questionContent.getContext());
        final StepPagerAdapter adapter = new StepPagerAdapter(accessory, selectionTracker);
        // Keeping as many offscreen pages as there are steps keeps every page alive. Each category
        // page therefore registers its refresher, and its views stay attached when a blank page
        // reruns the refreshers.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        questionContent.addView(pager);
    }

    @Override
    public LinearLayout getContainer() {
        return container;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same LinearLayout is returned here and exposed by getContainer.
        this.container = new LinearLayout(container.getContext());
        return this.container;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Draws a blank step's option tree as stacked sections. Section i lists the options at depth i
     * of the path picked so far, and selections holds one option index per depth, so its size is
     * how deep the path goes.
     */
    public static class OptionsRenderer {
        public final ViewGroup container;
        public final Step step;
        public final List<Options> options;
        public final List<Integer> selections;

        public OptionsRenderer(ViewGroup container, Step step, List<Options> options, @NonNull List<Integer> selections) {
            this.container = container;
            this.step = step;
            this.options = options;
            this.selections = selections;
        }

        /**
         * Rebuilds sections in place. Example with options A (children A1, A2) and B, and
         * selections [0, 1]: section 0 shows A and B, with A bold, under the step's depict.
         * Section 1 shows A1 and A2, with A2 bold, under A's desc. A2 has no children, so any
         * older sections past that are hidden and the loop ends.
         */
        public void render(ValueConsumer<List<Integer>> onSelectionsChanged) {
            List<Options> parent = this.options;
            String desc = step.getDepict();
            // Runs while there are options left to show or old sections left to hide, which lets a
            // shorter path hide sections that a longer path created.
            for (int i = 0; i < container.getChildCount() || CollectionUtils2.isNotEmpty(parent); i++) {
                View flow;
                if (i < container.getChildCount()) {
                    flow = container.getChildAt(i);
                } else {
                    flow = LayoutInflater.from(container.getContext()).inflate(
                            R.layout.question_flow_option_section,
                            container, false
                    );
                    container.addView(flow);
                }
                // Once a level is empty, parent stays empty for the later passes, so every
                // remaining section is hidden but kept for reuse.
                if (CollectionUtils2.isEmpty(parent)) {
                    flow.setVisibility(View.GONE);
                    continue;
                } else {
                    flow.setVisibility(View.VISIBLE);
                }
                TextView text = flow.findViewById(R.id.step_content);
                text.setText(desc);
                ViewGroup options = flow.findViewById(R.id.options_flow);
                // Buttons are recreated on each render, so their listeners capture the current
                // depth and index.
                options.removeAllViews();
                for (int j = 0; j < parent.size(); j++) {
                    RoundCornerButton view = (RoundCornerButton) LayoutInflater.from(container.getContext()).inflate(
                            R.layout.question_flow_option_item,
                            options,
                            false
                    );
                    view.withRadius(DimenUtils.dpToPx(20));
                    view.setText(parent.get(j).getName());
                    view.setTextSize(14);
                    view.setPadding(DimenUtils.dpToPx(28), DimenUtils.dpToPx(11), DimenUtils.dpToPx(28), DimenUtils.dpToPx(11));
                    final int finalI = i;
                    final int finalJ = j;
                    view.setOnClickListener(v -> {
                        // A pick at an existing depth replaces it and drops the deeper picks,
                        // which belonged to the old branch: [0, 1] followed by option 1 at depth 0
                        // gives [1]. A pick at the next depth appends; a pick at any deeper depth
                        // is ignored.
                        if (finalI < selections.size()) {
                            selections.set(finalI, finalJ);
                            while (selections.size() > finalI + 1) {
                                selections.remove(finalI + 1);
                            }
                        } else if (selections.size() == finalI) {
                            selections.add(finalJ);
                        }
                        // The re-render is posted, so it runs after this handler returns and after
                        // onSelectionsChanged has seen the new list; the render removes and
                        // recreates the clicked button itself.
                        container.post(() -> {
                            render(onSelectionsChanged);
                        });
                        // The consumer gets this same list object, not a copy. The adapter stores
                        // it in the tracker, so later clicks edit the tracker's entry in place.
                        onSelectionsChanged.accept(selections);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    boolean selected = selections.size() > i && selections.get(i) == j;
                    view.setSelected(selected);
                    view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    options.addView(view);
                }
                // Descends into the picked option for the next section. A stored index must lie
                // within this level's options, because get is called on it directly.
                if (i < selections.size()) {
                    Options option = parent.get(selections.get(i));
                    parent = option.getOptions();
                    desc = option.getDesc();
                } else {
                    parent = null;
                    desc = null;
                }
            }
        }
    }

    /**
     * Keeps one mutable list of indexes per Step. For a blank step the list is the path through
     * the option tree. For a category step its first value is the index of a blank step in
     * getStepStrengths, or 100 for 无法选择.
     */
    public static class SelectionTracker {

        public final Map<Step, List<Integer>> selections = new HashMap<>();
        public final AnalysisArgumentAccessory accessory;
        public final ValueConsumer<ArgumentAnswer> listener;

        /**
         * Converts a saved sub-answer. A choice gives a one-element list, or an empty list when
         * the index is negative; a blank-filling answer gives its parsed indexes; any other type
         * gives an empty list.
         */
        public static List<Integer> toSelections(Answer answer) {
            if (answer instanceof ChoiceAnswer) {
                List<Integer> selections = new LinkedList<>();
                int choice = AnswerParser.getChoiceIndex(answer);
                if (choice >= 0) {
                    selections.add(choice);
                }
                return selections;
            }
            if (answer instanceof BlankFillingAnswer) {
                return AnswerParser.parseBlankIndexes(answer);
            }
            return new LinkedList<>();
        }

        public SelectionTracker(ArgumentAnswer answer, AnalysisArgumentAccessory accessory, ValueConsumer<ArgumentAnswer> listener) {
            this.accessory = accessory;
            this.listener = listener;
            // With no saved answers or no steps, the map starts empty.
            if (answer == null || !CollectionUtils2.isNotEmpty(answer.getAnswers())) {
                return;
            }
            if (accessory == null || !CollectionUtils2.isNotEmpty(accessory.getStepStrengths())) {
                return;
            }
            // Answers are matched by position to the blank and category steps, the only steps
            // commit writes. Extra entries on either side, and null answers or steps, are skipped.
            int k = 0;
            for (Step step : accessory.getStepStrengths()) {
                if (k >= answer.getAnswers().size()) {
                    break;
                }
                if (step == null || (step.getStepType() != 1005 && step.getStepType() != 1006)) {
                    continue;
                }
                // k advances only on blank and category steps, which matches the order in which
                // commit writes them.
                Answer ans = answer.getAnswers().get(k++);
                if (ans != null) {
                    this.selections.put(
                            step,
                            toSelections(ans)
                    );
                }
            }
        }

        public List<Integer> getSelections(Step step) {
            return selections.get(step);
        }

        /**
         * Stores the list. When a blank step changed, it then clears any category pick that points
         * at a blank step no longer belonging to that category, and finally commits. Example: a
         * category with getSourceHighMultiStage 2 has picked 4, the index of a blank step whose
         * first pick was 2. If that step's first pick becomes 3, getChildSteps no longer contains
         * it, and the category's list is cleared.
         */
        public void setSelections(Step step, List<Integer> selections) {
            this.selections.put(step, selections);
            // 需要处理分类依赖的 case
            if (step.getStepType() == 1005) {
                for (Step categoryStep : accessory.getStepStrengths()) {
                    if (categoryStep.getStepType() != 1006) {
                        continue;
                    }
                    List<Integer> categorySelections = getSelections(categoryStep);
                    if (CollectionUtils2.isEmpty(categorySelections)) {
                        continue;
                    }
                    // 注意此时存的是 property 本身，需要根据 property 查找到对应的步骤
                    int property = categorySelections.get(0);
                    // Skips values that are not step indexes, such as 100 for 无法选择 when there are
                    // fewer steps than that.
                    if (!(0 <= property && property < accessory.getStepStrengths().size())) {
                        continue;
                    }
                    if (!getChildSteps(categoryStep).contains(accessory.getStepStrengths().get(property))) {
                        // The list is cleared in place, so the map entry reads empty by the time
                        // commit runs.
                        categorySelections.clear();
                    }
                }
            }
            commit();
        }

        public void selectOption(Step step, int option) {
            // A mutable LinkedList is stored because setSelections may later clear a category's
            // list in place, which an immutable singleton list would reject.
            setSelections(step, new LinkedList<>(Collections.singletonList(option)));
        }

        /**
         * A category's children are the blank steps whose first pick equals its
         * getSourceHighMultiStage. With that value at 1 and blank steps holding [1, 0], [0] and
         * nothing, only the first step is returned. Other step types have no children.
         */
        @NonNull
        public List<Step> getChildSteps(Step step) {
            if (step.getStepType() != 1006) {
                return Collections.emptyList();
            }
            List<Step> childSteps = new LinkedList<>();
            for (Step childStep : accessory.getStepStrengths()) {
                if (childStep.getStepType() != 1005) {
                    continue;
                }
                List<Integer> selections = getSelections(childStep);
                if (CollectionUtils2.isEmpty(selections)) {
                    continue;
                }
                if (selections.get(0).intValue() != step.getSourceHighMultiStage()) {
                    continue;
                }
                childSteps.add(childStep);
            }
            return childSteps;
        }

        /**
         * Rebuilds the whole answer in step order, one entry per blank or category step, which is
         * the layout the constructor reads back; other step types add nothing. It does nothing
         * when there is no listener or no steps.
         */
        public final void commit() {
            if (listener == null) {
                return;
            }
            if (accessory == null || !CollectionUtils2.isNotEmpty(accessory.getStepStrengths())) {
                return;
            }
            List<Answer> answers = new LinkedList<>();
            for (Step step : accessory.getStepStrengths()) {
                int stepType = step.getStepType();
                switch (stepType) {
                    case 1005:   // 填空
                        List<Integer> selections = getSelections(step);
                        // A blank step's path is stored as its indexes joined by commas: [1, 0]
                        // becomes 1,0.
                        answers.add(new BlankFillingAnswer(new String[]{StringUtils2.join(selections, ",")}));
                        break;
                    case 1006:  // 分类
                        ChoiceAnswer answer = new ChoiceAnswer();
                        selections = getSelections(step);
                        // The first pick becomes the choice. If there is no pick but the category
                        // has children, the choice stays unset.
                        if (CollectionUtils2.isNotEmpty(selections)) {
                            // 正常情况
                            answer.setChoice(String.valueOf(selections.get(0)));
                        } else { // 单独判断一遍提交时被选作积极强项的分类
                            if (CollectionUtils2.isEmpty(getChildSteps(step))) {
                                answer.setChoice(String.valueOf(100)); // 没有高指细指就是无法选择
                            }
                        }
                        answers.add(answer);
                        break;
                }
            }
            ArgumentAnswer argumentAnswer = new ArgumentAnswer();
            argumentAnswer.setAnswers(answers);
            listener.accept(argumentAnswer);
        }
    }

    /**
     * Builds one page per step, in getStepStrengths order. refreshers keeps, for each category
     * step, a call that rebuilds its list, so blank pages can update it.
     */
    public static class StepPagerAdapter extends PagerAdapter {
        public final AnalysisArgumentAccessory accessory;
        public final SelectionTracker selectionTracker;
        public final Map<Step, Runnable> refreshers = new HashMap<>();
        public final List<String> stepNames;

        public StepPagerAdapter(AnalysisArgumentAccessory accessory, SelectionTracker selectionTracker) {
            this.accessory = accessory;
            this.selectionTracker = selectionTracker;
            // Step names are gathered synchronously in page order for the progress headers.
            // RxJava's map rejects null, so every step needs a name.
            this.stepNames = Observable.fromIterable(accessory.getStepStrengths())
                    .map(Step::getStepName)
                    .toList()
                    .blockingGet();
        }

        /**
         * Walks the options along selections and reports whether the level reached has no options.
         * An index past a level's size is skipped without descending. With A (A1, A2) and B: [0]
         * gives false, while [0, 1] and [1] give true if A2 and B have no children.
         */
        public static boolean isLeafReached(List<Integer> selections, List<Options> options) {
            List<Options> current = options;
            for (Integer selection : selections) {
                if (CollectionUtils2.isEmpty(current)) {
                    break;
                }
                if (selection < current.size()) {
                    current = current.get(selection).getOptions();
                }
            }
            return CollectionUtils2.isEmpty(current);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Step step = accessory.getStepStrengths().get(position);
            View pageRootView;
            // go jumps to a step tapped in the progress header.
            ValueConsumer<Integer> go = (i) -> {
                if (container instanceof ViewPager) {
                    ((ViewPager) container).setCurrentItem(i);
                }
            };
            switch (step.getStepType()) {
                case 1006: {  // 分类
                    pageRootView = LayoutInflater.from(container.getContext()).inflate(
                            R.layout.question_argument_page_item,
                            container, false
                    );
                    StepProgressView stepProgressView = pageRootView.findViewById(R.id.step_progress);
                    stepProgressView.setSteps(stepNames, position);
                    stepProgressView.setStepClickedCallback(go);
                    TextView questionView = pageRootView.findViewById(R.id.question_content);
                    questionView.setText(step.getDepict());
                    // 分类为选项列表
                    FbFlowLayout optionsFlow = pageRootView.findViewById(R.id.options_flow);
                    // The flow layout is hidden; the category's choices are rows that bindOptions
                    // builds in options_linear.
                    optionsFlow.setVisibility(View.GONE);
                    // A pick stores the tapped row's value through selectOption, which commits,
                    // and then moves to the next page.
                    ValueConsumer<Integer> onStrengthClicked = (Integer strength) -> {
                        selectionTracker.selectOption(step, strength);
                        // 选择好后直接跳转下一个
                        goToNextPage(container);
                    };
                    bindOptions(pageRootView, step, onStrengthClicked);
                    // The same bind is kept as this category's refresher, so it can be rerun after
                    // blank picks.
                    refreshers.put(step, () -> bindOptions(pageRootView, step, onStrengthClicked));
                    break;
                }
                case 1005: { // 填空
                    // 填空为选项列表
                    pageRootView = LayoutInflater.from(container.getContext()).inflate(
                            R.layout.question_annaysis_argument_page_item,
                            container, false);
                    StepProgressView stepProgressView = pageRootView.findViewById(R.id.step_progress);
                    stepProgressView.setSteps(stepNames, position);
                    stepProgressView.setStepClickedCallback(go);
                    TextView depictView = pageRootView.findViewById(R.id.depict);
                    depictView.setText(step.getDepict());
                    List<Integer> selections = selectionTracker.getSelections(step);
                    // 初始化一个占位的值
                    if (selections == null) {
                        // This list reaches the tracker only on the first pick, through
                        // setSelections in the callback below.
                        selections = new LinkedList<>();
                    }
                    ViewGroup optionsLinear = pageRootView.findViewById(R.id.options_linear);
                    new OptionsRenderer(
                            optionsLinear,
                            step,
                            accessory.getOptions(),
                            selections
                    ).render((List<Integer> s) -> {
                        // Stores the path, which may clear category picks. It then reruns every
                        // refresher, so each category page shows its current children, flags and
                        // pick.
                        selectionTracker.setSelections(step, s);
                        refreshers.values().forEach(Runnable::run);
                        // 如果已经选到了叶子结点，则自动跳转下一个
                        if (isLeafReached(s, accessory.getOptions())) {
                            goToNextPage(container);
                        }
                    });
                    break;
                }
                default:
                    // Other step types get an empty view, so page positions still match step
                    // indexes.
                    pageRootView = new View(container.getContext());
                    break;
            }
            container.addView(pageRootView);
            return pageRootView;
        }

        /**
         * On the last page this asks for an index past the end, which ViewPager clamps to the last
         * page.
         */
        public static void goToNextPage(ViewGroup container) {
            if (container instanceof ViewPager) {
                int nextItem = ((ViewPager) container).getCurrentItem() + 1;
                ((ViewPager) container).setCurrentItem(nextItem);
            }
        }

        /**
         * Follows selections from depth si and returns the first option on the path that has no
         * children. It returns null if the path stops early or holds an out-of-range index. With A
         * (A1, A2): [0, 1] gives A2, and [0] gives null.
         */
        public static AnalysisArgumentAccessory.Options findOptions(List<Integer> selections, int si, List<AnalysisArgumentAccessory.Options> options) {
            if (CollectionUtils2.isEmpty(selections) || si >= selections.size()) {
                return null;
            }
            for (int i = 0; i < options.size(); i++) {
                if (selections.get(si) == i) {
                    Options option = options.get(i);
                    if (CollectionUtils2.isEmpty(option.getOptions())) {
                        return option;
                    }
                    return findOptions(selections, si + 1, option.getOptions());
                }
            }
            return null;
        }

        /**
         * Adds one category row. The option text is blue when strength equals currentStrength, and
         * the flag shows the leaf name when one is given.
         */
        public static View createStepItem(ViewGroup container, String option, String selectedOption, int strength, int currentStrength, ValueConsumer<Integer> clicked) {
            View recommendedStepItem = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.question_annaysis_argument_option_step_item, container, false);
            TextView optionView = recommendedStepItem.findViewById(R.id.option);
            optionView.setText(option);
            optionView.setTextColor(ResourceUtils.getColor(strength == currentStrength ? R.color.fb_blue : R.color.fb_black));
            TextView flagView = recommendedStepItem.findViewById(R.id.flag);
            flagView.setVisibility(View.GONE);
            if (CollectionUtils2.isEmpty(selectedOption)) {
                flagView.setVisibility(View.GONE);
            } else {
                flagView.setVisibility(View.VISIBLE);
                flagView.setText(selectedOption);
            }
            container.addView(recommendedStepItem);
            ViewUtils.setMargins(recommendedStepItem, DimenUtils.dpToPx(20), 0, DimenUtils.dpToPx(20), DimenUtils.dpToPx(4));
            // A tap passes this row's strength on, then recolors every row in the container so
            // only the tapped one is blue. Every child here comes from this method, so each one
            // has an option view.
            recommendedStepItem.setOnClickListener(v -> {
                clicked.accept(strength);
                // 更新一下
                for (int j = 0; j < container.getChildCount(); j++) {
                    View child = container.getChildAt(j);
                    TextView stepCandidate = child.findViewById(R.id.option);
                    stepCandidate.setTextColor(ResourceUtils.getColor(child == v ? R.color.fb_blue : R.color.fb_black));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return recommendedStepItem;
        }

        /**
         * Rebuilds a category page. It adds one row per child step, valued by that step's index in
         * getStepStrengths (the same index setSelections checks) and flagged with the leaf its
         * path reached, then a centered 无法选择 row valued 100. With nothing picked, currentStrength
         * is -1, so no row is blue.
         */
        public final void bindOptions(View pageRootView, Step step, ValueConsumer<Integer> onStrengthClicked) {
            ViewGroup container = pageRootView.findViewById(R.id.options_linear);
            List<Step> childSteps = selectionTracker.getChildSteps(step);
            container.removeAllViews();
            List<Integer> selections = selectionTracker.getSelections(step);
            int currentStrength = CollectionUtils2.isEmpty(selections) ? -1 : selections.get(0);
            for (int j = 0; j < childSteps.size(); j++) {
                Step childStep = childSteps.get(j);
                int strength = accessory.getStepStrengths().indexOf(childStep);
                Options selectedOption = findOptions(selectionTracker.getSelections(childStep), 0, accessory.getOptions());
                createStepItem(container, childStep.getDepict(),
                        selectedOption != null ? selectedOption.getName() : null, strength, currentStrength, onStrengthClicked
                );
            }
            View canNotSelectView = createStepItem(container, "无法选择", null, 100, currentStrength, onStrengthClicked);
            TextView canNotSelect = canNotSelectView.findViewById(R.id.option);
            canNotSelect.setGravity(Gravity.CENTER);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * instantiateItem returns the page view itself, so a page matches its object by identity.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return accessory.getStepStrengths().size();
        }
    }
}
