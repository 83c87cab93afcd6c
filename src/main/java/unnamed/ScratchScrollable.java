/*
 * ScratchTouchHandler offers onTouchEvent to targets on a down event to decide which one owns a
 * gesture. For hit tests it treats getViewX, getViewY, getWidth and getHeight as a box that
 * includes its left and top edges.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.vallenix.android.business.question.scratch.ScratchView;

/**
 * A region of the screen that scratch-paper strokes are attached to. Positions are window
 * coordinates; the scroll offset lets strokes move with the content.
 */
public interface ScratchScrollable {

    String getId();

    boolean isEnabled();

    void scrollTo(int x, int y);

    int getViewX();

    int getViewY();

    int getWidth();

    int getHeight();

    int getScrollX();

    int getScrollY();

    void draw(ScratchView view, Canvas canvas);

    boolean onTouchEvent(MotionEvent event);

    /** Whether strokes on this target are stored under the target's own id. */
    default boolean isPersistable() {
        return false;
    }
}
