/*
 * Hosts the free-text answer editor for an essay exercise, with a live character counter, a
 * save-draft button and an optional camera-tips area. Typing passes through WordLimitFilter, which
 * rejects symbol and surrogate characters and trims input to wordLimit. Each edit then notifies
 * the Delegate and refreshes the counter. AnswerTimer starts when the page is made visible and
 * logs the elapsed time once, on the next save-draft click. setAnswer loads saved text past the
 * filter, so it only enforces the limit itself.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CameraTipsController;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

public class EssayExerciseAnswerEditPage extends FbLinearLayout {
    @BindView(R.id.edit_container)
    public ViewGroup editContainer;

    @BindView(R.id.question_number_view)
    public TextView questionNumberView;

    @BindView(R.id.save_draft_view)
    public TextView saveDraftView;

    @BindView(R.id.edit_text)
    public EditText editText;

    @BindView(R.id.text_count_view)
    public TextView textCountView;

    @BindView(R.id.camera_tips_container)
    public ViewGroup cameraTipsContainer;

    @BindView(R.id.camera_tips_countdown)
    public TextView cameraTipsCountdownView;

    /**
     * Integer.MAX_VALUE means "no limit". updateCount then shows a plain count instead of
     * "count/limit", and setWordLimit maps any limit of zero or less to this value.
     */
    public int wordLimit = Integer.MAX_VALUE;
    public WordLimitFilter limitFilter;
    public Delegate delegate;
    public CameraTipsController cameraTipsController;
    /**
     * Restarted in setVisibility and consumed by the save-draft click, so it measures time from
     * the page last being shown to the save.
     */
    public final AnswerTimer answerTimer = new AnswerTimer();

    public EssayExerciseAnswerEditPage(Context context) {
        super(context);
    }

    public EssayExerciseAnswerEditPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayExerciseAnswerEditPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_exercise_answer_edit_page, this);
        ButterKnife.bind(this);
        // The listeners use views that ButterKnife has just bound, so binding must run first.
        initListeners();
    }

    /**
     * The controller may be null. In that case only the container is hidden.
     */
    public void hideCameraTips() {
        cameraTipsContainer.setVisibility(GONE);
        if(cameraTipsController != null) {
            cameraTipsController.stop();
        }
    }

    public final void initListeners() {
        // Kept in a field so that setWordLimit can change the limit later without rebuilding the
        // filter array.
        limitFilter = new WordLimitFilter();
        editText.setFilters(new InputFilter[] { limitFilter });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editText.setLineSpacing(0, 1);
                editText.setLineSpacing(DensityUtils.dpToPx(10f), 1);
                // Sends the delegate StringUtils.hasContent of the new text after every change,
                // including the programmatic ones from setAnswer.
                if(delegate != null) {
                    delegate.onTextStateChanged(StringUtils.hasContent(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit has been applied, so the length read in updateCount already
                // includes it.
                updateCount();
            }
        });

        saveDraftView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Order on click: the delegate saves, the tips are hidden, the answer time is
                // logged, then the click is reported to analytics.
                if(delegate != null) {
                    delegate.onSaveDraft();
                }
                hideCameraTips();
                answerTimer.logAnswer(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * With wordLimit 500 and 120 characters typed, the counter reads "120/500". With no limit it
     * uses the formatted "entered N" text. The count is the length in chars, not in words.
     */
    public final void updateCount() {
        String hint;
        int wordCount = editText.getText().length();
        if(wordLimit == Integer.MAX_VALUE) {
            hint = String.format("已输入%d字", wordCount);
        }
        else {
            hint = String.format(wordCount + "/" + wordLimit);
        }
        textCountView.setText(hint);
    }

    public String getAnswer() {
        return editText.getText().toString();
    }

    public void setAnswer(String text) {
        // Text longer than the limit is cut to exactly wordLimit chars after a toast. For example,
        // 620 chars with a limit of 500 keeps the first 500. text must not be null.
        if (text.length() > wordLimit) {
            ViewStateHelper.toast("字数超过限制");
            text = text.substring(0, wordLimit);
        }
        InputFilter[] filters = editText.getFilters();
        // The filters are removed during setText so that the whole saved text is applied as is.
        // Otherwise WordLimitFilter would reject all of it if it held a single symbol or surrogate
        // character. They are restored right after.
        editText.setFilters(new InputFilter[0]);
        editText.setText(text);
        editText.setFilters(filters);
        // Puts the cursor at the end so the user continues typing after the loaded text.
        editText.setSelection(editText.length());
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Each call with VISIBLE resets the timer start, even if the page was already visible.
        if(visibility == VISIBLE) {
            answerTimer.setStartTime(SystemClock.elapsedRealtime());
        }
    }

    public void setWordLimit(int limit) {
        // Zero or a negative limit is treated as unlimited. limitFilter must already exist, which
        // initListeners ensures.
        if(limit <= 0) {
            limit = Integer.MAX_VALUE;
        }
        wordLimit = limit;
        limitFilter.setLimit(limit);
        updateCount();
    }

    public interface Delegate {
        void onTextStateChanged(boolean hasText);
        void onSaveDraft();
    }

    public static class AnswerTimer {
        public long questionId;
        public long startTime;

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * Logs only when both a question id and a start time are set. The context must be a
         * FragmentActivity. For example, start 5,000 ms and a click at 65,000 ms log 60,000 ms.
         */
        public void logAnswer(Context context) {
            if(questionId > 0 && startTime > 0) {
                long duration = SystemClock.elapsedRealtime() - startTime;
                if(context instanceof FragmentActivity) {
                    ExerciseEventUtils.logAnswerQuestion((FragmentActivity)context, questionId, duration);
                    // Both are cleared only after a successful log, so a second click logs nothing
                    // until the values are set again.
                    questionId = 0;
                    startTime = 0;
                }
            }
        }
    }

    /**
     * An InputFilter that returns null to accept the input, an empty string to reject it, or a
     * prefix of the source to accept part of it.
     */
    public class WordLimitFilter implements InputFilter {
        public int limit = Integer.MAX_VALUE;

        public void setLimit(int limit) {
            this.limit = limit;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                int dstart, int dend) {

            // A single symbol or surrogate char rejects the whole inserted range, not just that
            // char.
            for (int i = start; i < end; i++) {
                // is emoji
                if (Character.getType(source.charAt(i)) == Character.SURROGATE
                        || Character.getType(source.charAt(i)) == Character.OTHER_SYMBOL) {
                    return "";
                }
            }

            // keep is the room left once the replaced range is removed. For example, limit 10,
            // dest length 8, nothing replaced and 5 chars inserted give keep = 2, so only the
            // first 2 chars are kept.
            int keep = limit - (dest.length() - (dend - dstart));

            // No room left: a toast is shown and nothing is inserted.
            if (keep <= 0) {
                ViewStateHelper.toast("字数超过限制");
                return "";
            } else if (keep >= end - start) {
                // null tells the framework to accept the source unchanged.
                return null;
            } else {
                int tempKeep = keep;
                keep += start;
                // If the cut would end on a high surrogate, it moves back one char so that a pair
                // is not split. If that leaves nothing, tempKeep becomes 0 and the insert is
                // rejected.
                if (Character.isHighSurrogate(source.charAt(keep - 1)) && --keep == start) {
                    tempKeep = 0;
                }

                if (tempKeep <= 0) {
                    return "";
                }

                return source.subSequence(start, keep);
            }
        }
    }
}
