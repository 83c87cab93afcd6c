/*
 * Renders one exercise-history row. initLayout inflates the row layout into this view and caches
 * its title and time text views, and bindExercise then fills them from an Exercise. The second
 * line comes from a string resource that holds the HH:mm update time, with coloured spans on the
 * counts of a submitted exercise or on the tail of an unfinished one. initLayout must have run
 * before bindExercise, because it is what assigns both text views.
 */
package com.vallenix.android.smallClass;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.DateUtils;

public class ExerciseItemView extends FbLinearLayout {
    public TextView titleView;
    public TextView timeView;

    public ExerciseItemView(Context context) {
        super(context);
    }

    public ExerciseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExerciseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
       View view =  inflater.inflate(R.layout.small_class_exercise_history_item, this);
       titleView = (TextView) view.findViewById(R.id.exercise_history_item_title);
       timeView = (TextView) view.findViewById(R.id.exercise_history_item_time);
    }

    public void bindExercise(Exercise exercise) {
        // A null sheet shows an empty title here, and a question count of zero in the submitted
        // branch below.
        String title = exercise.getSheet() == null ? "" : exercise.getSheet().getName();
        titleView.setText(title);
        String time = DateUtils.format("HH:mm", exercise.getUpdatedTime());
        SpannableString spannableString;
        if (exercise.isSubmitted()) {
            int color = getResources().getColor(R.color.blue_default);
            int questionCount = exercise.getSheet() == null ? 0 : exercise.getSheet().getQuestionCount();
            int correctCount = exercise.getCorrectCount();
            // These are the digit counts of the two numbers, used to find them inside the
            // formatted text; for example, 10 questions gives 2 and 7 correct gives 1.
            int questionCountLength = ("" + questionCount).length();
            int correctCountLength = ("" + correctCount).length();
            String str = getResources().getString(R.string.smallclass_exercise_history_item_desc_finish, time, questionCount, correctCount);
            spannableString = new SpannableString(str);
            // The spans are counted back from the end, so the resource must end with the question
            // count, exactly four more characters, the correct count and one last character. With
            // a 30-character result, 10 questions and 7 correct, this span runs from 22 to 24,
            // which covers the two digits of 10.
            spannableString.setSpan(
                    new ForegroundColorSpan(color), str.length() - questionCountLength - correctCountLength - 5, str.length() - correctCountLength - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // In the same example this span runs from 30 - 1 - 1 = 28 to 29, which covers the
            // digit 7 and leaves the final character uncoloured.
            spannableString.setSpan(
                    new ForegroundColorSpan(color), str.length() - correctCountLength - 1, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int color = getResources().getColor(R.color.yellow_default);
            String str =  getResources().getString(R.string.smallclass_exercise_history_item_desc_not_finish, time);
            spannableString = new SpannableString(str);
            // This colours the last three characters, so the unfinished resource must end with the
            // part to highlight; a result shorter than three characters makes setSpan throw.
            spannableString.setSpan(new ForegroundColorSpan(color), str.length() - 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        timeView.setText(spannableString);
    }
}
