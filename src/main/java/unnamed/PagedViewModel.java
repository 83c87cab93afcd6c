/*
 * Wraps a PageLoader in a ViewModel. The constructor builds an anonymous PageLoader whose hooks
 * call back into this class: getInitialPage, getNextKey, loadPage and the overridable isFullPage.
 * Its load-state and page-data reports are posted into two LiveData fields that the UI observes.
 * The public methods forward to that pager.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.paging.LoadState;

import java.util.List;

/**
 * 带请求参数的请求管理器
 */
public abstract class PagedViewModel<T, Key> extends ViewModel {

    /**
     * Loading progress reported by the pager, posted so the pager may report from any thread.
     */
    public MutableLiveData<LoadState> loadState = new MutableLiveData<>();

    public MutableLiveData<ListTriple<T>> pagedData = new MutableLiveData<>();

    public final PageLoader<T, Key> pager;

    public PagedViewModel() {
        // The default page size is 20.
        this(20);
    }

    /**
     * The anonymous pager's onPagedData parameter is also named pagedData, so it reaches the
     * ViewModel's field through this static accessor.
     */
    public static MutableLiveData accessPagedData(PagedViewModel viewModel) {
        return viewModel.pagedData;
    }

    public static MutableLiveData accessLoadState(PagedViewModel viewModel) {
        return viewModel.loadState;
    }

    public PagedViewModel(int pageSize) {
        // getInitialPage runs inside this constructor, before a subclass's own field initializers.
        // It must not depend on them.
        pager = new PageLoader<T, Key>(getInitialPage(), pageSize) {
            @Override
            public Key nextKey(Key currentPage, List<T> pageResult) {
                return PagedViewModel.this.getNextKey(currentPage, pageResult);
            }

            @Override
            public boolean isPageFull(List<T> previousPage, List<T> nextPage, int pageSize) {
                return PagedViewModel.this.isFullPage(previousPage, nextPage, pageSize);
            }

            @Override
            public void fetchPage(Key nextPage, int pageSize, PageCallback<T> callback) {
                PagedViewModel.this.loadPage(nextPage, pageSize, callback);
            }

            @Override
            public void onLoadState(LoadState state) {
                super.onLoadState(state);
                // The pager's own handling runs first, then the state is posted; postValue
                // delivers to observers on the main thread.
                accessLoadState(PagedViewModel.this).postValue(state);
            }

            @Override
            public void onPagedData(ListTriple<T> pagedData) {
                // Each page result replaces the previous value in pagedData.
                accessPagedData(PagedViewModel.this).postValue(pagedData);
            }
        };
    }

    public void invalidate() {
        pager.invalidate();
    }

    public void setAutoPrefetch(boolean autoPrefetch) {
        pager.setAutoPrefetch(autoPrefetch);
    }

    public void updateItem(T item, int itemIndex) {
        pager.updateItem(item, itemIndex);
    }

    public void removeItem(T item) {
        pager.removeItem(item);
    }

    public void retry() {
        pager.retry();
    }

    /**
     * Forgets the loaded pages without loading.
     */
    public void reset() {
        pager.reset();
    }

    /**
     * Reloads from the initial page.
     */
    public void refresh() {
        // Refresh and invalidate both end in pager.invalidate.
        pager.invalidate();
    }

    /**
     * Asks for the next page; with retry the last failed request is repeated instead.
     */
    public void loadMore(boolean retry) {
        if (retry) {
            pager.retry();
        } else {
            pager.loadNext();
        }
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<ListTriple<T>> getPagedData() {
        return pagedData;
    }

    public abstract Key getInitialPage();

    public abstract Key getNextKey(Key currentPage, List<T> pageResult);

    public boolean isFullPage(List<T> previousPage, List<T> nextPage, int pageSize) {
        // A page counts as full when it holds at least pageSize items. With size 20, a page of 20
        // is full and a page of 12 is not.
        return nextPage.size() >= pageSize;
    }

    public abstract void loadPage(Key indexOrKey, int pageSize, PageCallback<T> callback);
}
