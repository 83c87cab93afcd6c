/*
 * Builds a fill-in-the-blank question page. The question text is rendered in a QuestionDescPanel,
 * and the UbbView's input elements are made editable. Any saved blanks are written back into them,
 * and BlankInputHelper opens an InputDialog when a blank is tapped. Each submitted text goes
 * through the helper's listener into a BlankAnswerHolder, which rebuilds the whole answer and
 * saves it through questionProvider. A one-time guide popup, gated by a preferences flag, points
 * at the first blank and opens its dialog when tapped. Blank taps are switched on or off as the
 * page's visibility changes.
 */
package com.vallenix.android.question.common.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.InputDialog;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.BlankBlock;
import unnamed.BlankInputNode;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.ListIndexUtils;
import unnamed.PageIndexHolder;
import unnamed.QuestionFragmentHelper;
import unnamed.QuestionLayoutUtils;
import unnamed.QuestionVisibility;
import unnamed.SharedPrefs;
import unnamed.UbbNode;
import unnamed.UbbViewFactory;

/**
 * 填空题。
 */
public class BaseBlankFillingFragment extends BaseQuestionFragment
        implements QuestionVisibility {

    /**
     * True only for the three type codes compared below; every other type is not handled as blank
     * filling here.
     */
    public static boolean isBlankFillingType(Question question) {
        return question.getType() == 61
                || question.getType() == 1042
                || question.getType() == 89;
    }

    /**
     * The id and summary travel as fragment arguments built by createArguments, not through a
     * constructor.
     */
    public static BaseBlankFillingFragment newInstance(long questionId, String questionSheetSummary) {
        BaseBlankFillingFragment fragment = new BaseBlankFillingFragment();
        fragment.setArguments(createArguments(questionId, questionSheetSummary));
        return fragment;
    }

    @BindView(R.id.writing_fragment_content)
    public LinearLayout contentView;
    @BindView(R.id.writing_fragment_root)
    public FrameLayout rootView;

    /**
     * Set in fillQuestionContent and null before then, which visible() checks.
     */
    public QuestionDescPanel descPanel;
    /**
     * Null when the panel has no UbbView; onVisibilityChanged and visible() both guard against
     * that.
     */
    public BlankInputHelper blankInputHelper;

    @Override
    public View createView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Uses the container's context, so container must be non-null; attachToRoot is false, so
        // the view is returned unattached.
        return LayoutInflater.from(container.getContext())
                .inflate(R.layout.question_blank_filling_fragment, container, false);
    }

    @Override
    public void fillQuestionContent(LinearLayout contentView, Question question, @Nullable Answer answer) {

        int horizontalSpace = DensityUtils.dp2px(15);
        int verticalSpace = DensityUtils.dp2px(10);

        // Marks made on the question text are kept in a local store keyed by the question id.
        UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getExerciseDescKey(question.id)));

        descPanel = new QuestionDescPanel(getContext());
        QuestionFragmentHelper.of(this).bindDescPanel(descPanel, question);
        descPanel.bindQuestion(question, ubbMarkProcessor, UbbViewFactory.createScrollView(contentView));
        // Null when the panel has no UbbView, which leaves blankFilling false.
        List<UbbNode> blankNodes = descPanel.getUbbView() == null ? null : descPanel.getUbbView().parseElements("input");
        boolean blankFilling = CollectionUtils2.isNotEmptyList(blankNodes);
        if (blankFilling) {
            // Each parsed input node is cast to BlankInputNode, so every input element must be
            // one.
            for (UbbNode node : blankNodes) {
                ((BlankInputNode) node).setEditable(true);
            }
        }

        QuestionLayoutUtils.addView(contentView, descPanel);
        QuestionLayoutUtils.setMargins(descPanel, horizontalSpace, verticalSpace, horizontalSpace, 0);

        // Starts from the saved blanks, or null when the answer is neither blank-filling kind; the
        // listener below shares it, so each edit builds on earlier ones.
        BlankAnswerHolder answerHolder = new BlankAnswerHolder(answer);
        // Restores saved text into the rendered blanks before the helper is attached.
        if (CollectionUtils2.isNotEmpty(answerHolder.getBlanks())) {
            fillBlanks(descPanel.getUbbView(), answerHolder.getBlanks());
        }

        // Without a UbbView no helper exists, so blanks cannot be tapped and no guide is shown.
        blankInputHelper = descPanel.getUbbView() == null ? null : new BlankInputHelper(
                getFbActivity(),
                descPanel.getUbbView(),
                (index, text) -> {
                    // editBlank reports -1 when the block is not among the view's blanks; such
                    // input is not stored.
                    if (index < 0) {
                        return;
                    }
                    // The whole array is saved after every edit; for example, a first edit at
                    // index 2 with no saved blanks saves ["", "", text].
                    answerHolder.setBlank(index, text);
                    questionProvider.saveAnswer(
                            question.id,
                            answerHolder.toAnswer(getAnswerType(question))
                    );
                });
        // The guide is offered only when this question's position in questionProvider equals the
        // host's current page, so a fragment for another page does not show it. A host that is not
        // a PageIndexHolder never shows it from here.
        boolean shouldShowGuide;
        if (getActivity() instanceof PageIndexHolder) {
            int itemIndex = questionProvider.indexOfQuestion(questionId);
            int currentIndex = ((PageIndexHolder) getActivity()).getCurrentIndex();
            shouldShowGuide = itemIndex == currentIndex;
        } else {
            shouldShowGuide = false;
        }

        if (shouldShowGuide && blankInputHelper != null) {
            // Posted with a delay rather than called directly, so it runs after this method has
            // added the panel to the layout.
            descPanel.postDelayed(() -> showInputGuide(descPanel.getUbbView(), blankInputHelper), 100);
        }
    }

    @Override
    public void refresh() {
        // nothing to do
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Taps on blanks are allowed only while the page is visible, so a hidden page cannot open
        // the input dialog.
        if (blankInputHelper != null) {
            blankInputHelper.setClickEnabled(visible);
        }
    }

    @Override
    public void visible() {
        if (descPanel == null || blankInputHelper == null) {
            return;
        }
        // Retries the guide each time the page becomes visible; showInputGuide returns at once
        // after the flag has been set.
        descPanel.postDelayed(() -> showInputGuide(descPanel.getUbbView(), blankInputHelper), 300L);
    }

    @Override
    public LinearLayout getContainer() {
        return contentView;
    }

    /**
     * Subclasses may override this default; getAnswerType uses it for every question type except
     * 89.
     */
    @Deprecated
    public int getDefaultAnswerType() {
        return 202;
    }

    @Deprecated
    public final int getAnswerType(Question question) {
        return question.getType() == 89 ? 214 : getDefaultAnswerType();
    }

    public final void showInputGuide(UbbView ubbView, BlankInputHelper blankInputHelper) {
        // After the flag is set, no later call on any question shows the guide.
        boolean shown = SharedPrefs.get("question.common", "ubb.input.guide", false);
        if (shown) {
            return;
        }

        // With no blank block there is nothing to point at.
        List<BlankBlock> blocks = ubbView.getElementsByType(BlankBlock.class);
        if (CollectionUtils2.isEmptyList(blocks)) {
            return;
        }

        BlankBlock firstBlock = blocks.get(0);
        // Only the first rectangle returned for the first blank is used.
        Rect rect = ubbView.getElementRects(firstBlock).get(0);
        int width = rect.right - rect.left;
        int guideWidth = DensityUtils.dp2px(140);
        int guideHeight = DensityUtils.dp2px(54);
        // Centres the guide on the blank and puts its bottom on the blank's bottom. For example,
        // left 100, width 400 and guide width 280 give guideX 160, and bottom 500 with guide
        // height 162 gives guideY 338.
        int guideX = rect.left + (width - guideWidth) / 2;
        int guideY = rect.bottom - guideHeight;

        View guide = LayoutInflater.from(getActivity()).inflate(R.layout.ubb_input_guide, null);
        PopupWindow popupWindow = new PopupWindow(guide, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Tapping the guide dismisses it and, 100 ms later, opens the input dialog on the first
        // blank.
        guide.setOnClickListener(v -> {
            popupWindow.dismiss();
            ubbView.postDelayed(() -> blankInputHelper.showInputDialog(firstBlock), 100);
        });
        popupWindow.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.LEFT | Gravity.TOP, guideX, guideY);

        // Written right after showing, so the guide is not shown again even if it is never tapped.
        SharedPrefs.put("question.common", "ubb.input.guide", true);
    }

    /**
     * Copies saved texts into blanks by position, up to the shorter count; for example, three
     * blocks and two texts fill the first two. Null or empty texts leave their block unchanged.
     */
    public void fillBlanks(UbbView ubbPanel, String[] blanks) {
        List<BlankBlock> blocks = ubbPanel.getElementsByType(BlankBlock.class);
        if (CollectionUtils2.isEmpty(blanks)) {
            return;
        }
        if (CollectionUtils2.isEmptyList(blocks)) {
            return;
        }
        int count = Math.min(blocks.size(), blanks.length);
        for (int i = 0; i < count; i++) {
            String blank = blanks[i];
            if (!CollectionUtils2.isEmptyText(blank)) {
                blocks.get(i).getNode().setText(blank);
            }
        }
        // Redraws so the restored texts appear.
        ubbPanel.invalidate();
    }

    /**
     * Holds the current blank texts as an array indexed like the view's blank blocks.
     */
    public static class BlankAnswerHolder {
        public String[] blanks;

        /**
         * blanks stays null for a null answer or any other answer type.
         */
        public BlankAnswerHolder(Answer answer) {
            if (answer instanceof BlankFillingAnswer) {
                blanks = ((BlankFillingAnswer) answer).getBlanks();
            } else if (answer instanceof FillingCommutativeAnswer) {
                blanks = ((FillingCommutativeAnswer) answer).getBlanks();
            }
        }

        /**
         * Builds a fresh BlankFillingAnswer over the current array with the given type, and
         * returns what FillingCommutativeAnswer.of makes of it.
         */
        public Answer toAnswer(@Deprecated int answerType) {
            BlankFillingAnswer answer = new BlankFillingAnswer(blanks);
            answer.setType(answerType);
            return FillingCommutativeAnswer.of(answer);
        }

        public String[] getBlanks() {
            return blanks;
        }

        /**
         * index must be non-negative, which the fragment's listener ensures.
         */
        public void setBlank(int index, String value) {
            String[] newArray;
            // An existing array long enough for the index is written in place.
            if (CollectionUtils2.isNotEmpty(blanks) && blanks.length > index) {
                newArray = blanks;
            } else {
                // Otherwise a new array of index + 1 slots is made, filled with empty strings and
                // given the old values; for example, ["a","b"] with index 3 becomes
                // ["a","b","",value].
                newArray = blanks != null && index < blanks.length ? blanks : new String[index + 1];
                Arrays.fill(newArray, "");
                if (CollectionUtils2.isNotEmpty(blanks)) {
                    System.arraycopy(blanks, 0, newArray, 0, blanks.length);
                }
            }
            newArray[index] = value;
            blanks = newArray;
        }

    }

    /**
     * Turns taps on blank blocks into an InputDialog and reports each submitted text with the
     * blank's position.
     */
    public static class BlankInputHelper {
        public interface OnBlankFilledListener {
            void onBlankFilled(int index, String value);
        }

        public UbbView ubbView;
        public FbActivity activity;
        /**
         * The dialog in use, kept so that a tap while it is showing reuses it.
         */
        public InputDialog inputDialog;
        public BlankInputHelper.OnBlankFilledListener listener;
        /**
         * When false, taps on elements are reported as not handled.
         */
        public boolean clickEnabled = true;

        public BlankInputHelper(FbActivity activity, UbbView ubbView, BlankInputHelper.OnBlankFilledListener listener) {
            this.activity = activity;
            this.ubbView = ubbView;
            this.listener = listener;

            // Returns true only for a handled blank tap; other elements, and any tap while clicks
            // are off, are left unhandled.
            ubbView.setElementClickListener((element, x, y) -> {
                if (!clickEnabled) {
                    return false;
                }
                if (element instanceof BlankBlock) {
                    showInputDialog((BlankBlock) element);
                    return true;
                }
                return false;
            });
        }

        /**
         * Only the given block gets FOCUS and all others get IDLE, and null sets every blank idle.
         * postInvalidate allows this to run from any thread.
         */
        public final void focusBlank(UbbView ubbView, @Nullable BlankBlock blankBlock) {
            List<BlankBlock> blocks = ubbView.getElementsByType(BlankBlock.class);
            for (BlankBlock block : blocks) {
                BlankInputNode inputNode = block.getNode();
                inputNode.setBlankStyle(blankBlock == block ? BlankStyle.FOCUS : BlankStyle.IDLE);
            }
            ubbView.postInvalidate();
        }

        public void setClickEnabled(boolean clickEnabled) {
            this.clickEnabled = clickEnabled;
        }

        public void showInputDialog(BlankBlock element) {
            // A new dialog is made only when none is showing, and its dismiss clears the focus
            // highlight; either way the tapped blank is then loaded.
            if (inputDialog == null || !inputDialog.isShowing()) {
                inputDialog = new InputDialog(activity, activity.getDialogManager(), new BaseDialog.DialogListener() {
                    @Override
                    public void onDismiss() {
                        focusBlank(ubbView, null);
                    }
                });
                inputDialog.showIn(activity);
            }
            editBlank(element, inputDialog);
        }

        /**
         * Each call replaces the dialog's input listener, so the dialog always edits the blank
         * loaded most recently.
         */
        public final void editBlank(BlankBlock blankBlock, InputDialog dialog) {
            focusBlank(ubbView, blankBlock);

            BlankInputNode blankInputNode = blankBlock.getNode();
            // A configured max length of zero or less means no limit, passed as -1.
            dialog.setMaxLength(blankInputNode.getInputConfig().getMaxLength() > 0 ? blankInputNode.getInputConfig().getMaxLength() : -1);
            dialog.setText(blankInputNode.getText() != null ? blankInputNode.getText() : "");
            dialog.setOnInputListener(text -> {
                blankBlock.getNode().setText(text);
                ubbView.invalidate();

                List<BlankBlock> blanks = ubbView.getElementsByType(BlankBlock.class);
                // The position is looked up again at submit time from the view's current blocks,
                // and is -1 if the block is not found.
                int index = ListIndexUtils.indexOf(blanks, blankBlock);
                BlankInputHelper.OnBlankFilledListener listener = this.listener;
                if (listener != null) {
                    listener.onBlankFilled(index, text);
                }

                // Moves to the next blank in the same dialog, or dismisses after the last; with
                // three blanks, submitting index 1 moves to index 2, and submitting index 2
                // dismisses.
                if (index >= 0 && index < blanks.size() - 1) {
                    BlankBlock next = blanks.get(index + 1);
                    editBlank(next, dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }

}
