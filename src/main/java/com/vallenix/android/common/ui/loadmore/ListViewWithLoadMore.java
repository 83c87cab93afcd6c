/*
 * Extends ListView with a footer LoadMoreView that shows either a progress state or a load-more
 * prompt. It calls an OnLoadMoreListener when the footer is clicked or when scrolling stops with
 * the last row visible. The list registers itself as the platform scroll listener and forwards
 * events to the listener given to setOnScrollListener. setAdapter creates the footer if none
 * exists, and setLoading switches its state. Header views are tracked so that their children get
 * no context menu.
 */
package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.WeakHashMap;

import unnamed.OnLoadMoreListener;

public class ListViewWithLoadMore extends ListView implements AbsListView.OnScrollListener {

    public OnLoadMoreListener loadMoreListener;
    public OnScrollListener scrollListener;
    public LoadMoreView loadMoreView;
    /**
     * Weak keys let dropped header views be collected; the value is only the HEADER_TAG marker.
     */
    public WeakHashMap<View, Object> headerViews = new WeakHashMap<>();

    public ListViewWithLoadMore(Context context) {
        super(context);
        initScrollListener();
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    public void clearLoadMore() {
        removeLoadMoreFooter();
    }

    public void initScrollListener() {
        // Registers with the superclass directly, because this class's setOnScrollListener only
        // stores the outside listener.
        super.setOnScrollListener(this);
    }

    public void addFooter(LoadMoreView view) {
        addFooterView(view);
    }

    public void loadMore() {
        LoadMoreView loadMoreView = getLoadMoreView();
        // Fires only when a footer is present, it is not already loading and a listener is set. It
        // does not switch the footer to loading itself.
        if (loadMoreView != null && !loadMoreView.isLoading() && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void removeFooter(LoadMoreView view) {
        removeFooterView(view);
        loadMoreView = null;
    }

    public final boolean isInHeaderView(View childView) {
        for (View header : headerViews.keySet()) {
            // Matches only by identity, and a child without an id never matches because
            // findViewById returns null for NO_ID.
            if (header.findViewById(childView.getId()) == childView) {
                return true;
            }
        }
        return false;
    }

    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public boolean isLoadMoreShowing() {
        LoadMoreView loadMoreView = getLoadMoreView();
        return loadMoreView != null && loadMoreView.isLoading();
    }

    public final void removeLoadMoreFooter() {
        LoadMoreView loadMoreView = getLoadMoreView();
        if (loadMoreView != null) {
            final ListAdapter oldAdapter = getAdapter();
            // An unwrapped adapter is detached around the removal and then set again. That
            // setAdapter call finds no footer and builds a fresh one showing the prompt.
            if (oldAdapter != null && !(oldAdapter instanceof HeaderViewListAdapter)) {
                setAdapter(null);
                removeFooter(loadMoreView);
                setAdapter(oldAdapter);
            } else {
                removeFooter(loadMoreView);
            }
        }
    }

    public void updateLoading(boolean loading) {
        setLoading(loading);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes headers and the footer, so this holds once the footer row is the last
        // visible one.
        if (scrollState == SCROLL_STATE_IDLE && !isLoadMoreShowing()
                && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void setLoading(boolean loading) {
        if (getLoadMoreView() == null) {
            // setLoadMoreView adds the new footer in the loading state. For loading == false, the
            // branch below then switches it to the prompt.
            setLoadMoreView(LoadMoreView.inflate(LayoutInflater.from(getContext())));
        }
        if (loading) {
            if (!isLoadMoreShowing()) {
                getLoadMoreView().setLoading(true);
            }
        } else if (isLoadMoreShowing()) {
            getLoadMoreView().setLoading(false);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        if (isInHeaderView(originalView)) {
            return false;
        } else {
            return super.showContextMenuForChild(originalView);
        }
    }

    /**
     * 若尚无loading view, 先以非loading状态创建, 再设置adapter.
     * @param adapter .
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (getLoadMoreView() == null) {
            // A missing footer is created and added before super.setAdapter wraps the adapter, and
            // it is left showing the load-more prompt.
            setLoading(false);
        }
        super.setAdapter(adapter);
    }

    public final void setLoadMoreView(LoadMoreView view) {
        if (getLoadMoreView() != null) {
            // Removes the old footer from the list first, which also clears loadMoreView before it
            // is reassigned.
            removeLoadMoreFooter();
        }
        this.loadMoreView = view;
        addFooter(loadMoreView);
        loadMoreView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        loadMore();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        // New footers always start loading; setLoading(false) then flips them to the prompt.
        loadMoreView.setLoading(true);
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        // Recorded so that isInHeaderView can search it when a context menu is requested.
        headerViews.put(v, HEADER_TAG);
    }

    public static final Object HEADER_TAG = new Object();
}
