/*
 * Lets the app bar be dragged down past an offset that the callback supplies, revealing a second
 * floor, and on release animates it either fully open (top 0) or back to that offset. Touch,
 * nested-scroll and nested-fling events each resolve the three views through ensureViews first.
 * They then report the reach state to the callback, drop or reshape scroll distance, and hand over
 * to AppBarLayout.Behavior. The moved and nestedScrollFromChild flags carry each gesture's history
 * into onStopNestedScroll, which decides whether to settle. The callback supplies the offset, the
 * open decision, distance adjustment and lifecycle notifications.
 */
package com.vallenix.android.ui.secondfloor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.SecondFloorAnimator;
import unnamed.SecondFloorCallback;

/**
 * 可以通过回调自定义是否打开、吸附逻辑、滚动联动
 */
public class SecondFloorAppbarLayoutBehavior extends AppBarLayout.Behavior {

    public SecondFloorCallback callback = new SecondFloorCallback() {};
    /**
     * Resolved lazily by ensureViews: the app bar's first child, and that child's first two
     * children.
     */
    public ViewGroup secondFloor;
    public View firstChild;
    public View secondChild;
    /**
     * When false, moves and nested scrolls beyond the offset are refused or clamped, and
     * onStopNestedScroll never settles.
     */
    public boolean secondFloorEnabled = false;

    /**
     * Does not move the bar: during a touch-driven scroll with the top at or past the offset, it
     * asks the callback whether a release now would open and reports that answer through
     * onReachStateChanged.
     */
    public final void snapOnScrollIdle(@NonNull final AppBarLayout appBarLayout, int type) {
        if (appBarLayout.getTop() >= getSecondFloorOffset() && type == ViewCompat.TYPE_TOUCH) {
            boolean shouldOpen = callback.canEnterSecondFloor(appBarLayout, secondFloor, secondChild);
            callback.onReachStateChanged(appBarLayout, secondFloor, secondChild, shouldOpen);
        }
    }

    /**
     * Set by any ACTION_MOVE seen in either touch method, and cleared only after
     * onStopNestedScroll settles.
     */
    public boolean moved = false;
    /**
     * True when the last fling came from a nested scrolling view rather than the app bar itself;
     * reset on each ACTION_DOWN.
     */
    public boolean nestedScrollFromChild = false;

