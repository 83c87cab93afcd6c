/*
 * Closes a dialog when a slide transition ends, and leaves it alone if it is no longer showing.
 */
package unnamed;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/** Dismisses the dialog once its content has slid out. */
public class SlideEndListener extends TransitionListenerAdapter {
    public final Dialog dialog;

    public SlideEndListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        super.onTransitionEnd(transition);
        // The check keeps an end callback from dismissing a dialog that was already closed some
        // other way.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
