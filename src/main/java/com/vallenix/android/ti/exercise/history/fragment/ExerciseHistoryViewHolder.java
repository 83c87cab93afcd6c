/*
 * Inflates one history row and fills it from an exercise: the sheet name as the title, plus a
 * status line built from the update date. For a submitted exercise, the question count and the
 * correct count are colored. Otherwise, the last three characters of the status are colored. A tap
 * calls the given listener, if there is one, and is then tracked.
 */
package com.vallenix.android.ti.exercise.history.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.ti.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TimeUtils2;

public class ExerciseHistoryViewHolder
        extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.status)
    public TextView statusView;

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    public ExerciseHistoryViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_history_item_view, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    public void bindData(final Exercise exercise, final ExerciseHistoryViewHolder.ExerciseClickListener clickListener) {
        // A null sheet gives an empty title here, and a question count of zero in the submitted
        // branch below.
        String title = exercise.getSheet() == null ? "" : exercise.getSheet().getName();
        this.titleView.setText(title);
        String dateFormat = TimeUtils2.formatDateShort(exercise.getUpdatedTime());
        if (exercise.isSubmitted()) {
            int greenColor = this.itemView.getResources().getColor(R.color.blue_default);

            int count = exercise.getSheet() == null ? 0 : exercise.getSheet().getQuestionCount();
            int correctCount = exercise.getCorrectCount();
            // The digit counts locate the numbers by counting back from the end. This assumes the
            // text ends with the question count, five characters, the correct count, then one
            // character. Counts 20 and 15 in a 30-character string color [21,23) and [27,29).
            int quesCountLen = ("" + count).length();
            int correctCountLen = ("" + correctCount).length();

            String resultDesc = this.itemView.getResources().getString(R.string.exercise_history_item_desc_finish,
                    dateFormat, count, correctCount);
            SpannableString spannable = new SpannableString(resultDesc);
            //题目数量颜色处理
            spannable.setSpan(
                    new ForegroundColorSpan(greenColor),
                    resultDesc.length() - quesCountLen - correctCountLen - 5,
                    resultDesc.length() - correctCountLen - 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannable.setSpan(
                    new ForegroundColorSpan(greenColor),
                    resultDesc.length() - correctCountLen - 1,
                    resultDesc.length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            this.statusView.setText(spannable);
        } else {
            int yellowColor = this.itemView.getResources().getColor(R.color.yellow_default);
            String stringBuilder = this.itemView.getResources().getString(R.string.exercise_history_item_desc_not_finish,
                    dateFormat);
            SpannableString spannable = new SpannableString(stringBuilder);
            // Colors only the last three characters of the unfinished status text.
            spannable.setSpan(
                    new ForegroundColorSpan(yellowColor),
                    stringBuilder.length() - 3,
                    stringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            this.statusView.setText(spannable);

        }

        // The listener may be null, in which case a tap does nothing but the tracking call still
        // runs.
        this.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onExerciseClick(exercise);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Receives the exercise whose row was tapped.
     */
    public interface ExerciseClickListener {
        void onExerciseClick(Exercise exercise);
    }
}
