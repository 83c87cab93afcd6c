/*
 * Holds one layout id and creates a selectable TextViewHolder for it under the given parent each
 * time create is called.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.one_to_one.ui.selectable.text.TextViewHolder;

/**
 * Makes selectable text rows from one layout.
 */
public class TextViewHolderFactory {
    public final int layoutId;

    public TextViewHolderFactory(int layoutId) {
        this.layoutId = layoutId;
    }

    public TextViewHolder create(@NonNull ViewGroup parent) {
        return new TextViewHolder(parent, layoutId);
    }
}
