/*
 * Adapts the K-line columns to a RecyclerView and tracks one selected column. setData replaces the
 * entries with the shared max and min and finds the selection from the entries' own flags.
 * setSelectedPosition moves the selection by rewriting those flags. Every bind passes the max,
 * min, entity, position, listener and count to the view holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.one_to_one.ui.kline.KLineItemViewHolder;
import com.vallenix.android.one_to_one.ui.kline.KLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a KLineView, all scaled between the chart's max and min; one column is selected.
 */
public class KLineAdapter extends RecyclerView.Adapter<KLineItemViewHolder> {
    public double max;
    public double min;
    public List<KLineView.Entity> entities = new ArrayList<>();
    /**
     * -1 means no column is selected.
     */
    public int selectedPosition = -1;
    public KLineItemViewHolder.OnItemSelectedListener onItemSelectedListener;

    public void setData(double max, double min, List<KLineView.Entity> entities) {
        this.max = max;
        this.min = min;
        // A null list is replaced by an empty one, so getItemCount and binding never see null.
        this.entities = entities != null ? entities : new ArrayList<>();
        selectedPosition = -1;
        // If several entries are flagged, the last one wins; for example, flags on 1 and 3 give
        // selectedPosition 3.
        for (int i = 0; i < this.entities.size(); i++) {
            if (this.entities.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
        // All rows are rebound because max and min change the scale of every column.
        notifyDataSetChanged();
    }

    public void setOnSelectedChangeListener(KLineItemViewHolder.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Exactly the given index is flagged and the rest are cleared; a position outside the
        // list, such as -1, clears every flag.
        for (int i = 0; i < entities.size(); i++) {
            entities.get(i).setSelected(i == position);
        }
        selectedPosition = position;
        // Every row is rebound so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KLineItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KLineItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull KLineItemViewHolder holder, int position) {
        holder.bind(max, min, entities.get(position), position, onItemSelectedListener, entities.size());
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
