/*
 * Builds one answer row: an OptionButton placed in a container beside rich option text shown in a
 * UbbView. Each bindQuestion or bindSolution call makes a fresh button through
 * OptionButton.create, binds it, and colours the text by state. Once the text has laid out, a
 * posted task aligns the button by line count and only then shows it. setItemState and setEnabled
 * pass changes on to the current button and the text.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

/**
 * 选择题选项绑定视图，有介绍文字和选项圆或选项方框，选项可带图
 */

public class OptionItemView extends FbLinearLayout implements OptionPanel.StateView {

    /**
     * Replaced on every bind, and stays null until the first bind, so setItemState and setEnabled
     * need a bind to have run.
     */
    public OptionButton button;
    public ViewGroup container;
    public UbbView content;

    public OptionItemView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.question_option_item_view, this);
        container = (ViewGroup) findViewById(R.id.cet_question_option);
        content = (UbbView) findViewById(R.id.cet_question_option_content);
    }

    /**
     * A switch on an enum needs a non-null state, unlike the button's bindQuestion, which treats
     * null as IDLE.
     */
    public final int getContentTextColor(OptionButton.QuestionState state) {
        int colorResId;
        switch (state) {
            case EXCLUDE:
                colorResId = R.color.option_content_exclude;
                break;
            case SELECT:
                colorResId = R.color.option_content_selected;
                break;
            default:
                colorResId = R.color.option_content;
                break;
        }
        return getResources().getColor(colorResId);
    }

    /**
     * The old button is removed before the new one is added, so the container only ever holds one
     * button, sized to fill it.
     */
    public final void bindButton(OptionType optionType, String optionContent) {
        button = OptionButton.create(getContext(), optionType);
        if (button == null) {
            return;
        }
        // Kept hidden so it never shows in the wrong position before the line count is known.
        button.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(button, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        content.setUbb(optionContent);
        content.setSelectable(false);
        // Runs after the text has laid out, when getLineCount gives the real number of lines. The
        // null checks guard against the fields being cleared before the task runs.
        content.post(() -> {
            if (container == null || content == null) {
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            // One or two lines: the button is centred beside the text. Three or more: it sticks to
            // the top-start so it lines up with the first line.
            if (content.getLineCount() < 3) {
                params.gravity = Gravity.CENTER_VERTICAL;
            } else {
                params.gravity = Gravity.START | Gravity.TOP;
            }
            container.setLayoutParams(params);
            button.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Text colour, button look and the row's selected flag all follow the same state; only SELECT
     * marks the row selected.
     */
    public void bindQuestion(OptionType optionType, String optionValue, String optionContent, OptionButton.QuestionState state) {
        bindButton(optionType, optionContent);
        content.setTextColor(getContentTextColor(state));
        if (button != null) {
            button.bindQuestion(optionValue, state);
        }
        setSelected(state == OptionButton.QuestionState.SELECT);
    }

    /**
     * The text colour and the row's selected flag are left as they were; only the button shows the
     * solution state.
     */
    public void bindSolution(OptionType optionType, String optionValue, String optionContent, OptionButton.SolutionState state) {
        bindButton(optionType, optionContent);
        if (button != null) {
            button.bindSolution(optionValue, state);
        }
    }

    public UbbView getContentView() {
        return content;
    }

    /**
     * Updates the button, text colour and selected flag together without creating a new button.
     */
    @Override
    public void setItemState(OptionButton.QuestionState questionState) {
        button.setItemState(questionState);
        content.setTextColor(getContentTextColor(questionState));
        setSelected(questionState == OptionButton.QuestionState.SELECT);
    }

    /**
     * Sets the row's flag first, then the button's and the text's. The button's own setEnabled
     * redraws it in the disabled colours.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
        content.setEnabled(enabled);
    }

}
