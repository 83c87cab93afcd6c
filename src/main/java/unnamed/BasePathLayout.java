/*
 * Measures every child without limits, then walks the path placing each child's cell centred on a
 * point further along. The step is the previous distance plus a gap plus that child's height.
 * Cells are then shifted down so the highest one starts at y 0. measure does the placement,
 * layoutPath only applies the stored cells, and draw only draws the background. A measure pass is
 * therefore needed before layout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the children one after another along a path that climbs from the bottom of the view (the
 * path starts at y 0 and goes to negative y). Each child gets a cell centred on its point of the
 * path; the next child starts its own height plus a gap further along. Subclasses may place a
 * child differently (layoutItem) and draw a background.
 */
public abstract class BasePathLayout extends PathManager {
    /**
     * Converted from dp once when the class loads.
     */
    public static final int DEFAULT_MIN_GAP = DensityUtils.dpToPx(24);

    public final List<Rect> cells = new ArrayList<>();
    /**
     * Reused for each point read from the path, so no array is allocated per child.
     */
    public final float[] cellPos = new float[2];

    public BasePathLayout(Path path, Paint paint) {
        super(path, paint);
    }

    public List<Rect> getCells() {
        return cells;
    }

    /**
     * Measures the children and computes their cells; returns the content size (width, height).
     */
    public Pair<Integer, Integer> initializeCells(ViewGroup parent, int length, int defaultMinGap) {
        cells.clear();
        // Children pick their own size; the path alone decides where they go.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        float distance = defaultMinGap;
        View previous = null;
        int top = 0;
        // Both bounds start at y 0, so the content height always reaches the path's start even if
        // every cell lies above it.
        int bottom = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.measure(unspecified, unspecified);
            Rect cell = new Rect();
            float offset = layoutItem(child, previous, distance, cell);
            cells.add(cell);
            top = Math.min(top, cell.top);
            bottom = Math.max(bottom, cell.bottom);
            // With a gap of 72 px, a first child at 72 px that is 100 px tall moves the next one
            // to 72 + 72 + 100 = 244 px.
            distance = offset + defaultMinGap + child.getMeasuredHeight();
            previous = child;
        }
        for (Rect cell : cells) {
            // The path climbs into negative y, so the cells are shifted by the lowest top. A cell
            // at -300 moves to 0, and every other cell moves down by the same amount.
            cell.offset(0, -top);
        }
        return new Pair<>(length, bottom - top);
    }

    /**
     * Centres the item on the point of the path at distance; returns that distance.
     */
    public float layoutItem(View item, View card, float distance, Rect cell) {
        // Distances past the path's end are clamped to it, so further children pile up on the end
        // point.
        pathMeasure.getPosTan(Math.min(distance, getLength()), cellPos, null);
        int w = item.getMeasuredWidth();
        int h = item.getMeasuredHeight();
        int x = (int) cellPos[0];
        int y = (int) cellPos[1];
        // Right and bottom are left plus the size, so odd sizes keep their width: w = 5 at x = 100
        // spans 98 to 103.
        cell.set(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        return distance;
    }

    public void drawBackground(View container, Canvas canvas) {
    }

    @Override
    public Pair<Integer, Integer> measure(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        return initializeCells(parent, View.MeasureSpec.getSize(widthMeasureSpec), DEFAULT_MIN_GAP);
    }

    @Override
    public void layoutPath(ViewGroup parent) {
        // Stops at the stored cells, so children added since the last measure are not laid out
        // until measured.
        for (int i = 0; i < parent.getChildCount() && i < cells.size(); i++) {
            Rect cell = cells.get(i);
            parent.getChildAt(i).layout(cell.left, cell.top, cell.right, cell.bottom);
        }
    }

    @Override
    public void draw(ViewGroup parent, Canvas canvas) {
        drawBackground(parent, canvas);
    }
}
