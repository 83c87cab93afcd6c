/*
 * Camp summary row. bind gets the whole summary, the step to show, and a stepFilter mapping each
 * step to a Boolean.
 */
package unnamed;

import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;

/**
 * A row of the camp summary page that shows one step of the summary.
 */
public interface BindableViewHolder {
    void bind(CampSummary summary, CampReportStep step, ResultFunction<CampReportStep, Boolean> stepFilter);
}
