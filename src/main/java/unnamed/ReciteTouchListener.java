/*
 * On ACTION_DOWN the blanks are hidden through ReciteBlankUtils, and on ACTION_UP or ACTION_CANCEL
 * they are shown again. Other actions, such as moves or extra pointers, change nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.vallenix.android.ubb.UbbView;

/**
 * Press and hold to peek: while a finger is down the blanks of the key point are hidden so the
 * whole text shows; lifting or cancelling brings them back. Events are not consumed, so the
 * container still scrolls.
 */
public class ReciteTouchListener implements View.OnTouchListener {
    public final UbbView ubbView;

    public ReciteTouchListener(UbbView ubbView) {
        this.ubbView = ubbView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ReciteBlankUtils.setBlankVisibility(ubbView, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ReciteBlankUtils.setBlankVisibility(ubbView, true);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
