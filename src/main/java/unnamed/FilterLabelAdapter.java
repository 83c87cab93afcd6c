/*
 * Shows filter label items in a RecyclerView and picks a row layout from each item's type field: 0
 * is a title row, 1 a normal label row and 2 a divider. Taps on title and normal rows are reported
 * by position to the single listener set through setListener, and divider rows get no click
 * handling. The list is held by reference, and setItems does not notify the adapter, so refreshing
 * after a swap is left to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.course.filterlabel.FilterLabelNormalVH;
import com.vallenix.android.module.vip.course.filterlabel.FilterLabelTitleVH;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class FilterLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<FilterLabelItem> items;
    public OnItemClickListener listener;

    public FilterLabelAdapter(List<FilterLabelItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field doubles as the view type, so it must be 0, 1 or 2 to match a
        // layout in onCreateViewHolder.
        return items.get(position).type;
    }

    public List<FilterLabelItem> getItems() {
        return items;
    }

    public void setItems(List<FilterLabelItem> items) {
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener is called without a null check, so it has to be set before any title or
        // normal row is tapped.
        if (holder instanceof FilterLabelTitleVH)
            ((FilterLabelTitleVH) holder).bind(items.get(position), item -> listener.onItemClick(position));
        else if (holder instanceof FilterLabelNormalVH) {
            ((FilterLabelNormalVH) holder).bind(items.get(position));
            holder.itemView.setOnClickListener((v) -> {
                listener.onItemClick(position);
                // The tap goes to the analytics helper only after the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FilterLabelTitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_course_filter_label_item_title, parent, false));
        } else if (viewType == 2) {
            return new FilterDividerVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_course_filter_label_item_divider, parent, false));
        } else if (viewType == 1) {
            return new FilterLabelNormalVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_course_filter_label_item_normal, parent, false));
        }
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
