/*
 * A RecyclerView holder for one dialog page. It inflates the page layout under the pager's parent
 * without attaching it, then binds the KeTangStatisticsQuestionItemView inside it. bind passes
 * each QuestionItem straight to that view's bindQuestion.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.ketang.statistics.dialog.KeTangStatisticsQuestionItemView.QuestionItem;

import unnamed.ViewUtils;

public class KeTangStatisticsQuestionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.question)
    public KeTangStatisticsQuestionItemView questionView;

    public KeTangStatisticsQuestionViewHolder(@NonNull ViewGroup parent) {
        // The false flag leaves attaching to RecyclerView, which adds and removes holder views
        // itself.
        super(ViewUtils.inflateView(parent, R.layout.ketang_statistics_question_view_holder, false));
        // Must run before bind, since questionView is set by this call.
        ButterKnife.bind(this, itemView);
    }

    public void bind(QuestionItem item) {
        questionView.bindQuestion(item);
    }

}
