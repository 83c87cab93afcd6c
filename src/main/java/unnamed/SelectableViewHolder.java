/*
 * Base RecyclerView holder for items that carry a selected flag, binding its annotated views with
 * ButterKnife when it is created. toggleSelection lets the listener veto the toggle, then flips
 * the flag, lets the subclass redraw through onSelectionChanged, and finally notifies the
 * listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class SelectableViewHolder<T extends TitledSelectableItem> extends RecyclerView.ViewHolder {
    public SelectableViewHolder(@NonNull ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public SelectableViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void toggleSelection(@NonNull T item, SelectionListener<T> listener) {
        // A true interceptToggle leaves the item unchanged and skips both callbacks; a null
        // listener never intercepts.
        if (listener != null && listener.interceptToggle(item)) {
            return;
        }

        item.setSelected(!item.isSelected());
        onSelectionChanged(item);

        if (listener != null) {
            listener.onToggled(item);
        }
    }

    public abstract void onSelectionChanged(T item);


    public interface SelectionListener<T extends TitledSelectableItem> {
        boolean interceptToggle(T item);

        void onToggled(T item);
    }
}
