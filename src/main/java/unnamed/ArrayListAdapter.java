/*
 * rootView comes from inflate, from initView, or, inside init, from the host activity's content
 * view or the fragment's view. init then finds the list and the refresh container, hooks the pull
 * handler, and observes the view model's data and load state with the owner's lifecycle. Data
 * updates reach adapter.setData and the empty view. Load-state updates reach the adapter and
 * stateHelper and end the pull animation. Both the pull gesture and refresh call
 * viewModel.refresh.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.paging.LoadState;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Ties a paged list page together: the layout's list_view shows the adapter, the view model's
 * pages and load states feed the adapter, and pulling the pull_refresh_container (ultra-ptr or
 * SmartRefreshLayout) reloads from the first page.
 */
public class ArrayListAdapter<T, K, VH extends RecyclerView.ViewHolder> {

    public View rootView;
    public RecyclerView recyclerView;
    public View refreshContainer;
    public PagedViewModel<T, K> viewModel;
    public LoadMoreAdapter<T, VH> adapter;
    public View emptyView;
    public LoadStateViewHelper stateHelper;

    public View inflate(LayoutInflater inflater, ViewGroup container, int layoutId) {
        rootView = inflater.inflate(layoutId, container, false);
        return rootView;
    }

    /**
     * For a layout inflated by the caller.
     */
    public void initView(View root) {
        rootView = root;
    }

    public void bind(LifecycleOwner owner, PagedViewModel<T, K> viewModel, LoadMoreAdapter<T, VH> adapter,
                     boolean loadNow) {
        init(owner, viewModel, adapter, loadNow);
    }

    public void bind(LifecycleOwner owner, PagedViewModel<T, K> viewModel, LoadMoreAdapter<T, VH> adapter) {
        init(owner, viewModel, adapter, true);
    }

    /**
     * Shown instead of the list while a finished load has no items.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Shows the loading, empty and error views of the page as the load state changes.
     */
    public void setStateHelper(LoadStateViewHelper stateHelper) {
        this.stateHelper = stateHelper;
        if (viewModel != null) {
            // Set after init, the current state is shown at once. Set before init, the LiveData
            // observer in init delivers it when it starts.
            stateHelper.setLoadState(viewModel.getLoadState().getValue());
        }
    }

    public void init(LifecycleOwner owner, PagedViewModel<T, K> viewModel, LoadMoreAdapter<T, VH> adapter) {
        init(owner, viewModel, adapter, true);
    }

    /**
     * loadNow false leaves the first load to the caller.
     */
    public void init(LifecycleOwner owner, PagedViewModel<T, K> viewModel, LoadMoreAdapter<T, VH> adapter,
                     boolean loadNow) {
        this.viewModel = viewModel;
        this.adapter = adapter;
        // An activity host binds against its content view, a fragment host against its view.
        if (rootView == null && owner instanceof Activity) {
            // Fragment.getView() is null until the fragment's view is created, so init must run
            // after that. For any other owner type, rootView must already be set.
            rootView = ((Activity) owner).findViewById(android.R.id.content);
        } else if (rootView == null && owner instanceof Fragment) {
            rootView = ((Fragment) owner).getView();
        }
        // list_view must exist in the layout. pull_refresh_container may be missing, which leaves
        // refreshContainer null and the pull gesture unhooked.
        recyclerView = rootView.findViewById(R.id.list_view);
        refreshContainer = rootView.findViewById(R.id.pull_refresh_container);
        // A layout manager set in XML or by the caller is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        configureRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        if (refreshContainer instanceof PtrFrameLayout) {
            ((PtrFrameLayout) refreshContainer).setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    viewModel.refresh();
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull starts only when the list cannot scroll further up, that is, when it
                    // shows its top.
                    return !recyclerView.canScrollVertically(-1);
                }
            });
        } else if (refreshContainer instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) refreshContainer).setOnRefreshListener(layout -> viewModel.refresh());
        }

        viewModel.getPagedData().observe(owner, data -> {
            // A null emission keeps the adapter's data but still updates the empty view.
            if (data != null) {
                adapter.setData(data);
            }
            if (emptyView != null) {
                emptyView.setVisibility(adapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getLoadState().observe(owner, state -> {
            adapter.setLoadState(state);
            if (stateHelper != null) {
                stateHelper.setLoadState(state);
            }
            // Ends the pull animation on every state except the two initial-loading ones, so
            // success, failure and load-more states all stop it.
            if (state != LoadState.INIT_LOADING_WITH_CACHE && state != LoadState.INIT_LOADING_WITHOUT_CACHE) {
                finishRefresh();
            }
            if (state == LoadState.INIT_LOAD_FAILED) {
                // A failure of the first load also shows a toast asking the user to pull down and
                // retry.
                ToastUtils.show("加载失败，请下拉重试");
            }
        });
        // With loadNow false, nothing loads until refresh or a pull.
        if (loadNow) {
            viewModel.refresh();
        }
    }

    /**
     * Lets a page add its item decorations or its own layout manager before the adapter is set.
     */
    public void configureRecyclerView(RecyclerView recyclerView) {
    }

    public final void finishRefresh() {
        // Does nothing when the container is missing or of another type.
        if (refreshContainer instanceof PtrFrameLayout) {
            ((PtrFrameLayout) refreshContainer).refreshComplete();
        } else if (refreshContainer instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) refreshContainer).finishRefresh();
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        // The null check covers layouts without pull_refresh_container and calls before init.
        if (refreshContainer != null) {
            refreshContainer.setEnabled(enabled);
        }
    }

    /**
     * Reloads from the first page; scrollToTop also brings the list back to its start.
     */
    public void refresh() {
        refresh(false);
    }

    public void refresh(boolean scrollToTop) {
        // recyclerView and viewModel are null before init, so both steps are skipped then.
        if (scrollToTop && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
