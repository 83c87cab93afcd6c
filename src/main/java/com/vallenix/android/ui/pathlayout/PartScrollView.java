/*
 * Vertical FrameLayout scroller over its first child that keeps scrollY inside a range, by default
 * the child's whole height below minScrollY, which setScrollYRange can narrow. It claims a gesture
 * after touch slop and moves with the finger only while the target stays in range. On release it
 * flings inside the range through an OverScroller, which computeScroll advances on each animation
 * frame. There is no overscroll or spring-back: moves that would leave the range are dropped.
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

/**
 * 能够定义滑动范围的scroller view，它的功能：
 * 1. 滑动到其子节点高度以下时，无法继续滑动
 * 2. 可以通过setScrollYRange设置滑动范围
 */
public class PartScrollView extends FrameLayout {
    public OverScroller scroller;

    // 手指最后的位置
    public float lastTouchY;
    // 滑动距离为touchSlop的距离，超过此值，会使touchState变成TOUCH_STATE_TOUCHING
    public int touchSlop;

    // 手指状态
    public int touchState = TOUCH_STATE_READY;
    // 未点击
    private static final int TOUCH_STATE_READY = 0;
    // 正在点击
    private static final int TOUCH_STATE_TOUCHING = 1;

    /**
     * Obtained on the first touch event and recycled on each ACTION_UP.
     */
    public VelocityTracker velocityTracker;

    // 设置的滑动范围，从顶端到底端
    public int minScrollY;
    /**
     * Holds the height of the range rather than a scrollY; a value of 0 or less means it defaults
     * to the content below minScrollY.
     */
    public int maxScrollY;

    public PartScrollView(@NonNull Context context) {
        super(context);
        initScroller(context);
    }

    public PartScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public PartScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    public final void initScroller(@NonNull Context context) {
        scroller = new OverScroller(context, new AnimationInterpolator());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Calls super.scrollTo directly, so animation frames skip this class's range clamp and
            // follow the scroller exactly.
            super.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag has been claimed, MOVE events are intercepted without checking slop again.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && touchState != TOUCH_STATE_READY) return true;
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                // A touch during a running fling or range animation claims the gesture at once.
                touchState = scroller.isFinished() ? TOUCH_STATE_READY : TOUCH_STATE_TOUCHING;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Distance from the DOWN point, because lastTouchY is not updated on MOVE here.
                // The first handled move therefore scrolls by the full distance since DOWN.
                int yDiff = (int)Math.abs(lastTouchY - y);
                // 超过touchSlop扭转一下touchState。
                if (yDiff > touchSlop) touchState = TOUCH_STATE_TOUCHING;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = TOUCH_STATE_READY;
        }
        return touchState != TOUCH_STATE_READY;
    }

    @SuppressLint("ClickableViewAccessibility") @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops any fling so the finger takes over from the current position.
                if (!scroller.isFinished()) scroller.abortAnimation();
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int yDiff = (int) (y - lastTouchY);
                int targetScrollY = getScrollY() - yDiff;
                // A step that would leave the range is dropped, not shortened. At 5 px below the
                // largest scrollY, a 10 px upward drag leaves the view where it was, and because
                // lastTouchY still advances, that distance is lost.
                if (targetScrollY >= getMinScrollY() && targetScrollY <= getMaxScrollY())
                    scrollTo(0, targetScrollY);

                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000);
                float yVelo = velocityTracker.getYVelocity();
                // Velocity is in pixels per second. Above 600 the content flings with the sign
                // reversed, bounded by the range and with no overscroll.
                if (Math.abs(yVelo) > 600) {
                    scroller.fling(getScrollX(), getScrollY(), 0, -(int)yVelo,
                            0, getWidth(), getMinScrollY(), getMaxScrollY());
                    postInvalidateOnAnimation();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
            // Also reached by fall-through from ACTION_UP, so every release resets touchState.
            case MotionEvent.ACTION_CANCEL:
                touchState = TOUCH_STATE_READY;
                break;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Applies to every external scrollTo. If the largest scrollY is below the minimum, the
        // minimum wins because Math.max is applied last.
        super.scrollTo(x, Math.max(getMinScrollY(), Math.min(getMaxScrollY(), y)));
    }

    private int getMinScrollY() {
        return Math.max(0, minScrollY);
    }

    private int getMaxScrollY() {
        // Lazy default: the range covers the content below the minimum and stays cached until
        // setScrollYRange replaces it. The return value is the range start plus the range height
        // minus the view height.
        if (maxScrollY <= 0) maxScrollY = getChildAt(0).getMeasuredHeight() - getMinScrollY();
        return getMinScrollY() + maxScrollY - getHeight();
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
        if (getChildCount() <= 0) return;
        // Sizes come from the last measure and layout pass; before the first layout getHeight() is
        // 0, and the clamps below use that 0.
        int contentHeight = getChildAt(0).getMeasuredHeight();

        // 保证范围合理
        originScrollY = Math.max(0, Math.min(contentHeight - getHeight(), originScrollY));
        // height >= getHeight() && height <= contentHeight - originScrollY
        height = Math.max(getHeight(), Math.min(contentHeight - originScrollY, height));

        // Origin ends in 0 .. contentHeight - viewHeight, and height ends between the view height
        // and the content left below the origin, with the lower bound winning if they conflict.
        // Example: content 3000, view 1000 and origin 2500 give origin 2000 and height 1000.
        minScrollY = originScrollY;
        maxScrollY = height;

        // Flip is limited to the scrollable part of the range, so a positive flip lands at or
        // before the largest scrollY.
        flip = Math.max(0, Math.min(flip, maxScrollY - getHeight()));
        if (flip > 0) {
            scroller.startScroll(0, getScrollY(), 0, minScrollY + flip - getScrollY(), duration);
            postInvalidateOnAnimation();
        }
        // 当前位置在范围上方或下方时，滚动回范围内
        else if (minScrollY > getScrollY()) {
            // Without a flip, the view is pulled back only when the viewport starts above the
            // range or ends below it.
            scroller.startScroll(0, getScrollY(), 0, minScrollY - getScrollY(), duration);
            postInvalidateOnAnimation();
        } else if (originScrollY + height < getScrollY() + getHeight()) {
            scroller.startScroll(0, getScrollY(), 0, originScrollY + height - getHeight() - getScrollY(), duration);
            postInvalidateOnAnimation();
        }
    }

}
