/*
 * Abstract base for a laid-out piece of UbbView content owned by a UbbNode. Subclasses lay out,
 * draw and report their rectangles, and hit-testing and bounds are derived from those rectangles.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.List;

abstract public class SelectableBlock {
    public UbbView ubbView;
    public UbbNode owner;
    /**
     * Anti-aliased paint made for each block, for subclasses to draw with.
     */
    public Paint paint;
    public boolean visible = true;

    public boolean disabled;

    public SelectableBlock(UbbView ubbView, UbbNode owner) {
        this.ubbView = ubbView;
        this.owner = owner;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    abstract public void draw(Canvas canvas);

    abstract public List<Rect> getRects();

    abstract public void layout(int x, int y, int availableWidth, List<Rect> exclusionRegions);

    public boolean containsPoint(int px, int py) {
        for (Rect rect : getRects()) {
            if (rect.contains(px, py)) {
                return true;
            }
        }
        return false;
    }

    public UbbNode getOwner() {
        return owner;
    }

    /**
     * Spans from the first rect's top-left to the last rect's bottom-right: rects (10,0,100,20)
     * and (0,20,50,40) give (10,0,50,40). No rects gives an empty rect.
     */
    public Rect getBounds() {
        List<Rect> rects = getRects();
        if (rects.size() == 0) {
            return new Rect(0, 0, 0, 0);
        }
        if (rects.size() == 1) {
            return new Rect(rects.get(0));
        }
        Rect r0 = rects.get(0);
        Rect r1 = rects.get(rects.size() - 1);
        return new Rect(r0.left, r0.top, r1.right, r1.bottom);
    }

    public boolean isSelectable() {
        // Only EditableBlock subclasses that are not disabled can be selected.
        return !disabled && (this instanceof EditableBlock);
    }

    public boolean isVisible() {
        return visible;
    }
}
