/*
 * Feeds every touch on the area first to a platform GestureDetector for taps and long presses,
 * then to handleDrag, which classifies each touch sequence once and reports drag fractions. The
 * mode field links the two. It is reset on down and up and fixed the first time a move passes the
 * touch slop, and a long press is reported only while mode is still MODE_NONE. Nothing happens
 * until attach or start installs the touch listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns touches on the video area into player gestures: single and double taps, a long press, a
 * horizontal drag for seeking and vertical drags on the left half (brightness) and right half
 * (volume). Drag values are the fraction of the area's width or height moved since the finger went
 * down, right and up positive.
 */
public class VideoGestureDetector {

    static final int MODE_NONE = 0;
    static final int MODE_HORIZONTAL = 1;
    static final int MODE_LEFT = 2;
    static final int MODE_RIGHT = 3;

    public final View area;
    public final Callback callback;
    public final GestureDetector tapDetector;
    /**
     * Device-scaled distance in pixels that a finger must move before a drag is recognised.
     */
    public final int touchSlop;
    /**
     * Drag values are measured from this finger-down point, not from the previous move.
     */
    public float downX;
    public float downY;
    public int mode = MODE_NONE;

    public VideoGestureDetector(View area, Callback callback) {
        this.area = area;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(area.getContext()).getScaledTouchSlop();
        this.tapDetector = new GestureDetector(area.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also reports a single tap.
                return callback.onSingleTap();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return callback.onDoubleTap();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mode == MODE_NONE) {
                    callback.onLongPress();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attach() {
        area.setOnTouchListener((v, event) -> {
            tapDetector.onTouchEvent(event);
            handleDrag(event);
            // Consuming every event keeps the whole sequence coming here and keeps the view's own
            // click handling from seeing it.
            return true;
        });
    }

    public void start() {
        attach();
    }

    final void handleDrag(MotionEvent event) {
        // At least 1, so the divisions below stay finite before the area has been given a size.
        int width = Math.max(1, area.getWidth());
        int height = Math.max(1, area.getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mode = MODE_NONE;
                callback.onGestureStart();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Screen y grows downward, so this makes an upward drag positive.
                float dy = downY - event.getY();
                if (mode == MODE_NONE) {
                    // Horizontal wins only when the x move passes the slop and exceeds the y move;
                    // e.g. with slop 16, dx 40 and dy 30 means seeking, while dx 10 and dy 30 goes
                    // vertical.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mode = MODE_HORIZONTAL;
                    } else if (Math.abs(dy) > touchSlop) {
                        // The side comes from where the finger went down, not where it is now;
                        // e.g. with width 1080, downX 300 picks the left half, which is
                        // brightness.
                        mode = downX < width / 2f ? MODE_LEFT : MODE_RIGHT;
                    }
                }
                if (mode == MODE_HORIZONTAL) {
                    // The value is cumulative: with width 1000, a finger 250 px right of its start
                    // reports 0.25 on every move at that spot.
                    callback.onHorizontalDrag(dx / width);
                } else if (mode == MODE_LEFT) {
                    callback.onBrightnessDrag(dy / height);
                } else if (mode == MODE_RIGHT) {
                    callback.onVolumeDrag(dy / height);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the gesture like a lift, so onTouchUp also follows an interrupted
                // drag.
                mode = MODE_NONE;
                callback.onTouchUp();
                break;
            default:
                // Second-finger events are ignored, and all positions come from the first pointer.
                break;
        }
    }

    /**
     * Listeners override the gestures they handle; taps report whether they were consumed.
     */
    public interface Callback {
        default boolean onSingleTap() {
            return false;
        }

        default boolean onDoubleTap() {
            return false;
        }

        default boolean onLongPress() {
            return false;
        }

        default void onGestureStart() {
        }

        default void onHorizontalDrag(float deltaPercent) {
        }

        /**
         * A vertical drag on the left half.
         */
        default void onBrightnessDrag(float deltaPercent) {
        }

        /**
         * A vertical drag on the right half.
         */
        default void onVolumeDrag(float deltaPercent) {
        }

        default void onTouchUp() {
        }
    }
}
