package unnamed;

import android.util.Pair;
import android.view.ViewGroup;

/**
 * Measures and places the children of a ViewGroup on its behalf.
 */
public interface ChildLayoutStrategy {
    /** Measures the children; returns the measured width and height. */
    Pair<Integer, Integer> measure(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec);

    /** Places the children measured by the last measure call. */
    void layout(ViewGroup parent);
}
