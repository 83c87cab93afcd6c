/*
 * Lays out a node's text as a run of pieces. layout fills rects and ranges in step, so piece k
 * shows characters ranges[k][0] to ranges[k][1] inside rects[k]. It breaks at line feeds and
 * wherever breakText runs out of width. draw paints each non-empty piece at its rect's top plus
 * the ascent. getRectsAt measures the part of each piece inside a character range, and getIndexAt
 * finds the piece under a point and then the nearest character boundary. Each of them calls
 * applyStyle first, so measurements match the paint used at layout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the text of a node in its style (colour, bold, italic), wrapped at the available width and
 * at line feeds. Each laid-out piece keeps its character range so text can be selected and marked.
 */
public class BlockRenderer extends SelectableBlock implements EditableBlock {
    /**
     * rects and ranges always have the same size and order. add is the only place that grows them.
     */
    public final List<Rect> rects = new ArrayList<>();
    public final List<int[]> ranges = new ArrayList<>();

    public BlockRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }

    /**
     * Uses a fresh Paint with only the view's text size, so this block's colour and style play no
     * part.
     */
    public static int lineHeight(UbbView view) {
        Paint paint = new Paint();
        paint.setTextSize(view.getTextSize());
        return TextMetrics.lineHeight(paint);
    }

    public String getText() {
        String text = owner.getText();
        return text != null ? text : "";
    }

    public void applyStyle() {
        paint.setTextSize(ubbView.getTextSize());
        StyleState style = owner.getStyle();
        int color = style != null ? style.getColor() : StyleState.DEFAULT_COLOR;
        // DEFAULT_COLOR means no colour was set, so the view's text colour is used. The negative
        // skew slants the glyphs for italic.
        paint.setColor(color != StyleState.DEFAULT_COLOR ? color : ubbView.getTextColor());
        paint.setFakeBoldText(style != null && "true".equals(style.get("bold")));
        paint.setTextSkewX(style != null && "true".equals(style.get("italic")) ? -0.25F : 0F);
    }

    @Override
    public void layout(int x, int y, int maxWidth, List<Rect> lastLine) {
        rects.clear();
        ranges.clear();
        applyStyle();
        String text = getText();
        int h = TextMetrics.lineHeight(paint);
        // step is the distance from one row's top to the next: the line height plus the view's
        // line spacing.
        int step = h + ubbView.getLineSpacing();
        int cx = x;
        int cy = y;
        int i = 0;
        while (i < text.length()) {
            int lineFeed = text.indexOf('\n', i);
            int segmentEnd = lineFeed < 0 ? text.length() : lineFeed;
            if (i < segmentEnd) {
                // Counts how many characters from i fit in the room left on the current row,
                // maxWidth - cx.
                int count = paint.breakText(text, i, segmentEnd, true, maxWidth - cx, null);
                // Nothing fits after earlier content on this row, so the same characters are
                // retried from x 0 on a new row.
                if (count == 0 && cx > 0) {
                    cx = 0;
                    cy += step;
                    continue;
                }
                // At x 0, at least one character is taken even if it is wider than maxWidth, so
                // the loop always advances. Example: with maxWidth 100, cx 80 and "abcd" at 10px a
                // character, "ab" fits and "cd" wraps to the next row.
                count = Math.max(count, 1);
                int width = (int) Math.ceil(paint.measureText(text, i, i + count));
                add(i, i + count, new Rect(cx, cy, cx + width, cy + h));
                i += count;
                cx += width;
                // Characters remain before the line feed, so they continue on a new row.
                if (i < segmentEnd) {
                    cx = 0;
                    cy += step;
                    continue;
                }
            }
            // lineFeed is -1 when there is none, so this runs only when i is on a line feed, which
            // itself gets no piece. Example: for "a\n\nb", each line feed adds an empty piece at
            // the start of the next row.
            if (i == lineFeed) {
                i++;
                cx = 0;
                cy += step;
                // an empty piece at the start of the new line keeps the pen there
                add(i, i, new Rect(0, cy, 0, cy + h));
            }
        }
    }

    public void add(int start, int end, Rect rect) {
        ranges.add(new int[]{start, end});
        rects.add(rect);
    }

    @Override
    public List<Rect> getRects() {
        return rects;
    }

    @Override
    public void draw(Canvas canvas) {
        applyStyle();
        String text = getText();
        // Rect tops are row tops and ascent is negative, so top minus ascent is the baseline.
        int baseline = -paint.getFontMetricsInt().ascent;
        for (int k = 0; k < rects.size(); k++) {
            int[] range = ranges.get(k);
            // Empty pieces from line feeds only mark positions and draw nothing.
            if (range[1] > range[0]) {
                Rect rect = rects.get(k);
                canvas.drawText(text, range[0], range[1], rect.left, rect.top + baseline, paint);
            }
        }
    }

    @Override
    public int getCount() {
        return getText().length();
    }

    @Override
    public List<Rect> getRectsAt(int start, int end) {
        List<Rect> result = new ArrayList<>();
        String text = getText();
        applyStyle();
        for (int k = 0; k < rects.size(); k++) {
            int[] range = ranges.get(k);
            // Clips the requested range to this piece. A piece outside the range gives no rect.
            int s = Math.max(start, range[0]);
            int e = Math.min(end, range[1]);
            if (s >= e) {
                continue;
            }
            Rect rect = rects.get(k);
            // Both edges are measured from the piece's start, so the rect lines up with the drawn
            // text. Example: for piece "hello", range 1 to 3 spans from the width of "h" to the
            // width of "hel".
            int left = rect.left + (int) paint.measureText(text, range[0], s);
            int right = rect.left + (int) Math.ceil(paint.measureText(text, range[0], e));
            result.add(new Rect(left, rect.top, right, rect.bottom));
        }
        return result;
    }

    @Override
    public String getTitleAt(int start, int end) {
        String text = getText();
        // Clamps both ends into the text and keeps end at or after start, so out-of-range or
        // reversed input gives a substring or an empty string rather than an exception.
        int s = Math.max(0, Math.min(start, text.length()));
        int e = Math.max(s, Math.min(end, text.length()));
        return text.substring(s, e);
    }

    @Override
    public SelectInfo getCellAt(int x, int y) {
        int index = getIndexAt(x, y);
        // The cell is the one character at the index, or empty at the end of the text.
        return new SelectInfo(index, Math.min(index + 1, getCount()));
    }

    /**
     * The character offset nearest to the point: the piece on the row at y (the last row above it
     * when none), then the characters left of x.
     */
    @Override
    public int getIndexAt(int x, int y) {
        // With no layout yet, or a point above the first row, the offset is 0.
        if (rects.isEmpty() || y < rects.get(0).top) {
            return 0;
        }
        int found = 0;
        for (int k = 0; k < rects.size(); k++) {
            Rect rect = rects.get(k);
            // Pieces are in top-to-bottom order, so the first piece starting below y ends the
            // search.
            if (rect.top > y) {
                break;
            }
            // A point left of a piece on its row maps to that piece's first character.
            if (y < rect.bottom && x < rect.left) {
                return ranges.get(k)[0];
            }
            // The loop stops on the piece containing the point. Otherwise found ends on the last
            // piece starting at or above y.
            found = k;
            if (y < rect.bottom && x < rect.right) {
                break;
            }
        }
        applyStyle();
        Rect rect = rects.get(found);
        int[] range = ranges.get(found);
        float[] measured = new float[1];
        // Counts how many of the piece's characters fit left of x. measured receives their width.
        int count = paint.breakText(getText(), range[0], range[1], true, Math.max(0, x - rect.left), measured);
        if (range[0] + count < range[1]) {
            float next = paint.measureText(getText(), range[0], range[0] + count + 1);
            // Rounds to the nearer boundary. Example: with x - left at 27, 20px fitted and the
            // next edge at 30, 7 is greater than 3, so the offset after that character is chosen.
            if (x - rect.left - measured[0] > next - (x - rect.left)) {
                count++;
            }
        }
        return range[0] + count;
    }
}
