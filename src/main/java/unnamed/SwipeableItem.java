/*
 * Contract for a list item that can be swiped, built from a holder layout, an action view and a
 * swipe view. Implementations handle touch events, track the current offset and position within a
 * range set by setRange, and move the content by animating or settling to a target while reporting
 * to a SwipeStateListener. Swiping can be turned off through setSwipeEnabled.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;

/**
 * 可滑动组件的接口。
 */
@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface SwipeableItem {
    View getView();

    View getContentView();

    int getOffset();

    ViewGroup.LayoutParams getLayoutParams();

    boolean isSwiping();

    boolean canSwipe();

    void setDirection(int direction);

    void animateTo(int i, int i2);

    void settleTo(int i);

    void reset();

    int getCurrentPosition();

    ValueAnimator.AnimatorUpdateListener createSettleListener(int i);

    void handleTouch(MotionEvent motionEvent);

    void setSwipeEnabled(boolean enabled);

    void setRange(int minRange, int maxRange);

    void setStateListener(SwipeStateListener listener);

    void attachViews(ViewHolderLayout holderLayout, View actionView, View swipeView);

    void layoutContent(int l, int t, int r, int b);
}
