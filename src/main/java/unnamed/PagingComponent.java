/*
 * Wires a paged view model into a list view. createView must run before attach, because it
 * inflates the layout and finds the list that attach then gives the adapter. attach observes the
 * paged data and the load state for the owner's lifecycle and passes each state to both the
 * adapter and the optional pull-refresh holder. refresh does nothing until attach has stored a
 * view model.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging.R;

/**
 * Shows a paged view model in a list: the list view of the given layout gets the adapter, the
 * loaded pages and the load state; the first-page state goes to the pull-refresh holder.
 */
public class PagingComponent<T, Key, VH extends RecyclerView.ViewHolder> {
    public Context context;
    public View view;
    public RecyclerView recyclerView;
    public PullRefreshViewHolder pullRefreshHolder;
    public PagedViewModel<T, Key> viewModel;
    public LoadMoreAdapter<T, VH> adapter;

    public PagingComponent(Context context) {
        this.context = context;
    }

    /**
     * Subclasses can override this to use another layout manager; the default is a vertical linear
     * list.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        view = inflater.inflate(layoutId, container, false);
        // The layout must contain a view with id list_view; otherwise recyclerView is null and
        // setting the layout manager throws.
        recyclerView = view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(createLayoutManager(context));
        return view;
    }

    public void setPullRefreshHolder(PullRefreshViewHolder pullRefreshHolder) {
        this.pullRefreshHolder = pullRefreshHolder;
    }

    public void attach(LifecycleOwner owner, PagedViewModel<T, Key> viewModel, LoadMoreAdapter<T, VH> adapter) {
        this.viewModel = viewModel;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // Each new page list replaces the adapter's data, and both observers stop when the owner's
        // lifecycle ends.
        viewModel.getPagedData().observe(owner, adapter::setData);
        viewModel.getLoadState().observe(owner, state -> {
            adapter.setLoadState(state);
            // The holder is read on every state change, so a holder set after attach still gets
            // later updates.
            if (pullRefreshHolder != null) {
                pullRefreshHolder.update(state);
            }
        });
    }

    public void refresh() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
