/*
 * Vertical FrameLayout scroller over its first child, whose allowed scrollY range can be narrowed
 * with setScrollYRange. It claims a gesture once the finger passes touch slop. Drags inside the
 * range follow the finger one to one, and drags outside it move at one third of the finger. On
 * release it either flings within the range or springs back to the nearest edge, but a release far
 * past an edge is first offered to ScrollCallback.onScrollEdgeReached. Every scrollTo reports the
 * position through onScrollPositionChanged. Animations run on the shared OverScroller, which
 * computeScroll advances on each frame after postInvalidateOnAnimation.
 */
package com.vallenix.android.ui.pathlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AnimationInterpolator;
import unnamed.DensityUtils;

/**
 * 可设置滑动范围的ScrollView。
 * 超出滑动范围时可带阻尼越界滑动，松手后回弹到边界；
 * 越界较多时交给回调处理（例如翻页），回调未处理时同样回弹。
 */
public class FlipPageScrollView extends FrameLayout {
    /**
     * Hard limit on how far scrollTo lets the view go past the child's top or bottom; it is also
     * the overscroll distance passed to fling.
     */
    public static final int overscrollLimit = DensityUtils.dpToPx(80);
    /**
     * On release, an overshoot smaller than this springs back to the edge, and a larger one is
     * offered to the callback first.
     */
    public static final int snapThreshold = DensityUtils.dpToPx(40);
    private static final int SCROLL_MODE_FINISH = 0;
    private static final int SCROLL_MODE_LINEAR = 1;
    private static final int SCROLL_MODE_FLING = 2;

    public OverScroller scroller;
    public float lastTouchY;
    public int touchSlop;
    public ScrollCallback callback;
    /**
     * Obtained on the first touch event and recycled only after an ACTION_UP that ends inside the
     * range.
     */
    public VelocityTracker velocityTracker;

    // current scroll mode
    public int scrollMode = SCROLL_MODE_FINISH;
    // current finger state
    public int touchState = 0;
    // set when updating scrollY range
    public int minScrollY;
    /**
     * Holds the height of the range, not a scrollY; getMaxScrollY turns it into a position, and a
     * value of 0 or less means it is not set yet.
     */
    public int maxScrollY;

    public interface ScrollCallback {
        void onScrollPositionChanged(int scrollY, int scrollMin, int scrollMax);

        /**
         * Return true when the caller handles the overshoot itself, for example with a page flip
         * animation; false makes the view spring back to the edge that was crossed.
         */
        boolean onScrollEdgeReached(int scrollY, int scrollMin, int scrollMax);
    }

    public FlipPageScrollView(@NonNull Context context) {
        super(context);
        initScroller(context);
    }

    public FlipPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public FlipPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    public final void initScroller(@NonNull Context context) {
        scroller = new OverScroller(context, new AnimationInterpolator());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Callers must post an animation frame afterwards, because computeScroll only advances the
     * scroller when the view is redrawn.
     */
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        scroller.startScroll(startX, startY, dx, dy, duration);
        scrollMode = SCROLL_MODE_LINEAR;
    }

