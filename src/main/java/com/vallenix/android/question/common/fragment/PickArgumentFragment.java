/*
 * Renders an argument-picking question (type 82) whose steps come from its type 110 accessory. The
 * user taps blanks in the material text to mark a point (step type 1001) or evidence (1002). A
 * ViewPager has one page per step, and some steps show option buttons. AnswerManager holds all
 * selections: the point uuid, the evidence uuid and a set of option indexes per step. It also
 * tracks the current page, rebuilds an ArgumentAnswer after each change, and saves it through
 * questionProvider. As an Observable, it notifies the material views and the 1002 option page when
 * one selection clears another, so highlights and buttons are redrawn.
 */
package com.vallenix.android.question.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.PickArgumentAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.MaterialPanel;
import com.vallenix.android.question.common.view.argument.StepProgressView;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import unnamed.AccessoryUtils;
import unnamed.BlankQuestionElement;
import unnamed.BlankSpanDrawer;
import unnamed.Consumer;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.ImageLoader;
import unnamed.SelectableBlock;
import unnamed.StringUtils2;
import unnamed.UbbNode;
import unnamed.UbbParser;
import unnamed.UbbClickListener;
import unnamed.UbbViewFactory;
import unnamed.ViewUtils;

public class PickArgumentFragment extends BaseQuestionFragment {
    /**
     * The plain layout returned by both createView and getContainer, into which the question
     * content is rendered.
     */
    public LinearLayout rootLayout;
    
    public AnswerManager answerManager;

    /**
     * Set by fillQuestionContent to move the pager one page forward. Until then it is null, and
     * advanceIfFilled does nothing.
     */
    public Runnable nextStepAction;
    
    public static boolean isArgumentQuestion(Question question) {
        return question.getType() == 82;
    }    
    
