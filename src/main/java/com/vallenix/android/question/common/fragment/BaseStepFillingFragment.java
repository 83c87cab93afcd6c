/*
 * Drives step-by-step fill-in-the-blank questions. The question text holds "fput" blank elements,
 * and a shared candidate accessory supplies option lists for each blank. BlankHelper keeps, per
 * blank index, either a chosen option index or typed text, plus which blank has focus. Every tap
 * on an option, on an inline value in the material or quote views, or on a blank updates that
 * state. It then restyles and refills the parsed blank elements and sends a rebuilt answer to the
 * fragment, which saves it through the question provider.
 */
package com.vallenix.android.question.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.CandidateAccessory;
import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.MaterialPanel;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.FputElement;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessoryUtils;
import unnamed.Consumer;
import unnamed.InlineElement;
import unnamed.PageIndexHolder;
import unnamed.QuestionTypes;
import unnamed.SpanUtils;
import unnamed.SelectableBlock;
import unnamed.UbbNode;
import unnamed.UbbViewFactory;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;
import unnamed.CollectionUtils2;

/**
 * Uses a plain LinearLayout created in createView as both root and content container, and one
 * BlankHelper that is kept across content refills.
 */
public class BaseStepFillingFragment extends BaseQuestionFragment {

    public LinearLayout rootView;
    /**
     * Created on the first fillQuestionContent call and reused afterwards, so selections and typed
     * values survive later refills of the same fragment.
     */
    public BlankHelper blankHelper;

    /**
     * Holds the answer state for every blank and the views it drives; all of its methods read and
     * write currentIndex, selectedIndexes and typedValues.
     */
    public static class BlankHelper {

        public final UbbView formulaView;
        public final FbFlowLayout optionsLayout;
        public final TextView candidateHintView;
        public final TextView candidateNameView;
        public final Consumer<BlankFillingAnswer> answerCallback;

        /**
         * Maps a blank index to the index of its chosen option within that blank's candidate list.
         */
        public Map<Integer, Integer> selectedIndexes = new HashMap<>();
        /**
         * Maps a blank index to free text, from an inline value tap or from a restored answer that
         * matched no option; a non-empty entry takes precedence over the selected option.
         */
        public Map<Integer, String> typedValues = new HashMap<>();
        /**
         * The restored answer array last applied in bindContent, compared by reference so the same
         * array is not restored twice.
         */
        public String[] blanks;
        public CandidateAccessory candidateAccessory;
        /**
         * Index of the focused blank; option taps and inline inputs are written to this index.
         */
        public int currentIndex;
        /**
         * Toggled by fragment visibility; while false, blank taps, option taps and inline inputs
         * are ignored.
         */
        public boolean enabled = true;

        public BlankHelper(UbbView formulaView, FbFlowLayout optionsLayout, TextView candidateHintView,
                           TextView candidateNameView, Consumer<BlankFillingAnswer> answerCallback) {
            this.formulaView = formulaView;
            this.optionsLayout = optionsLayout;
            this.candidateHintView = candidateHintView;
            this.candidateNameView = candidateNameView;
            this.answerCallback = answerCallback;
        }

