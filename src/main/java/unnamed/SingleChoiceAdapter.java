/*
 * Subclasses supply the items and create the holders, and onCreateViewHolder adds a click listener
 * to each holder that implements AdapterItemBinder. The selection lives on the InstalmentCallback
 * items themselves, through isSelected and setSelected. The adapter keeps no selected index, so
 * getSelectedItem scans getItems every time. A click clears the old flag, sets the new one,
 * refreshes the whole list, then notifies selectionListener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice adapter: a click selects one item and clears the previously selected one.
 * getSelectedItem returns the first selected item, or null.
 */
public abstract class SingleChoiceAdapter extends RecyclerView.Adapter {

    /**
     * Raw-typed callback that gets the newly selected item; when it is null, nobody is told.
     */
    public SingleResultCallback selectionListener;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        // Holders without AdapterItemBinder get no click handling, so their rows cannot be
        // selected by tapping.
        if(holder instanceof AdapterItemBinder) {
            holder.itemView.setOnClickListener(v -> {
                // The item is read at click time, so a recycled holder acts on its current item. A
                // null item is ignored.
                InstalmentCallback item = ((AdapterItemBinder)holder).getItem();
                if(item == null) {
                    // The tracking call runs on every exit path, including clicks that are
                    // ignored.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Clicking the selected item again changes nothing and does not call the listener.
                if(item.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The old item is cleared before the new one is set, and the full refresh redraws
                // both rows before the listener runs.
                InstalmentCallback oldSelectedItem = getSelectedItem();
                if(oldSelectedItem != null) {
                    oldSelectedItem.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
                if(selectionListener != null) {
                    selectionListener.onResult(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        return holder;
    }

    /**
     * Selection flags are read and written on the objects in this list, so rows must be bound to
     * these same instances.
     */
    public abstract List<InstalmentCallback> getItems();

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public InstalmentCallback getSelectedItem() {
        List<InstalmentCallback> items = getItems();
        // A null items list also gives null.
        if(items == null) {
            return null;
        }
        for(InstalmentCallback item : items) {
            if(item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    public void setSelectionListener(SingleResultCallback selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Copies into a new list so a List of a subtype can be returned as List<InstalmentCallback>.
     * An empty input gives an empty list, and a null input throws.
     */
    public static final <E extends InstalmentCallback> List<InstalmentCallback> toBaseList(List<E> data) {
        List<InstalmentCallback> results = new ArrayList<>();
        for(E item : data) {
            results.add(item);
        }
        return results;
    }
}
