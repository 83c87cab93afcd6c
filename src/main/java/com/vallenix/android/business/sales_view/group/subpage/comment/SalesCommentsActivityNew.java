/*
 * Shows a paged list of comments for the content named by typeId and targetId in the route.
 * onCreate builds a ViewModel for those ids and passes it, with a CommentAdapter, to an
 * ArrayListAdapter that drives paging. The adapter's load-more requests go back to the view
 * model's loadMore. loadPage fetches one page from the user service and stores the server's cursor
 * in nextId for the following request. An item decoration adds a small gap above each row.
 */
package com.vallenix.android.business.sales_view.group.subpage.comment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.SalesComment;
import com.vallenix.android.business.sales_view.SalesCommentRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.SalesCommentViewHolder;
import unnamed.UserServiceFactory;

@Route("/sales/comments/new/{typeId}/{targetId}")
public class SalesCommentsActivityNew extends BaseActivity {

    @PathVariable
    public int typeId;

    @PathVariable
    public int targetId;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Links the view model, the row adapter and the paging views; onCreate calls initView with the
     * content view first, then bind.
     */
    public ArrayListAdapter<SalesComment, Integer, SalesCommentViewHolder> pagingHelper = new ArrayListAdapter<>();

    public static class ViewModel extends PagedViewModel<SalesComment, Integer> {

        public final int typeId;
        public final int targetId;

        /**
         * Cursor for the next page, copied from the last successful response and starting at 0.
         * getNextKey returns it instead of deriving a key from the page, so each next key depends
         * on which response arrived last.
         */
        public int nextId;

        public ViewModel(int typeId, int targetId) {
            this.typeId = typeId;
            this.targetId = targetId;
        }

        /**
         * Any non-empty second list counts as a full page and size is ignored, so by this rule a
         * short but non-empty page is still full and only an empty one is not.
         */
        @Override
        public boolean isFullPage(@NonNull List<SalesComment> items, List<SalesComment> items2, int size) {
            return !CollectionUtils2.isEmpty(items2);
        }

        @Nullable
        @Override
        public Integer getInitialPage() {
            return 0;
        }

        /**
         * Key and items are ignored: after a first request with key 0 whose response carried next
         * id 37, the next key is 37.
         */
        @Override
        public Integer getNextKey(@NonNull Integer key, @NonNull List<SalesComment> items) {
            return nextId;
        }

        /**
         * The nextId parameter is the page key and shadows the field, which onData updates through
         * ViewModel.this.
         */
        @Override
        public void loadPage(@NonNull Integer nextId, int limit, @NonNull PageCallback<SalesComment> callback) {
            UserServiceFactory.getUserService().getContentComments(typeId, targetId, nextId, limit)
                    .subscribe(new ApiObserver<SalesCommentRsp>() {
                        @Override
                        public void onApiException(ApiException e) {
                            super.onApiException(e);
                            callback.onError(e);
                        }

                        @Override
                        public void onData(@NonNull SalesCommentRsp salesCommentRsp) {
                            // A response that is not successful is reported through onError, so
                            // the pager can show its error state for that page.
                            if (salesCommentRsp.isSuccess()) {
                                // Stored before onSuccess so that a next-key lookup triggered from
                                // the success callback already sees the new cursor.
                                ViewModel.this.nextId = salesCommentRsp.getNextId();
                                callback.onSuccess(salesCommentRsp.getData());
                            } else {
                                callback.onError(new IllegalStateException("Unsuccessful response"));
                            }
                        }
                    });
        }
    }

    public static class CommentAdapter extends LoadMoreAdapter<SalesComment, SalesCommentViewHolder> {

        public CommentAdapter(LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public void bindItemView(@NonNull SalesCommentViewHolder commentViewHolder, int i) {
            commentViewHolder.bindComment(getItem(i));
        }

        @Override
        public SalesCommentViewHolder createItemView(@NonNull ViewGroup viewGroup, int viewType) {
            return new SalesCommentViewHolder(viewGroup);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sales_comments_activity_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagingHelper.initView(findViewById(R.id.content));
        ViewModel viewModel = new ViewModel(typeId, targetId);
        // The view model's loadMore is the adapter's load-more listener, so the list's requests
        // for more rows reach the same view model that pages the data.
        pagingHelper.bind(this, viewModel, new CommentAdapter(viewModel::loadMore));
        // Every row, the first one included, gets 5.5dp converted to pixels above it and no other
        // offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils.dpToPx(5.5f);
            }
        });
    }
}
