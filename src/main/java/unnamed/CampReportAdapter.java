/*
 * Extends the camp summary list with one extra chart footer row of view type 300. That row is last
 * and is shown only when the summary's spec type is 4 and the exercise is finished. The footer's
 * data lives in campSummary2, which setSummary updates after delegating to the parent, and a
 * change in footer visibility triggers a full refresh.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;

public class CampReportAdapter extends CampSummaryAdapter {

    public CampSummary campSummary2;

    public CampReportAdapter(int courseId) {
        super(courseId);
    }

    @Override
    public int getItemCount() {
        // The footer adds one row to the parent's count only while visible.
        return isFooterVisible() ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (!isFooterVisible()) {
            return super.getItemViewType(position);
        }
        // The last position maps to 300 for the footer and every other position keeps the parent's
        // type; with three parent rows and a visible footer, position 3 is the footer.
        return position == getItemCount() - 1 ? 300 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows bind to the stored summary; all others go to the parent with the same
        // position, since the footer sits after every parent row.
        if (holder instanceof ChartFooterViewHolder) {
            ((ChartFooterViewHolder) holder).bind(campSummary2);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 300) {
            return new ChartFooterViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setSummary(CampSummary summary, ResultFunction<CampReportStep, Boolean> onClose, ResultFunction<CampSummary, Boolean> onSubmit) {
        // Visibility is read before campSummary2 changes so it can be compared with the result
        // afterwards.
        boolean footerVisible = isFooterVisible();
        super.setSummary(summary, onClose, onSubmit);
        // The summary is stored after the parent's setSummary, so the parent's notifications count
        // the footer row as it was; a footer that appears or goes refreshes the whole list.
        campSummary2 = summary;
        if (footerVisible != isFooterVisible()) {
            notifyDataSetChanged();
        }
    }

    public final boolean isFooterVisible() {
        // All four checks must pass; a null summary or a null spec hides the footer.
        return campSummary2 != null &&
                campSummary2.getCampSummarySpec() != null &&
                campSummary2.getCampSummarySpec().getType() == 4 &&
                campSummary2.isExerciseFinished();
    }
}
