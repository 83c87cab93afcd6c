/*
 * Calls must come in the order measure, layoutPath, draw. measure sets offsetY from the path
 * bounds and the tallest child. layoutPath sets offsetX and puts each child at the midpoint of its
 * equal share of the path length. draw uses both offsets, so the drawn path lines up with the
 * children. A new path must go through updatePath so the PathMeasure is rebuilt; the animate flag
 * is only stored here.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measures, lays out and draws the children of a PathLayout along a path: the children are spread
 * evenly over the path's length, each centred on its point of the path. The path is given in its
 * own coordinates; it is moved so its start lies at centerX and it fits the view vertically.
 */
public class PathManager {
    public Path path;
    public PathMeasure pathMeasure;
    public final Paint paint;
    public boolean animate;
    public int centerX;
    public float offsetX;
    public float offsetY;
    public final float[] pos = new float[2];

    /**
     * Leaves paint null, so draw does nothing and only the children show.
     */
    public PathManager(Path path, boolean animate) {
        this(path, (Paint) null);
        this.animate = animate;
    }

    public PathManager(Path path, Paint paint) {
        this.paint = paint;
        updatePath(path);
    }

    public void updatePath(Path path) {
        this.path = path;
        // forceClosed is false, so the length is that of the path as given, without an added
        // closing segment.
        this.pathMeasure = new PathMeasure(path, false);
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public float getLength() {
        return pathMeasure.getLength();
    }

    public Pair<Integer, Integer> measure(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        int maxChildWidth = 0;
        // Children are measured at their natural size, ignoring the parent's limits.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.measure(unspecified, unspecified);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // An unconstrained width is the path width plus the widest child, leaving half a child of
        // room at each side; any other mode, AT_MOST included, takes the given size.
        int width = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? (int) bounds.width() + maxChildWidth : View.MeasureSpec.getSize(widthMeasureSpec);
        // Height leaves half the tallest child above and below the path, unless the spec is
        // EXACTLY.
        int height = (int) bounds.height() + maxChildHeight;
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        // Moves the path's top down by half the tallest child. For a bounds top of -20 and a 40 px
        // child, offsetY is 40, so the top point sits 20 px below the view edge.
        offsetY = -bounds.top + maxChildHeight / 2f;
        return new Pair<>(width, height);
    }

    public void layoutPath(ViewGroup parent) {
        int count = parent.getChildCount();
        if (count == 0) {
            return;
        }
        // A centerX of 0 or less counts as unset, and path x 0 then goes to the middle of the
        // parent's width.
        offsetX = centerX > 0 ? centerX : parent.getWidth() / 2f;
        // Each child gets the midpoint of an equal slice of the length. For a 300 px path and 3
        // children, step is 100 and the points lie at 50, 150 and 250.
        float step = getLength() / count;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            pathMeasure.getPosTan(step * (i + 0.5f), pos, null);
            int x = (int) (pos[0] + offsetX);
            int y = (int) (pos[1] + offsetY);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Centres the child on the point. Right and bottom are left plus width and top plus
            // height, so odd sizes keep their full extent.
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }

    public void draw(ViewGroup parent, Canvas canvas) {
        if (paint == null) {
            return;
        }
        // save and restore stop the translation from carrying over to later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
