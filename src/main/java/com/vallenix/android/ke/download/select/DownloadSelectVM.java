/*
 * Supplies the paged item list for the download picker, keyed by item offset. The first page
 * starts with the preloaded episodes, and later items come from the episode loader at the offset
 * after them. Each item is marked with status 2 when a download task already exists for its
 * episode under the prefix.
 */
package com.vallenix.android.ke.download.select;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DownloadTaskRepo;
import unnamed.EpisodeSelectAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

public class DownloadSelectVM extends PagedViewModel<EpisodeSelectAdapter.Item, Integer> {
    public String prefix;
    public List<EpisodeSelectAdapter.Item> episodeItems;
    public DownloadSelectFragment.EpisodeLoader episodeLoader;

    public DownloadSelectVM(String prefix, DownloadSelectFragment.EpisodeLoader episodeLoader) {
        this.prefix = prefix;
        this.episodeLoader = episodeLoader;
    }

    @Override
    public boolean isFullPage(List<EpisodeSelectAdapter.Item> itemsLoadedFromCursor,
                              List<EpisodeSelectAdapter.Item> items, int i) {
        // Reports a full page only when a loader exists and the base rule agrees.
        return super.isFullPage(itemsLoadedFromCursor, items, i) && episodeLoader != null;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer cursor, List<EpisodeSelectAdapter.Item> items) {
        // The cursor is an item offset; for example, a first page of 5 preloaded and 20 fetched
        // items makes the next cursor 25.
        return cursor + items.size();
    }

    @Override
    public void loadPage(Integer cursor, int count, final PageCallback<EpisodeSelectAdapter.Item> pageCallback) {
        final int start = cursor;
        // 加载本地预先加载的episode
        if (!CollectionUtils.isEmpty(episodeItems) && cursor == 0) {
            if (episodeItems.size() >= count) {
                pageCallback.onSuccess(episodeItems);
                return;
            }
            cursor = episodeItems.size();
        }
        if (episodeLoader == null) {
            // With no loader, only the preloaded items are returned for the first page.
            pageCallback.onSuccess(start == 0 && episodeItems != null
                    ? episodeItems : new ArrayList<EpisodeSelectAdapter.Item>());
            return;
        }

        // start holds the original cursor, so onData can tell the first page even after cursor was
        // moved past the preloaded items.
        episodeLoader.loadEpisodes(3, cursor, count).subscribe(new BaseObserver<BaseRsp<List<Episode>>>() {
            @Override
            public void onData(@NonNull BaseRsp<List<Episode>> rsp) {
                List<EpisodeSelectAdapter.Item> items = new ArrayList<>();
                // 如果是第一页又存在预先加载的episode，就加上
                if (start == 0 && !CollectionUtils.isEmpty(episodeItems)) {
                    items.addAll(episodeItems);
                }
                // 拉取到的list
                if (!CollectionUtils.isEmpty(rsp.getData())) {
                    items.addAll(toItems(rsp.getData()));
                }
                pageCallback.onSuccess(items);
            }

            @Override
            public void onErrorResult(int code, Throwable error) {
                super.onErrorResult(code, error);
                // A failed request reports only the error, so preloaded items are not shown for
                // that page.
                pageCallback.onError(error);
            }
        });
    }

    /**
     * Task status is looked up once, at the moment of conversion.
     */
    public void setEpisodes(List<Episode> episodeItems) {
        this.episodeItems = toItems(episodeItems);
    }

    public List<EpisodeSelectAdapter.Item> toItems(List<Episode> episodes) {
        List<EpisodeSelectAdapter.Item> items = new ArrayList<>();
        if (CollectionUtils.isEmpty(episodes)) {
            return items;
        }
        for (Episode episode : episodes) {
            EpisodeSelectAdapter.Item item = new EpisodeSelectAdapter.Item(episode);
            // 如果下载任务已存在，更新状态
            if (DownloadTaskRepo.INSTANCE.findTask(prefix, episode.getId()) != null) {
                item.setStatus(2);
            }
            items.add(item);
        }
        return items;
    }


    /**
     * Returns null before the first page has loaded; otherwise returns the first list of the paged
     * data.
     */
    public List<EpisodeSelectAdapter.Item> getItems() {
        if (getPagedData() == null || getPagedData().getValue() == null) {
            return null;
        }

        return getPagedData().getValue().firstList;
    }

    /**
     * A retry runs the last failed load again; otherwise the next page is loaded after the current
     * cursor.
     */
    public void loadNextPage(boolean retry) {
        if (retry) {
            retry();
        } else {
            pager.loadNext();
        }
    }
}
