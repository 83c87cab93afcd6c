/*
 * Paged view model for one recommend tab. Paging starts at page 0, each next key is the current
 * page plus one, and loadPage fetches every page from the recommend API with the tab id, the last
 * refresh type and the tab's feed key. Each response's hot list is filtered, and on page 0 the
 * announcement and experience items are placed in front and a tip text about the refresh is posted
 * to refreshTip. The static started flag is shared by all tabs, so only the first request in the
 * process is sent as startup.
 */
package com.vallenix.android.moment.home.feed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.HeraApi;
import unnamed.ListTriple;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

/**
 * Feed of one recommend tab, paged by page index. The first page of each refresh posts a tip
 * with the number of new items.
 */
public class RecommendViewModel extends PagedViewModel<BaseData, Integer> {

    /**
     * Set once the first request of this process went out, so only that one is sent as startup.
     */
    public static boolean started;

    public final int tabId;
    public final MutableLiveData<String> refreshTip = new MutableLiveData<>();
    /**
     * Load type sent with every page request until the next refresh(int) changes it; load() sets
     * 0.
     */
    public int refreshType;

    public RecommendViewModel(int tabId) {
        super(10);
        this.tabId = tabId;
    }

    /**
     * Page id of a feed tab, used for tracking and passed to the server.
     */
    public static String getFeedKey(int tabId) {
        // Locale.CHINA keeps the digits fixed regardless of device locale; tab 3 gives a key
        // ending in ".recommend.3".
        return String.format(Locale.CHINA, "vallenix.feeds.recommend.%d", tabId);
    }

    public LiveData<String> getRefreshTip() {
        return refreshTip;
    }

    public void load() {
        refresh(0);
    }

    /**
     * loadType tells the server why the list reloads (2: full reload).
     */
    public void refresh(int loadType) {
        this.refreshType = loadType;
        refresh();
    }

    /**
     * Puts a post just published at the top of the list; returns its index, or -1 before the
     * first page arrived.
     */
    public int insertPost(Post post) {
        // The post is added directly to the loaded first list and nothing is posted to the
        // LiveData here, so observers are not notified; the caller uses the returned index to
        // update its own list.
        ListTriple<BaseData> data = getPagedData().getValue();
        if (data == null || data.firstList == null) {
            return -1;
        }
        RecommendInfo info = new RecommendInfo();
        info.setPost(post);
        data.firstList.add(0, info);
        return 0;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentPage, List<BaseData> pageResult) {
        // Pages are numbered, not cursored: the next key is always the current index plus one,
        // even when a page came back empty.
        return currentPage + 1;
    }

    @Override
    public void loadPage(Integer pageIndex, int pageSize, PageCallback<BaseData> callback) {
        // Read and set before the request goes out, so another tab loading at the same moment is
        // already sent as not startup.
        boolean startup = !started;
        started = true;
        HeraApi.createService()
                .getRecommendInfo(startup, tabId, pageSize, refreshType, pageIndex, System.currentTimeMillis(), getFeedKey(tabId))
                .subscribe(new BaseApiObserver<BaseRsp<RecommendWrapper>>() {
                    @Override
                    public void onErrorResult(int code, Throwable e) {
                        super.onErrorResult(code, e);
                        callback.onError(e);
                    }

                    @Override
                    public void onResult(BaseRsp<RecommendWrapper> rsp) {
                        RecommendWrapper wrapper = rsp.getData();
                        // A missing data object or hot list gives an empty page, not an error.
                        List<RecommendInfo> hotList = wrapper != null ? wrapper.getHotList() : null;
                        List<BaseData> items = new ArrayList<>();
                        if (!CollectionUtils.isEmpty(hotList)) {
                            for (RecommendInfo info : hotList) {
                                // Article entries without an article cannot be shown.
                                if (info.getType() == 1 && info.getArticle() == null) {
                                    continue;
                                }
                                items.add(info);
                            }
                        }
                        // Only page 0, the first page of a refresh, gets the tip and the leading
                        // items; later pages carry the filtered hot list alone.
                        if (pageIndex == 0) {
                            // The count is of the items kept after filtering and before leading
                            // items are added; 10 entries with one content-less article give a tip
                            // for 9.
                            refreshTip.postValue(items.isEmpty()
                                    ? "新内容被外星人带走了，请稍后再试"
                                    : String.format(Locale.CHINA, "成功为你推荐%d条新内容", items.size()));
                            // The first page opens with the announcement and the experience
                            // posts, listed under their header when expanded, else their entry.
                            if (wrapper != null && !CollectionUtils.isEmpty(wrapper.getExperienceList())) {
                                if (wrapper.isExperienceExpand()) {
                                    items.addAll(0, wrapper.getExperienceList());
                                }
                                // Each addition goes to index 0, so the experience posts go in
                                // first and the wrapper lands above them as their header, shown
                                // even when they are collapsed.
                                items.add(0, wrapper);
                            }
                            if (wrapper != null && wrapper.getBannerType() == RecommendWrapper.TYPE_ANNOUNCEMENT
                                    && wrapper.getRecommendBanner() != null && !TextUtils.isEmpty(wrapper.getRecommendBanner().getContent())) {
                                // Added last so it ends up at the very top, above the experience
                                // header; it needs the announcement banner type and non-empty
                                // content.
                                items.add(0, wrapper.getRecommendBanner());
                            }
                        }
                        callback.onSuccess(items);
                    }
                });
    }
}