        // 已有答案中命中候选项的记录选中下标，其余记为手动输入的内容
        public static void fillCandidateMaps(CandidateAccessory candidateInfo, String[] blankData,
                                             Map<Integer, Integer> selectedIndexes,
                                             Map<Integer, String> typedValues) {
            // Only blanks that have a candidate group are scanned. For example, with options
            // ["A","B"] for blank 0 and a restored answer ["B","x"], the result is selectedIndexes
            // {0:1}, and "x" goes to typedValues only if blank 1 has a group that lacks it.
            if (candidateInfo.candidates == null || blankData == null) {
                return;
            }
            for (int i = 0; i < blankData.length && i < candidateInfo.candidates.size(); i++) {
                CandidateAccessory.Candidate candidate = candidateInfo.candidates.get(i);
                boolean found = false;
                for (int j = 0; j < candidate.candidates.size(); j++) {
                    String cd = candidate.candidates.get(j);
                    if (TextUtils.equals(blankData[i], cd)) {
                        selectedIndexes.put(i, j);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // Unmatched values are stored as typed, even when empty or null; readers treat
                    // empty entries as no input.
                    typedValues.put(i, blankData[i]);
                }
            }
        }

        /**
         * Moves focus to the next blank unless focus is already on the last one, redraws, then
         * reports an answer read back from the elements' current text. For example, with 3 blanks
         * and focus at 2, focus stays at 2.
         */
        public final void submitAnswer() {

            List<UbbNode> fputElements = formulaView.parseElements("fput");
            if (currentIndex < fputElements.size() - 1) {
                // 如果是逐个填空，选中了一个选项后跳转到下一个
                currentIndex += 1;
            }
            refreshElements();
            if (answerCallback != null) {
                BlankFillingAnswer answer = buildAnswer();
                answerCallback.accept(answer);
            }
        }

        /**
         * Stores the text as the focused blank's typed value. An empty string leaves any chosen
         * option in place, so the blank still shows that option after the redraw.
         */
        public void inputValue(String text) {
            if (!enabled) {
                return;
            }
            if (currentIndex < 0) {
                return;
            }
            // 替换原来已经选择的项
            typedValues.put(currentIndex, text);
            if (!TextUtils.isEmpty(text)) {
                selectedIndexes.remove(currentIndex);
            }
            submitAnswer();
        }

        /**
         * Builds the answer from the text of the parsed blank elements rather than from the maps,
         * so it reflects the inputs refreshElements just wrote; one entry per blank, in document
         * order.
         */
        public BlankFillingAnswer buildAnswer() {
            BlankFillingAnswer answer = new BlankFillingAnswer();
            List<UbbNode> fputElements = formulaView.parseElements("fput");
            String[] blanks = new String[fputElements.size()];
            for (int i = 0; i < fputElements.size(); i++) {
                UbbNode elem = fputElements.get(i);
                blanks[i] = elem.getText();
            }
            answer.setBlanks(blanks);
            return answer;
        }

        /**
         * Returns the option text chosen for this blank, or null when nothing is selected or the
         * stored index falls outside the candidate lists.
         */
        public final String getCandidateText(FputElement element) {
            int selectedIndex = selectedIndexes.containsKey(element.index) ?
                    selectedIndexes.get(element.index) : -1;
            if (selectedIndex < 0) {
                return null;
            }

            if (candidateAccessory == null || CollectionUtils2.isEmpty(candidateAccessory.candidates)
                    || candidateAccessory.candidates.size() <= element.index) {
                return null;
            }
            CandidateAccessory.Candidate candidates = candidateAccessory.candidates.get(element.index);
            if (CollectionUtils2.isEmpty(candidates.candidates) || candidates.candidates.size() <= selectedIndex) {
                return null;
            }

            return candidates.candidates.get(selectedIndex);
        }

        /**
         * Stores the candidate info, restores a previous answer once, loads the UBB content,
         * installs the tap handling and draws the first state.
         */
        public void bindContent(String ubb, CandidateAccessory candidateInfo, String[] blankData) {
            this.candidateAccessory = candidateInfo;
            // Restoration runs only for a new, non-empty answer array whose length equals the
            // number of candidate groups; otherwise the existing maps and focus are kept.
            if (this.blanks != blankData && CollectionUtils2.isNotEmpty(blankData) && candidateInfo != null
                    && CollectionUtils2.isNotEmpty(candidateInfo.candidates)
                    && blankData.length == candidateInfo.candidates.size()) {
                // 初次反显答案
                fillCandidateMaps(candidateInfo, blankData, selectedIndexes, typedValues);
                this.blanks = blankData;
                // Moves focus to the first blank with neither a selection nor typed text. For
                // example, for restored ["A","","B"], focus goes to blank 1; if all are filled,
                // focus stays where it was.
                for (int i = 0; i < candidateInfo.candidates.size(); i++) {
                    if (!selectedIndexes.containsKey(i) && TextUtils.isEmpty(typedValues.get(i))) {
                        currentIndex = i;
                        break;
                    }
                }
            }
            formulaView.setUbb(ubb);
            // A tap on an inline value fills the focused blank; a tap inside a blank only moves
            // focus to it and redraws, without reporting an answer.
            formulaView.setElementClickListener((node, column, line) -> {
                if (!enabled) {
                    return false;
                }
                if (node instanceof SelectableBlock && node.getOwner() instanceof InlineElement) {
                    InlineElement inline = (InlineElement) node.getOwner();
                    inputValue(inline.getValue());
                    return true;
                }
                UbbNode innerNode = node.getOwner();
                if (!(innerNode instanceof FputElement)) {
                    return false;
                }
                currentIndex = ((FputElement) innerNode).index;
                refreshElements();
                return true;
            });
            refreshElements();
        }

        /**
         * Fills the hint, name label and option list for blank `index`, marking the option at
         * selectedIndex as selected; the whole options area hides when no candidate groups exist.
         */
        public final void showCandidates(CandidateAccessory candidateInfo, final int index, int selectedIndex) {
            if (candidateInfo == null || CollectionUtils2.isEmpty(candidateInfo.candidates)) {
                optionsLayout.setVisibility(View.GONE);
                return;
            }
            CandidateAccessory.Candidate candidate = candidateInfo.candidates.get(index);
            String desc = candidate != null ? candidate.desc : null;
            if (TextUtils.isEmpty(desc)) {
                candidateHintView.setVisibility(View.GONE);
            } else {
                candidateHintView.setVisibility(View.VISIBLE);
                candidateHintView.setText(desc);
            }

            String name = candidate != null ? candidate.name : null;
            if (TextUtils.isEmpty(name)) {
                candidateNameView.setVisibility(View.GONE);
            } else {
                candidateNameView.setVisibility(View.VISIBLE);
                candidateNameView.setText(name + "：");
            }

            if (candidate != null && !CollectionUtils2.isEmpty(candidate.candidates)) {
                optionsLayout.setVisibility(View.VISIBLE);
                // Options are rebuilt on every call, so each redraw produces a fresh set of views
                // and click listeners.
                optionsLayout.removeAllViews();
                for (int i = 0; i < candidate.candidates.size(); i++) {
                    String text = candidate.candidates.get(i);
                    TextView optionView = (TextView) LayoutInflater.from(optionsLayout.getContext())
                            .inflate(R.layout.question_flow_option_item, optionsLayout, false);
                    optionView.setText(text);
                    optionView.setSelected(i == selectedIndex);
                    optionsLayout.addView(optionView);
                    final int idx = i;
                    optionView.setOnClickListener(view -> {
                        if (!enabled) {
                            // Even when disabled, the click is still reported to the analytics
                            // helper before returning.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (!TextUtils.isEmpty(text)) {
                            // 替换原来已经填写的项
                            typedValues.remove(currentIndex);
                            selectedIndexes.put(currentIndex, idx);
                            submitAnswer();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            } else {
                optionsLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Typed text wins over the chosen option; when neither gives text, the element's input is
         * left as it was.
         */
        public final void applyElementText(FputElement elem) {
            String text = typedValues.get(elem.index);
            if (TextUtils.isEmpty(text)) {
                text = getCandidateText(elem);
            }
            if (!TextUtils.isEmpty(text)) {
                elem.input = text;
            }
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Restyles every blank: the focused one gets FOCUS style and drives the options panel, the
         * rest get IDLE style with the group name as default input, then applyElementText overlays
         * any real value.
         */
        public void refreshElements() {
            List<UbbNode> fputElements = formulaView.parseElements("fput");
            for (UbbNode node : fputElements) {
                if (!(node instanceof FputElement)) {
                    continue;
                }
                FputElement elem = (FputElement) node;
                if (currentIndex == elem.index) {
                    elem.style = FputElement.Style.FOCUS;
                    int currentSelected = selectedIndexes.containsKey(currentIndex)
                            ? selectedIndexes.get(currentIndex) : -1;
                    showCandidates(candidateAccessory, currentIndex, currentSelected);
                } else {
                    elem.style = FputElement.Style.IDLE;
                    if (candidateAccessory != null && CollectionUtils2.isNotEmpty(candidateAccessory.candidates)
                            && candidateAccessory.candidates.size() > elem.index) {
                        // This placeholder is overwritten just below by applyElementText when the
                        // blank has typed or chosen text.
                        elem.input = candidateAccessory.candidates.get(elem.index).name;
                    }
                }
                applyElementText(elem);
            }
            // Element fields are changed in place, so a layout request is needed for the formula
            // view to show them.
            formulaView.requestLayout();
        }
    }

    /**
     * Identifies the two question type codes this fragment handles.
     */
    public static boolean isFillingType(Question question) {
        return question.getType() == 72 || question.getType() == 81;
    }

    public static BaseStepFillingFragment newInstance(long questionId, String answerReportKeypointData) {
        BaseStepFillingFragment fragment = new BaseStepFillingFragment();
        Bundle args = createArguments(questionId, answerReportKeypointData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Renders material panels whose UBB views also feed the blank helper, so tapping an inline
     * value in the material fills the focused blank.
     */
    @Override
    public void showQuestion(Question question) {
        super.renderQuestion(question, new UbbViewFactory.MaterialRenderCallback() {
            @Override
            public View createMaterialView(Context context, Material material, UbbView.Delegate delegate) {
                MaterialPanel materialPanel = new MaterialPanel(context);
                materialPanel.bindMaterial(material, delegate, m -> {
                    UbbView ubbView = UbbViewFactory.createUbbView(getContext());
                    ubbView.setUbb(material.getContent());
                    ubbView.setElementClickListener((clickedView, column, line) -> {
                        // Returns false while the helper does not exist yet, leaving the tap
                        // unhandled.
                        if (getHelper(BaseStepFillingFragment.this) == null) {
                            return false;
                        }
                        if (clickedView instanceof SelectableBlock
                                && clickedView.getOwner() instanceof InlineElement) {
                            InlineElement inline = (InlineElement) clickedView.getOwner();
                            getHelper(BaseStepFillingFragment.this).inputValue(inline.getValue());
                            return true;
                        }
                        return false;
                    });
                    return ubbView;
                });
                return materialPanel;
            }

            @Override
            public UbbView.Delegate createElementDelegate(Activity activity, Question question, Material material) {
                // Keeps the interface's default element delegate.
                return UbbViewFactory.MaterialRenderCallback.super.createElementDelegate(activity, question, material);
            }
        });
    }

    
    /**
     * Inflates the question layout, shows the optional quote block, creates the helper on the
     * first call, builds the question text with a colored type label, and binds it together with
     * any saved answer.
     */
    @Override
    public void fillQuestionContent(LinearLayout view, Question question, Answer answer) {
        View questionView = getLayoutInflater().inflate(R.layout.question_multi_flow_option_view, view, false);
        ViewUtils.addMatchParentView(view, questionView);
        ViewHelper2 helper = new ViewHelper2(questionView);
        UbbView quoteView = helper.findView(R.id.quote_ubb);
        // The quote is hidden when the accessory is missing or its content is empty.
        StepQuoteAccessory quoteAccessory = (StepQuoteAccessory) AccessoryUtils.findByType(question.getAccessories(), 107);
        if (quoteAccessory == null || TextUtils.isEmpty(quoteAccessory.content)){
            quoteView.setVisibility(View.GONE);
        } else {
            quoteView.setUbb(quoteAccessory.content);
            quoteView.setElementClickListener((clickedView, column, line) -> {
                if (clickedView instanceof SelectableBlock
                        && clickedView.getOwner() instanceof InlineElement) {
                    InlineElement inline = (InlineElement) clickedView.getOwner();
                    // The helper field is read at tap time, after it has been created further down
                    // this method.
                    blankHelper.inputValue(inline.getValue());
                    return true;
                }
                return false;
            });
        }
        if (blankHelper == null) {
            blankHelper = new BlankHelper(
                    helper.findView(R.id.formula_ubb),
                    helper.findView(R.id.flow_options),
                    helper.findView(R.id.candidate_hint),
                    helper.findView(R.id.candidate_name),
                    blankAnswer -> {
                        if (blankAnswer == null){
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                            return;
                        }
                        PageIndexHolder pageIndexHolder = null;
                        if (getParentFragment() instanceof PageIndexHolder) {
                            pageIndexHolder = (PageIndexHolder) getParentFragment();
                        } else if (getActivity() instanceof PageIndexHolder) {
                            pageIndexHolder = (PageIndexHolder) getActivity();
                        }
                        if (pageIndexHolder == null) {
                            return;
                        }
                        // For type 81 the blank answer is wrapped as a FillingCommutativeAnswer
                        // before saving; other types save it as is.
                        if (question.getType() == 81) {
                            questionProvider.saveAnswer(question.id, FillingCommutativeAnswer.of(blankAnswer));
                        } else {
                            questionProvider.saveAnswer(question.id, blankAnswer);
                        }
                    });
        }

        String typeLabel = QuestionTypes.getTypeName(question.type);
        String content = question.getContent();
        if (CollectionUtils2.hasText(typeLabel)) {
            // Appends the type name in parentheses, colored, after the question content when one
            // exists.
            content = SpanUtils.concat(content, SpanUtils.createColorText(String.format("(%s)", typeLabel),
                    getResources().getColor(R.color.fb_blue)));
        }
        CandidateAccessory candidateInfo =
                (CandidateAccessory) AccessoryUtils.findByType(question.getAccessories(), 104);
        String[] blankData = null;
        // Saved answers of either blank-answer class supply the restore array; any other answer
        // leaves it null, so nothing is restored.
        if (answer instanceof FillingCommutativeAnswer) {
            blankData = ((FillingCommutativeAnswer) answer).getBlanks();
        } else if (answer instanceof BlankFillingAnswer){
            blankData = ((BlankFillingAnswer) answer).getBlanks();
        }

        blankHelper.bindContent(content, candidateInfo, blankData);
    }

    public static BlankHelper getHelper(BaseStepFillingFragment fragment) {
        return fragment.blankHelper;
    }

    /**
     * Input is accepted only while the fragment is visible.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (blankHelper != null) {
            blankHelper.setEnabled(visible);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new LinearLayout(container.getContext());
        return rootView;
    }

    @Override
    public LinearLayout getContainer() {
        return rootView;
    }
}
