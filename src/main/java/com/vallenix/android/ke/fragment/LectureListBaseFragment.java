/*
 * Adds offset-based paging to BaseListFragment for lecture lists. The initial load, a refresh and
 * a load-more all lead into the subclass's loadData, with pageOffset tracking where the next page
 * starts. Also shows or clears an empty-state tip in listContainer.
 */
package com.vallenix.android.ke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallenix.android.ke.R;

import unnamed.ViewStateHelper;

public abstract class LectureListBaseFragment extends BaseListFragment {
    /**
     * Reset to 0 before a refresh and before the first load; the subclass advances it after each
     * page.
     */
    public int pageOffset = 0;

    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.lecture_list_content)
    public FrameLayout listContainer;

    public String coursePrefix;

    public abstract void loadData(boolean refresh);

    @Override
    public void loadMore(){
        super.loadMore();
        loadData(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageOffset = 0;
        loadData(true);
    }


    /**
     * Passes false, so it ends nothing here. Subclasses override cancelLoadingWithReset to also
     * stop their own work, and onDestroy relies on that.
     */
    public void cancelLoading() {
        cancelLoadingWithReset(false);
    }

    public void cancelLoadingWithReset(boolean needMore) {
        if(needMore) {
            finishAllLoading();
        }
    }

    public void hideEmptyView() {
        ViewStateHelper.clearTip(listContainer);
    }

    public String getEmptyText() {
        return  "暂无此类课程，请看看其他课程吧";
    }

    public void showEmptyView() {
        ViewStateHelper.showEmpty(listContainer, getEmptyText());
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pageOffset = 0;
        loadData(false);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lecture_list_fragment, container, false);
    }

    /**
     * Besides hiding the footer, ends the flagged operation through finishAllLoading.
     */
    @Override
    public void hideLoadingIndicator() {
        super.hideLoadingIndicator();
        cancelLoadingWithReset(true);
    }

    @Override
    public void stopRefreshAnimation() {
        super.stopRefreshAnimation();
        cancelLoadingWithReset(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLoading();
    }
}
