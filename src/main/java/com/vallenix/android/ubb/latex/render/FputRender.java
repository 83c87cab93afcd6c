package com.vallenix.android.ubb.latex.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.vallenix.android.ubb.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.FputElement;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.DimenUtils;
import unnamed.LatexBaseRenderer;
import unnamed.TextMetrics;
import unnamed.TextSizeUtils;

public class FputRender extends LatexBaseRenderer {

    /**
     * These are static but set by every constructor, so all instances share the values of the last
     * view created.
     */
    public static int minWidth;
    public static int horizontalPadding;
    public static int blankHeight;
    public static int cornerRadius;
    public static int borderWidth;

    static {
        // the result is not used
        DensityUtils.dpToPx(5.0F);
    }

    /**
     * IDLE draws a 1 px ring in raw pixels, unlike borderWidth which is scaled from dp.
     */
    public static int idleBorderWidth = 1;

    /**
     * Every style has an entry; a missing one would make get() return null and unboxing would
     * throw before the zero check in the getters.
     */
    public static Map<FputElement.Style, Integer> bgColors = new HashMap<FputElement.Style, Integer>() {
        {
            put(FputElement.Style.CORRECT, R.color.ubb_fput_correct_bg);
            put(FputElement.Style.WRONG, R.color.ubb_fput_wrong_bg);
            put(FputElement.Style.FOCUS, R.color.ubb_fput_idle_bg);
            put(FputElement.Style.IDLE, R.color.ubb_fput_idle_bg);
        }
    };
    public static Map<FputElement.Style, Integer> borderColors = new HashMap<FputElement.Style, Integer>() {
        {
            put(FputElement.Style.CORRECT, R.color.ubb_fput_correct_border);
            put(FputElement.Style.WRONG, R.color.ubb_fput_wrong_border);
            put(FputElement.Style.FOCUS, R.color.ubb_fput_focus_border);
            put(FputElement.Style.IDLE, R.color.ubb_fput_idle_border);
        }
    };
    public static Map<FputElement.Style, Integer> textColors = new HashMap<FputElement.Style, Integer>() {
        {
            put(FputElement.Style.CORRECT, R.color.ubb_fput_correct_text);
            put(FputElement.Style.WRONG, R.color.ubb_fput_wrong_text);
            put(FputElement.Style.FOCUS, R.color.ubb_fput_idle_text);
            put(FputElement.Style.IDLE, R.color.ubb_fput_idle_text);
        }
    };

    // space between the bounds and the drawn box, only used in the editable style
    public int inset;
    // x position of the drawn text
    public int textX;

    public FputRender(UbbView view, FputElement node) {
        super(view, node);
        minWidth = DimenUtils.dpToPx(view.getContext(), 60.0F);
        horizontalPadding = DimenUtils.dpToPx(view.getContext(), 11.0F);
        blankHeight = DimenUtils.dpToPx(view.getContext(), 40.0F);
        // cornerRadius must stay larger than borderWidth, since draw shrinks the inner radius by
        // the border width.
        cornerRadius = DimenUtils.dp(10);
        borderWidth = DimenUtils.dp(1);
    }

    @Override
    public void setCenterY(int centerY) {
        // Height is kept and only moved; an odd height loses one pixel, e.g. height 41 becomes 40.
        int halfHeight = bounds.height() / 2;
        bounds.top = centerY - halfHeight;
        bounds.bottom = centerY + halfHeight;
    }

    @Override
    public int getHalfHeight() {
        return bounds.height() / 2;
    }

