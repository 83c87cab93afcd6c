/*
 * Subclasses fill bounds in layout and paint from it in draw, each renderer with its own
 * anti-aliased paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.Arrays;
import java.util.List;

/**
 * Lays out and draws one node of a latex formula inside a UbbView. layout places the node from
 * its start point and adds the rects it takes to the list passed in; draw paints it at its bounds.
 */
public abstract class LatexBaseRenderer {
    public final UbbView view;
    public final UbbNode node;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect bounds = new Rect();

    public LatexBaseRenderer(UbbView view, UbbNode node) {
        this.view = view;
        this.node = node;
    }

    public abstract void layout(int left, int top, int right, List<Rect> bottoms);

    public abstract void draw(Canvas canvas);

    public Rect getBounds() {
        return bounds;
    }

    public List<Rect> getRects() {
        // A fixed-size list holding the current bounds object, so later edits to that Rect show
        // through, but a new Rect assigned to bounds does not.
        return Arrays.asList(bounds);
    }

    public int getHalfHeight() {
        return bounds.height() / 2;
    }

    /** Moves the bounds so their vertical middle is at centerY, keeping the height. */
    public void setCenterY(int centerY) {
        int height = bounds.height();
        // Integer halving: a height of 21 centred at 50 gives top 40 and bottom 61.
        bounds.top = centerY - height / 2;
        bounds.bottom = bounds.top + height;
    }
}
