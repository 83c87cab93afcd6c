/*
 * Question detail view shown by AnswerQuestionActivity. bindQuestion fills the title, the body, an
 * image grid and a line naming the asker with a relative time. Taps on either reject control go to
 * an optional RejectDelegate together with the bound question.
 */
package com.vallenix.android.moment.question.answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;

import java.util.List;

import unnamed.BiFunction;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.MomentImageAdapter;
import unnamed.StatisticsLogger;
import unnamed.RelativeTimeFormatter;

/**
 * 问题详情页，供 {@link AnswerQuestionActivity} 使用。
 */
public class AnswerQuestionPage extends FbLinearLayout {
    public interface RejectDelegate {
        void onReject(Question question);
    }

    /**
     * Kept from bindQuestion so that rejectQuestion can pass it on. It is null before the first
     * bind.
     */
    public Question question;

    @Nullable
    public RejectDelegate delegate;

    @BindView(R.id.question_title_view)
    public TextView questionTitleView;

    @BindView(R.id.question_content_text_view)
    public TextView questionContentTextView;

    @BindView(R.id.question_content_images_view)
    public RecyclerView questionContentImagesView;

    @BindView(R.id.user_name)
    public TextView userName;

    public AnswerQuestionPage(Context context) {
        super(context);
    }

    public AnswerQuestionPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerQuestionPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.moment_question_answer_question_page, this, true);

        ButterKnife.bind(this);
    }

    public void bindQuestion(Question question) {
        this.question = question;

        questionTitleView.setText(question.getTitle());
        questionContentTextView.setText(question.getContent());

        // Passes no item click handler to the image adapter.
        bindImages(question.getImgUrls(), questionContentImagesView, null);

        userName.setText(
                String.format("%s 于%s提问",
                        question.getQuestionUser().getDisplayName(),
                        RelativeTimeFormatter.format(question.getCreatedTime())
                )
        );
    }

    public void bindImages(List<String> imageUrls, RecyclerView recyclerView, @Nullable BiFunction<List<String>, Integer, Boolean> onItemClickListener) {

        // When ListUtils reports the list empty, the grid is hidden and an adapter with size 0
        // replaces any earlier images. No layout manager is set in this branch.
        if (ListUtils.isEmpty(imageUrls)) {
            recyclerView.setVisibility(View.GONE);
            recyclerView.setAdapter(new MomentImageAdapter(imageUrls, 0, onItemClickListener));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // One image gets a single column and 166dp, exactly four images get a 2x2 grid, and
            // every other count gets three columns. Every count above one uses 80dp. For example,
            // five images form rows of 3 and 2.
            int spanCount = imageUrls.size() == 1 ? 1 : (imageUrls.size() == 4 ? 2 : 3);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new MomentImageAdapter(imageUrls, DensityUtils.dp2px(imageUrls.size() == 1 ? 166.0F : 80.0F), onItemClickListener));
        }
    }

    @OnClick({R.id.reject_question_icon, R.id.reject_question_text})
    public void rejectQuestion() {
        StatisticsLogger.trackWithId(30060027L);

        // Without a delegate, the tap is only logged.
        if (delegate != null) {
            delegate.onReject(question);
        }
    }

    public void setDelegate(@Nullable RejectDelegate delegate) {
        this.delegate = delegate;
    }
}
