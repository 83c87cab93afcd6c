/*
 * Shows a full-screen dialog that summarises how the class answered one question. It has a title
 * that reflects whether answering is still open, the correct answer plus the viewer's answer when
 * it differs, the attendee count, and one progress row per option. onCreate inflates the layout,
 * binds the views through ButterKnife and installs OptionAdapter, so updateResult may only run
 * after the dialog has been created. updateResult turns the question and its answer summary into
 * OptionResult items via buildOptionItems and hands them to the adapter. Each OptionViewHolder
 * then draws one row as a bar, a letter and a rounded-down percentage, coloured by correctness.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionSummary;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.ListDividerDecoration;
import unnamed.ViewHolderHelper;
import unnamed.ViewInflater;
import unnamed.ViewUtils;

public class QuestionSummaryDialog extends BaseDialog {
    @BindView(R.id.summary_bg)
    public View contentView;
    @BindView(R.id.summary_title)
    public TextView titleView;
    @BindView(R.id.summary_answer)
    public TextView answerView;
    @BindView(R.id.summary_count)
    public TextView countView;
    @BindView(R.id.summary_options)
    public RecyclerView optionsRecyclerView;
    /**
     * Created in onCreate and null until then, so updateResult on a dialog that has not been
     * created yet would fail here.
     */
    public OptionAdapter optionAdapter;

    public QuestionSummaryDialog(FbActivity activity, BaseDialog.DialogListener listener) {
        super(activity, activity.getDialogManager(), listener);
    }

    /**
     * Rebuilds every row on each call rather than diffing, since setItems replaces the whole list
     * before notifyDataSetChanged.
     */
    public void updateResult(VideoQuestion question, VideoQuestionSummary.AnswerSummary answerSummary, int[] selectedOptions) {
        titleView.setText(question.isAnswering() ? "答题中..." : "答题结果");
        // selectedOptions may be an empty array, in which case the text holds only the correct
        // answer.
        answerView.setText(QuestionView.buildAnswerText(answerView, question, selectedOptions));
        countView.setText(String.format("参与人数: %s人", answerSummary.getAttendStudents()));
        optionAdapter.setItems(buildOptionItems(question, answerSummary));
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Makes one item per option index from 0 to optionNum-1, so the summary's option stats must
     * hold at least optionNum entries in option order. Each share is the option's pick count over
     * the attendee count as a float: 3 picks out of 12 attendees gives 0.25.
     */
    public static List<OptionResult> buildOptionItems(VideoQuestion question, VideoQuestionSummary.AnswerSummary answerSummary) {
        List<OptionResult> items = new ArrayList<>();
        for (int i = 0; i < question.optionNum; i++) {
            VideoQuestionSummary.OptionStat optionStat = answerSummary.getOptionStats().get(i);
            OptionResult item = new OptionResult(i, question.isCorrectOption(i), optionStat.getNum() * 1.0f / answerSummary.getAttendStudents());
            items.add(item);
        }
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setFullScreen(getWindow());
        // The root view of this layout acts as the backdrop whose click dismisses the dialog
        // further down.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_question_summary_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        // Clicks on the content are consumed so that only the backdrop dismisses the dialog
        contentView.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        view.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        optionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        optionsRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), R.drawable.video_question_summary_option_divider, true));
        optionAdapter = new OptionAdapter();
        optionsRecyclerView.setAdapter(optionAdapter);
    }

    /**
     * Holds one option row; a new ViewHolderHelper is built on each render to look up the row's
     * child views.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        public OptionViewHolder(ViewGroup parent) {
            super(ViewInflater.inflate(parent, R.layout.video_question_summary_item));
        }

        public final void render(int optionIdx, boolean isCorrect, float percent) {
            ViewHolderHelper helper = new ViewHolderHelper(itemView);
            // The share is rounded down, so 0.336 shows as 33, and the same integer drives both
            // the bar and the label.
            int percentValue = (int) Math.floor(percent * 100);
            ProgressBar progressBar = (ProgressBar) helper.findView(R.id.summary_option_progress);
            progressBar.setProgress(percentValue);
            // The drawable and text colour are set on every bind because a recycled row may last
            // have shown an option of the other correctness.
            progressBar.setProgressDrawable(itemView.getResources().getDrawable(isCorrect ? R.drawable.video_question_progress_bar_correct : R.drawable.video_question_progress_bar_wrong));
            helper.setChecked(R.id.summary_option_correct, isCorrect);
            helper.setText(R.id.summary_option_text, QuestionView.indexToLetter(optionIdx));
            helper.setText(R.id.summary_option_percent, percentValue + "%");
            helper.setTextColor(R.id.summary_option_percent, itemView.getResources().getColor(isCorrect ? R.color.video_question_summary_option_correct : R.color.video_question_summary_option_wrong));
        }

        public void bindItem(OptionResult result) {
            render(result.index, result.correct, result.percent);
        }
    }

    /**
     * Keeps its own list: setItems copies the given items in, so later changes to the caller's
     * list don't reach the adapter, and null just empties it. onCreateViewHolder only ever returns
     * OptionViewHolder, so the cast in onBindViewHolder holds.
     */
    public static class OptionAdapter extends RecyclerView.Adapter {
        public List<OptionResult> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<OptionResult> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            optionViewHolder.bindItem(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder(parent);
        }
    }

    /**
     * index is the zero-based option number shown as a letter, correct marks a right option, and
     * percent is a fraction of attendees such as 0.25 that is scaled to 100 only when rendered.
     */
    public static class OptionResult {
        public int index;
        public boolean correct;
        public float percent;

        public OptionResult(int index, boolean correct, float percent) {
            this.index = index;
            this.correct = correct;
            this.percent = percent;
        }
    }
}
