/*
 * Touch listener that lets a drag that starts on a source view continue into a popup list. A down
 * event posts two delayed tasks: one stops the parent from intercepting, and one may start
 * forwarding after a long press. Moving outside the view plus slop starts forwarding at once.
 * While the forwarding flag is set, onTouch converts each event into the list's coordinates and
 * hands it over, and an up, a cancel or a refused event ends forwarding and dismisses the popup.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.DropDownListView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class PopupForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    public Runnable disallowInterceptRunnable;

    /**
     * Pointer id recorded on the down event; move events look it up, and the list receives it with
     * each forwarded event. Detaching sets it to -1.
     */
    public int activePointerId;

    public Runnable forwardRunnable;

    public final int longPressTimeout;

    /**
     * True while events are being redirected to the popup; onTouch reads it and rewrites it on
     * every event.
     */
    public boolean forwarding;

    public final View sourceView;

    /**
     * Scratch buffer shared by offsetToScreen and offsetFromScreen, so screen lookups allocate
     * nothing.
     */
    public final int[] screenCoords = new int[2];

    public final float touchSlop;

    public final int tapTimeout;

    public PopupForwardingListener(View src) {
        this.sourceView = src;
        src.setLongClickable(true);
        src.addOnAttachStateChangeListener(this);
        this.touchSlop = (float) ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
        int timeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = timeout;
        // Delay before forwarding starts on a held press, midway between the tap and long-press
        // timeouts; 100 and 500 give 300.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + timeout) / 2;
    }

    /**
     * Coordinates are view-local and slop widens every edge. With width 100 and slop 8, x counts as
     * inside from -8 up to but not including 108.
     */
    public static boolean isTouchInsideView(View view, float x, float y, float slop) {
        return x >= (-slop) && y >= (-slop) && x < ((float) (view.getRight() - view.getLeft())) + slop && y < ((float) (view.getBottom() - view.getTop())) + slop;
    }

    public final void clearPendingCallbacks() {
        if (this.forwardRunnable != null) {
            this.sourceView.removeCallbacks(this.forwardRunnable);
        }
        if (this.disallowInterceptRunnable != null) {
            this.sourceView.removeCallbacks(this.disallowInterceptRunnable);
        }
    }

    public abstract ShowablePopup getPopup();

    public boolean dismissPopup() {
        ShowablePopup popUp = getPopup();
        if (popUp != null && popUp.isShowing()) {
            popUp.dismiss();
        }
        return true;
    }

    public void cancelViewTouch() {
        clearPendingCallbacks();
        View src = this.sourceView;
        // The constructor makes the source long-clickable, so past this check the method continues
        // only if that flag has since been cleared.
        if (!src.isEnabled() || src.isLongClickable()) {
            return;
        }
        if (!canStartForwarding()) {
            return;
        }
        src.getParent().requestDisallowInterceptTouchEvent(true);
        long currentTime = SystemClock.uptimeMillis();
        // Action 3 is a cancel event; sending it ends the source's own press handling before
        // forwarding starts.
        MotionEvent _event = MotionEvent.obtain(currentTime, currentTime, 3, 0.0f, 0.0f, 0);
        src.onTouchEvent(_event);
        _event.recycle();
        this.forwarding = true;
    }

    public abstract boolean canStartForwarding();

    public final boolean forwardToPopup(MotionEvent srcEvent) {
        boolean handled = true;
        final View src = this.sourceView;
        ShowablePopup popUp = getPopup();
        boolean shown = false;
        if (popUp != null && popUp.isShowing()) {
            // The popup's list must be a DropDownListView, otherwise the cast throws.
            DropDownListView dropDownListView = (DropDownListView) popUp.getListView();
            if (dropDownListView == null || !dropDownListView.isShown()) {
                return false;
            }
            MotionEvent dstEvent = MotionEvent.obtainNoHistory(srcEvent);
            // Moves the copy from source-local to screen coordinates and then to list-local ones.
            // With the source at screen (100, 200), the list at (50, 180) and a touch at (10, 5),
            // the screen point is (110, 205) and the list point is (60, 25).
            offsetToScreen(src, dstEvent);
            offsetFromScreen(dropDownListView, dstEvent);
            boolean forwarded = dropDownListView.onForwardedEvent(dstEvent, this.activePointerId);
            dstEvent.recycle();
            int actionMasked = srcEvent.getActionMasked();
            // An up (1), a cancel (3) or an event the list refuses returns false, which makes
            // onTouch end forwarding; false is also returned when no popup is showing.
            if (!forwarded || (actionMasked == 1) || (actionMasked == 3)) {
                handled = false;
            }
            shown = handled;
        }

        return shown;
    }

    public final boolean onSourceTouch(MotionEvent srcEvent) {
        View src = this.sourceView;
        if (!src.isEnabled()) {
            return false;
        }
        int actionMasked = srcEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1 && actionMasked != 3) {
                if (actionMasked == 2) {
                    int i = srcEvent.findPointerIndex(this.activePointerId);
                    // A move of the tracked pointer beyond the view plus touchSlop starts
                    // forwarding right away: the pending tasks are cancelled and the parent stops
                    // intercepting.
                    if (i >= 0 && !isTouchInsideView(src, srcEvent.getX(i), srcEvent.getY(i), this.touchSlop)) {
                        clearPendingCallbacks();
                        src.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                return false;
            }
            // An up or cancel before forwarding starts just drops the delayed tasks.
            clearPendingCallbacks();
            return false;
        }
        // On a down event, the runnables are created once and reused, and every down posts both of
        // them again.
        this.activePointerId = srcEvent.getPointerId(0);
        if (this.disallowInterceptRunnable == null) {
            this.disallowInterceptRunnable = new PopupForwardingListener.DisallowInterceptRunnable();
        }
        src.postDelayed(this.disallowInterceptRunnable, (long) this.tapTimeout);
        if (this.forwardRunnable == null) {
            this.forwardRunnable = new PopupForwardingListener.ForwardRunnable();
        }
        src.postDelayed(this.forwardRunnable, (long) this.longPressTimeout);
        return false;
    }

    public final boolean offsetFromScreen(View destView, MotionEvent event) {
        int[] location = this.screenCoords;
        destView.getLocationOnScreen(location);
        event.offsetLocation((float) (-location[0]), (float) (-location[1]));
        return true;
    }

    public final boolean offsetToScreen(View view, MotionEvent event) {
        int[] location = this.screenCoords;
        view.getLocationOnScreen(location);
        event.offsetLocation((float) location[0], (float) location[1]);
        return true;
    }

    @Override
    public boolean onTouch(View src, MotionEvent event) {
        boolean wasForwarding = this.forwarding;
        boolean forwarding;
        if (wasForwarding) {
            // dismissPopup always returns true, so whenever forwardToPopup fails, forwarding
            // becomes false and the popup, if it is showing, is dismissed.
            forwarding = forwardToPopup(event) || !dismissPopup();
        } else {
            // Only a move outside the slop reaches canStartForwarding here; the long-press path
            // sets the flag in cancelViewTouch instead.
            forwarding = onSourceTouch(event) && canStartForwarding();
            if (forwarding) {
                // Cancel the touch sequence on the source view once forwarding starts
                long currentTime = SystemClock.uptimeMillis();
                MotionEvent _event = MotionEvent.obtain(currentTime, currentTime, 3, 0.0f, 0.0f, 0);
                this.sourceView.onTouchEvent(_event);
                _event.recycle();
            }
        }
        this.forwarding = forwarding;
        // The event that ends forwarding is still reported as consumed, because wasForwarding
        // keeps the return value true.
        return forwarding || wasForwarding;
    }

    public class ForwardRunnable implements Runnable {
        @Override
        public void run() {
            PopupForwardingListener.this.cancelViewTouch();
        }
    }

    public class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            ViewParent parent = PopupForwardingListener.this.sourceView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching clears the forwarding flag and the pointer id, and removes the pending
        // disallow-intercept task.
        this.forwarding = false;
        this.activePointerId = -1;
        if (this.disallowInterceptRunnable != null) {
            this.sourceView.removeCallbacks(this.disallowInterceptRunnable);
        }
    }

}
