/*
 * A card view for one question's results. It shows a correct or wrong icon, the question number,
 * one progress row per option, the correct answer letters, the user's own letters when they
 * differ, and the participant count. bindQuestion takes a QuestionItem, compares its answer arrays
 * with isSameAnswer, and fills the bound views. It passes the item's options to the nested
 * OptionAdapter, whose OptionViewHolder draws each row. Answers are zero-based option indexes,
 * turned into letters starting at A.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.common.QuestionView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtils2;
import unnamed.DrawableDividerDecoration;
import unnamed.InflateUtils;
import unnamed.ViewHelper2;

public class KeTangStatisticsQuestionItemView extends FbLinearLayout {
    @BindView(R.id.answer_result)
    public ImageView resultView;
    @BindView(R.id.question_index)
    public TextView indexView;
    @BindView(R.id.question_options)
    public RecyclerView recyclerView;
    @BindView(R.id.correct_answer)
    public TextView correctAnswerView;
    @BindView(R.id.my_answer)
    public TextView myAnswerView;
    @BindView(R.id.question_user_count)
    public TextView userCountView;

    public OptionAdapter optionAdapter;

    public KeTangStatisticsQuestionItemView(Context context) {
        super(context);
    }

    public KeTangStatisticsQuestionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeTangStatisticsQuestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps a zero-based index to a letter by adding it to 'A': 0 gives "A" and 2 gives "C". There
     * is no upper bound, so 26 gives the character after 'Z'.
     */
    public static String toOptionLetter(int index) {
        return String.valueOf((char)('A' + index));
    }

    /**
     * Joins letters in array order with no separator: {0, 2} gives "AC", and an empty array gives
     * "".
     */
    public static String toOptionLetters(int[] indexes) {
        String letters = "";
        for (int i = 0; i < indexes.length; i++) {
            letters += toOptionLetter(indexes[i]);
        }
        return letters;
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        super.initLayout(context, layoutInflater, attrs);
        layoutInflater.inflate(R.layout.ketang_statistics_question_item_view, this);
        // Binds the fields to views inside this layout, so the inflate above must come first.
        ButterKnife.bind((View) this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DrawableDividerDecoration(getContext(), R.drawable.ketang_question_option_divider, true));
        optionAdapter = new OptionAdapter();
        recyclerView.setAdapter(optionAdapter);
    }

    /**
     * Both arrays are sorted in place before the element-wise compare. So {2, 0} against {0, 2}
     * matches, and once sorted, the item's arrays stay in ascending order for later use, such as
     * toOptionLetters in bindQuestion. An empty myAnswers is false before any length check, and a
     * length mismatch is false without sorting.
     */
    public boolean isSameAnswer(int[] correctAnswers, int[] myAnswers) {
        if (CollectionUtils2.isEmpty(myAnswers)) {
            return false;
        }

        if (correctAnswers.length != myAnswers.length) {
            return false;
        } else {
            Arrays.sort(correctAnswers);
            Arrays.sort(myAnswers);

            for (int i = 0; i < correctAnswers.length; i++) {
                if (correctAnswers[i] != myAnswers[i]) {
                    return false;
                }
            }
        }
        return true;
    }

    public void bindQuestion(QuestionItem item) {
        if (item == null) {
            return;
        }

        // A user with no answer is shown as wrong, because isSameAnswer returns false for an empty
        // myAnswers.
        boolean same = isSameAnswer(item.correctAnswers, item.myAnswers);
        resultView.setImageResource(same ?
                R.drawable.ketang_question_result_correct : R.drawable.ketang_question_result_wrong);

        // questionIndex is zero-based, so index 0 shows as question 1. The label is hidden when
        // there is only one question.
        indexView.setText(String.format(Locale.getDefault(), "第%d题", item.questionIndex + 1));
        indexView.setVisibility(item.questionTotal > 1 ? View.VISIBLE : View.GONE);

        // The adapter keeps a reference to the item's list rather than a copy, then redraws every
        // option row.
        optionAdapter.setOptions(item.options);
        optionAdapter.notifyDataSetChanged();

        SpanUtils spanUtils = SpanUtils.with(correctAnswerView);
        spanUtils.append("正确答案: ");
        spanUtils.append(toOptionLetters(item.correctAnswers));
        // The color and the size apply to the letters appended just before, not to the label.
        spanUtils.setForegroundColor(Color.parseColor("#32CE36"));
        spanUtils.setFontSize(14, true);
        correctAnswerView.setText(spanUtils.create());

        // The result here equals same above; this second call compares arrays that are already
        // sorted.
        if (isSameAnswer(item.correctAnswers, item.myAnswers)) {
            myAnswerView.setVisibility(View.GONE);
        } else {
            myAnswerView.setVisibility(View.VISIBLE);
            spanUtils = SpanUtils.with(myAnswerView);
            spanUtils.append(" 我的答案: ");
            // A null myAnswers is swapped for an empty array, so the label shows with no letters.
            spanUtils.append(toOptionLetters(item.myAnswers == null ? new int[0] : item.myAnswers));
            spanUtils.setForegroundColor(Color.parseColor("#FF5654"));
            spanUtils.setFontSize(14, true);
            myAnswerView.setText(spanUtils.create());
        }

        userCountView.setText(String.format("参与人数: %s人", item.userCount));
    }

    /**
     * The display model for one page. questionIndex is zero-based, questionTotal decides whether
     * the index label shows, and the answer arrays hold option indexes.
     */
    public static class QuestionItem {
        public int questionIndex;
        public int questionTotal;
        public int[] correctAnswers;
        public int[] myAnswers;
        public int userCount;
        public List<OptionItem> options;

        public QuestionItem(int questionIndex, int questionTotal, int userCount,
                            int[] correctAnswers, int[] myAnswers, List<OptionItem> options) {
            this.questionIndex = questionIndex;
            this.questionTotal = questionTotal;
            this.userCount = userCount;
            this.correctAnswers = correctAnswers;
            this.myAnswers = myAnswers;
            this.options = options;
        }
    }

    public static class OptionItem {
        public int optionIndex;
        public boolean correct;
        /**
         * Share of answers for this option, as a fraction: bindOption multiplies it by 100.
         */
        public float percent;

        public OptionItem(int optionIndex, boolean correct, float percent) {
            this.optionIndex = optionIndex;
            this.correct = correct;
            this.percent = percent;
        }
    }

    public static class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

        /**
         * Starts empty, so the list shows no rows before the first bindQuestion.
         */
        public List<OptionItem> options = new ArrayList<>();

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            holder.bind(options.get(position));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        public void setOptions(List<OptionItem> options) {
            this.options = options;
        }
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public OptionViewHolder(@NonNull ViewGroup parent) {
            super(InflateUtils.inflate(parent, R.layout.ketang_statistics_option_item_view));
        }

        /**
         * A new ViewHelper2 wraps itemView on each bind. For example, percent 0.4567 gives p =
         * 45.67, a progress of 45 (cast truncates), and the text "45.67%". Percent 0.5 gives
         * "50%", because "#.##" drops trailing zeros. The progress drawable and the text color
         * both switch on correct.
         */
        public final void bindOption(int index, boolean correct, float percent) {
            ViewHelper2 viewHelper = new ViewHelper2(itemView);
            float p = percent * 100;
            ProgressBar progressBar = viewHelper.getView(R.id.summary_option_progress);
            progressBar.setProgress((int)p);
            progressBar.setProgressDrawable(itemView.getResources().getDrawable(correct ?
                    R.drawable.ketang_question_progress_bar_correct : R.drawable.ketang_question_progress_bar_wrong));
            viewHelper.setVisible(R.id.summary_option_correct, correct);
            viewHelper.setText(R.id.summary_option_text, QuestionView.indexToLetter(index));
            viewHelper.setText(R.id.summary_option_percent, new DecimalFormat("#.##").format(p) + "%");
            viewHelper.setTextColor(R.id.summary_option_percent, itemView.getResources().getColor(correct ?
                    R.color.video_question_summary_option_correct : R.color.video_question_summary_option_wrong));
        }

        public void bind(OptionItem optionItem) {
            bindOption(optionItem.optionIndex, optionItem.correct, optionItem.percent);
        }
    }
}
