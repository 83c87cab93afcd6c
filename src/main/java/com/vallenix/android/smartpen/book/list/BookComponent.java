/*
 * Shows the user's recent smart-pen books in a paged grid and reloads it after the pen reports new
 * writing. The constructor registers a pen callback that only marks the list stale, and a
 * lifecycle observer that refreshes on resume and unregisters the callback on destroy. The grid is
 * built in a posted task, where BookViewModel loads pages from the smart-pen API and BookAdapter
 * binds them through BookViewHolder. PullRefreshHintHolder supplies the empty-list hint.
 */
package com.vallenix.android.smartpen.book.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilor.bpen.model.PointData;
import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.smartpen.data.Book;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BookPagingComponent;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.DimenUtils;
import unnamed.GridItemDecoration;
import unnamed.GridLayoutParams;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.PagingComponent;
import unnamed.PenCallback;
import unnamed.CurrentPenManager;
import unnamed.PullRefreshViewHolder;
import unnamed.Router;
import unnamed.SmartPenApiFactory;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

public class BookComponent {

    /**
     * Null until the posted setup task runs, so any code touching it before that must check for
     * null.
     */
    public PagingComponent<Book, Long, BookViewHolder> pagingComponent;

    // Set when pen data arrives; the list is refreshed on the next resume.
    public boolean needRefresh;

