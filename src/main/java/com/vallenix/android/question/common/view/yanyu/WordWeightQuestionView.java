/*
 * Shows a two-word balance-scale question: the first two options become the left and right words,
 * and choosing one tilts the scale toward it. bindAnswers turns the user's choice index and the
 * correct choice index into option text and passes them to renderWords. renderWords either wires
 * clicks for answering or, once a correct answer is known, only colors the result. Every change
 * goes through updateWordViews, which styles both words and calls animateScale. The tilt fields
 * carry the last weights between calls, so each animation starts from the previous angle.
 */
package com.vallenix.android.question.common.view.yanyu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.graphics.AnswerState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;
import unnamed.ResourceUtils;
import unnamed.ViewHelper2;
import unnamed.Consumer;

/**
 * 天平左右轻重的题目
 * */
public class WordWeightQuestionView extends FbFrameLayout {

    public WordWeightQuestionView(Context context) {
        super(context);
    }

    public WordWeightQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWeightQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Weights from the last animateScale call; both start at 0, so the first animation begins from
     * level (0 degrees).
     */
    public int leftTilt;
    public int rightTilt;

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // The inflated layout must contain left_word, right_word, scale_pan_group and
        // scale_pointer, which the other methods look up by id.
        inflater.inflate(R.layout.question_word_weight_question, this);
    }

    /**
     * Unselected, the default branch, gets black regular text; incorrect, correct and selected
     * each get their own color in bold.
     */
    public final void applyAnswerStyle(TextView textView, AnswerState state) {
        switch (state) {
            case incorrect:
                textView.setTextColor(ResourceUtils.getColor(R.color.option_solution_bg_incorrect));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case correct:
                textView.setTextColor(ResourceUtils.getColor(R.color.option_solution_bg_correct));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case selected:
                textView.setTextColor(ResourceUtils.getColor(R.color.fb_blue));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            default:
                textView.setTextColor(ResourceUtils.getColor(R.color.fb_black));
                textView.setTypeface(Typeface.DEFAULT);
                break;
        }
    }

    /**
     * Maps a choice such as "1" to options[1]. Returns null for a null accessory or answer, empty
     * options, a choice that is empty or not all digits (so "-1" is rejected), or an index past
     * the end.
     */
    public static String getSelectedOption(OptionAccessory accessory, ChoiceAnswer answer) {
        String selectedOption = null;
        if (accessory != null && !CollectionUtils2.isEmpty(accessory.getOptions()) && answer != null) {
            String[] options = accessory.getOptions();
            String choice = answer.getChoice();
            int selectedIndex = !TextUtils.isEmpty(choice) && TextUtils.isDigitsOnly(choice) ?
                    Integer.parseInt(choice) : -1;
            if (selectedIndex >= 0 && selectedIndex < options.length) {
                selectedOption = options[selectedIndex];
            }
        }
        return selectedOption;
    }

    /**
     * Fewer than two options leaves the view untouched, and options past the second are ignored. A
     * null correct answer yields a null correctOption, which keeps renderWords in answering mode.
     */
    public void bindAnswers(OptionAccessory accessory, ChoiceAnswer answer, ChoiceAnswer correct) {
        if (accessory != null && !CollectionUtils2.isEmpty(accessory.getOptions())
                && accessory.getOptions().length >= 2) {
            String[] words = accessory.getOptions();
            renderWords(words[0], words[1], getSelectedOption(accessory, answer),
                    getSelectedOption(accessory, correct));
        }
    }

    public void renderWords(String leftWord, String rightWord, String selected, String correctOption) {
        ViewHelper2 h = new ViewHelper2(this);

        h.setText(R.id.left_word, leftWord);
        h.setText(R.id.right_word, rightWord);

        // With no correct answer the user may still answer, so the current pick is shown in the
        // selected style and both words become clickable. The callback receives the word text, not
        // its index.
        if (TextUtils.isEmpty(correctOption)) {
            updateWordViews(leftWord, rightWord, selected, h, AnswerState.selected);
            h.setOnClickListener(R.id.left_word, v -> {
                updateWordViews(leftWord, rightWord, leftWord, h, AnswerState.selected);
                if (answerChangedCallback != null) {
                    answerChangedCallback.accept(leftWord);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            h.setOnClickListener(R.id.right_word, v -> {
                updateWordViews(leftWord, rightWord, rightWord, h, AnswerState.selected);
                if (answerChangedCallback != null) {
                    answerChangedCallback.accept(rightWord);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // With a correct answer present, no click listeners are set here. The user's pick is
            // shown as correct when its text equals the correct option, otherwise as incorrect.
            AnswerState state = TextUtils.equals(selected, correctOption) ?
                    AnswerState.correct : AnswerState.incorrect;
            updateWordViews(leftWord, rightWord, selected, h, state);
        }
    }

    public void updateWordViews(String leftWord, String rightWord, String selected,
                         ViewHelper2 h, AnswerState state) {

        // Only the word equal to selected takes the given state; the other word, or both when
        // nothing matches, is styled unselected.
        applyAnswerStyle((TextView) h.getView(R.id.left_word),
                TextUtils.equals(leftWord, selected) ? state : AnswerState.unselected);
        applyAnswerStyle((TextView) h.getView(R.id.right_word),
                TextUtils.equals(rightWord, selected) ? state : AnswerState.unselected);

        // The chosen side gets weight 1 and the other -1, which animateScale turns into a tilt
        // toward the chosen word. No match gives equal weights and a level scale.
        if (TextUtils.equals(selected, leftWord)) {
            animateScale(1, -1);
        } else if (TextUtils.equals(selected, rightWord)) {
            animateScale(-1, 1);
        } else {
            animateScale(1, 1);
        }
    }

    // Rotates the scale from the previous tilt to the one given by the new weights.
    public final void animateScale(int newLeft, int newRight) {
        View panGroup = findViewById(R.id.scale_pan_group);
        View pointer = findViewById(R.id.scale_pointer);

        // The heavier side sets the sign: left heavier gives -10, right heavier gives 10, and
        // equal weights give 0. For example, left chosen before (1, -1) and right chosen now (-1,
        // 1) animates from -10 to 10 degrees.
        float startDegree = leftTilt > rightTilt ? -10 : leftTilt < rightTilt ? 10 : 0;
        float endDegree = newLeft > newRight ? -10 : newLeft < newRight ? 10 : 0;

        // Stored before the animation starts, so a call made mid-animation takes these new weights
        // as its start angle.
        leftTilt = newLeft;
        rightTilt = newRight;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startDegree, endDegree);
        valueAnimator.addUpdateListener(animation -> {
            // Pan group and pointer get the same angle, so they move together.
            panGroup.setRotation((float) animation.getAnimatedValue());
            pointer.setRotation((float) animation.getAnimatedValue());
        });
        valueAnimator.setDuration(300).start();
    }

    /**
     * Null by default; clicks then only restyle and animate.
     */
    public Consumer<String> answerChangedCallback;
    public void setOnAnswerChangedCallback(Consumer<String> callback) {
        answerChangedCallback = callback;
    }
}
