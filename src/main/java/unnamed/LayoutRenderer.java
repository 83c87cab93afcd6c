/*
 * Lays out the visible children in order and collects every child's rects into one list, which
 * getRects returns. It draws the visible children in the same order. Run layout before reading
 * getRects, since each pass rebuilds the list from scratch.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flows its children one after another: each child starts where the previous one ended (right
 * edge and top of its last rect) and wraps to x 0. After a break or a block taller than a text line,
 * the next child starts on a new line below it.
 */
public class LayoutRenderer extends UbbParentNode {
    public final List<Rect> rects = new ArrayList<>();

    public LayoutRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }

    @Override
    public List<Rect> getRects() {
        return rects;
    }

    @Override
    public void layout(int x, int y, int maxWidth, List<Rect> lastLine) {
        // Cleared first so that repeated layout passes don't pile up stale rects.
        rects.clear();
        int lineHeight = BlockRenderer.lineHeight(ubbView);
        int cx = x;
        int cy = y;
        for (SelectableBlock child : children) {
            if (!child.isVisible()) {
                continue;
            }
            // rects is passed as the child's lastLine, so the child sees everything already placed
            // in this pass.
            child.layout(cx, cy, maxWidth, rects);
            List<Rect> childRects = child.getRects();
            if (childRects.isEmpty()) {
                continue;
            }
            rects.addAll(childRects);
            Rect last = childRects.get(childRects.size() - 1);
            // Example: with lineHeight 40 the limit is 40*3/2 = 60. A last rect 61 px tall counts
            // as a block and starts a new line; one 60 px tall stays inline.
            if (child instanceof BreakRenderer || last.height() > lineHeight * 3 / 2) {
                cx = 0;
                cy = last.bottom + ubbView.getLineSpacing();
            } else {
                cx = last.right;
                cy = last.top;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (SelectableBlock child : children) {
            if (child.isVisible()) {
                child.draw(canvas);
            }
        }
    }
}
