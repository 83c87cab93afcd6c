/*
 * Turns touches on a view into swipe callbacks: attach installs a touch listener that feeds a
 * GestureDetector and calls handleUp on each ACTION_UP. onDown records which half of the view was
 * touched and resets the direction; the first onScroll that moves far enough locks the gesture to
 * horizontal or vertical, and each scroll then reports a percent clamped to [-1, 1]. Horizontal
 * swipes go to onHorizontalScroll and vertical ones to onLeftScroll or onRightScroll by the
 * touched half; taps, double taps and the end of a swipe are forwarded as well.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下左右滑动处理
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements DebugLoggable {

    public interface SwipeCallback {
        void onLeftScroll(float percent);

        void onRightScroll(float percent);

        void onHorizontalScroll(float percent);

        void onSwipeEnd();

        boolean onSingleTap();

        boolean onDoubleTap2();
    }

    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;
    /**
     * Direction constants share values with the side constants, so touchSide and scrollDirection
     * must each be compared only with their own pair.
     */
    private static final int DIRECTION_HORIZONTAL = 1;
    private static final int DIRECTION_VERTICAL = 2;

    public View view;

    public SwipeCallback listener;

    public int scrollDirection = 0; // HORIZONTAL or VERTICAL
    public int touchSide; // left or right
    // 是否已经开始滑动过
    public boolean scrolling = false;

    public SwipeGestureListener(View view, SwipeCallback listener) {
        this.view = view;
        this.listener = listener;
    }

    public void attach() {
        final GestureDetector gesture = new GestureDetector(view.getContext(), this);
        view.setOnTouchListener((v, event) -> {
            gesture.onTouchEvent(event);
            if (MotionEvent.ACTION_UP == event.getAction()) {
                handleUp(event);
            }

            // Returning true consumes every event, so the view's own touch and click handling
            // never runs.
            return true;
        });
    }

    public boolean handleUp(MotionEvent event) {
        logDebug("onUp");
        // 取消已有的滑动操作
        if (scrolling) {
            scrolling = false;
            if (listener != null) {
                listener.onSwipeEnd();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        logDebug("onDoubleTap");
        if (listener != null) {
            return listener.onDoubleTap2();
        }
        // Without a listener a double tap is still reported as handled, unlike a single tap, which
        // returns false.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        logDebug("onDown");
        scrollDirection = 0;
        int width = view.getWidth();
        // width/2 is integer division: a 301-pixel view splits at 150, so x = 150.0 counts as the
        // right side.
        if (e.getX() < width/2) {
            touchSide = DIRECTION_LEFT;
        } else {
            touchSide = DIRECTION_RIGHT;
        }
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        logDebug(String.format("onScroll last x:%.2f y:%.2f, curr x:%.2f y:%.2f", e1 != null ? e1.getX() : 0.f,
                e1 != null ? e1.getY() : 0.f, e2.getX(), e2.getY()));

        // Without the starting event no distance can be computed, so the scroll is ignored and
        // scrolling is left as it was.
        if (e1 == null) {
            return false;
        }

        // Set before the threshold check, so even a move too small to pick a direction makes the
        // next ACTION_UP report onSwipeEnd.
        scrolling = true;

        float scrollX = e2.getX() - e1.getX();
        // Y is start minus current so an upward swipe is positive, as a rightward swipe is for X.
        float scrollY = e1.getY() - e2.getY();

        float maxDiff = Math.max(Math.abs(scrollX), Math.abs(scrollY));
        int width = view.getWidth();
        int height = view.getHeight();
        int minWH = Math.min(width, height);

        if (0 == scrollDirection) {
            // minWH/10 is integer division: on a 1080x720 view the direction is chosen once either
            // axis has moved 72 pixels; before that the scroll returns false.
            if (maxDiff >= minWH/10) {
                // 方向识别 水平|垂直
                if (Math.abs(scrollX) > Math.abs(scrollY)) {
                    scrollDirection = DIRECTION_HORIZONTAL;
                } else {
                    scrollDirection = DIRECTION_VERTICAL;
                }
            } else {
                return false;
            }
        }

        float percent;
        // Once locked, the direction holds for the rest of the gesture even if the finger turns,
        // since only onDown resets it.
        if (DIRECTION_HORIZONTAL == scrollDirection) {
            // left or right
            percent = (float)(scrollX/(width*0.8));
            // Percent is distance over 80 percent of the width: on a 1000-pixel view a 400-pixel
            // drag gives 0.5 and 900 pixels clamps to 1.
            if (percent > 1) {
                percent = 1;
            }
            if (percent < -1) {
                percent = -1;
            }
            if (listener != null) {
                listener.onHorizontalScroll(percent);
            }
        } else {
            // Same scale on height: on a 1920-pixel-tall view an upward drag of 768 pixels gives
            // 768/1536 = 0.5.
            percent = (float)(scrollY/(height*0.8));
            if (percent > 1) {
                percent = 1;
            }
            if (percent < -1) {
                percent = -1;
            }
            // touchSide comes from where this gesture started, not from where the finger is now.
            if (DIRECTION_LEFT == touchSide) {
                if (listener != null) {
                    listener.onLeftScroll(percent);
                }
            } else {
                if (listener != null) {
                    listener.onRightScroll(percent);
                }
            }
        }

        logDebug(String.format("percent:%.2f", percent));

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        logDebug("onSingleTapUp");
        if (listener != null) {
            return listener.onSingleTap();
        }
        return false;
    }
}
