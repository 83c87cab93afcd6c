/*
 * Abstract per-type binder for a RecyclerView adapter. Subclasses must create and bind one
 * view-holder type. Payload binding, item ids, the attach, detach and recycle hooks and canRecycle
 * all have defaults that can be overridden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {

    public ItemHost owner;

    @NonNull
    public abstract VH createViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent);

    public abstract void bindItem(@NonNull VH viewHolder, @NonNull T item);

    public void bindWithPayloads(@NonNull VH viewHolder, @NonNull T item,
            @NonNull List<Object> payloads) {
        // Payloads are ignored by default, so every partial update becomes a full bindItem.
        bindItem(viewHolder, item);
    }

    /**
     * Returns an id for the given item; {@link RecyclerView#NO_ID} by default.
     *
     * @param item The item to create id from.
     * @return id
     */
    public long getItemId(@NonNull T item) {
        return RecyclerView.NO_ID;
    }

    /**
     * The attach, detach and recycle hooks do nothing unless a subclass overrides them.
     */
    public void onAttached(@NonNull VH holder) {
    }

    public void onDetached(@NonNull VH holder) {
    }

    public void onRecycled(@NonNull VH holder) {
    }

    public boolean canRecycle(@NonNull VH holder) {
        // Answers false unless overridden.
        return false;
    }

}
