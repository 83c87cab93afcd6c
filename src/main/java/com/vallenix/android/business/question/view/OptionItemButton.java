/*
 * Draws one answer option as a centred button whose text, background drawable and text colour come
 * from its option type, index and state flags. Callers set the public fields (type, index,
 * answered, correct) and then call setChecked, setExcluded or updateView. Each setter stores its
 * flag and calls updateView. updateView reads every flag together with isEnabled() and picks a
 * drawable: the excluded look comes first, then the unanswered looks, chosen by enabled and
 * checked, then the answered looks, chosen by checked and correct.
 */
package com.vallenix.android.business.question.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.vallenix.android.business.question.R;
import com.vallenix.android.business.question.data.OptionType;

import unnamed.ChoiceAnswerUtils;
import unnamed.ViewStateHelper;

public class OptionItemButton extends TextView {
    /**
     * checked and excluded take effect only through updateView; excluded shows only while the view
     * is enabled and unchecked (see isExcludedState).
     */
    public boolean checked;
    public boolean excluded;
    public OptionType type;
    /**
     * Zero-based option position: multiple-choice types turn it into a letter through
     * ChoiceAnswerUtils, and true/false uses 0 for the "true" drawables and any other value for
     * the "false" ones.
     */
    public int index;

    /**
     * Once answered is true, updateView switches to the result drawables; correct marks this
     * option as a right answer, whether or not the user checked it.
     */
    public boolean answered = false;
    public boolean correct = false;

    public OptionItemButton(Context context) {
        super(context);
        initView();
    }

    /**
     * Called from every constructor; padding is a static field, so it is already initialised when
     * this runs.
     */
    public final void initView() {
        ViewStateHelper.setGravityCompat(this, Gravity.CENTER);
        setPadding(0, 0, 0, padding);
    }

    /**
     * Excluded only counts on an enabled, unchecked button, so checking or disabling an option
     * hides its excluded look without clearing the flag.
     */
    public boolean isExcludedState() {
        return isEnabled() && !checked && excluded;
    }

    public static final int padding = ViewStateHelper.toDp(2);

    /**
     * update button appearance,according user's answered\checked state
     */
    public final void updateView() {
        // True/false buttons carry no letter text; the other types show the letter for index.
        if (type == OptionType.TRUE_OR_FALSE) {
            this.setText("");
        } else {
            this.setText(ChoiceAnswerUtils.choiceToLetter(this.index));
        }
        // Stays 0 when type matches none of the three branches, and setBackgroundResource(0) then
        // removes the background.
        int background = 0;
        int textColorResId = R.color.white_default;
        // The excluded colour is set before the type branches, which may override it again in
        // their non-excluded cases.
        if (isExcludedState()) {
            textColorResId = R.color.text_option_btn_excluded;
        }
        if (type == OptionType.SINGLE) {
            if (isExcludedState()) {
                background = R.drawable.option_btn_single_excluded;
            } else if (!answered) {
                if (isEnabled()) {
                    if (checked) {
                        background = R.drawable.option_btn_single_checked;
                    } else {
                        background = R.drawable.option_btn_single_normal;
                        textColorResId = R.color.blue_default;
                    }
                } else {
                    background = R.drawable.option_btn_single_disable;
                    textColorResId = R.color.text_gray_light;
                }
            } else {
                // After answering, a checked wrong option shows the wrong drawable, every correct
                // option shows the checked-disabled drawable whether picked or not, and the rest
                // are greyed.
                if (checked && !correct) { // wrong answer
                    background = R.drawable.option_btn_wrong;
                } else if (correct) {
                    background = R.drawable.option_btn_single_disable_checked;
                } else {
                    background = R.drawable.option_btn_single_disable;
                    textColorResId = R.color.text_gray_light;
                }
            }
        } else if (type == OptionType.MULTI) {
            if (isExcludedState()) {
                background = R.drawable.option_btn_multi_excluded;
            } else if (!answered) {
                if (isEnabled()) {
                    if (this.checked) {
                        background = R.drawable.option_btn_multi_checked;
                    } else {
                        background = R.drawable.option_btn_multi_normal;
                        textColorResId = R.color.blue_default;
                    }
                } else {
                    background = R.drawable.option_btn_multi_disable;
                    textColorResId = R.color.text_gray_light;
                }
            } else {
                // Example: checked and correct gives the half drawable, checked and wrong gives
                // the wrong drawable, unchecked and correct gives disable_checked, and unchecked
                // and wrong gives disable with grey text.
                if (this.checked) {
                    background = correct ? R.drawable.option_btn_multi_half : R.drawable.option_btn_multi_wrong;
                } else {
                    textColorResId = R.color.text_gray_light;
                    background = correct ? R.drawable.option_btn_multi_disable_checked : R.drawable.option_btn_multi_disable;
                }
            }
        } else if (type == OptionType.TRUE_OR_FALSE) {
            // Index 0 takes the "true" drawable set and any other index the "false" set, with no
            // letter text and the default white colour.
            if (index == 0) {// 对
                if (isExcludedState()) {
                    background = R.drawable.option_btn_true_excluded;
                } else if (!answered) {
                    if (isEnabled()) {
                        background = this.checked ? R.drawable.option_btn_true_checked : R.drawable.option_btn_true_normal;
                    } else {
                        background = R.drawable.option_btn_true_disable;
                    }
                } else {
                    // Once answered, true/false ignores checked and shows only whether this side
                    // is the correct one.
                    background = correct ? R.drawable.option_btn_true_disable_checked : R.drawable.option_btn_true_disable;
                }
            } else { // 错
                if (isExcludedState()) {
                    background = R.drawable.option_btn_false_excluded;
                } else if (!answered) {
                    if (isEnabled()) {
                        background = this.checked ? R.drawable.option_btn_false_checked : R.drawable.option_btn_false_normal;
                    } else {
                        background = R.drawable.option_btn_false_disable;
                    }
                } else {
                    background = correct ? R.drawable.option_btn_false_disable_checked : R.drawable.option_btn_false_disable;
                }
            }
        }
        setBackgroundResource(background);
        setTextColor(getResources().getColor(textColorResId));
    }

    /**
     * set the btn's checked state
     *
     * @param checked true->checked
     */
    public void setChecked(boolean checked) {
        // Redraws at once, so type and index must already be set.
        this.checked = checked;
        updateView();
    }

    /**
     * set the btn's excluded state
     *
     * @param excluded true->excluded
     */
    public void setExcluded(boolean excluded) {
        // Because checked is cleared first, the !checked test always holds here, so excluded ends
        // up as the argument AND isEnabled(), and excluding an option also unchecks it.
        this.checked = false;
        this.excluded = excluded && isEnabled() && !checked;
        updateView();
    }

    public OptionItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OptionItemButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
}
