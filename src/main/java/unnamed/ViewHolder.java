/*
 * Base RecyclerView holder for selectable items. Subclasses render an item in bindItem, and
 * bindSelection wires a click listener that may toggle the item's selected flag, re-render it and
 * notify the listener. Every click path ends by reporting the view click to the SensorsData
 * tracker.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public abstract class ViewHolder<T extends SelectableItem>
        extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public ViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        // Inflates without attaching, so the RecyclerView can add the view itself using the
        // parent's layout params.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public void bindSelection(@NonNull T item,
                              boolean cannotDisSelect,
                              SelectListener<T> selectListener) {
        bindItem(item);
        itemView.setOnClickListener(v -> {
            // When the item is already selected and cannotDisSelect is false, the click is only
            // tracked and the selection is left as it is.
            if(item.isSelected() && !cannotDisSelect) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(selectListener != null && selectListener.canSelect(item)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Toggles before rebinding so bindItem draws the new state, and before onSelected so
            // the listener sees it.
            item.setSelected(!item.isSelected());
            bindItem(item);
            if(selectListener != null) {
                selectListener.onSelected(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Called on every bindSelection and after each toggle, so it must render from the item's
     * current state alone.
     */
    public abstract void bindItem(@NonNull T item);

    public interface SelectListener<T extends SelectableItem> {

        boolean canSelect(T item);

        void onSelected(T newSelectItem);
    }
}
