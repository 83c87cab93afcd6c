/*
 * Wraps one summary step in the shared lockable frame and binds its two-digit number, its title
 * looked up by step type, and its lock state. bind forwards to bindStep, so a subclass can
 * override bindStep and call it to set up the frame before filling its content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.databinding.CampSummaryStepLockableBinding;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;

import java.util.Locale;

/**
 * A step of the summary page in its frame: the step number and name, and a lock over the content
 * while the step is locked. Subclasses fill the content container.
 */
public class CampReportViewHolder extends RecyclerView.ViewHolder implements BindableViewHolder {
    public final CampSummaryStepLockableBinding frame;

    public CampReportViewHolder(ViewGroup parent) {
        this(CampSummaryStepLockableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public CampReportViewHolder(CampSummaryStepLockableBinding frame) {
        super(frame.getRoot());
        this.frame = frame;
    }

    @Override
    public void bind(CampSummary summary, CampReportStep step, ResultFunction<CampReportStep, Boolean> stepFilter) {
        bindStep(summary, step, stepFilter);
    }

    public void bindStep(CampSummary summary, CampReportStep step, ResultFunction<CampReportStep, Boolean> itemClickFun) {
        // Zero-padded to two digits, so show index 3 reads 03. The fixed locale keeps the digits
        // the same whatever the device language.
        frame.step.setText(String.format(Locale.CHINA, "%02d", step.getShowIndex()));
        frame.stepName.setText(CampReportStep.getTitleByType(summary, step.getType()));
        boolean unlocked = step.isUnLocked();
        // A locked step shows the lock icon and cover and fades its content to 30% opacity. An
        // unlocked step removes both.
        frame.locker.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        frame.lockerCover.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        frame.contentContainer.setAlpha(unlocked ? 1f : 0.3f);
        // The extra frame parts are hidden on every bind so a recycled holder does not keep them
        // from an earlier step. A subclass has to show the ones it needs after this call.
        frame.downloadMaterial.setVisibility(View.GONE);
        frame.hellFire.setVisibility(View.GONE);
        frame.warmUpHint.setVisibility(View.GONE);
        frame.more.setVisibility(View.GONE);
    }
}
