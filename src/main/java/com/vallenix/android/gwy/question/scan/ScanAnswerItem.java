/*
 * Renders one answer-card row: a 1-based number plus either a grid of option buttons, a column of
 * text fields, or a notice for unsupported answers. User edits are written back into the
 * AnswerItemData held in the view's tag. bind stores that data and picks a renderer by the
 * answer's runtime type; each renderer first clears the container, then adds every child to both
 * the ConstraintLayout and the Flow helper, which lays children out by id. Listeners look up the
 * data through the tag when they fire, so a recycled row edits whatever it was last bound to, and
 * every edit is reported to the delegate, which also decides the wrong-answer highlight.
 */
package com.vallenix.android.gwy.question.scan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnswerItemData;
import unnamed.ChoiceAnswerUtils;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.QuestionTypes;
import unnamed.ResourceUtils;
import androidx.core.widget.TextViewCompat;
import com.google.common.primitives.Ints;

public class ScanAnswerItem extends FbFrameLayout {
    public TextView indexText;
    /**
     * Flow positions children by referenced id, and the order of those ids is the order of option
     * indexes, which createOptionButton relies on when it looks buttons up.
     */
    public Flow flow;
    public ConstraintLayout contentContainer;
    /**
     * Must be set before bind, because applyStyle and the edit listeners call it without a null
     * check.
     */
    public ScanAnswerItemDelegate delegate;

    public interface ScanAnswerItemDelegate {
        void onAnswerChanged();
        boolean shouldHighlightWrong();
    }

    /**
     * Maps an option position to its label. True/false questions get "true" for index 0 and
     * "false" for any other index; every other type gets a capital letter counted from 'A', so
     * index 2 gives "C".
     */
    public static String optionLabel(OptionType optionType, int index) {
        switch (optionType) {
            case TRUE_OR_FALSE:
                return index == 0 ? "true" : "false";
            default:
                return String.valueOf((char)('A' + index));
        }
    }

    /**
     * True/false is tested before single choice, and any type that is neither falls back to MULTI.
     */
    public static OptionType optionTypeOf(int questionType) {
        return QuestionTypes.isTrueOrFalse(questionType) ? OptionType.TRUE_OR_FALSE :
                QuestionTypes.isSingleChoice(questionType) ? OptionType.SINGLE :
                        OptionType.MULTI;
    }

    public ScanAnswerItem(Context context) {
        super(context);
    }

    public ScanAnswerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanAnswerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The bound item lives in the view tag rather than a field, so listeners created at render
     * time read whichever item was bound most recently.
     */
    private AnswerItemData getData() {
        return (AnswerItemData) getTag();
    }

