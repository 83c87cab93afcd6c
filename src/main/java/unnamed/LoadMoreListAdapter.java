/*
 * Extends LoadMoreAdapter with an optional header. When header is non-null, the count grows by one
 * and position 0 reports VIEW_TYPE_HEADER. Subclasses create the view holders for their own types
 * and call this createItemView for the header.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LoadMoreAdapter that can show a header view as its first row (view type 1). While a header is
 * set, data rows start at position 1.
 */
public abstract class LoadMoreListAdapter<T, VH extends RecyclerView.ViewHolder> extends LoadMoreAdapter<T, VH> {
    public static final int VIEW_TYPE_HEADER = 1;

    public View header;

    public LoadMoreListAdapter(LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Example: 10 rows from the parent plus a header give 11 items.
        return header == null ? count : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    /** Builds the header row; subclasses build their own rows for the other view types. */
    @Override
    @SuppressWarnings("unchecked")
    public VH createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER && header != null) {
            // A view can have only one parent, so the header is detached from its old parent
            // before a new holder wraps it.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return (VH) new RecyclerView.ViewHolder(header) {
            };
        }
        // Any type this class does not handle, or a header type with no header set, fails here.
        throw new IllegalArgumentException("unknown view type " + viewType);
    }
}
