/*
 * Listens to the scratch dialog's slide-in transition. When it ends, the dialog's scroll guide is
 * shown if any target is a ScratchScrollThumb that can scroll.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.vallenix.android.business.question.scratch.ScratchDialog;

/** When the scratch toolbar has slid in, shows the scroll guide if a target can be scrolled. */
public class DialogSlideListener extends TransitionListenerAdapter {
    public final ScratchDialog dialog;

    public DialogSlideListener(ScratchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        super.onTransitionEnd(transition);
        // A dialog that closed during the transition gets no guide.
        if (!dialog.isShowing()) {
            return;
        }
        for (ScratchScrollable target : dialog.targets) {
            if (target instanceof ScratchScrollThumb && ((ScratchScrollThumb) target).canScroll()) {
                ScratchDialog.showGuide(dialog.getContext(), dialog);
                // The guide is shown at most once per transition, for the first scrollable thumb
                // found.
                return;
            }
        }
    }
}
