/*
 * Holds the loaded items, the key of the next page, and flags for loading, more pages and the last
 * failure. loadNext fetches one page through the subclass's fetchPage. Its callback appends the
 * page, asks isPageFull whether more pages follow and nextKey for the next key, then publishes the
 * lists and a LoadState. Only one request runs at a time, because loading blocks a second call
 * until the answer arrives.
 */
package unnamed;

import com.vallenix.android.paging.LoadState;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list page by page. Each page is fetched with the key worked out from the page before;
 * a page that is not full ends the list. Every change publishes a ListTriple of (all items, the
 * page just added, the items before it).
 */
public abstract class PageLoader<T, Key> {
    public final Key initialPage;
    public final int pageSize;
    public Key nextPage;
    public List<T> items = new ArrayList<>();
    public List<T> lastPage;
    public boolean loading;
    public boolean hasMore = true;
    public boolean autoPrefetch = true;
    public boolean lastFailed;
    /**
     * Counts resets. Each request captures the current value, and its callback does nothing if the
     * value has changed since.
     */
    public int generation;

    public PageLoader(Key initialPage, int pageSize) {
        this.initialPage = initialPage;
        this.pageSize = pageSize;
        this.nextPage = initialPage;
    }

    public abstract Key nextKey(Key currentPage, List<T> pageResult);

    public abstract boolean isPageFull(List<T> previousPage, List<T> nextPage, int pageSize);

    public abstract void fetchPage(Key nextPage, int pageSize, PageCallback<T> callback);

    public abstract void onPagedData(ListTriple<T> pagedData);

    public void onLoadState(LoadState state) {
    }

    /**
     * Drops everything loaded and starts again from the initial page.
     */
    public void invalidate() {
        reset();
        loadNext();
    }

    /**
     * Forgets the loaded pages; requests still running are ignored when they answer.
     */
    public void reset() {
        generation++;
        items = new ArrayList<>();
        lastPage = null;
        nextPage = initialPage;
        hasMore = true;
        loading = false;
        lastFailed = false;
    }

    public void setAutoPrefetch(boolean autoPrefetch) {
        this.autoPrefetch = autoPrefetch;
    }

    /**
     * Acts only after a failed request. A failure leaves hasMore and nextPage unchanged, so the
     * same key is requested again.
     */
    public void retry() {
        if (lastFailed) {
            lastFailed = false;
            loadNext();
        }
    }

    public void loadNext() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // A request counts as the first load only when nothing is loaded and nextPage is still the
        // initialPage object, compared with ==.
        final boolean first = items.isEmpty() && nextPage == initialPage;
        final int requestGeneration = generation;
        final Key requestKey = nextPage;
        onLoadState(first ? LoadState.INIT_LOADING_WITHOUT_CACHE : LoadState.LOADING_NEXT);
        fetchPage(requestKey, pageSize, new PageCallback<T>() {
            @Override
            public void onError(Throwable error) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                lastFailed = true;
                onLoadState(first ? LoadState.INIT_LOAD_FAILED : LoadState.LOAD_NEXT_FAILED);
            }

            @Override
            public void onSuccess(List<T> list) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                // A null result is treated as an empty page, which still runs isPageFull and
                // nextKey.
                List<T> page = list == null ? new ArrayList<>() : list;
                // before is a snapshot taken ahead of addAll. The triple's first list is the live
                // items list, which later pages and edits keep changing.
                List<T> before = new ArrayList<>(items);
                lastPage = page;
                items.addAll(page);
                // The first argument passed to isPageFull is every item loaded so far, not only
                // the previous page; the new page comes second.
                hasMore = isPageFull(items, page, pageSize);
                nextPage = nextKey(requestKey, page);
                onPagedData(new ListTriple<>(items, page, before));
                if (first) {
                    // First load outcomes: an empty result gives
                    // INIT_LOAD_FINISHED_WITHOUT_CONTENT. A result that isPageFull calls full
                    // gives INIT_LOAD_SUCCESS. Anything else gives LOAD_FINISHED_WITH_CONTENT.
                    onLoadState(items.isEmpty() ? LoadState.INIT_LOAD_FINISHED_WITHOUT_CONTENT
                            : hasMore ? LoadState.INIT_LOAD_SUCCESS : LoadState.LOAD_FINISHED_WITH_CONTENT);
                } else {
                    onLoadState(hasMore ? LoadState.LOAD_NEXT_SUCCESS : LoadState.LOAD_FINISHED_WITH_CONTENT);
                }
            }
        });
    }

    public void updateItem(T item, int itemIndex) {
        // Out-of-range indexes are ignored. An edit publishes a triple with null for both the new
        // page and the previous list.
        if (itemIndex >= 0 && itemIndex < items.size()) {
            items.set(itemIndex, item);
            onPagedData(new ListTriple<>(items, null, null));
        }
    }

    public void removeItem(T item) {
        // remove(Object) drops the first element equal to item; an item that is not in the list
        // publishes nothing.
        if (items.remove(item)) {
            onPagedData(new ListTriple<>(items, null, null));
        }
    }
}
