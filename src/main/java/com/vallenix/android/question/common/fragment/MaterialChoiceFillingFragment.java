/*
 * Renders a question in which the user fills blanks in a rich-text description by tapping a row of
 * option buttons, and saves the filled answer through the question provider. createView inflates
 * the layout and builds a BlankChoiceController around the options flow layout.
 * fillQuestionContent adds the description panel, whose callback hands its UbbView to the
 * controller, then restores any saved answer and renders the options. The controller holds the
 * shared state: the map from blank index to text, the focused blank and the bound UbbView.
 * bindUbbView has to run before restoreAnswer and renderOptions, because both read ubbView.
 */
package com.vallenix.android.question.common.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessoryUtils;
import unnamed.BlankInputNode;
import unnamed.CollectionUtils2;
import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.QuestionContentHelper;
import unnamed.ResourceUtils;
import unnamed.UbbNode;
import unnamed.ViewUtils;

public class MaterialChoiceFillingFragment extends BaseQuestionFragment {

    public LinearLayout containerLayout;
    public BlankChoiceController blankController;

    /**
     * Returns true only when the question's type code is 80.
     */
    public static boolean isMaterialChoiceFilling(Question question) {
        return question.getType() == 80;
    }

    public static MaterialChoiceFillingFragment newInstance(long questionId, String entrance) {
        MaterialChoiceFillingFragment fragment = new MaterialChoiceFillingFragment();
        Bundle args = BaseQuestionFragment.createArguments(questionId, entrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fillQuestionContent(LinearLayout qContainer, Question question, Answer answer) {
        QuestionContentHelper contentHelper = new QuestionContentHelper(question, questionProvider);

        contentHelper.attachTo(qContainer);

        // The description view is added full width with 20dp side margins and a 15dp top margin,
        // and its UbbView is bound so that taps on blanks reach the controller.
        contentHelper.addDescPanel(qContainer, this, view -> {
            int descPanelMarginTop = DensityUtils.dp(10);
            int optionsMarginTop = DensityUtils.dp(15);
            ViewUtils.addMatchWidthWrapHeightView(qContainer, view);
            ViewUtils.setMargins(view, DensityUtils.dp(20), optionsMarginTop, DensityUtils.dp(20), 0);
            blankController.bindUbbView(view.getUbbView());
        });

        // Options come from the accessory of type 101; when it is absent or has no options, no
        // answer is restored and no buttons are built.
        OptionAccessory materialAccessory = (OptionAccessory) AccessoryUtils.findByType(question.getAccessories(), 101);
        if (materialAccessory != null && !CollectionUtils.isEmpty(materialAccessory.getOptions())) {
            // The answer is cast to BlankFillingAnswer, so it must be of that type or null;
            // restoreAnswer accepts null.
            blankController.restoreAnswer((BlankFillingAnswer) answer);
            blankController.renderOptions(qContainer.getContext(),
                    Arrays.asList(materialAccessory.getOptions()),
                    answer1 -> {
                        questionProvider.saveAnswer(question.id, answer1);
                    });
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.question_material_choice_filling_container, container, false);
        containerLayout = fragmentView.findViewById(R.id.container);
        // The controller is created with the view, so the callbacks set up in fillQuestionContent
        // reach this same instance.
        blankController = new BlankChoiceController(fragmentView.findViewById(R.id.options));
        return fragmentView;
    }

    @Override
    public LinearLayout getContainer() {
        return containerLayout;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }

    /**
     * Links the tappable blanks in a UbbView to a flow layout of option buttons, so that a tap on
     * an option writes into the focused blank.
     */
    public static class BlankChoiceController {
        public final FbFlowLayout optionLayout;
        /**
         * The blank that an option tap writes into; it stays null until selectBlank or focusBlank
         * assigns it.
         */
        public BlankInputNode focusedBlank;
        /**
         * Keyed by the index in each blank's info rather than by the blank's position among the
         * nodes; it holds only the texts that were actually filled.
         */
        public final Map<Integer, String> blankAnswers = new HashMap<>();
        public UbbView ubbView;

        public BlankChoiceController(FbFlowLayout optionLayout) {
            this.optionLayout = optionLayout;
        }

        public void bindUbbView(UbbView ubbView) {
            this.ubbView = ubbView;
            // Returning false for elements not owned by a BlankInputNode leaves those clicks to
            // other handling; returning true consumes the click after refocusing.
            ubbView.setElementClickListener((element, index, message) -> {
                UbbNode owner = element.getOwner();
                if (!(owner instanceof BlankInputNode)) {
                    return false;
                }
                selectBlank(((BlankInputNode) owner));
                ubbView.requestLayout();
                ubbView.postInvalidate();
                return true;
            });
        }

        /**
         * Restyles every qualifying blank, setting the given one to FOCUS and all others to IDLE,
         * and rewrites each blank's text from the map, which gives null where nothing is stored;
         * passing null leaves every blank idle and skips option highlighting.
         */
        public final void selectBlank(BlankInputNode blankNode) {
            for (UbbNode node : ubbView.parseElements("input")) {
                if (!(node instanceof BlankInputNode)) continue;
                BlankInputNode blank = (BlankInputNode) node;
                // Blanks without info, with an info type other than 2, or with a negative index
                // are left untouched.
                if (blank.getInfo() == null || blank.getInfo().getType() != 2 || blank.getInfo().getIndex() < 0) {
                    continue;
                }
                blank.setStyle(blankNode == node ? BlankStyle.FOCUS : BlankStyle.IDLE);
                node.setText(blankAnswers.get(blank.getInfo().getIndex()));
            }

            this.focusedBlank = blankNode;
            if (blankNode != null && blankNode.getInfo() != null) {
                highlightOption(optionLayout, blankAnswers.get(blankNode.getInfo().getIndex()));
            }
        }

        // Moves the focus to the blank after the given one, or to the first blank when none is given.
        public final void focusBlank(BlankInputNode blankNode) {
            if (ubbView == null) {
                return;
            }
            // Example: with blanks A, B, C and blankNode B, A and B become idle and blankNode
            // turns null at B, so C is focused; if blankNode is the last blank, nothing after it
            // takes focus and focusedBlank keeps its previous value.
            List<UbbNode> children = ubbView.parseElements("input");
            if (CollectionUtils.isEmpty(children)) {
                return;
            }
            for (UbbNode child : children) {
                if (!(child instanceof BlankInputNode)) continue;
                // After the given blank is passed, blankNode is set to null so the very next
                // BlankInputNode takes the focus.
                if (blankNode == null) {
                    blankNode = (BlankInputNode) child;
                    blankNode.setStyle(BlankStyle.FOCUS);
                    this.focusedBlank = blankNode;
                } else {
                    if (blankNode == child) blankNode = null;
                    ((BlankInputNode) child).setStyle(BlankStyle.IDLE);
                }
            }
            // Highlights the option that matches the stored text of whichever blank ended up
            // focused.
            if (focusedBlank.getInfo() != null) {
                highlightOption(optionLayout, blankAnswers.get(focusedBlank.getInfo().getIndex()));
            }
            // requestLayout followed by postInvalidate makes the new styles and texts get measured
            // and redrawn.
            ubbView.requestLayout();
            ubbView.postInvalidate();
        }

        /**
         * Copies answers by array position into the map, skipping empty ones: for example, ["x",
         * "", "z"] gives {0: x, 2: z}; entries already in the map are kept. selectBlank(null) then
         * pushes the texts into the blanks and leaves none focused.
         */
        public void restoreAnswer(BlankFillingAnswer blankFillingAnswer) {
            if (blankFillingAnswer != null && CollectionUtils2.isNotEmpty(blankFillingAnswer.getBlanks())) {
                for (int i = 0; i < blankFillingAnswer.getBlanks().length; ++i) {
                    if (TextUtils.isEmpty(blankFillingAnswer.getBlanks()[i])) continue;
                    blankAnswers.put(i, blankFillingAnswer.getBlanks()[i]);
                }
            }
            selectBlank(null);
            ubbView.requestLayout();
            ubbView.postInvalidate();
        }

        public void renderOptions(Context context, List<String> options, Consumer<BlankFillingAnswer> onSelected) {
            // Rebuilds the buttons from scratch, so calling this again replaces the old options
            // rather than adding to them.
            optionLayout.removeAllViews();
            for (final String option : options) {
                Button optionView = new RoundCornerButton(context);
                optionLayout.addView(optionView);
                optionView.setText(option);

                // The option is stored only when a blank with a valid index is focused; either
                // way, focus then moves on to the following blank.
                optionView.setOnClickListener(v -> {
                    if (focusedBlank != null && focusedBlank.getInfo() != null && focusedBlank.getInfo().getIndex() >= 0) {
                        blankAnswers.put(focusedBlank.getInfo().getIndex(), option);
                        if (onSelected != null) {
                            onSelected.accept(toBlankFillingAnswer(blankAnswers));
                        }
                        focusedBlank.setText(option);
                    }
                    focusBlank(focusedBlank);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // This first call also applies the border, radius and padding to each new button, with
            // none highlighted.
            highlightOption(optionLayout, null);

            // Finds the first empty blank in order and focuses it by passing the blank just before
            // it to focusBlank. For example, texts "a", "", "c" pass the first blank, which
            // focuses the second. If the first blank is empty, null is passed and the first blank
            // is focused. If every blank is filled, focus is left unchanged.
            BlankInputNode lastNonEmptyBlank = null;
            for (UbbNode node : ubbView.parseElements("input")) {
                if (!(node instanceof BlankInputNode)) continue;
                if (TextUtils.isEmpty(node.getText())) {
                    focusBlank(lastNonEmptyBlank);
                    // Overrides any highlight that focusBlank set, leaving no option marked for
                    // the newly focused empty blank.
                    highlightOption(optionLayout, null);
                    return;
                }
                lastNonEmptyBlank = (BlankInputNode) node;
            }
        }

        /**
         * Matches buttons by their text; a null selection matches no button. Every child is cast
         * to RoundCornerButton, which holds for the buttons that renderOptions adds.
         */
        public static void highlightOption(FbFlowLayout optionsLayout, String selected) {
            for (int i = 0; i < optionsLayout.getChildCount(); ++i) {
                RoundCornerButton optionButton = (RoundCornerButton) optionsLayout.getChildAt(i);
                final boolean isChecked = TextUtils.equals(optionButton.getText().toString(), selected);
                optionButton.withBorderColor(ResourceUtils.getColor(isChecked ? R.color.fb_blue :
                        R.color.ubb_fput_idle_border));
                optionButton.withBorderWidth(1);
                optionButton.withRadius(DensityUtils.dp(20));
                optionButton.setTextColor(ResourceUtils.getColor(isChecked ? R.color.fb_blue : R.color.fb_black));
                optionButton.setTypeface(isChecked ? Typeface.DEFAULT_BOLD
                        : Typeface.DEFAULT);
                optionButton.setPadding(DensityUtils.dp(13.5f), DensityUtils.dp(11), DensityUtils.dp(13.5f), DensityUtils.dp(11));
            }
        }

        /**
         * Turns the sparse map into an array sized by the largest index. Example: {0: a, 2: c}
         * starts at 1, rises to 2, and yields length 3 with blanks[1] null. An empty map yields an
         * empty array.
         */
        public static BlankFillingAnswer toBlankFillingAnswer(Map<Integer, String> blankAnswers) {
            int maxBlankIndex = blankAnswers.size() - 1;
            for (int blankIndex : blankAnswers.keySet()) {
                maxBlankIndex = Math.max(blankIndex, maxBlankIndex);
            }
            String[] blanks = new String[maxBlankIndex + 1];
            for (Map.Entry<Integer, String> blankAnswer : blankAnswers.entrySet()) {
                blanks[blankAnswer.getKey()] = blankAnswer.getValue();
            }
            BlankFillingAnswer answer = new BlankFillingAnswer();
            answer.setBlanks(blanks);
            return answer;
        }
    }
}
