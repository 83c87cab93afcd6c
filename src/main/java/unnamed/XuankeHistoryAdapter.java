/*
 * Shows a statistics header followed by one row per summary. Position 0 is always the header, even
 * when the list is null or empty, so the item count is the size plus one and item rows read
 * summaries at position - 1.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.xuanke.history.XuankeSummary;

import java.util.List;

public class XuankeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<XuankeSummary> summaries;

    public XuankeHistoryAdapter(List<XuankeSummary> summaries) {
        this.summaries = summaries;
    }

    @Override
    public int getItemCount() {
        // A null list yields only the header row.
        return summaries != null ? 1 + summaries.size() : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TasksHeaderViewHolder) {
            // The counts are recomputed on each header bind by scanning every summary. For
            // example, 5 summaries with 3 submitted give bindStatistics(5, 3).
            int totalCount = summaries == null ? 0 : summaries.size();
            int submittedCount = 0;
            if (summaries != null) {
                for (XuankeSummary summary : summaries) {
                    if (summary.isUserSubmitted()) {
                        submittedCount++;
                    }
                }
            }
            ((TasksHeaderViewHolder) holder).bindStatistics(totalCount, submittedCount);
        } else if (holder instanceof XuankeSummaryItemViewHolder) {
            ((XuankeSummaryItemViewHolder) holder).bind(summaries.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1997 and 1998 only tell the header from the items; any type other than 1997 gets an item
        // holder.
        if (viewType == 1997) {
            return new TasksHeaderViewHolder(parent);
        } else {
            return new XuankeSummaryItemViewHolder(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1997 : 1998;
    }

}
