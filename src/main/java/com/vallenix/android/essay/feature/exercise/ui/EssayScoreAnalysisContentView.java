/*
 * Header row for a score analysis section: a title, a score/total pair, an arrow and an optional
 * banana score view. After the first global layout pass it measures how wide these parts would be
 * side by side. If that is more than the view's width, it constrains them again so the score and
 * arrow sit below the title. The title, score and show flags are public fields that must be set
 * before that first pass, because the layout is computed only once.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.ui.question.BananaScoreView;

import java.text.DecimalFormat;

import unnamed.DensityUtils2;

public class EssayScoreAnalysisContentView extends FbLinearLayout {
    @BindView(R.id.text_view)
    public TextView textView;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.padding_container)
    public ViewGroup paddingContainer;
    @BindView(R.id.score_container)
    public ViewGroup scoreContainer;
    @BindView(R.id.score_view)
    public TextView scoreView;
    @BindView(R.id.total_score_view)
    public TextView totalScoreView;
    @BindView(R.id.arrow_view)
    public ImageView arrowView;
    @BindView(R.id.banana_score_view)
    public BananaScoreView bananaScoreView;
    /**
     * Paints of the title and score text views, used to measure strings before they are laid out.
     */
    public Paint textPaint;
    public Paint scorePaint;
    /**
     * Horizontal padding in pixels, counted on both sides of the title when measuring.
     */
    public int horizontalPadding = DensityUtils2.dp2px(12);

    public String titleText;
    public boolean showScore;
    public double score;
    public double totalScore;
    public boolean showArrow;
    public boolean showBanana;
    /**
     * Set by updateLayout so that the global layout listener runs it only once, even though the
     * layout params it sets cause more layout passes.
     */
    public boolean laidOut = false;

    public EssayScoreAnalysisContentView(Context context) {
        super(context);
    }

    public EssayScoreAnalysisContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayScoreAnalysisContentView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_score_analysis_content_view, this, true);
        ButterKnife.bind(this);

        textPaint = textView.getPaint();
        scorePaint = scoreView.getPaint();
        // Runs after layout, so getWidth and the arrow and banana widths are measured values
        // rather than 0.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!laidOut) {
                updateLayout();
            }
        });
    }

    /**
     * At most one decimal, with a trailing zero dropped: 8.0 becomes "8" and 7.46 becomes "7.5".
     */
    public final String formatScore(double s) {
        return new DecimalFormat("#.#").format(s);
    }

    /**
     * Estimates the single-row width and picks a row or a stacked layout. For example, at density
     * 2 a 100px title gets 2 × 24px padding, and a 40px score text adds 40 + 20px, giving 208px;
     * on a 200px-wide view that is stacked. titleText must be non-null here.
     */
    public final void updateLayout() {
        laidOut = true;
        float textWidth = textPaint.measureText(titleText) + horizontalPadding * 2;

        int margin = DensityUtils2.dp2px(10);
        if (showScore) {
            String scoreText = formatScore(score) + "/" + formatScore(totalScore);
            float scoreWidth = scorePaint.measureText(scoreText);
            textWidth += scoreWidth + margin;
        }
        if (showArrow) {
            textWidth += arrowView.getWidth() + margin;
        }
        if (showBanana) {
            textWidth += bananaScoreView.getWidth() + margin;
            // With the banana shown, the padding container reserves the banana's width plus the
            // margin on its right, and the banana gets a negative left margin. The cast requires
            // the banana view's parent to be a RelativeLayout.
            paddingContainer.setPadding(0, 0, bananaScoreView.getWidth() + margin, 0);
            // 负的 leftMargin，使其向左移动自身宽度
            ((RelativeLayout.LayoutParams) bananaScoreView.getLayoutParams()).leftMargin = - bananaScoreView.getWidth();
        }
        // The comparison is strictly greater, so a row that fits exactly stays horizontal.
        boolean vertical = textWidth > getWidth();
        // New params replace any constraints and margins set in the layout file, so each
        // constraint the views need is set below.
        ConstraintLayout.LayoutParams textParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ConstraintLayout.LayoutParams scoreParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ConstraintLayout.LayoutParams arrowParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Stacked: the title spans the container on top, the score sits below it on the left and
        // the arrow below it on the right, each one margin lower; the arrow gets a further 2dp.
        if (vertical) {
            textParams.leftToLeft = contentContainer.getId();
            textParams.rightToRight = contentContainer.getId();
            textParams.topToTop = contentContainer.getId();
            textParams.bottomToTop = scoreContainer.getId();

            scoreParams.leftToLeft = contentContainer.getId();
            scoreParams.topToBottom = textView.getId();
            scoreParams.bottomToBottom = contentContainer.getId();
            scoreParams.topMargin = margin;


            arrowParams.rightToRight = contentContainer.getId();
            arrowParams.topToBottom = textView.getId();
            arrowParams.bottomToBottom = contentContainer.getId();
            arrowParams.topMargin = margin+ DensityUtils2.dp2px(2);
        } else {
            textParams.leftToLeft = contentContainer.getId();
            textParams.rightToLeft = scoreContainer.getId();
            textParams.topToTop = contentContainer.getId();
            textParams.bottomToBottom = contentContainer.getId();

            scoreParams.leftToRight = textView.getId();
            scoreParams.rightToLeft = arrowView.getId();
            scoreParams.topToTop = contentContainer.getId();
            scoreParams.bottomToBottom = contentContainer.getId();
            scoreParams.leftMargin = margin;

            arrowParams.leftToRight = scoreContainer.getId();
            arrowParams.rightToRight = contentContainer.getId();
            arrowParams.topToTop = contentContainer.getId();
            arrowParams.bottomToBottom = contentContainer.getId();
            arrowParams.leftMargin = margin;
            arrowParams.topMargin = DensityUtils2.dp2px(2);
        }
        // Applying the params starts another layout pass, and laidOut keeps that pass from
        // computing the layout again.
        textView.setLayoutParams(textParams);
        scoreContainer.setLayoutParams(scoreParams);
        arrowView.setLayoutParams(arrowParams);
    }
}
