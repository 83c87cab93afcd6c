/*
 * Lays out and draws one inline blank. layout sizes a box from the node's text at the view's text
 * size plus 6dp padding each side, or 60dp when the text is empty. The width is capped at the
 * available width, and the box moves to x 0 on a new row when it does not fit. draw strokes the
 * box in a colour picked by BlankStyle and centres the text in it. bounds is the one rect that
 * layout writes and that draw and getRects read.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a fill-in blank inline with the text: a rounded box as wide as its text (60dp when empty),
 * coloured by the blank's style, wrapping to the next line when it does not fit.
 */
public class BlankBlock extends SelectableBlock {
    public final Rect bounds = new Rect();

    public BlankBlock(UbbView ubbView, BlankInputNode node) {
        super(ubbView, node);
    }

    public BlankInputNode getNode() {
        return (BlankInputNode) owner;
    }

    @Override
    public List<Rect> getRects() {
        // The list is new on each call, but it holds the live bounds rect.
        List<Rect> rects = new ArrayList<>();
        rects.add(bounds);
        return rects;
    }

    @Override
    public void layout(int x, int y, int availableWidth, List<Rect> lastLine) {
        paint.setTextSize(ubbView.getTextSize());
        String text = getNode().getText();
        int padding = DensityUtils.dpToPx(6);
        // Example at density 3, where 6dp is 18px: text measuring 40px gives a 76px box. Empty
        // text gives 60dp however wide the text would be.
        int width = TextUtils.isEmpty(text) ? DensityUtils.dpToPx(60) : (int) paint.measureText(text) + padding * 2;
        int height = TextMetrics.lineHeight(paint);
        // Capping at availableWidth means that, after wrapping to x 0, the box always fits in the
        // line.
        width = Math.min(width, availableWidth);
        bounds.left = x;
        bounds.top = y;
        // Example: with availableWidth 300, x 250 and width 76, only 50 is left, which is less
        // than 76, so the box wraps.
        if (availableWidth - x < width) {
            // not enough room left on this line
            bounds.left = 0;
            // With no earlier rects only left resets and top stays y. Otherwise the new row starts
            // below the lower of the earlier rects' bottom and y, plus the line spacing.
            if (!CollectionUtils2.isEmpty(lastLine)) {
                bounds.top = Math.max(RectUtils.bottomOf(lastLine), y) + ubbView.getLineSpacing();
            }
        }
        bounds.right = bounds.left + width;
        bounds.bottom = bounds.top + height;
    }

    @Override
    public void draw(Canvas canvas) {
        BlankStyle style = getNode().getBlankStyle();
        int color;
        // Each style has its own border colour. IDLE and any style not listed take the default
        // colour.
        switch (style) {
            case FOCUS:
                color = 0xFF3C7CFC;
                break;
            case CORRECT:
                color = 0xFF1BC27E;
                break;
            case WRONG:
                color = 0xFFF4564C;
                break;
            default:
                color = 0xFFAEB6C2;
                break;
        }
        float radius = DensityUtils.dpToPx(4);
        RectF box = new RectF(bounds);
        // NOP draws no border. IDLE uses a 1px hairline stroke, and the other styles use 1dp.
        if (style != BlankStyle.NOP) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style == BlankStyle.IDLE ? 1 : DensityUtils.dpToPx(1));
            paint.setColor(color);
            canvas.drawRoundRect(box, radius, radius, paint);
        }
        String text = getNode().getText();
        if (!TextUtils.isEmpty(text)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(ubbView.getTextSize());
            // IDLE and NOP text uses the view's text colour. The other styles draw the text in the
            // border colour.
            paint.setColor(style == BlankStyle.IDLE || style == BlankStyle.NOP ? ubbView.getTextColor() : color);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Shifting by half of ascent plus descent puts the middle of the glyphs on the box's
            // vertical centre.
            float baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2;
            // The earlier alignment is saved and restored, so later text drawn with this paint
            // keeps the alignment it had.
            Paint.Align align = paint.getTextAlign();
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, box.centerX(), baseline, paint);
            paint.setTextAlign(align);
        }
    }
}
