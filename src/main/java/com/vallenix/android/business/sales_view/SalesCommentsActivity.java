/*
 * A screen that pages through the comments for one typeId/targetId pair taken from the route path.
 * A ViewModel loads pages from the user service, and a CommentAdapter's load-more listener calls
 * model.loadMore. Both are handed to the ArrayListAdapter listHelper, which joins them to the
 * list. Paging starts at key 0, and each successful response stores its nextId as the key for the
 * following request.
 */
package com.vallenix.android.business.sales_view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.DensityUtils;
import unnamed.DividerItemDecoration;
import unnamed.ListUtils;
import unnamed.LoadMoreAdapter;
import unnamed.PagedViewModel;
import unnamed.PageCallback;
import unnamed.SalesCommentViewHolder;
import unnamed.UserServiceFactory;

@Route("/sales/comments/{typeId}/{targetId}")
public class SalesCommentsActivity extends BaseActivity {

    /**
     * Both ids take their values from the matching segments of the route path.
     */
    @PathVariable
    public int typeId;
    @PathVariable
    public int targetId;
    public ArrayListAdapter<SalesComment, Integer, SalesCommentViewHolder> listHelper;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    public SalesCommentsActivity() {
        // The helper is created in the constructor so that it already exists when onCreate calls
        // initView.
        this.listHelper = new ArrayListAdapter<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sales_comments_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before init, which uses the views it finds.
        listHelper.initView(findViewById(R.id.content));

        // The ids are copied into the model's final fields, so later changes to this activity's
        // fields do not reach it.
        ViewModel model = new ViewModel(typeId, targetId);
        listHelper.init(this,
                model,
                new CommentAdapter(model::loadMore));

        // 添加下方分割线
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setColor(0xFFF2F2F5);
        // A width of -1 gives the drawable no intrinsic width, while the divider's thickness comes
        // from the 1px height.
        shapeDrawable.setSize(-1, 1);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});
        // The 61dp left inset makes each divider start 61dp from the left edge instead of running
        // full width.
        layerDrawable.setLayerInset(0, DensityUtils.dpToPx(61), 0, 0, 0);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, layerDrawable, false));
    }

    public static class CommentAdapter extends LoadMoreAdapter<SalesComment, SalesCommentViewHolder> {

        public CommentAdapter(LoadMoreAdapter.LoadMoreListener uLoadMoreListener) {
            super(uLoadMoreListener);
        }

        @Override
        public SalesCommentViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            SalesCommentViewHolder holder = new SalesCommentViewHolder(parent);
            // Each row gets a white background and 15dp padding on all four sides.
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.itemView.setPadding(
                    DensityUtils.dpToPx(15),
                    DensityUtils.dpToPx(15),
                    DensityUtils.dpToPx(15),
                    DensityUtils.dpToPx(15));
            return holder;
        }

        @Override
        public void bindItemView(@NonNull SalesCommentViewHolder holder, int position) {
            holder.bindComment(getItem(position));
        }
    }

    public static class ViewModel extends PagedViewModel<SalesComment, Integer> {

        public final int typeId;
        public final int targetId;
        public int nextId;

        public ViewModel(int typeId, int targetId) {
            this.typeId = typeId;
            this.targetId = targetId;
        }

        @Override
        public boolean isFullPage(List<SalesComment> beforeData, List<SalesComment> newData, int when) {
            // 如果该请求拿回来一个空数据集, 则没有更多数据了, 否则认为还有更多
            return !ListUtils.isEmpty(newData);
        }

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer prevKey, List<SalesComment> data) {
            // prevKey and data are ignored; the key is the nextId from the last successful
            // response, which starts at 0 before any load.
            return nextId;
        }

        @Override
        public void loadPage(Integer lastKey, int pageSize, PageCallback<SalesComment> callback) {
            UserServiceFactory.getUserService().getContentComments(typeId, targetId, lastKey, pageSize)
                    .subscribe(new ApiObserver<SalesCommentRsp>() {
                        @Override
                        public void onApiException(ApiException e) {
                            super.onApiException(e);
                            callback.onError(e);
                        }

                        @Override
                        public void onData(SalesCommentRsp rsp) {
                            if (rsp.isSuccess()) {
                                // nextId is updated before onSuccess, so a getNextKey call made
                                // during that callback already sees the new cursor.
                                nextId = rsp.getNextId();
                                callback.onSuccess(rsp.getData());
                            } else {
                                // An unsuccessful response leaves nextId unchanged, so a retry
                                // asks for the same page.
                                callback.onError(new IllegalStateException("Unsuccessful response"));
                            }
                        }
                    });
        }
    }
}