    public final void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                       int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        scrollMode = SCROLL_MODE_FLING;
    }

    @Override
    public void computeScroll() {
        // Each true result moves the view through the overridden scrollTo, so it is clamped and
        // the callback sees every animation frame, then requests the next frame.
        boolean hasNext = scroller.computeScrollOffset();
        if (hasNext) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
        if (!hasNext) scrollMode = SCROLL_MODE_FINISH;
    }

    public int getScrollMode() {
        // A finished scroller reports no mode even if computeScroll has not reset scrollMode yet.
        if (scroller.isFinished()) return SCROLL_MODE_FINISH;
        return scrollMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag has been claimed, later MOVE events are taken without checking slop again.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && touchState != 0) return true;
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                // Touching while an animation runs claims the gesture at once, so the finger
                // catches the moving content.
                touchState = scroller.isFinished() ? 0 : 1;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Measured from the DOWN position, because lastTouchY is not updated here. The
                // first MOVE handled in onTouchEvent therefore scrolls by the whole distance since
                // DOWN, slop included.
                int yDiff = (int) Math.abs(lastTouchY - y);
                if (yDiff > touchSlop) touchState = 1;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = 0;
        }
        return touchState != 0;
    }

    @SuppressLint("ClickableViewAccessibility") @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollMode = SCROLL_MODE_FINISH;
                }
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves down, which lowers scrollY and reveals content
                // above.
                int yDiff = (int) (y - lastTouchY);
                // When this target falls outside the range, the next step adds back two thirds of
                // yDiff. For example, a 30 px pull past the top moves the view by only 10 px.
                // Because of integer division, a 1 px step is not damped.
                int targetScrollY = getScrollY() - yDiff;

                // 在滚动范围内直接滚动
                if (targetScrollY >= getMinScrollY() && targetScrollY <= getMaxScrollY())
                    scrollTo(0, targetScrollY);
                // 超出滚动范围时，使用增阻滚动
                else scrollTo(0, targetScrollY + yDiff * 2 / 3);
                // Updated after every move, so each step uses only the distance since the previous
                // event.
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Worked example: with a minimum of 0 and a snapThreshold of 80 px, a release at
                // -50 springs back to 0, while a release at -100 goes to the callback.
                int currY = getScrollY();
                // 松手
                if (currY >= getMinScrollY() && currY <= getMaxScrollY()) {
                    // 正常滚动
                    velocityTracker.computeCurrentVelocity(1000);
                    float yVelo = velocityTracker.getYVelocity();
                    // Velocity is in pixels per second. Above 600 the view flings with the sign
                    // reversed, since a downward finger means a falling scrollY, and it may bounce
                    // up to overscrollLimit past either edge.
                    if (Math.abs(yVelo) > 600) {
                        fling(getScrollX(), getScrollY(), 0, -(int)yVelo,
                                0, getWidth(), getMinScrollY(), getMaxScrollY(),
                                overscrollLimit, overscrollLimit);
                        postInvalidateOnAnimation();
                    }
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                } else if (currY < getMaxScrollY() && currY > getMinScrollY() - snapThreshold) {
                    // 略微越过minScroll，回弹到minScroll
                    startScroll(0, getScrollY(), 0, getMinScrollY() - getScrollY(), 300);
                    postInvalidateOnAnimation();
                } else if (currY > getMinScrollY() && currY < getMaxScrollY() + snapThreshold) {
                    // Past the bottom edge by less than snapThreshold, so animate back to the
                    // largest allowed scrollY over 300 ms.
                    startScroll(0, getScrollY(), 0, getMaxScrollY() - getScrollY(), 300);
                    postInvalidateOnAnimation();
                } else {
                    // reach edge
                    // callback to let the caller handle it (e.g. flip animation), otherwise recover scroll
                    boolean canFlip = callback != null && callback.onScrollEdgeReached(
                            currY, getMinScrollY(), getMaxScrollY());
                    // canFlip is false when there is no callback or the callback declines; the
                    // view then springs back to the edge it crossed.
                    if (!canFlip) {
                        int edgeScrollY = currY < getMinScrollY() ? getMinScrollY() : getMaxScrollY();
                        startScroll(0, getScrollY(), 0, edgeScrollY - currY, 300);
                        postInvalidateOnAnimation();
                    }
                }
            }
            // ACTION_UP has no break and falls through to here, so touchState is reset after every
            // release.
            case MotionEvent.ACTION_CANCEL:
                touchState = 0;
                break;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps to the child's full extent plus overscrollLimit on each side, not to the
        // setScrollYRange range, so drags and flings can pass the range but never go more than the
        // limit past the content.
        y = Math.max(-overscrollLimit, Math.min(y, getContentHeight() - getHeight() + overscrollLimit));
        super.scrollTo(x, y);
        // Fires on every position change, including each animation frame from computeScroll, and
        // passes the clamped y.
        if (callback != null)
            callback.onScrollPositionChanged(y, getMinScrollY(), getMaxScrollY());
    }

    private int getContentHeight() {
        // Requires at least one child: the scroll content is child 0, and with no children
        // getChildAt returns null.
        return getChildAt(0).getMeasuredHeight();
    }

    private int getMinScrollY() {
        // A negative minScrollY counts as 0.
        return Math.max(0, minScrollY);
    }

    private int getMaxScrollY() {
        // The lazy default covers all content below the minimum and stays cached until
        // setScrollYRange overwrites it. Example: a minimum of 200, a range of 1000 and a view
        // height of 600 give a largest scrollY of 600, which puts the viewport bottom at 1200.
        if (maxScrollY <= 0) maxScrollY = getContentHeight() - getMinScrollY();
        return getMinScrollY() + maxScrollY - getHeight();
    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置滑动范围
     * @param originScrollY scrollY范围的起始位置
     * @param height 滑动范围
     */
    public void setScrollYRange(int originScrollY, int height) {
        setScrollYRange(originScrollY, height, 300);
    }

    public void setScrollYRange(int originScrollY, int height, int duration) {
        setScrollYRange(originScrollY, height, duration, 0);
    }

    /**
     * 设置滑动范围
     * @param originScrollY scrollY范围的起始位置
     * @param height 滑动范围
     * @param duration 动画时长
     * @param flip 大于0时，滚动到起始位置之下flip处
     */
    public void setScrollYRange(int originScrollY, int height, int duration, int flip) {
        // 边界情况
        if (getChildCount() == 0) return;
        // Uses the sizes from the last measure and layout pass; before the first layout
        // getHeight() is 0, and the clamps below use that 0.
        int contentHeight = getContentHeight();

        // 保证范围合理
        originScrollY = Math.max(0, Math.min(contentHeight - getHeight(), originScrollY));
        // height >= getHeight() && height <= contentHeight - originScrollY
        height = Math.max(getHeight(), Math.min(contentHeight - originScrollY, height));

        // Origin ends in 0 .. contentHeight - viewHeight, and height ends at least the view
        // height, which wins over the content limit. Example: content 3000, view 1000, origin 500
        // and height 800 give a height of 1000.
        minScrollY = originScrollY;
        maxScrollY = height;

        // Keeps flip within the scrollable part of the range. With origin 500, height 1500 and
        // view height 1000, a flip of 300 stays 300 and scrolls to 800; with height 1000 it
        // becomes 0.
        flip = Math.max(0, Math.min(flip, maxScrollY - getHeight()));
        if (flip > 0) {
            startScroll(0, getScrollY(), 0, minScrollY + flip - getScrollY(), duration);
            postInvalidateOnAnimation();
        }
        // 当前位置在范围上方或下方时，滚动回范围内
        else if (minScrollY > getScrollY()) {
            // The viewport top is above the range start, so animate down to the start.
            startScroll(0, getScrollY(), 0, minScrollY - getScrollY(), duration);
            postInvalidateOnAnimation();
        } else if (originScrollY + height < getScrollY() + getHeight()) {
            // The range bottom is above the viewport bottom, so align the two. For example, a
            // range of 500..2000 with view height 1000 at scrollY 1500 animates back to 1000. If
            // neither case applies, the position is left alone.
            startScroll(0, getScrollY(), 0, originScrollY + height - getHeight() - getScrollY(), duration);
            postInvalidateOnAnimation();
        }
    }
}
