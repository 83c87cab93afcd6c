/*
 * Tracks which touch pointer drives the gesture so that lifting one finger of several does not
 * jump the position. onTouchEvent updates activePointerId on down, up, cancel and pointer-up
 * actions. It then turns that id into an index for the current event before passing the event to
 * the base detector. getActiveX and getActiveY read coordinates at that index.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * 跟踪当前活动触点的手势检测
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
public class TwoPointerTouchDetector extends GestureDetectorBase {
    /**
     * -1 means no pointer is active.
     */
    public int activePointerId = -1;

    public int activePointerIndex = 0;

    public TwoPointerTouchDetector(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Reset the pointer
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionEventUtils.getPointerIndex(ev.getAction());

                final int pointerId = ev.getPointerId(pointerIndex);
                // For example, lifting the active pointer at index 0 hands tracking to index 1,
                // and lifting it at index 1 hands tracking to index 0. With three or more
                // pointers, only index 0 or 1 can be chosen.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // The stored last touch point is moved to the pointer now followed.
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // With no active pointer, id 0 is looked up. findPointerIndex returns -1 when the id is
        // absent from this event.
        int pointerId = activePointerId != -1 ? activePointerId : 0;

        activePointerIndex = ev.findPointerIndex(pointerId);
        return super.onTouchEvent(ev);
    }

    @Override
    public float getActiveX(MotionEvent ev) {
        // If getX throws for this index, the first pointer's x is used instead.
        try {
            return ev.getX(activePointerIndex);
        }catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    public float getActiveY(MotionEvent ev) {
        // Falls back to the first pointer's y in the same way.
        try {
            return ev.getY(activePointerIndex);
        }catch (Exception e) {
            return ev.getY();
        }
    }
}
