/*
 * Base RecyclerView adapter that adds one load-more footer after the data rows and asks its
 * listener for the next page as binding nears the end. Subclasses create and bind the data rows.
 * The base class routes view types, attaches item clicks and binds the footer from the current
 * LoadState. setData swaps in a new list and reports either an inserted range or a full change.
 * setLoadState redraws so the footer picks up the new state. A null or empty list shows no rows,
 * not even the footer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging.LoadState;
import com.vallenix.android.paging.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class LoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public final LoadMoreListener loadMoreListener;
    public LoadState loadState;
    public OnItemClickListener itemClickListener;

    /**
     * Sentinel view type for the footer; onCreateViewHolder and onBindViewHolder both compare
     * against it.
     */
    public static final int VIEW_TYPE_LOAD_MORE = -1987_0812;

    public int getDataSize() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer when there is data, so 10 items give 11 positions; an empty
        // list gives 0.
        return ListUtils.isEmpty(this.items) ? 0 : 1 + this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; data rows get the base adapter's default type.
        return position >= getItemCount() - 1 ? VIEW_TYPE_LOAD_MORE : super.getItemViewType(position);
    }

    public LoadMoreAdapter(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    public final OnItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    /**
     * The listener is read when the holder is created, so holders built while it is null get no
     * click handler. The click reports getLayoutPosition at click time, not the position at
     * creation.
     */
    public final void attachClickListener(final RecyclerView.ViewHolder holder) {
        if (holder == null) {
            return;
        }

        if (holder.itemView == null) {
            return;
        }

        if (getItemClickListener() != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    getItemClickListener().onItemClick(LoadMoreAdapter.this, v, holder.getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            vh = createLoadMoreView(parent, viewType);
        } else {
            vh = createItemView(parent, viewType);
            attachClickListener(vh);
        }
        return vh;
    }

    public abstract VH createItemView(@NonNull ViewGroup parent, int viewType);

    public abstract void bindItemView(@NonNull VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds the footer or a data row, then for either one checks whether to request more.
        if (getItemViewType(position) == VIEW_TYPE_LOAD_MORE) {
            bindLoadMoreView(holder, position, loadState);
        } else {
            bindItemView((VH) holder, position);
        }
        if (shouldLoadMore(position)) {
            loadMoreListener.onLoadMore(false);
        }
    }

    public boolean shouldLoadMore(int position) {
        // True for the last four positions. With 20 items plus the footer (21 positions), binding
        // positions 17 to 20 each calls onLoadMore(false), so the listener receives repeated
        // calls.
        return position > getItemCount() - 5;
    }

    public RecyclerView.ViewHolder createLoadMoreView(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.paging_load_more_list_item, parent, false)) {};
    }

    public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int position, LoadState loadState) {
        // A null state counts as loading, so the spinner shows until a state is set. Only
        // LOAD_NEXT_FAILED shows the retry hint; any other state shows the no-more-content hint.
        boolean loading = loadState == null || loadState == LoadState.LOADING_NEXT;
        boolean failed = loadState != null && loadState == LoadState.LOAD_NEXT_FAILED;
        String hint;
        if (failed) {
            hint = holder.itemView.getContext().getString(R.string.click_retry_network_request);
        } else {
            hint = holder.itemView.getContext().getString(R.string.no_more_content);
        }

        ViewHelper vh = ViewHelper.of(holder.itemView);

        vh.setVisibility(R.id.paging_no_more_hint, loading ? View.INVISIBLE : View.VISIBLE);
        vh.setVisibility(R.id.paging_progress_bar, !loading ? View.INVISIBLE : View.VISIBLE);
        vh.setText(R.id.paging_no_more_hint, hint);

        // The hint is clickable only after a failure. The click switches to the spinner and clears
        // its own listener before calling onLoadMore(true), so a second tap cannot retry again.
        vh.setClickListener(R.id.paging_no_more_hint, !failed ? null : v -> {
            vh.setVisibility(R.id.paging_no_more_hint, View.INVISIBLE);
            vh.setVisibility(R.id.paging_progress_bar, View.VISIBLE);
            vh.setClickListener(R.id.paging_no_more_hint, null);
            loadMoreListener.onLoadMore(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * firstList becomes the data. When secondList and thirdList are both non-empty, their sizes
     * give the insert start and count: 20 and 10 notify 10 rows inserted at position 20. Otherwise
     * the whole list refreshes.
     */
    public void setData(ListTriple<T> b) {
        items = b.firstList;
        if (!ListUtils.isEmpty(b.secondList) && !ListUtils.isEmpty(b.thirdList)) {
            this.notifyItemRangeInserted(b.secondList.size(), b.thirdList.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore(boolean retry);
    }

    public interface OnItemClickListener {
        void onItemClick(LoadMoreAdapter adapter, View view, int postion);
    }
}