    public SecondFloorAppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        nestedScrollFromChild = child != target;
        return super.onNestedFling(parent, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        ensureViews(child);
        moved |= ev.getAction() == MotionEvent.ACTION_MOVE;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            nestedScrollFromChild = false;
        }
        // A new press reports the current reach state and stops any running settle animation, so
        // the finger takes over from it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            snapOnScrollIdle(child, ViewCompat.TYPE_TOUCH);
            SecondFloorAnimator.cancelAnimation(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }


    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent event) {
        ensureViews(child);

        moved |= event.getAction() == MotionEvent.ACTION_MOVE;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            snapOnScrollIdle(child, ViewCompat.TYPE_TOUCH);
        }

        // While the bar is lowered by more than the first child's height, moves are consumed here
        // without reaching the base behavior.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && child.getTop() > firstChild.getHeight()) {
            return true;
        }

        // A release after a drag settles open or closed; a tap without movement falls through to
        // the base behavior.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && moved) {
            settle(child);
            return true;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !secondFloorEnabled && child.getTop() > getSecondFloorOffset()) {
            return false;
        }

        return super.onTouchEvent(parent, child, event);
    }


    /**
     * 开启功能
     */
    public void setSecondFloorEnabled(boolean enabled) {
        this.secondFloorEnabled = enabled;
    }

    public void setCallback(@NonNull SecondFloorCallback callback) {
        this.callback = callback;
    }

    /**
     * Acts only once the top has passed the offset; the callback then picks top 0 for the second
     * floor or a return to the offset.
     */
    public final void settle(@NonNull AppBarLayout child) {
        if (child.getTop() > getSecondFloorOffset()) {
            boolean shouldOpenSecondFloor = callback.canEnterSecondFloor(child, secondFloor, secondChild);
            if (shouldOpenSecondFloor) {
                animateToSecondFloor(child);
            } else {
                animateToFirstFloor(child);
            }
        }
    }

    public void animateToSecondFloor(AppBarLayout appBarLayout) {
        // onEnterSecondFloor runs when the animation ends, while onPullStarted is called right
        // after the animation is started.
        SecondFloorAnimator.animateTo(this, 0, appBarLayout, () -> callback.onEnterSecondFloor());
        callback.onPullStarted();
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        ensureViews(child);
        snapOnScrollIdle(child, type);
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    // Negative dyUnconsumed means the child is scrolling up
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        ensureViews(child);

        // 如果不允许缓冲阶段滚动，则当支持NestedScroll的内容往上滚动时，此时 dyUnconsumed 为负数。
        // 不分发 dyUnconsumed 的值即可
        if (!secondFloorEnabled && child.getTop() >= getSecondFloorOffset() && dyUnconsumed < 0) {
            return;
        }

        // 当位于缓冲区时，只有手指触摸滚动（type = TYPE_TOUCH）才交给回调处理
        if (child.getTop() > getSecondFloorOffset() && type == ViewCompat.TYPE_TOUCH) {
            dyUnconsumed = callback.adjustDistance(secondFloor, firstChild, secondChild, dyUnconsumed);
        }

        // 当不允许缓冲滚动时，尝试将其设置为正好结束本次滚动的值
        if (!secondFloorEnabled) {
            // Example: with offset -200 and top -250, min is -50, so an unconsumed -80 is cut to
            // -50, enough to bring the top exactly to the offset.
            int min = child.getTop() - getSecondFloorOffset();
            dyUnconsumed = Math.max(dyUnconsumed, min);
        }

        // 在滚动空闲的时候尝试吸附
        snapOnScrollIdle(child, type);

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int type) {
        ensureViews(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (!secondFloorEnabled) return;

        // For a RecyclerView target, settle when its non-touch (fling) phase stops; for other
        // targets, on any stop that follows a fling from a child.
        boolean isNestedTypeIdle;
        if (target instanceof RecyclerView) {
            isNestedTypeIdle = nestedScrollFromChild && type == ViewCompat.TYPE_NON_TOUCH;
        } else {
            isNestedTypeIdle = nestedScrollFromChild;
        }
        // A drag on the app bar itself, with no child fling, settles when its touch scroll stops;
        // both flags are then cleared for the next gesture.
        boolean isTypeTouch = (moved && (!nestedScrollFromChild && type == ViewCompat.TYPE_TOUCH));
        if (isNestedTypeIdle || isTypeTouch) {
            settle(child);
            moved = false;
            nestedScrollFromChild = false;
        }
    }

    /**
     * 动画滚动 AppBar ，需要动画执行完毕后回调一个Runnable
     */
    public void animateOffset(final AppBarLayout layout, final int offset, final long duration, final Runnable onAnimationFinish) {
        SecondFloorAnimator.animateOffset(this, offset, layout, duration, onAnimationFinish);
    }

    /**
     * Once all three views are cached this returns at once. Otherwise the first child must be a
     * ViewGroup with at least two children, or IllegalStateException is thrown. The callback is
     * then given the views.
     */
    public void ensureViews(AppBarLayout abl) {
        if (secondFloor != null && firstChild != null && secondChild != null) return;

        if (abl.getChildCount() < 1 || !(abl.getChildAt(0) instanceof ViewGroup)) {
            throw new IllegalStateException("SecondFloor AppbarLayout must have a second floor view");
        }
        secondFloor = (ViewGroup) abl.getChildAt(0);
        if (secondFloor.getChildCount() < 2) {
            throw new IllegalStateException("SecondFloor must have tow children");
        }
        firstChild = secondFloor.getChildAt(0);
        secondChild = secondFloor.getChildAt(1);
        callback.initSecondFloorView(secondFloor, firstChild, secondChild);
    }

    /**
     * Read from the callback on every call, never cached.
     */
    public int getSecondFloorOffset() {
        return callback.getMaxOffset();
    }

    public void animateToFirstFloor(AppBarLayout appBarLayout) {
        // Animates back to the offset, with onExitSecondFloor when done and onPullCanceled right
        // after the animation starts.
        SecondFloorAnimator.animateTo(this, getSecondFloorOffset(), appBarLayout, () -> callback.onExitSecondFloor());
        callback.onPullCanceled();
    }
}
