/*
 * Recycler adapter for a mixed list in which each row is a single TextView, inflated from the
 * title or the option layout by view type. Selection is never changed here: a click passes the
 * option and its current position to the listener. The selected look is read from
 * option.isSelect() at bind time, so a change shows only once the rows are bound again, for
 * example after setItems.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.search.filter.FilterData;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of the lecture search filter: String items are group titles (view type 1), FilterItem
 * items are the options of the group above them (view type 2). A click on an option goes to the
 * listener, which changes the selection.
 */
public class LectureFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(FilterData.FilterItem item, int position);
    }

    public final ItemClickListener listener;
    public List<Object> items = new ArrayList<>();

    public LectureFilterAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Object> items) {
        // A null list becomes an empty one, so getItemCount and getItemViewType always have a
        // list; the list passed in is kept, not copied.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a String gets type 2 and is cast to FilterItem in
        // onBindViewHolder, so the list should hold only these two kinds.
        return items.get(position) instanceof String ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                viewType == 1 ? R.layout.ke_filter_title_item : R.layout.ke_filter_item, parent, false);
        // An empty anonymous holder is enough, because binding reads itemView directly.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        Object item = items.get(position);
        if (item instanceof String) {
            textView.setText((String) item);
            textView.setOnClickListener(null);
            return;
        }
        FilterData.FilterItem option = (FilterData.FilterItem) item;
        textView.setText(option.getName());
        textView.setSelected(option.isSelect());
        textView.setTextColor(option.isSelect() ? 0xFF3C7CFC : 0xFF3C464F);
        // The position is read when the click happens, not captured at bind, so it follows moved
        // rows; it can be RecyclerView.NO_POSITION if the holder is no longer bound.
        textView.setOnClickListener(v -> listener.onItemClick(option, holder.getAdapterPosition()));
    }
}
