/*
 * Lays out a ViewGroup's children one after another along a Path. measure() sizes each child and
 * walks the path by accumulated half-heights to find each child's centre. It stores one Rect per
 * child in rects, then shifts them all down by the computed height. layout() only applies those
 * rects. measure() must therefore run before layout(), and rects is shared state rebuilt on every
 * measure pass.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public class PathLayout implements ChildLayoutStrategy {


    public final PathMeasure pathMeasure;
    public float[] position = new float[2];
    public List<Rect> rects = new LinkedList<>();

    public PathLayout(Path path, Paint paint) {
        pathMeasure = new PathMeasure(path, false);
    }

    @Override
    public Pair<Integer, Integer> measure(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        for (int i = 0; i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);
            int childWidthSpec;
            int childHeightSpec;

            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            if (layoutParams != null) {
                // Children with layout params are measured against twice the screen width and the
                // screen height, not against the parent's spec. Without params, a height spec of 0
                // means UNSPECIFIED with size 0.
                childWidthSpec = makeChildMeasureSpec(layoutParams.width, ScreenUtils.getScreenWidth() * 2);
                childHeightSpec = makeChildMeasureSpec(layoutParams.height, ScreenUtils.getScreenHeight());
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
                childHeightSpec = 0;
            }
            childAt.measure(childWidthSpec, childHeightSpec);
        }

        rects.clear();

        // Starting distance along the path is the bottom padding plus half the first child's
        // height (integer division), or just the padding when there are no children.
        float position = parent.getPaddingBottom() + (parent.getChildCount() > 0 ? parent.getChildAt(0).getMeasuredHeight() / 2 : 0);
        int maxTop = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            Rect rect = new Rect();
            position = placeChild(parent.getChildAt(i), (i > 0 ? parent.getChildAt(i - 1) : null), position, rect);
            rects.add(rect);

            // maxTop starts at 0, so it only records tops above the path origin. For example, tops
            // of -120 and -300 give -300.
            maxTop = Math.min(rect.top, maxTop);
        }

        int height;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            // With maxTop -300 and paddingTop 20, height is 320. Under AT_MOST or EXACTLY, the
            // spec size wins when it is larger, for example 500.
            height = Math.abs(maxTop - parent.getPaddingTop());
        } else {
            height = Math.max(
                    MeasureSpec.getSize(heightMeasureSpec),
                    Math.abs(maxTop - parent.getPaddingTop())
            );
        }
        for (Rect rect : rects) {
            rect.offset(0, height);
        }

        return new Pair<>(
                MeasureSpec.getSize(widthMeasureSpec),
                rects.isEmpty() ? parent.getPaddingTop() + parent.getPaddingBottom() : height
        );
    }

    @Override
    public void layout(ViewGroup parent) {
        // Bounded by both counts, because children can change after the last measure without rects
        // being rebuilt.
        for (int i = 0; i < parent.getChildCount() && i < rects.size(); i++) {
            View childAt = parent.getChildAt(i);
            Rect drawRect = rects.get(i);
            childAt.layout(drawRect.left, drawRect.top, drawRect.right, drawRect.bottom);
        }
    }

    /**
     * Advances the distance by the mean of this child's and the previous child's heights, so
     * neighbours sit half of each height apart along the path. For example, distance 30 with
     * heights 40 and 60 gives 80. The path point at that distance becomes the centre of drawRect,
     * and the new distance is returned for the next child.
     */
    public float placeChild(View child, View prevChild, float position, Rect drawRect) {
        position += (child.getMeasuredHeight() + (prevChild != null ? prevChild.getMeasuredHeight() : 0)) / 2;
        pathMeasure.getPosTan(position, this.position, null);

        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();

        final int left = (int) this.position[0];
        final int top = (int) this.position[1];

        drawRect.set(
                left - childWidth / 2,
                top - childHeight / 2,
                left + childWidth / 2,
                top + childHeight / 2
        );
        return position;
    }

    /**
     * 根据父Layout的参数和child的layout参数构建合适的MeasureSpec.
     *
     * @param childDimension 用于测量该MeasureSpec的child的layout参数
     * @param size           需要放在该MeasureSpec的size
     * @return 组成后的MeasureSpec
     */
    public final int makeChildMeasureSpec(int childDimension, int size) {
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.UNSPECIFIED);
        } else {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
    }

    public List<Rect> getRects() {
        return rects;
    }
}
