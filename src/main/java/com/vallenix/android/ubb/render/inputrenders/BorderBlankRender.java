package com.vallenix.android.ubb.render.inputrenders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.vallenix.android.ubb.R;
import com.vallenix.android.ubb.UbbView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BlankInputNode;
import unnamed.BlankRenderer;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.RectUtils;
import unnamed.TextMetrics;
import unnamed.TextSizeUtils;

/**
 * A bordered answer box laid out inline with paragraph text; colours follow the blank's style like
 * FputRender.
 */
public class BorderBlankRender implements BlankRenderer {

    public final UbbView view;
    public final BlankInputNode blank;
    public final Paint paint;

    public int inset;
    public final Rect bounds = new Rect();
    public final Rect innerBounds = new Rect();

    public BorderBlankRender(UbbView view, BlankInputNode blank, Paint paint) {
        this.view = view;
        this.blank = blank;
        this.paint = paint;
        // The shared paint is changed here, so other users of this paint also draw bold from this
        // point on.
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void draw(Canvas canvas) {
        Context context = view.getContext();
        // The box is drawn textPadding in from each side of bounds, leaving that space empty
        // around it.
        innerBounds.set(bounds.left + textPadding, bounds.top, bounds.right - textPadding, bounds.bottom);

        paint.setColor(getBorderColor(context, blank.getBlankStyle()));
        RectF borderRect = new RectF(innerBounds.left + inset, innerBounds.top + inset, innerBounds.right - inset, innerBounds.bottom - inset);
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint);

        int bw = blank.getBlankStyle() == BlankStyle.IDLE ? 1 : borderWidth;
        paint.setColor(getBgColor(context, blank.getBlankStyle()));
        RectF bgRect = new RectF(innerBounds.left + inset + bw, innerBounds.top + inset + bw, innerBounds.right - inset - bw, innerBounds.bottom - inset - bw);
        canvas.drawRoundRect(bgRect, cornerRadius - bw, cornerRadius - bw, paint);

        paint.setTextSize(TextSizeUtils.getScaledTextSize(view));
        String text = null;
        if (CollectionUtils2.isNotEmpty(blank.getText())) {
            paint.setColor(getTextColor(context, blank.getBlankStyle()));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            text = blank.getText();
        } else if (isNeutral(blank.getBlankStyle()) && CollectionUtils2.isNotEmpty(blank.getAltText())) {
            paint.setColor(0xffaeb6c2);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            text = blank.getAltText();
        }
        if (CollectionUtils2.isNotEmpty(text)) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int textHeight = TextMetrics.textHeight(metrics);
            int baseline = innerBounds.bottom - (innerBounds.bottom - innerBounds.top - textHeight) / 2 - (int) metrics.bottom;
            Paint.Align align = paint.getTextAlign();
            // The align is restored afterwards because the paint is shared.
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, innerBounds.centerX(), baseline, paint);
            paint.setTextAlign(align);
        }
    }

    @Override
    public void measure(int maxLeft, int maxTop, int rightLimit, List<Rect> paragraphBounds) {
        // Measuring uses the same scaled text size as drawing.
        paint.setTextSize(TextSizeUtils.getScaledTextSize(view));
        String text = blank.getText();
        if (TextUtils.isEmpty(text)) {
            text = blank.getAltText();
        }
        // With no text, width is one glyph width times the hint count, else 60 dp; otherwise the
        // measured text width.
        int width = TextUtils.isEmpty(text) ? (blank.getHintElement() != null && blank.getHintElement().getCount() > 0 ?
                (int) (Math.ceil(paint.measureText("\u6C49")) * blank.getHintElement().getCount()) : DensityUtils.dpToPx(60)) : (int) paint.measureText(text);
        inset = DensityUtils.dpToPx(2);
        // Adds inset, margin and text padding on both sides, e.g. 100 text with 2, 6 and 5 becomes
        // 126.
        width += inset * 2 + horizontalMargin * 2 + textPadding * 2;
        int height = TextMetrics.lineHeight(paint) + inset * 2 + verticalPadding * 2;

        final int lineGap = view.getLineSpacing();
        // The first item in a paragraph is clamped to the remaining width instead of wrapping.
        if (CollectionUtils2.isEmptyList(paragraphBounds)) {
            bounds.left = maxLeft;
            bounds.right = bounds.left + Math.min(width, rightLimit - maxLeft);
            bounds.top = maxTop;
            bounds.bottom = bounds.top + height;
        } else {
            // If it does not fit after the current position, it wraps to a new line at x 0 below
            // the paragraph plus the line gap, clamped to rightLimit.
            if (width <= rightLimit - maxLeft) {
                bounds.left = maxLeft;
                bounds.right = bounds.left + width;
                bounds.top = maxTop;
                bounds.bottom = bounds.top + height;
            } else {
                bounds.left = 0;
                bounds.right = Math.min(width, rightLimit);
                bounds.top = RectUtils.bottomOf(paragraphBounds) + lineGap;
                bounds.bottom = bounds.top + height;
            }
        }
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    /**
     * Computed once when the class loads, unlike FputRender, which recomputes per instance.
     */
    public final static int cornerRadius = DensityUtils.dpToPx(10);
    public final static int borderWidth = DensityUtils.dpToPx(1);
    public final static int horizontalMargin = DensityUtils.dpToPx(6);
    public final static int textPadding = DensityUtils.dpToPx(5);
    public final static int verticalPadding = DensityUtils.dpToPx(6);

    public static final Map<BlankStyle, Integer> bgColors = new HashMap<BlankStyle, Integer>() {
        {
            put(BlankStyle.CORRECT, R.color.ubb_fput_correct_bg);
            put(BlankStyle.WRONG, R.color.ubb_fput_wrong_bg);
            put(BlankStyle.FOCUS, R.color.ubb_fput_idle_bg);
            put(BlankStyle.IDLE, R.color.ubb_fput_idle_bg);
        }
    };
    public static Map<BlankStyle, Integer> borderColors = new HashMap<BlankStyle, Integer>() {
        {
            put(BlankStyle.CORRECT, R.color.ubb_fput_correct_border);
            put(BlankStyle.WRONG, R.color.ubb_fput_wrong_border);
            put(BlankStyle.FOCUS, R.color.ubb_fput_focus_border);
            put(BlankStyle.IDLE, R.color.ubb_fput_idle_border);
        }
    };
    public static Map<BlankStyle, Integer> textColors = new HashMap<BlankStyle, Integer>() {
        {
            put(BlankStyle.CORRECT, R.color.ubb_fput_correct_text);
            put(BlankStyle.WRONG, R.color.ubb_fput_wrong_text);
            put(BlankStyle.FOCUS, R.color.ubb_fput_idle_text);
            put(BlankStyle.IDLE, R.color.ubb_fput_idle_text);
        }
    };

    public final int getBgColor(Context context, BlankStyle blankStyle) {
        int colorId = bgColors.get(blankStyle);
        if (colorId == 0) {
            colorId = R.color.ubb_fput_idle_bg;
        }
        return context.getResources().getColor(colorId);
    }

    public final int getBorderColor(Context context, BlankStyle blankStyle) {
        int colorId = borderColors.get(blankStyle);
        if (colorId == 0) {
            colorId = R.color.ubb_fput_focus_border;
        }
        return context.getResources().getColor(colorId);
    }

    public final int getTextColor(Context context, BlankStyle blankStyle) {
        int colorId = textColors.get(blankStyle);
        if (colorId == 0) {
            colorId = R.color.ubb_fput_idle_text;
        }
        return context.getResources().getColor(colorId);
    }

    public final boolean isNeutral(BlankStyle blankStyle) {
        return blankStyle == BlankStyle.IDLE || blankStyle == BlankStyle.FOCUS;
    }

}
