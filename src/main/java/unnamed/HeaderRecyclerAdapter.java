/*
 * Adds an optional header row at position 0 above a load-more list adapter, shifting every other
 * row down by one while a header view is set. The item count, view type, item lookup and holder
 * creation all check headerView. Setting it through setHeaderView refreshes the whole list, so all
 * four stay in step.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends LoadMoreAdapter<T, RecyclerView.ViewHolder> {
    public View headerView;

    public HeaderRecyclerAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    @Override
    public int getItemCount() {
        if (headerView == null) {
            return super.getItemCount();
        } else {
            return super.getItemCount() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // view type 1 is the header
        if (headerView != null && position == 0) {
            // The header keeps view type 1, so the parent adapter's own view types must avoid 1
            // while a header is set.
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public T getItem(int position) {
        if (headerView == null) {
            return super.getItem(position);
        } else {
            if (position == 0) {
                // The header row has no backing item, so it maps to null. Other rows map to
                // position minus one; for example, position 3 reads item 2.
                return null;
            }
            return super.getItem(position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (1 == viewType) {
            return new HeaderViewHolder(headerView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }
}
