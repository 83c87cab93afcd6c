/*
 * A list row for one question's history entry. Its title starts with an optional tag showing the
 * question type, then an optional video icon, then the paper name. Tag drawables are drawn onto
 * bitmaps and stored in a map owned by the caller, so rows that share the map draw each type's tag
 * only once. bindReport fills the title, source, time and score views from a ShenlunBriefReport
 * once ButterKnife has bound them.
 */
package com.vallenix.android.module.shenlun.exercise.history.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.exercise.history.data.ShenlunBriefReport;

import java.text.DecimalFormat;
import java.util.Map;

import unnamed.AppContext;
import unnamed.CenteredImageSpan2;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.StringUtils;

public class ShenlunQuestionHistoryItemView extends FbLinearLayout {

    @BindView(R.id.paper_title)
    public TextView paperTitleView;
    @BindView(R.id.paper_source)
    public TextView paperSourceView;
    @BindView(R.id.check_time)
    public TextView checkTimeView;
    @BindView(R.id.score_view)
    public TextView scoreView;
    @BindView(R.id.score_container)
    public ViewGroup scoreContainer;
    @BindView(R.id.unfinished_view)
    public TextView unfinishedView;
    /**
     * Shared cache keyed by the question-type text; the instance is supplied by the creator and is
     * written to by createTypeDrawable.
     */
    public final Map<String, Drawable> typeDrawables;

    public ShenlunQuestionHistoryItemView(Context context, Map<String, Drawable> typeDrawables) {
        super(context);
        this.typeDrawables = typeDrawables;
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.shenlun_exercise_history_question_item_view, this);
        ButterKnife.bind(this);
    }

    @NonNull
    public final Drawable createTypeDrawable(ShenlunBriefReport report, int height) {
        Drawable typeDrawable = typeDrawables.get(report.getQuestionType());
        if (typeDrawable == null) {
            Paint whiteOnRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            whiteOnRedPaint.setColor(Color.parseColor("#8A9095"));
            whiteOnRedPaint.setStrokeWidth(1);
            whiteOnRedPaint.setStyle(Paint.Style.STROKE);
            // The text size is given in sp, so the tag follows the user's font scale.
            whiteOnRedPaint.setTextSize(DensityUtils.sp2px(11));
            float quesTypePaddingX = DensityUtils.dp2px(6);
            float textLength = whiteOnRedPaint.measureText(report.getQuestionType());
            Rect textHeight = new Rect();
            // The bounds of one reference glyph give the text height used to centre the text
            // vertically.
            whiteOnRedPaint.getTextBounds("单", 0, 1, textHeight);
            // The width is the text width plus the horizontal padding on each side, truncated to
            // an int: text 40px with 12px padding gives 64px.
            float width = (int) (textLength + quesTypePaddingX * 2);
            // The bitmap is two pixels taller than the requested height.
            Bitmap quesTypeBitmap = Bitmap.createBitmap((int) width, height + 2, Bitmap.Config.ARGB_4444);
            Canvas quesTypeCanvas = new Canvas(quesTypeBitmap);
            quesTypeCanvas.drawRoundRect(
                    new RectF(0, 0, quesTypeBitmap.getWidth(), quesTypeBitmap.getHeight()),
                    4, 4, whiteOnRedPaint);
            // The same paint is reused for the label, switched from outline to filled bold text.
            whiteOnRedPaint.setStyle(Paint.Style.FILL);
            whiteOnRedPaint.setTypeface(Typeface.DEFAULT_BOLD);
            // The baseline is placed so that the glyph height sits centred: for a bitmap 50px high
            // and a glyph 30px high, (50 - 30) / 2 + 30 = 40. The division is between ints.
            quesTypeCanvas.drawText(report.getQuestionType(), quesTypePaddingX,
                    (quesTypeBitmap.getHeight() - textHeight.height()) / 2 + textHeight.height(), whiteOnRedPaint);
            typeDrawable = new BitmapDrawable(AppContext.getInstance().getResources(), quesTypeBitmap);
            // The bounds are set to the bitmap's intrinsic size, because a span draws the drawable
            // inside its bounds.
            typeDrawable.setBounds(0, 0, typeDrawable.getIntrinsicWidth(), typeDrawable.getIntrinsicHeight());
            typeDrawables.put(report.getQuestionType(), typeDrawable);
        }
        return typeDrawable;
    }

    public final CharSequence buildTitle(ShenlunBriefReport data) {

        // The video icon is loaded even when the report has no video, because its height sets the
        // height of the type tag.
        Drawable vipDrawable = AppContext.getInstance().getResources().getDrawable(R.drawable.vip_video_icon);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!StringUtils.isEmpty(data.getQuestionType())) {
            Drawable typeDrawable = createTypeDrawable(data, vipDrawable.getIntrinsicHeight());
            ssb.append(" ");
            // The first space is the placeholder that the tag span covers over [0, 1).
            ssb.setSpan(new CenteredImageSpan2(typeDrawable), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(" ");
        }
        if (data.hasVideo()) {
            vipDrawable.setBounds(0, 0, vipDrawable.getIntrinsicWidth(), vipDrawable.getIntrinsicHeight());
            CenteredImageSpan2 imageSpan = new CenteredImageSpan2(vipDrawable);
            // The start offset is recorded so that the icon span covers only the space appended
            // for it, not the tag before it.
            int spanLength = ssb.length();
            ssb.append(" ");
            ssb.setSpan(imageSpan, spanLength, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(" ");
        }

        // A null or empty name adds nothing, so the title may consist of icons only or be empty.
        if (!StringUtils.isEmpty(data.getPaperName())) {
            ssb.append(data.getPaperName());
        }
        return ssb;
    }

    public void bindReport(ShenlunBriefReport data) {
        paperTitleView.setText(buildTitle(data));
        // The source line is written on every bind, so a recycled row is always overwritten.
        paperSourceView.setText(data.getSource());
        if (data.isSubmitted()) {
            checkTimeView.setText("批改时间：" + DateUtils.formatDateTime(data.getReviewTime()));
            // The score is formatted to at most one decimal place, for example 75.0 as "75" and
            // 62.26 as "62.3"; a zero score is shown as "0".
            String score = new DecimalFormat("#.#").format(data.getScore());
            if (data.getScore() == 0) {
                score = "0";
            }
            scoreView.setText(score);
            scoreContainer.setVisibility(View.VISIBLE);
            unfinishedView.setVisibility(View.GONE);
        } else {
            checkTimeView.setText("创建时间：" + DateUtils.formatDateTime(data.getCreatedTime()));
            scoreContainer.setVisibility(View.GONE);
            unfinishedView.setVisibility(View.VISIBLE);
        }
    }
}
