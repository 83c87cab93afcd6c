/*
 * Holder for the Presenter that fills the shared lockable frame of a camp summary step. The
 * presenter binds the frame to an existing root view, then writes the step number and title and
 * shows or hides the lock overlay. It then delegates the step's content to a BindableViewHolder
 * renderer, passing the more-click callback through.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.training_camp.databinding.CampSummaryStepLockableBinding;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;

import java.util.Locale;

/**
 * A summary step shown in the lockable frame (camp_summary_step_lockable).
 */
public class LockableStep {

    /**
     * Sets up the frame of a step (number, name, lock) and hands the content to the step's own
     * renderer; a locked step's content is dimmed under the lock.
     */
    public static class Presenter {
        public final BindableViewHolder renderer;
        public final CampSummaryStepLockableBinding frame;

        public Presenter(BindableViewHolder renderer, View root) {
            this.renderer = renderer;
            this.frame = CampSummaryStepLockableBinding.bind(root);
        }

        public void bind(CampSummary summary, CampReportStep step, ResultFunction<CampReportStep, Boolean> moreClickCallback) {
            // Zero-pads the show index to two digits, so 3 becomes "03" and 12 stays "12"; the
            // China locale keeps the digits ASCII.
            frame.step.setText(String.format(Locale.CHINA, "%02d", step.getShowIndex()));
            frame.stepName.setText(CampReportStep.getTitleByType(summary, step.getType()));
            boolean unlocked = step.isUnLocked();
            frame.locker.setVisibility(unlocked ? View.GONE : View.VISIBLE);
            frame.lockerCover.setVisibility(unlocked ? View.GONE : View.VISIBLE);
            // Locked content stays visible at 30% opacity under the lock icon and cover, and
            // unlocked content is fully opaque.
            frame.contentContainer.setAlpha(unlocked ? 1f : 0.3f);
            // These frame extras are hidden on every bind before the renderer runs, so a reused
            // frame never keeps an extra shown for an earlier step.
            frame.downloadMaterial.setVisibility(View.GONE);
            frame.hellFire.setVisibility(View.GONE);
            frame.warmUpHint.setVisibility(View.GONE);
            renderer.bind(summary, step, moreClickCallback);
        }
    }
}
