/*
 * Header row showing a question's title, its 1-based position out of the total, and a mode icon.
 * Every constructor ends in initView, which inflates the layout into this view and binds the four
 * public fields through ButterKnife. updateIndex writes all four fields, so it must only run after
 * construction has finished binding.
 */
package com.vallenix.android.module.jingpinban.yard.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

public class YardQuestionIndexView extends FbLinearLayout {
    @BindView(R.id.question_index_bar_title)
    public TextView titleView;
    @BindView(R.id.question_index_bar_index)
    public TextView indexView;
    @BindView(R.id.question_index_bar_total)
    public TextView indexTotalView;
    @BindView(R.id.question_index_bar_icon)
    public ImageView indexIcon;

    public YardQuestionIndexView(Context context) {
        this(context, null);
    }

    public YardQuestionIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YardQuestionIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.jpb_yard_question_index_view, this);
        // Binding comes after inflation because the four required IDs only exist once the layout
        // has been added to this view.
        ButterKnife.bind(this);
    }

    public YardQuestionIndexView updateIndex(String title,
                                             int questionCount, int index, @NonNull QuestionIndexView.Mode mode) {
        titleView.setText(title);
        // The total is shown with a leading slash, beside the current number.
        indexTotalView.setText(String.format("/%s", questionCount));
        // The index is zero-based, so index 2 of 10 shows "3" next to "/10".
        indexView.setText(String.valueOf(index + 1));
        indexIcon.setImageResource(mode.iconResId);
        // Returning this lets callers chain further calls on the same view.
        return this;
    }
}