    private void setData(AnswerItemData data) {
        setTag(data);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.view_scan_answer_item, this);
        indexText = findViewById(R.id.text_index);
        flow = findViewById(R.id.flow);
        contentContainer = findViewById(R.id.content_container);
    }

    /**
     * Adds one full-width text field for blank number index; each edit rewrites that slot of the
     * BlankFillingAnswer and notifies the delegate.
     */
    public final void addBlankField(String content, int index) {
        EditText editText = new EditText(getContext());
        editText.setTextSize(17);
        editText.setMinWidth(DensityUtils.dp2px(75));

        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            if (!(v instanceof EditText)) {
                return;
            }
            int color = ResourceUtils.getColor(hasFocus ? R.color.fb_blue : R.color.fb_gray);
            EditText editText1 = (EditText) v;
            editText1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ubb_input_icon, 0);
            if (Build.VERSION.SDK_INT >= 21) {
                v.setBackgroundTintList(ColorStateList.valueOf(color));
            }
            if (Build.VERSION.SDK_INT >= 23) {
                TextViewCompat.setCompoundDrawableTintList(((TextView) v), ColorStateList.valueOf(color));
            }
            editText1.setTextColor(hasFocus ? color : ResourceUtils.getColor(R.color.fb_black));
        };
        // Runs the listener once with hasFocus false, so a new field starts in the gray unfocused
        // style before it ever gains focus.
        focusChangeListener.onFocusChange(editText, false);
        editText.setOnFocusChangeListener(focusChangeListener);

        // The text is set before the watcher is attached, so filling in the saved answer does not
        // count as an edit or mark the card modified.
        editText.setText(content);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                AnswerItemData data = getData();
                BlankFillingAnswer blankFillingAnswer = (BlankFillingAnswer) data.getAnswer();
                String[] blanks = blankFillingAnswer.getBlanks();
                // If the stored array is missing or shorter than the option count, a new array of
                // that length is made, filled with empty strings, and the old entries are copied
                // in; for example, 3 blanks with stored {"x"} become {"x", "", ""} before slot
                // index is written.
                if (!(blanks != null && blanks.length >= data.getOptionCount())) {
                    blanks = new String[data.getOptionCount()];
                    Arrays.fill(blanks, "");
                    if (blankFillingAnswer.getBlanks() != null) {
                        for (int i = 0; i < blankFillingAnswer.getBlanks().length; i++) {
                            blanks[i] = blankFillingAnswer.getBlanks()[i];
                        }
                    }
                }
                // Stored text is trimmed, so a blank holding only spaces is saved as an empty
                // string.
                blanks[index] = s.toString().trim();
                blankFillingAnswer.setBlanks(blanks);
                data.setAnswer(blankFillingAnswer);
                delegate.onAnswerChanged();
            }
        });

        // Width 0 lets the Flow constraints size the field across the row instead of the field's
        // own text width.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dp2px(25);
        layoutParams.rightMargin = DensityUtils.dp2px(25);
        layoutParams.topMargin = DensityUtils.dp2px(15);
        layoutParams.bottomMargin = DensityUtils.dp2px(15);

        // An id is needed before the view is added, because Flow tracks children by id; the view
        // goes into contentContainer as well, since Flow only places views that are children of
        // its ConstraintLayout.
        editText.setId(View.generateViewId());
        contentContainer.addView(editText, layoutParams);
        flow.addView(editText);
    }

    /**
     * Builds the button for option index; it starts selected when index is among the choices
     * parsed from the current ChoiceAnswer.
     */
    public final OptionButton createOptionButton(AnswerItemData data, OptionType optionType, Flow flow, int index) {
        OptionButton optionButton = OptionButton.create(getContext(), optionType);
        boolean selected = Ints.contains(ChoiceAnswerUtils.parseChoices(((ChoiceAnswer) data.getAnswer()).getChoice()), index);
        optionButton.bindQuestion(
                optionLabel(optionType, index),
                selected ? OptionButton.QuestionState.SELECT : OptionButton.QuestionState.IDLE);
        optionButton.setSelected(selected);
        optionButton.setOnClickListener(v -> {
            // Selection is toggled first so that the loop below sees the clicked button's new
            // state.
            v.setSelected(!v.isSelected());

            AnswerItemData data1 = getData();
            ChoiceAnswer answer = (ChoiceAnswer) data1.getAnswer();
            int preferSelectIndex = index;
            List<Integer> selectIndexes = new ArrayList<>();
            ViewGroup parent = (ViewGroup) v.getParent();
            // Looks up each option by the Flow id at position i, which matches option i because
            // renderChoices adds real buttons before any padding views. Multi choice keeps each
            // button's own state, so with options 0 and 2 selected the list is [0, 2]; any other
            // type forces the clicked option on and all others off, so clicking an already
            // selected single option leaves it selected.
            for (int i = 0; i < data1.getOptionCount(); i++) {
                OptionButton ob = parent.findViewById(flow.getReferencedIds()[i]);
                switch (optionType) {
                    case MULTI:
                        if (ob.isSelected()) {
                            selectIndexes.add(i);
                        }
                        ob.setItemState(ob.isSelected() ? OptionButton.QuestionState.SELECT : OptionButton.QuestionState.IDLE);
                        break;
                    default:
                        ob.setSelected(i == preferSelectIndex);
                        ob.setItemState(i == preferSelectIndex ? OptionButton.QuestionState.SELECT : OptionButton.QuestionState.IDLE);
                        if (i == preferSelectIndex) {
                            selectIndexes.add(i);
                        }
                }
            }
            // The choice is rebuilt from the button states on every click rather than patched, so
            // the stored choice follows what the buttons show.
            answer.setChoice(ChoiceAnswerUtils.formatChoiceIds(CollectionUtils.toIntArray(selectIndexes)));
            delegate.onAnswerChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        optionButton.setPadding(DensityUtils.dp2px(14), DensityUtils.dp2px(14), DensityUtils.dp2px(14), DensityUtils.dp2px(14));
        return optionButton;
    }

    /**
     * Stores the item before rendering so listeners made during rendering find it through getData;
     * the number shown is the 0-based index plus one.
     */
    public void bind(AnswerItemData data) {
        clearContainer();
        setData(data);
        int index = data.getIndex();
        indexText.setText(String.valueOf(index + 1));
        if (data.getAnswer() instanceof ChoiceAnswer) {
            renderChoices(data);
            applyStyle(index, data.getAnswer().isDone());
        } else if (data.getAnswer() instanceof BlankFillingAnswer) {
            renderBlanks(data);
            applyStyle(index, data.getAnswer().isDone());
        } else {
            // Rows with any other answer type are styled as done, so they are never highlighted as
            // unanswered.
            renderUnsupported(data);
            applyStyle(index, true);
        }
    }

    /**
     * Unanswered rows get the incorrect background only once the delegate reports that
     * highlighting is on; every other case gets the white style.
     */
    public final void applyStyle(int index, boolean done) {
        RoundCornerShadowLayout wrapper = findViewById(R.id.view_scan_answer_item);
        if (delegate.shouldHighlightWrong() && !done) {
            wrapper.setBgColor(ResourceUtils.getColor(R.color.option_solution_bg_incorrect));
            wrapper.setShadowWidth(1);
            wrapper.setShadowColor(0x08F8563D);
        } else {
            wrapper.setBgColor(ResourceUtils.getColor(R.color.fb_white));
            wrapper.setShadowWidth(1);
            wrapper.setShadowColor(ResourceUtils.getColor(R.color.fb_white));
        }
    }

    public final void renderBlanks(AnswerItemData data) {
        clearContainer();
        // Set after clearContainer, which resets wrapping to four per row, so each blank field
        // takes a row of its own.
        flow.setMaxElementsWrap(1);

        String[] blanks = null;
        if (data.getAnswer() instanceof BlankFillingAnswer) {
            blanks = ((BlankFillingAnswer)data.getAnswer()).getBlanks();
        }

        // One field per option; a slot with no stored text, because the array is null, empty or
        // too short, starts empty.
        for (int i = 0; i < data.getOptionCount(); i++) {
            addBlankField(CollectionUtils2.isNotEmpty(blanks) && blanks.length > i ? blanks[i] : "", i);
        }
    }

    public final void renderChoices(AnswerItemData data) {
        clearContainer();

        OptionType optionType = optionTypeOf(data.getQuestionType());
        int optionCount = data.getOptionCount();
        // Pad the grid up to a full row of four cells
        if (optionCount % 4 != 0) {
            // For example, 5 options give (5 + 4) / 4 * 4 = 8 cells: five buttons and three empty
            // Views.
            optionCount = (data.getOptionCount() + 4) / 4 * 4;
        }
        for (int i = 0; i < optionCount; i++) {
            View child;
            if (i < data.getOptionCount()) {
                child = createOptionButton(data, optionType, flow, i);
            } else {
                child = new View(getContext());
            }
            // Every cell, padding included, is 68dp square so the columns line up.
            int size = DensityUtils.dp2px(68);
            child.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
            child.setId(View.generateViewId());
            contentContainer.addView(child);
            flow.addView(child);
        }
    }

    public final void renderUnsupported(AnswerItemData data) {
        clearContainer();

        TextView textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setText("暂不支持录入答案");
        textView.setTextColor(ResourceUtils.getColor(R.color.fb_hint));
        textView.setGravity(Gravity.CENTER);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        textView.setId(View.generateViewId());
        contentContainer.addView(textView, layoutParams);
        flow.addView(textView);
    }

    /**
     * Detaches every view the Flow references from both the Flow and the container, and restores
     * four elements per row, the layout renderChoices expects; renderBlanks overrides it
     * afterwards.
     */
    public final void clearContainer() {
        flow.setMaxElementsWrap(4);

        if (!CollectionUtils2.isEmpty(flow.getReferencedIds())) {
            for (int id : flow.getReferencedIds()) {
                View view = contentContainer.findViewById(id);
                flow.removeView(view);
                contentContainer.removeView(view);
            }
        }
    }

    public void setDelegate(ScanAnswerItemDelegate delegate) {
        this.delegate = delegate;
    }
}
