/*
 * Checks how DownloadSelectVM pages episodes by offset when some are already preloaded in
 * episodeItems. A stub loader records the start it was asked for and returns an empty list, so
 * every page holds only preloaded items. With a null loader the preloaded items alone are the
 * page.
 */
package com.vallenix.android.ke.download.select;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.data.BaseRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import unnamed.EpisodeSelectAdapter;
import unnamed.PageCallback;

import static org.junit.Assert.assertEquals;

/**
 * Episodes to download page by offset; preloaded episodes open the first page and the fetch starts after them.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSelectVMTest {

    /**
     * Stays -1 until the stub loader is called, so -1 means no fetch happened.
     */
    int fetchedFrom = -1;
    List<EpisodeSelectAdapter.Item> page;

    @Test
    public void preloadedEpisodesOpenTheFirstPage() {
        DownloadSelectVM vm = new DownloadSelectVM("gwy", (category, start, length) -> {
            fetchedFrom = start;
            BaseRsp<List<Episode>> rsp = new BaseRsp<>();
            rsp.data = new ArrayList<>();
            return Observable.just(rsp);
        });
        PageCallback<EpisodeSelectAdapter.Item> callback = new PageCallback<EpisodeSelectAdapter.Item>() {
            public void onError(Throwable error) {
            }

            public void onSuccess(List<EpisodeSelectAdapter.Item> list) {
                page = list;
            }
        };
        vm.episodeItems = Arrays.asList(new EpisodeSelectAdapter.Item(new Episode()), new EpisodeSelectAdapter.Item(new Episode()));
        // Two preloaded items cover a request of length 2, so no fetch is made.
        vm.loadPage(0, 2, callback);
        assertEquals(-1, fetchedFrom);
        assertEquals(2, page.size());

        vm.loadPage(0, 20, callback);
        // Length 20 exceeds the two preloaded items, so the fetch starts at offset 2, right after
        // them; it returns nothing, which leaves the page equal to the preloaded list.
        assertEquals(2, fetchedFrom);
        assertEquals(vm.episodeItems, page);
        // The next key adds the page size to the given key: 30 + 2 = 32.
        assertEquals(32, (int) vm.getNextKey(30, page));
    }

    @Test
    public void withoutLoaderThePreloadedEpisodesAreThePage() {
        DownloadSelectVM vm = new DownloadSelectVM("gwy", null);
        vm.episodeItems = Arrays.asList(new EpisodeSelectAdapter.Item(new Episode()));
        vm.loadPage(0, 20, new PageCallback<EpisodeSelectAdapter.Item>() {
            public void onError(Throwable error) {
            }

            public void onSuccess(List<EpisodeSelectAdapter.Item> list) {
                page = list;
            }
        });
        assertEquals(vm.episodeItems, page);
    }
}
