/*
 * Paints marks and the selection highlight onto a Canvas, using rectangles that MarkLayout
 * computes for character ranges. drawMarks hands each MarkInfo in turn to drawMark, which either
 * fills each range rect with a colour or draws an underline strip along it. drawSelection fills
 * the selected rects and adds cursor handles at both ends. The shared Paint's colour is changed
 * along the way: drawMark puts back the colour it found, while drawSelection leaves Paint set to
 * FILL and the cursor colour.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.R;
import com.vallenix.android.ubb.UbbView;

import java.util.Iterator;
import java.util.List;

public final class MarkPainter {
    public static void drawMarks(MarkRenderer markRenderer, MarkLayout markLayout, Canvas canvas, Paint paint, List<MarkInfo> list) {
        for (MarkInfo markInfo : list) {
            drawMark(markLayout,canvas,paint,markInfo);
        }
    }

    public static void drawSelection(MarkRenderer markRenderer, MarkLayout markLayout, UbbView ubbView, Canvas canvas, SelectInfo selectInfo, Paint paint) {
        List<Rect> selectionRects;
        // Nothing is drawn for an empty selection (start equals end) or when the layout yields no
        // rects; the size check also keeps the get(0) and last-index lookups below in range.
        if (selectInfo.start == selectInfo.end || (selectionRects = markLayout.getSelectionRects(selectInfo)).size() ==  0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ubbView.getSelectColor());
        Iterator<Rect> iterator = selectionRects.iterator();
        while (iterator.hasNext()) {
            canvas.drawRect(iterator.next(), paint);
        }
        // The left handle goes on the first rect and the right handle on the last, so a selection
        // spanning several lines gets handles only at its two ends.
        paint.setColor(ubbView.getSelectCursorColor());
        drawLeftCursor(canvas, paint, selectionRects.get(0), ubbView.getSelectCursorWidth(), ubbView.getSelectCursorCircleRadius());
        drawRightCursor(canvas, paint, selectionRects.get(selectionRects.size() - 1), ubbView.getSelectCursorWidth(), ubbView.getSelectCursorCircleRadius());
    }

    public static void drawMarksStub(MarkRenderer markRenderer, MarkLayout markLayout, Canvas canvas, Paint paint, List<MarkInfo> list) {
    }

    public static void drawMark(MarkLayout markLayout, Canvas canvas, Paint paint, MarkInfo markInfo) {
        if (markInfo.start == markInfo.end) {
            return;
        }
        List<Rect> rects = markLayout.getRangeRects(markInfo.start,markInfo.end);
        if (rects.size() ==  0) {
            return;
        }
        // The incoming colour is saved here and restored at the end; only the mask branch changes
        // Paint, since the underline branch paints through the drawable.
        int color = paint.getColor();
        int maskColor;
        if (MarkInfo.Style.MASK == markInfo.style) {
            // default translucent mask colour when the mark has none
            if (markInfo.color == 0) {
                maskColor = 859602172;
            } else {
                maskColor = markInfo.color;
            }
            paint.setColor(maskColor);
            for (Rect rect : rects) {
                canvas.drawRect(rect, paint);
            }
        } else {
            // mutate() gives this drawable its own state, so the setColor and setBounds calls here
            // do not alter other users of the same resource.
            GradientDrawable gradientDrawable = (GradientDrawable) AppContext.get().getResources().getDrawable(R.drawable.shape_mark_line).mutate();
            if (0 != markInfo.color) {
                gradientDrawable.setColor(markInfo.color);
            }
            // underline strip along the bottom edge of each rect
            for (Rect rect2 : rects) {
                // The strip is 6dp tall and sits on the rect's bottom edge; with 6dp = 18px and
                // bottom = 100, it spans y 82 to 100.
                gradientDrawable.setBounds(new Rect(rect2.left, rect2.bottom - DensityUtils.dpToPx(6.0f), rect2.right, rect2.bottom));
                gradientDrawable.draw(canvas);
            }
        }
        paint.setColor(color);
    }

    /**
     * The bar lies just right of the rect, and the circle is centred below the bottom edge at the
     * bar's middle; right = 50, width 4, radius 6 gives a bar from x 50 to 54 and a centre at (52,
     * bottom + 6).
     */
    public static void drawRightCursor(Canvas canvas, Paint paint, Rect rect, int cursorWidth, int radius) {
        canvas.drawRect((float) rect.right, (float) rect.top, (float) (rect.right + cursorWidth), (float) rect.bottom, paint);
        canvas.drawCircle((float) (rect.right + (cursorWidth / 2)), (float) (rect.bottom + radius), (float) radius, paint);
    }

    /**
     * The left handle mirrors the right one: the circle sits above the top edge at left - width/2,
     * using integer division, and the bar lies just left of the rect.
     */
    public static void drawLeftCursor(Canvas canvas, Paint paint, Rect rect, int cursorWidth, int radius) {
        canvas.drawCircle((float) (rect.left - (cursorWidth / 2)), (float) (rect.top - radius), (float) radius, paint);
        canvas.drawRect((float) (rect.left - cursorWidth), (float) rect.top, (float) rect.left, (float) rect.bottom, paint);
    }
}
