/*
 * Computes how long each view waits before its transition starts, in proportion to its distance
 * from the chosen slide edge across the scene root. getStartDelay finds the view's position, the
 * epicenter and the root's on-screen bounds, then divides getDistance by getMaxDistance to get a
 * fraction of the duration.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import androidx.transition.TransitionValues;

import androidx.transition.VisibilityPropagation;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public class SlideAnimator extends VisibilityPropagation {

    /**
     * Divisor for the delay, so larger values shorten every delay.
     */
    public float speedFactor = 3.0f;

    public int slideEdge = 80;

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
                                  TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier = 1;
        Rect epicenter = transition.getEpicenter();
        TransitionValues values = endValues;
        // A view with no end values, or with start visibility 0, is measured at its start position
        // and gets a negative delay.
        if (endValues == null || getViewVisibility(startValues) == 0) {
            values = startValues;
            directionMultiplier = -1;
        }
        int viewX = getViewX(values);
        int viewY = getViewY(values);

        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();

        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        float fraction = (float) getDistance(sceneRoot, viewX, viewY, epicenterX,
                epicenterY, left, top, right, bottom)
                / getMaxDistance(sceneRoot);

        long duration = transition.getDuration();
        if (duration < 0) {
            // A negative transition duration falls back to 300 before scaling.
            duration = 300;
        }
        // With duration 300, speedFactor 3 and fraction 0.5, the delay is 300 / 3 * 0.5 = 50, or
        // -50 in the reversed case.
        return Math.round(duration * directionMultiplier / speedFactor * fraction);
    }

    public final int getDistance(View view, int viewX, int viewY, int epicenterX, int epicenterY, int left,
                            int top, int right, int bottom) {
        int distance = 0;
        int edge = slideEdge;
        // START and END are turned into LEFT or RIGHT by layout direction before the switch.
        if (edge == Gravity.START) {
            edge = (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL)
                    ? Gravity.RIGHT : Gravity.LEFT;
        } else if (edge == Gravity.END) {
            edge = (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL)
                    ? Gravity.LEFT : Gravity.RIGHT;
        }
        switch (edge) {
            case Gravity.LEFT:
                // Measured from the opposite side, plus the cross-axis offset from the epicenter:
                // right 1000, viewX 900 and viewY equal to epicenterY give 100.
                distance = right - viewX + Math.abs(epicenterY - viewY);
                break;
            case Gravity.RIGHT:
                distance = viewX - left + Math.abs(epicenterY - viewY);
                break;
            case Gravity.TOP:
                distance = bottom - viewY + Math.abs(epicenterX - viewX);
                break;
            case Gravity.BOTTOM:
                distance = viewY - top + Math.abs(epicenterX - viewX);
                break;
        }
        // Any other edge value leaves the distance at 0, so the delay is 0.
        return distance;
    }

    public final int getMaxDistance(ViewGroup sceneRoot) {
        int propagationSpeed;
        // Horizontal edges, including START and END, divide by the root's width; every other value
        // divides by its height.
        if (slideEdge == Gravity.LEFT || slideEdge == Gravity.RIGHT
                || slideEdge == Gravity.START || slideEdge == Gravity.END) {
            propagationSpeed = sceneRoot.getWidth();
        } else {
            propagationSpeed = sceneRoot.getHeight();
        }
        return propagationSpeed;
    }

    public void setSlideEdge(int slideEdge) {
        this.slideEdge = slideEdge;
    }
}