    public static Fragment createFragment(long questionId, String shenlunMode) {
        Fragment fragment = new PickArgumentFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(questionId, shenlunMode));
        return fragment;
    }
    
    @Override
    public void showQuestion(Question question) {
        // Observers of the previous question's manager are dropped, so its views and pages stop
        // receiving selection changes.
        if (answerManager != null) {
            answerManager.deleteObservers();
        }
        // A stored answer that is not an ArgumentAnswer is passed as null, so the new manager
        // starts with no selections.
        Answer answer = questionProvider.getUserAnswers().getAnswerOf(question.id);
        // Every answer the manager rebuilds is saved under this question's id.
        answerManager = new AnswerManager(
                answer instanceof ArgumentAnswer ? (ArgumentAnswer) answer : null,
                (PickArgumentAccessory) AccessoryUtils.findByType(question.getAccessories(), 110),
                (ArgumentAnswer argumentAnswer) -> {
            questionProvider.saveAnswer(question.id, argumentAnswer);
        });
        super.renderQuestion(question, new UbbViewFactory.MaterialRenderCallback() {
            @Override
            public UbbView.Delegate createElementDelegate(Activity activity, Question question, Material material) {
                return UbbViewFactory.MaterialRenderCallback.super.createElementDelegate(activity, question, material);
            }

            @Override
            public View createMaterialView(Context context, Material material, UbbView.Delegate elementDelegate) {
                MaterialPanel materialPanel = new MaterialPanel(context);
                // The material is parsed into a UbbView whose element clicks go to
                // handleElementClick. The answerManager field is read at click time. When a click
                // is consumed, the highlights are redrawn and advanceIfFilled may turn to the next
                // page.
                materialPanel.bindMaterial(material, elementDelegate, material2 -> {
                    UbbView view = UbbViewFactory.createUbbView(context);
                    view.setUbb(new UbbParser().parse(material.getContent()),
                            new UbbClickListener(view, new ImageLoader(this)));
                    view.setElementClickListener((selectableBlock, x, y) -> {
                        boolean handled = handleElementClick(answerManager, selectableBlock);
                        if (handled) {
                            updateHighlightStyles(answerManager, view);
                        }
                        if (handled && answerManager != null) {
                            advanceIfFilled(answerManager);
                        }
                        return handled;
                    });
                    // The first paint reflects selections restored from a saved answer.
                    updateHighlightStyles(answerManager, view);
                    // Redraws the highlights when the manager notifies, which happens when
                    // choosing an option or evidence clears the other selection.
                    answerManager.addObserver((observable, data) -> {
                        updateHighlightStyles(answerManager, view);
                    });
                    return view;
                });
                return materialPanel;
            }
        });
    }
    
    /**
     * 仅在"论点"/"论据"步骤处理选择，返回是否已消费该点击
     */
    public static boolean handleElementClick(final AnswerManager answerManager, final SelectableBlock selectableBlock) {
        if (answerManager == null) {
            return false;
        }
        PickArgumentAccessory.Step step = answerManager.getCurrentStep();
        if (step == null) {
            return false;
        }
        if (step.getStepType() != 1001 &&
                step.getStepType() != 1002) {
            return false;
        }
        
        // Walks up from the clicked block to the nearest BlankQuestionElement. A click outside any
        // blank, or on a blank without a uuid, is not consumed.
        UbbNode node = selectableBlock.getOwner();
        while (node != null && !(node instanceof BlankQuestionElement)) {
            node = node.getParent();
        }
        if (node == null || TextUtils.isEmpty(node.getUuid())) {
            return false;
        }
        String uuid = node.getUuid();
        // Each click toggles the selection for the current step. In step 1001, tapping blank A
        // selects it as the point, tapping A again clears it, and tapping B replaces it. A blank
        // already held by the other role is left unchanged, but the click still counts as
        // consumed.
        switch (step.getStepType()) {
            case 1001:
                if (!TextUtils.equals(answerManager.getSelectedEvidence(), uuid)) {
                    if (TextUtils.equals(answerManager.getSelectedPoint(), uuid)) {
                        answerManager.selectPoint(null);
                    } else {
                        answerManager.selectPoint(uuid);
                    }
                }
                break;
            case 1002:
                if (!TextUtils.equals(answerManager.getSelectedPoint(), uuid)) {
                    if (TextUtils.equals(answerManager.getSelectedEvidence(), uuid)) {
                        answerManager.selectEvidence(null);
                    } else {
                        answerManager.selectEvidence(uuid);
                    }
                }
                break;
        }
        return true;
    }
    
    public static void updateHighlightStyles(AnswerManager answerManager, UbbView view) {
        if (answerManager == null || view == null) {
            return;
        }
        
        // Each blank span with a non-empty label is compared with the selected point and evidence.
        // Matching both gives FOCUS with the combined text, matching one gives FOCUS with that
        // role's text, and matching neither gives IDLE.
        for (BlankSpanDrawer span : view.getElementsByType(BlankSpanDrawer.class)) {
            if (CollectionUtils2.isEmptyText(span.getLabel())) {
                continue;
            }
            boolean isPointSelected = TextUtils.equals(answerManager.getSelectedPoint(), span.getLabel());
            boolean isEvidenceSelected = TextUtils.equals(answerManager.getSelectedEvidence(), span.getLabel());
            if (isPointSelected && isEvidenceSelected) {
                span.setBlankStyle(BlankStyle.FOCUS);
                span.setLabel("论点 + 论据");
            } else if (isPointSelected) {
                span.setBlankStyle(BlankStyle.FOCUS);
                span.setLabel("已选论点");
            } else if (isEvidenceSelected) {
                span.setBlankStyle(BlankStyle.FOCUS);
                span.setLabel("已选论据");
            } else {
                span.setBlankStyle(BlankStyle.IDLE);
            }
            
        }
        // postInvalidate only schedules a redraw, so the new styles appear on the next frame.
        view.postInvalidate();
    }
    
    @Override
    public void fillQuestionContent(LinearLayout container, Question question, Answer answer) {
        // Without the type 110 accessory, no step pager is added.
        PickArgumentAccessory accessory = (PickArgumentAccessory) AccessoryUtils.findByType(question.getAccessories(), 110);
        if (accessory == null) {
            return;
        }
        ViewPager viewPager = new WrapContentViewPager(container.getContext());
        // The same manager is passed both as the selection holder and as the Observable, so the
        // pages observe the object that stores the selections.
        StepPagerAdapter adapter = new StepPagerAdapter(accessory, answerManager, answerManager);
        viewPager.addOnPageChangeListener(answerManager);
        // Setting the offscreen limit to the step count keeps every page instantiated, so the
        // pages and their observers are not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        ViewUtils.addMatchWidthWrapHeightView(container, viewPager);
        // The initial page is set explicitly, so currentStep is not null before the first swipe
        // and material clicks can be consumed right away.
        answerManager.onPageSelected(viewPager.getCurrentItem());
        // Moves one page forward. Asking for a page past the last is clamped by ViewPager.
        nextStepAction = () -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
    
    /**
     * Builds one page per step. The page content depends on the step type, and selections are read
     * from and written to the shared AnswerManager.
     */
    public static class StepPagerAdapter extends PagerAdapter {
        public final PickArgumentAccessory accessory;
        public final AnswerManager answerManager;
        public final Observable observable;
        
        public StepPagerAdapter(PickArgumentAccessory accessory, AnswerManager answerManager, Observable observable) {
            this.accessory = accessory;
            this.answerManager = answerManager;
            this.observable = observable;
        }

        @Override
        public int getCount() {
            return accessory.getStepArguments().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // All step names are collected synchronously with blockingGet. Every page builds its
            // own copy to draw its progress bar.
            List<String> stepTitles = io.reactivex.Observable.fromIterable(accessory.getStepArguments())
                    .map(PickArgumentAccessory.Step::getStepName)
                    .toList()
                    .blockingGet();
            PickArgumentAccessory.Step step = accessory.getStepArguments().get(position);
            View inflate;
            // Tapping an entry in the progress view jumps the pager to that step, as long as the
            // container is the ViewPager.
            Consumer<Integer> stepClicked = (Integer stepClickedPos) -> {
                if (container instanceof ViewPager) {
                    ViewPager viewPager = (ViewPager) container;
                    viewPager.setCurrentItem(stepClickedPos);
                }
            };
            // Steps 1001 to 1004 share one layout. Step 1002 adds single-choice buttons in a flow
            // layout, and 1003/1004 add a vertical list of multi-choice buttons. Any other type
            // gets an empty View.
            switch (step.getStepType()) {
                case 1001:
                    inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.question_argument_page_item, container, false);
                    StepProgressView stepProgressView = inflate.findViewById(R.id.step_progress);
                    stepProgressView.setSteps(stepTitles, position);
                    stepProgressView.setStepClickedCallback(stepClicked);
                    TextView questionContent = inflate.findViewById(R.id.question_content);
                    questionContent.setText(step.getStepContent());
                    break;
                case 1002:
                    inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.question_argument_page_item, container, false);
                    StepProgressView stepProgressView2 = inflate.findViewById(R.id.step_progress);
                    stepProgressView2.setSteps(stepTitles, position);
                    stepProgressView2.setStepClickedCallback(stepClicked);
                    TextView questionContent2 = inflate.findViewById(R.id.question_content);
                    questionContent2.setText(step.getStepContent());

                    FbFlowLayout flowLayout = inflate.findViewById(R.id.options_flow);
                    flowLayout.setVisibility(View.VISIBLE);
                    // Rebuilds every button from the manager's current selection each time it
                    // runs. For example, after selectEvidence removes a set containing option 0,
                    // the buttons are redrawn with none selected.
                    Observer observer = (Observable o, Object arg) -> {
                        flowLayout.removeAllViews();
                        for (int i = 0; i < step.getOptions().size(); i++) {
                            String option = step.getOptions().get(i);
                            Button optionItem = createOptionButton(flowLayout, step, i, option, (Integer clickedPos) -> {
                                // This is single choice: the step's set is replaced with the one
                                // tapped index, only that button is marked, and the pager moves to
                                // the next step.
                                answerManager.selectOptions(step, Collections.singleton(clickedPos));
                                for (int j = 0; j < flowLayout.getChildCount(); j++) {
                                    View optionButton = flowLayout.getChildAt(j);
                                    optionButton.setSelected(j == clickedPos);
                                }
                                if (container instanceof ViewPager) {
                                    ViewPager viewPager = (ViewPager) container;
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                }
                            });
                            optionItem.setPadding(DimenUtils.dpToPx(28), DimenUtils.dpToPx(11), DimenUtils.dpToPx(28), DimenUtils.dpToPx(11));
                            ViewUtils.addWrapContentView(flowLayout, optionItem);
                        }
                    };
                    // Registered on the manager and then run once right away to build the first
                    // buttons. The observer stays registered until showQuestion calls
                    // deleteObservers.
                    observable.addObserver(observer);
                    observer.update(observable, answerManager);
                    break;
                case 1003:
                case 1004:
                    inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.question_argument_page_item, container, false);
                    StepProgressView stepProgressView3 = inflate.findViewById(R.id.step_progress);
                    stepProgressView3.setSteps(stepTitles, position);
                    stepProgressView3.setStepClickedCallback(stepClicked);
                    TextView questionContent3 = inflate.findViewById(R.id.question_content);
                    questionContent3.setText(step.getStepContent());

                    FbFlowLayout flowLayout2 = inflate.findViewById(R.id.options_flow);
                    flowLayout2.setVisibility(View.GONE);

                    ViewGroup optionsLinear = (ViewGroup) inflate.findViewById(R.id.options_linear);
                    for (int i = 0; i < step.getOptions().size(); i++) {
                        String option = step.getOptions().get(i);
                        RoundCornerButton optionItem = createOptionButton(optionsLinear, step, i, option,
                                (Integer clickedPos) -> {
                                    // Multiple choice is a toggle. If options 0 and 2 are
                                    // selected, tapping 2 unmarks it and leaves the set as {0}.
                                    View optionButton = optionsLinear.getChildAt(clickedPos);
                                    if (optionButton == null) {
                                        return;
                                    }
                                    optionButton.setSelected(!optionButton.isSelected());
                                    // With no stored set, a new one is made. Otherwise the stored
                                    // set is changed in place and then stored again through
                                    // selectOptions, which also saves the answer.
                                    Set<Integer> indexes = answerManager.getSelectedOptions(step);
                                    if (indexes == null) {
                                        indexes = new HashSet<>();
                                    }
                                    if (optionButton.isSelected()) {
                                        indexes.add(clickedPos);
                                    } else {
                                        indexes.remove(clickedPos);
                                    }
                                    answerManager.selectOptions(step, indexes);
                                });
                        ViewUtils.addMatchWidthWrapHeightView(optionsLinear, optionItem);
                        ViewUtils.setBottomMargin(optionItem, DimenUtils.dpToPx(15));
                    }
                    break;
                default:
                    inflate = new View(container.getContext());
                    break;
            }
            container.addView(inflate);
            return inflate;
        }
        
        /**
         * Builds one option button. It starts selected when the manager's set for this step
         * contains its index, and a click passes that index to the given callback.
         */
        public final RoundCornerButton createOptionButton(ViewGroup viewGroup, PickArgumentAccessory.Step step, int index, String option, Consumer<Integer> clicked) {
            RoundCornerButton optionItem = (RoundCornerButton) LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.question_flow_option_item, viewGroup, false);
            optionItem.setText(option);
            optionItem.setTextSize(14.0f);
            Set<Integer> selectedOptions = answerManager.getSelectedOptions(step);
            optionItem.setSelected(CollectionUtils2.isNotEmptyCollection(selectedOptions) && selectedOptions.contains(index));
            optionItem.setPadding(DimenUtils.dpToPx(15), DimenUtils.dpToPx(15), DimenUtils.dpToPx(15), DimenUtils.dpToPx(15));
            optionItem.setOnClickListener((View v) -> {
                clicked.accept(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return optionItem;
        }
        
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
    
    /**
     * Holds the answer state for one question and is shared by the material views, the pages and
     * the pager. Every selection change ends in commitAnswer, and observers are notified only when
     * a change clears a selection in the other view.
     */
    public static class AnswerManager extends Observable implements ViewPager.OnPageChangeListener {
        public final PickArgumentAccessory accessory;
        public final Consumer<ArgumentAnswer> answerCallback;
        public final Map<PickArgumentAccessory.Step, Set<Integer>> selectedOptions;
        public PickArgumentAccessory.Step currentStep;
        public String selectedPoint;
        public String selectedEvidence;
        
        public AnswerManager(ArgumentAnswer argumentAnswer, PickArgumentAccessory accessory, Consumer<ArgumentAnswer> answerCallback) {
            this.selectedOptions = new HashMap<>();
            this.accessory = accessory;
            this.answerCallback = answerCallback;
            restoreSelections(argumentAnswer, accessory);
        }
        
        /**
         * Saved answers line up with steps by index, and the loop stops at the first answer past
         * the last step. A 1001 answer gives the point from its first blank. A 1002 answer gives
         * the evidence from blank 0 and one option index from blank 1. A 1003 or 1004 answer gives
         * a set of indexes. For example, 1002 blanks {"u1","0"} restore evidence "u1" and options
         * {0}.
         */
        public final void restoreSelections(ArgumentAnswer argumentAnswer, PickArgumentAccessory accessory) {
            if (argumentAnswer == null ||
                    !CollectionUtils2.isNotEmptyCollection(argumentAnswer.getAnswers()) ||
                    accessory == null ||
                    !CollectionUtils2.isNotEmptyCollection(accessory.getStepArguments())) {
                return;
            }
            for (int i = 0; i < argumentAnswer.getAnswers().size(); i++) {
                if (i >= accessory.getStepArguments().size()) {
                    return;
                }
                Answer answer = argumentAnswer.getAnswers().get(i);
                if (answer == null) {
                    continue;
                }
                PickArgumentAccessory.Step step = accessory.getStepArguments().get(i);
                if (step == null) {
                    continue;
                }
                switch (step.getStepType()) {
                    case 1001:
                        if (answer instanceof BlankFillingAnswer) {
                            BlankFillingAnswer blankFillingAnswer = (BlankFillingAnswer) answer;
                            if (CollectionUtils2.isNotEmptyArray(blankFillingAnswer.getBlanks())) {
                                selectedPoint = blankFillingAnswer.getBlanks()[0];
                            }
                        }
                        break;
                    case 1002:
                        if (answer instanceof BlankFillingAnswer) {
                            BlankFillingAnswer blankFillingAnswer = (BlankFillingAnswer) answer;
                            if (CollectionUtils2.isNotEmptyArray(blankFillingAnswer.getBlanks())) {
                                selectedEvidence = blankFillingAnswer.getBlanks()[0];
                                // The second blank is used only if it exists and is all digits, so
                                // an empty option string restores no set.
                                if (blankFillingAnswer.getBlankCount() >= 2) {
                                    String blank = blankFillingAnswer.getBlanks()[1];
                                    if (!TextUtils.isEmpty(blank) && TextUtils.isDigitsOnly(blank)) {
                                        selectedOptions.put(step, new HashSet<Integer>() {{
                                            add(Integer.parseInt(blank));
                                        }});
                                    }
                                }
                            }
                        }
                        break;
                    case 1003:
                    case 1004:
                        // A choice answer with empty text restores nothing, so the step has no
                        // stored set.
                        if (answer instanceof ChoiceAnswer) {
                            ChoiceAnswer choiceAnswer = (ChoiceAnswer) answer;
                            if (CollectionUtils2.isNotEmptyText(choiceAnswer.getChoice())) {
                                selectedOptions.put(step, CollectionUtils.toSet(choiceAnswer.getChoiceArr()));
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageScrollStateChanged(int arg0) {}

        @Override
        public void onPageSelected(int currentItem) {
            // Maps the page index to its step, so the pager's pages must follow the accessory's
            // step order.
            currentStep = accessory.getStepArguments().get(currentItem);
        }

        public void selectOptions(PickArgumentAccessory.Step step, Set<Integer> indexes) {
            selectedOptions.put(step, indexes);
            // 论据步骤选中第一个选项时清除已选论据
            if (step.getStepType() == 1002) {
                if (indexes.contains(0)) {
                    selectedEvidence = null;
                    // Observers are notified only when evidence is actually cleared, so the
                    // material views drop its highlight.
                    setChanged();
                    notifyObservers();
                }
            }
            commitAnswer();
        }

        public void selectPoint(String point) {
            selectedPoint = point;
            commitAnswer();
        }

        /**
         * The counterpart of selectOptions. A non-empty evidence removes an option set containing
         * 0 from the first 1002 step only, then notifies so that page's buttons are rebuilt.
         * Clearing evidence with null or empty text touches no options.
         */
        public void selectEvidence(String evidence) {
            selectedEvidence = evidence;
            if (!TextUtils.isEmpty(evidence)) {
                for (PickArgumentAccessory.Step step : accessory.getStepArguments()) {
                    if (step.getStepType() == 1002) {
                        Set<Integer> indexes = getSelectedOptions(step);
                        if (CollectionUtils2.isNotEmptyCollection(indexes) && indexes.contains(0)) {
                            selectedOptions.remove(step);
                            setChanged();
                            notifyObservers();
                        }
                        break;
                    }
                }
            }
            commitAnswer();
        }
        
        /**
         * Builds one answer per step, in step order. For steps [1001, 1002, 1003] with point "a",
         * no evidence, 1002 options {1} and 1003 options {0,2}, the result is [{"a"}, {"-1","1"},
         * choice "0,2"], with indexes joined in the set's iteration order.
         */
        public final void commitAnswer() {
            if (answerCallback == null) {
                return;
            }
            if (accessory == null || CollectionUtils2.isEmptyCollection(accessory.getStepArguments())) {
                return;
            }
            List<Answer> answers = new LinkedList<>();
            for (int i = 0; i < accessory.getStepArguments().size(); i++) {
                PickArgumentAccessory.Step step = accessory.getStepArguments().get(i);
                switch (step.getStepType()) {
                    case 1001:
                        // When no point is selected, the single blank holds null.
                        answers.add(new BlankFillingAnswer(new String[]{selectedPoint}));
                        break;
                    case 1002:
                        Set<Integer> indexes = getSelectedOptions(step);
                        answers.add(new BlankFillingAnswer(new String[]{
                                CollectionUtils2.isNotEmptyText(selectedEvidence) ? selectedEvidence : "-1",
                                StringUtils2.join(indexes, ",")
                        }));
                        break;
                    case 1003:
                    case 1004:
                        indexes = getSelectedOptions(step);
                        answers.add(new ChoiceAnswer(StringUtils2.join(indexes, ",")));
                        break;
                    default:
                        // Unknown step types still get a placeholder, so answer positions stay
                        // aligned with steps for restoreSelections.
                        answers.add(new Answer.UnknownTypeAnswer());
                        break;
                }
            }
            ArgumentAnswer answer = new ArgumentAnswer();
            answer.setAnswers(answers);
            answerCallback.accept(answer);
        }
        
        /**
         * Returns the stored set itself, or null if the step has none. Callers that change it are
         * changing the manager's state.
         */
        public Set<Integer> getSelectedOptions(PickArgumentAccessory.Step step) {
            return selectedOptions.get(step);
        }
        
        public PickArgumentAccessory.Step getCurrentStep() {
            return currentStep;
        }

        public String getSelectedPoint() {
            return selectedPoint;
        }
        
        public String getSelectedEvidence() {
            return selectedEvidence;
        }
    }
    
    /**
     * Auto-advance applies only on the point step, and only when a point is now selected. Toggling
     * a point off, or picking evidence, leaves the page where it is.
     */
    public final void advanceIfFilled(AnswerManager answerManager) {
        if (nextStepAction == null) {
            return;
        }
        if (answerManager != null
                && answerManager.getCurrentStep() != null
                && answerManager.getCurrentStep().getStepType() == 1001) {
            if (TextUtils.isEmpty(answerManager.getSelectedPoint())) {
                return;
            }
            nextStepAction.run();
        }
    }
    
    @Override
    public View createView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new LinearLayout(container.getContext());
        return rootLayout;
    }

    /**
     * Visibility changes need no handling here, because all state lives in AnswerManager.
     */
    @Override
    public void onVisibilityChanged(boolean visibleToUser) {}

    @Override
    public LinearLayout getContainer() {
        return rootLayout;
    }
}
