/*
 * Shows a header bar with a title and, for questions, a position such as "5/20" whose number
 * colour and icon depend on a Mode, all inside a shadow layout. Every constructor reaches init,
 * which inflates the layout and binds the views. bindIndex asks a ChapterIndex whether an index is
 * a chapter, a question or neither, and shows the chapter name, the position, or just the given
 * title. setShadowAlpha rescales the shadow colour's alpha.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ChapterIndex;
import unnamed.DimenUtils;

public class QuestionIndexView extends FbLinearLayout {

    @BindView(R.id.question_index_bar_title)
    public TextView titleView;
    @BindView(R.id.question_index_bar_index)
    public TextView indexView;
    @BindView(R.id.question_index_bar_total)
    public TextView indexTotalView;
    @BindView(R.id.question_index_bar_icon)
    public ImageView indexIcon;
    @BindView(R.id.shadow_layout)
    public RoundCornerShadowLayout shadowLayout;

    /**
     * Each mode pairs a colour for the position number with an icon resource; QUESTION and
     * SOLUTION_NO_ANSWER carry icon id 0.
     */
    public enum Mode {
        QUESTION(R.color.question_index_num, 0),
        SOLUTION_NO_ANSWER(R.color.question_index_num, 0),
        SOLUTION_WRONG(R.color.option_solution_bg_incorrect, R.drawable.question_index_incorrect_icon),
        SOLUTION_RIGHT(R.color.option_solution_bg_correct, R.drawable.question_index_correct_icon);

        public final int colorId;
        public final int iconResId;

        Mode(int colorId, int iconResId) {
            this.colorId = colorId;
            this.iconResId = iconResId;
        }

        public int getColorRes() {
            return colorId;
        }
    }

    public QuestionIndexView(Context context) {
        this(context, null);
    }

    public QuestionIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static void bindIndex(QuestionIndexView questionIndexBar, ChapterIndex chapterIndex, String title,
                                 int index, Mode showAnswer) {
        if (chapterIndex.isChapter(index)) { // 是chapter的index, 显示chapterName
            questionIndexBar.setTitle(chapterIndex.getChapter(index).getName());

        } else if (chapterIndex.isQuestion(index)) { // 是question的index, 显示index, 显示第几个
            questionIndexBar.updateContent(title, chapterIndex.getQuestionCount(), chapterIndex.getQuestionIndex(index), showAnswer);
        } else {
            // Neither chapter nor question: only the caller's title is shown.
            questionIndexBar.setTitle(title);
        }
    }

    public void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.question_index_new_view, this);
        ButterKnife.bind(this);
    }

    public QuestionIndexView setTitle(String title) {
        // A total of 0 takes the branch that hides the position, so the mode passed here has no
        // visible effect.
        return updateContent(title, 0, 0, Mode.SOLUTION_NO_ANSWER);
    }

    public QuestionIndexView updateContent(String title, int total, int pos, @NonNull Mode mode) {
        titleView.setText(title);
        if (total > 0) {
            indexTotalView.setText(String.format("/%s", total));
            // pos is zero-based, so pos 4 with total 20 shows "5" and "/20".
            indexView.setText(String.valueOf(pos + 1));

            indexView.setVisibility(VISIBLE);
            indexView.setTextColor(getResources().getColor(mode.getColorRes()));
            indexTotalView.setVisibility(VISIBLE);

            // The icon comes from the mode and is made visible in every mode.
            indexIcon.setImageResource(mode.iconResId);
            indexIcon.setVisibility(VISIBLE);
        } else {

            // The icon is INVISIBLE and keeps its space, while both number views are GONE and take
            // none.
            indexIcon.setVisibility(INVISIBLE);
            indexTotalView.setVisibility(GONE);
            indexView.setVisibility(GONE);
        }
        return this;
    }

    public void setShadowAlpha(float radio) {
        int color = getResources().getColor(R.color.question_index_shadow_color);

        // Scales the colour's alpha by radio but never above the original: alpha 200 gives 100 at
        // 0.5 and stays 200 at 2.
        int mixAlpha = Math.min(Color.alpha(color), (int) ((Color.alpha(color) * radio)));
        color = Color.argb(mixAlpha, Color.red(color), Color.green(color), Color.blue(color));
        shadowLayout.setShadow(DimenUtils.dpToPx(15), 0, 0, DimenUtils.dpToPx(2), color);
    }
}
