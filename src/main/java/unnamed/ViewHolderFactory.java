/*
 * Each call builds one row holder for parent, typed by the item type T.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Creates the row holders of a SelectableGroup.
 */
public interface ViewHolderFactory<T extends SelectableItem> {
    ViewHolder<T> createViewHolder(@NonNull ViewGroup parent);
}
