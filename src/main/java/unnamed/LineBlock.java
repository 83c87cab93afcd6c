/*
 * Records the paragraph's top at layout, then measures its height and width from the rects the
 * base renderer produced.
 */
package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * One paragraph of a UbbView, laid out at the left edge from the top offset it is given.
 */
public class LineBlock extends LayoutRenderer {
    public int top;

    public LineBlock(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }

    @Override
    public void layout(int x, int y, int maxWidth, List<Rect> lastLine) {
        top = y;
        super.layout(x, y, maxWidth, lastLine);
    }

    public int getHeight() {
        // The height is the lowest rect bottom minus the recorded top, and 0 when there are no
        // rects.
        int bottom = top;
        for (Rect rect : rects) {
            bottom = Math.max(bottom, rect.bottom);
        }
        return bottom - top;
    }

    public int getWidth() {
        // The width is the largest right edge measured from x 0, so it includes the x offset the
        // block was laid out at.
        int right = 0;
        for (Rect rect : rects) {
            right = Math.max(right, rect.right);
        }
        return right;
    }
}