    public BookComponent(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner,
                         @NonNull ViewGroup contentContainer) {
        // Both pen notifications only raise the flag and never refresh directly, so pen data
        // arriving in the background costs nothing until the owner resumes.
        PenCallback penCallback = new PenCallback() {
            @Override
            public void notifyRealTimePointData(List<PointData> list) {
                needRefresh = true;
            }

            @Override
            public void notifyBatchPointData(List<PointData> list) {
                needRefresh = true;
            }
        };
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                // If the grid is not built yet, the flag is left set, so the refresh is deferred
                // to a later resume instead of being lost.
                if (needRefresh && pagingComponent != null) {
                    pagingComponent.refresh();
                    needRefresh = false;
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Removed on destroy because CurrentPenManager is a singleton and would otherwise keep
                // this callback and the component alive.
                CurrentPenManager.getInstance().removeDelegate(penCallback);
            }
        });
        CurrentPenManager.getInstance().addDelegate(penCallback);
        // Posting defers setup to the container's message queue, so getMeasuredWidth is read after
        // the container has had a chance to be measured; a zero width would break the grid column
        // math.
        contentContainer.post(() -> {
            BookViewModel bookViewModel = new BookViewModel(lifecycleOwner);
            BookAdapter bookAdapter = new BookAdapter(bookViewModel::loadMore);
            // The same GridLayoutParams object feeds both the paging component and the item
            // decoration, so item sizing and spacing come from one set of numbers.
            GridLayoutParams gridLayoutParams = new GridLayoutParams(
                    contentContainer.getMeasuredWidth(),
                    contentContainer.getResources().getDimensionPixelSize(R.dimen.smartpen_book_item_width),
                    DimenUtils.dpToPx(0), DimenUtils.dpToPx(10), DimenUtils.dpToPx(10));
            pagingComponent = new BookPagingComponent(context, gridLayoutParams, bookAdapter);
            // The view must be created before list_view and the pull-refresh views can be looked
            // up inside it.
            View view = pagingComponent.createView(LayoutInflater.from(context), contentContainer, R.layout.smartpen_load_list_view);
            ViewUtils.addMatchParentView(contentContainer, view);
            RecyclerView recyclerView = view.findViewById(R.id.list_view);
            recyclerView.addItemDecoration(new GridItemDecoration(gridLayoutParams));
            pagingComponent.setPullRefreshHolder(new PullRefreshHintHolder(view));
            pagingComponent.attach(lifecycleOwner, bookViewModel, bookAdapter);
            // The first load is issued only after attach has linked the view model and adapter.
            pagingComponent.refresh();
        });
    }

    public static class BookViewModel extends PagedViewModel<Book, Long> {

        public LifecycleOwner lifecycleOwner;

        public BookViewModel(LifecycleOwner lifecycleOwner) {
            // Passes 20 * 10 = 200 to the superclass constructor.
            super(20 * 10);
            this.lifecycleOwner = lifecycleOwner;
        }

        @Override
        public Long getInitialPage() {
            // Long.MAX_VALUE is sent as the key for the first request.
            return Long.MAX_VALUE;
        }

        @Override
        public Long getNextKey(Long key, List<Book> items) {
            // An empty page yields Long.MAX_VALUE again, the same key as the first page; otherwise
            // the next key is the last book's bookNoteUpdateTime. For example, a page ending with
            // a book updated at 1700 asks for the next page with key 1700.
            if (items.isEmpty()) {
                return Long.MAX_VALUE;
            } else {
                return items.get(items.size() - 1).bookNoteUpdateTime;
            }
        }

        @Override
        public void loadPage(Long key, int pageSize, PageCallback<Book> callback) {
            SmartPenApiFactory.createSmartPenApi().getRecentBooks(key, pageSize).subscribe(new ApiObserverNew<BaseRsp<List<Book>>>(lifecycleOwner) {
                @Override
                public void handleError(Throwable t) {
                    // The superclass handling runs first, and then the pager is told the page
                    // failed.
                    super.handleError(t);
                    callback.onError(t);
                }

                @Override
                public void onData(BaseRsp<List<Book>> rsp) {
                    // A response that arrives but reports failure is turned into an
                    // ApiRspContentException and sent through handleError. Content errors and
                    // transport errors therefore both reach callback.onError, and the return keeps
                    // onSuccess from also firing.
                    if (!rsp.isSuccess()) {
                        handleError(new ApiRspContentException(rsp.getCode(), rsp.getMessage()));
                        return;
                    }
                    callback.onSuccess(rsp.getData());
                }
            });
        }
    }


    public static class BookAdapter extends LoadMoreAdapter<Book, BookViewHolder> {

        public BookAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public BookViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new BookViewHolder(parent);
        }

        @Override
        public void bindItemView(@NonNull BookViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int viewType, LoadState state) {
            super.bindLoadMoreView(holder, viewType, state);
            // A null state is treated as loading. The no-more hint is hidden for every state that
            // is neither loading nor LOAD_NEXT_FAILED.
            boolean loading = state == null || state == LoadState.LOADING_NEXT;
            boolean loadFailed = state == LoadState.LOAD_NEXT_FAILED;
            if (!loading && !loadFailed) {
                holder.itemView.findViewById(R.id.paging_no_more_hint).setVisibility(View.GONE);
            }
        }
    }

    public static class PullRefreshHintHolder extends PullRefreshViewHolder {

        /**
         * Looks up the pull-refresh container, loading indicator and hint inside the inflated list
         * view, so that layout must contain all three ids.
         */
        public PullRefreshHintHolder(@NonNull View itemView) {
            super(itemView.findViewById(R.id.pull_refresh_container), itemView.findViewById(R.id.loading),
                    itemView.findViewById(R.id.hint));
        }

        @Override
        public void showEmpty(View emptyView) {
            super.showEmpty(emptyView);
            // The hint text is rebuilt and set each time the empty view is shown.
            TextView hintTextView = emptyView.findViewById(R.id.hint_tip_text);
            SpanUtils spanUtils = SpanUtils.with(hintTextView);
            spanUtils.append("添加智慧笔后，用笔在");
            spanUtils.append("「粉笔定制书本」");
            // Only the bracketed book name is followed by setBold() before the closing text; the result
            // is set once create() builds it.
            spanUtils.setBold();
            spanUtils.append("上书写就能同步笔记啦！");
            hintTextView.setText(spanUtils.create());
        }
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {

        public BookViewHolder(@NonNull ViewGroup parent) {
            // Inflates with attachToRoot false, as RecyclerView requires, because the list adds
            // the item view itself.
            super(ViewUtils.inflateView(parent, R.layout.smartpen_book_item, false));
        }

        public void bind(Book book) {
            ViewHelper2 viewHelper = ViewHelper2.of(itemView);
            viewHelper.setText(R.id.book_name, book.title);
            // Formats the page count with %s, so a null totalPage prints as "null".
            viewHelper.setText(R.id.book_page_num, String.format("共%s页", book.totalPage));
            viewHelper.setImageUrl(R.id.book_cover, book.coverUrl);
            // The listener is replaced on every bind, so a recycled holder opens the book it
            // currently shows. The route path is built from book.id, and the click is then
            // reported to the Sensors analytics SDK.
            itemView.setOnClickListener(v -> {
                Router.getInstance().open(itemView.getContext(),
                        String.format("/smartpen/book/view/%s", book.id));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