    @Override
    public void layout(int left, int top, int right, List<Rect> bottoms) {
        bounds.left = left;
        bounds.top = top;
        int textWidth;
        textX = left;
        // The editable style draws a box at a fixed height; the other style sizes to the text
        // alone.
        boolean editable = view.getLatexStyle() == LatexElement.Style.EDITABLE;
        inset = editable ? DimenUtils.dp(2) : 0;
        paint.setTextSize(TextSizeUtils.getScaledTextSize(view));

        FputElement fput = (FputElement) node;
        // Text takes priority over input, so typed input is shown only while the node has no text.
        boolean isBlank = CollectionUtils2.isEmpty(node.getText());
        if (editable) {
            bounds.bottom = top + blankHeight + inset * 2;
            boolean isInputed = CollectionUtils2.isNotEmpty(fput.input) && isNeutral(fput.style);

            if (!isBlank || isInputed) {
                String text = isBlank ? fput.input : node.getText();
                // When left is not less than right there is no room to lay out, so the text counts
                // as zero width.
                textWidth = left < right ? (int) new StaticLayout(text, new TextPaint(paint), right - left,
                        Layout.Alignment.ALIGN_NORMAL, 0, 0, false).getLineWidth(0) : 0;
                // Width is padded text or minWidth, whichever is larger, plus the inset on both
                // sides, e.g. text 20 with padding 11 gives 42, raised to 60, plus 4 for inset.
                bounds.right = left + Math.max(horizontalPadding * 2 + textWidth, minWidth) + inset * 2;
                // Centres the text within the full bounds; with a 64 wide box and 20 wide text,
                // textX is left plus 22.
                textX = bounds.left + (bounds.right - bounds.left - textWidth) / 2;
            } else {
                bounds.right = left + minWidth + inset * 2;
            }
        } else {
            // Outside the editable style a blank node collapses to zero size.
            if (!isBlank && left < right) {
                textWidth = (int) new StaticLayout(node.getText(), new TextPaint(paint), right - left,
                        Layout.Alignment.ALIGN_NORMAL, 0, 0, false).getLineWidth(0);
                bounds.right = bounds.left + textWidth;
                bounds.bottom = bounds.top + TextMetrics.lineHeight(paint);
            } else {
                bounds.right = bounds.left;
                bounds.bottom = bounds.top;
            }
        }
        // The same bounds object is added, so later changes to bounds, such as setCenterY, also
        // show up in the list.
        bottoms.add(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Context context = view.getContext();
        FputElement fput = (FputElement) node;
        boolean editable = view.getLatexStyle() == LatexElement.Style.EDITABLE;
        if (editable) {
            // The border is a filled rounded rect that the background rect is drawn over, shrunk
            // by the border width, so only a ring stays visible.
            paint.setColor(getBorderColor(context, fput.style));
            RectF borderRect = new RectF(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint);

            int bw = fput.style == FputElement.Style.IDLE ? idleBorderWidth : borderWidth;
            paint.setColor(getBgColor(context, fput.style));
            RectF bgRect = new RectF(bounds.left + inset + bw, bounds.top + inset + bw, bounds.right - inset - bw, bounds.bottom - inset - bw);
            canvas.drawRoundRect(bgRect, cornerRadius - bw, cornerRadius - bw, paint);
        }

        paint.setTextSize(TextSizeUtils.getScaledTextSize(view));
        if (CollectionUtils2.isNotEmpty(node.getText())) {
            paint.setColor(getTextColor(context, fput.style));
            paint.setTypeface(editable ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int textHeight = TextMetrics.textHeight(metrics);
            // Centres the text height in the box, then lifts by the font's bottom so the baseline
            // sits above the descent.
            int baseline = bounds.bottom - (bounds.bottom - bounds.top - textHeight) / 2 - (int) metrics.bottom;
            canvas.drawText(node.getText(), textX, baseline, paint);
        } else if (editable && isNeutral(((FputElement) node).style) && CollectionUtils2.isNotEmpty(((FputElement) node).input)) {
            paint.setColor(0xffaeb6c2);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int textHeight = TextMetrics.textHeight(metrics);
            int baseline = bounds.bottom - (bounds.bottom - bounds.top - textHeight) / 2 - (int) metrics.bottom;
            canvas.drawText(((FputElement) node).input, textX, baseline, paint);
        }
    }

    public final int getBgColor(Context context, FputElement.Style fputStyle) {
        int colorId = bgColors.get(fputStyle);
        if (colorId == 0) {
            colorId = R.color.ubb_fput_idle_bg;
        }
        return context.getResources().getColor(colorId);
    }

    public final int getBorderColor(Context context, FputElement.Style fputStyle) {
        int colorId = borderColors.get(fputStyle);
        if (colorId == 0) {
            colorId = R.color.ubb_fput_focus_border;
        }
        return context.getResources().getColor(colorId);
    }

    public final int getTextColor(Context context, FputElement.Style fputStyle) {
        int colorId = textColors.get(fputStyle);
        if (colorId == 0) {
            colorId = R.color.ubb_fput_idle_text;
        }
        return context.getResources().getColor(colorId);
    }

    /**
     * IDLE and FOCUS are the states before an answer is judged.
     */
    public final boolean isNeutral(FputElement.Style fputStyle) {
        return fputStyle == FputElement.Style.IDLE || fputStyle == FputElement.Style.FOCUS;
    }

}
