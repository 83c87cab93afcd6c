/*
 * Runs a list screen with pull-to-refresh and load-more paging on top of BaseFragment. setupViews
 * wires the pull container and the list so that a pull calls onRefresh and reaching the end of the
 * list calls loadMore. Subclasses do the actual fetching and then call finishLoading or one of its
 * wrappers. The refreshing and loadingMore flags are the shared state: each start method sets its
 * own flag and stops the other operation's indicator, and the finish methods clear the flags.
 * Subclasses can override hasLoadMore and isPullRefreshEnabled to turn either feature off before
 * setupViews runs.
 */
package com.vallenix.android.ke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.BindView;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.CanRefreshChecker;
import unnamed.PullRefreshUtil;
import unnamed.OnLoadMoreListener;

public class BaseListFragment extends BaseFragment {
    @BindView(R.id.pull_refresh_wrapper)
    public ViewGroup pullRefreshWrapper;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout pullRefreshContainer;
    @BindView(R.id.list_view)
    public ListViewWithLoadMore listView;

    /**
     * Set by onRefresh and cleared by finishRefresh; finishLoading reads it to decide which
     * operation to end.
     */
    public boolean refreshing = false;
    public boolean loadingMore = false;

    public boolean hasLoadMore() {
        return true;
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }

    /**
     * Lets the hosting activity veto pull-to-refresh; it is asked on every scroll event while the
     * list sits at its top.
     */
    public interface PullRefreshHost {
        boolean canPullRefresh();
    }

    /**
     * Starts a page load: sets the flag, shows the list's loading footer and, if a refresh is
     * flagged, stops the pull header animation so both indicators do not show at once.
     */
    public void loadMore() {
        loadingMore = true;
        this.listView.setLoading(true);
        if (refreshing) {
            stopRefreshAnimation();
        }
    }

    /**
     * Mirror of loadMore: a refresh hides any load-more footer that is showing.
     */
    public void onRefresh() {
        refreshing = true;
        if (loadingMore) {
            hideLoadingIndicator();
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        if (isPullRefreshEnabled()) {
            CanRefreshChecker canRefreshChecker = new CanRefreshChecker() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    BaseListFragment.this.onRefresh();
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                                 View content, View header) {
                    // Checked again at pull time, so a subclass whose isPullRefreshEnabled changes
                    // after setup still blocks the gesture.
                    if (!isPullRefreshEnabled()) {
                        return false;
                    }
                    return super.checkCanDoRefresh(frame, content, header);
                }
            };
            PullRefreshUtil.bindPullRefresh(getActivity(), pullRefreshContainer, canRefreshChecker);
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    updatePullRefreshState();
                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    updatePullRefreshState();
                }

                private void updatePullRefreshState() {
                    // Pull is allowed only when the list is empty or its first child's top is
                    // exactly 0. For example, a first row at top -40 means the list is scrolled,
                    // so the container is disabled and cannot start a refresh.
                    if (listView.getCount() == 0 || (listView.getChildAt(0) != null && listView.getChildAt(0).getTop() == 0)) {
                        if (getActivity() instanceof PullRefreshHost) {
                            pullRefreshContainer.setEnabled(((PullRefreshHost) getActivity()).canPullRefresh());
                        } else {
                            pullRefreshContainer.setEnabled(true);
                        }
                    } else {
                        pullRefreshContainer.setEnabled(false);
                    }
                }
            });
        } else {
            // With pull refresh off, the container never reacts to the pull gesture.
            pullRefreshContainer.setEnabled(false);
            listView.setOnTouchListener(null);
        }
        if (hasLoadMore()) {
            this.listView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    BaseListFragment.this.loadMore();
                }
            });
        } else {
            // Without load-more, the list's paging footer is removed, so reaching the end never
            // calls loadMore.
            this.listView.clearLoadMore();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_base_fragment, container, false);
    }

    public void hideLoadingIndicator() {
        listView.setLoading(false);
    }

    public void stopRefreshAnimation() {
        pullRefreshContainer.refreshComplete();
    }

    /**
     * Ends the current operation but keeps load-more in place for the next page.
     */
    public void finishAllLoading() {
        finishLoading(false);
    }

    /**
     * Ends whichever operation is flagged, and refresh wins if both are. Then true clears the
     * list's load-more, as LectureSetListFragment does once every page is loaded, while false only
     * hides the loading footer. Returns early while the views are not bound.
     */
    public void finishLoading(boolean needMore) {
        if (listView == null) {
            return;
        }
        if (refreshing) {
            finishRefresh();
        } else if (loadingMore) {
            finishLoadMore();
        }
        if (needMore) {
            listView.clearLoadMore();
        } else {
            listView.setLoading(false);
        }
    }

    public void finishRefresh() {
        refreshing = false;
        pullRefreshContainer.refreshComplete();
    }

    public void finishLoadMore() {
        loadingMore = false;
        listView.setLoading(false);
    }
}
