/*
 * Shows the current user's block list with an unblock button on each row. BlackListViewModel pages
 * through HeraApi's getBlockList by score. BlackListAdapter binds each BlackInfo and asks the same
 * view model for more pages. A successful HeraApi unblockUser call removes the row through that
 * view model, so the list updates without reloading.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.user.data.BlackInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils;
import unnamed.HeraApi;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.UserAvatarHelper;

/**
 * Users the current user has blocked (MomentApi.getBlockList), each with 取消拉黑 (MomentApi.unblockUser).
 */
@Route("/moment/black_list")
public class BlackListActivity extends BaseActivity {
    public ArrayListAdapter<BlackInfo, Long, BlackViewHolder> listHelper = new ArrayListAdapter<>();
    /**
     * Created as a field initializer so that the adapter built in onCreate and the list helper
     * share this one instance.
     */
    public BlackListViewModel viewModel = new BlackListViewModel();
    public BlackListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_black_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BlackListAdapter(viewModel);
        listHelper.init(this, viewModel, adapter);
    }

    public static class BlackListViewModel extends PagedViewModel<BlackInfo, Long> {
        @Override
        public Long getInitialPage() {
            // Unlike the user posts list, the first page key is null and is passed to getBlockList
            // as it is, not turned into 0.
            return null;
        }

        @Override
        public Long getNextKey(Long currentPage, List<BlackInfo> pageResult) {
            // The next key is the last entry's score; for example, entries with scores 90, 80 and
            // 70 give 70 for the next request. An empty or null page gives null.
            return CollectionUtils.isEmpty(pageResult) ? null : pageResult.get(pageResult.size() - 1).score;
        }

        @Override
        public void loadPage(Long score, int pageSize, PageCallback<BlackInfo> callback) {
            // Page size comes first and score second here, the reverse of the order getUserPosts
            // takes them.
            HeraApi.createService().getBlockList(pageSize, score)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseRsp<List<BlackInfo>>>() {
                        @Override
                        public void onNext(BaseRsp<List<BlackInfo>> rsp) {
                            super.onNext(rsp);
                            if (rsp != null && rsp.isSuccess()) {
                                callback.onSuccess(rsp.getData());
                            } else {
                                // A failed or missing response reaches the callback as an error
                                // carrying the server message.
                                callback.onError(new IllegalStateException(rsp != null ? rsp.getMsg() : "no response"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callback.onError(e);
                        }
                    });
        }
    }

    public static class BlackListAdapter extends LoadMoreAdapter<BlackInfo, BlackViewHolder> {
        public final BlackListViewModel viewModel;

        public BlackListAdapter(BlackListViewModel viewModel) {
            // The adapter calls the view model's loadMore when it needs the next page.
            super(viewModel::loadMore);
            this.viewModel = viewModel;
        }

        @Override
        public BlackViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new BlackViewHolder(parent);
        }

        @Override
        public void bindItemView(@NonNull BlackViewHolder holder, int position) {
            BlackInfo info = getItem(position);
            // Avatar and name are set only when userInfo is present; the click handler checks it
            // again because it runs later.
            if (info.userInfo != null) {
                UserAvatarHelper.loadUserAvatar(info.userInfo, holder.avatar);
                holder.name.setText(info.userInfo.getDisplayName());
            }
            // The listener captures this position's BlackInfo and each new binding replaces it, so
            // a recycled row unblocks the user it currently shows.
            holder.unblock.setOnClickListener(v -> {
                if (info.userInfo == null) {
                    return;
                }
                HeraApi.createService().unblockUser(info.userInfo.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseRsp<Boolean>>() {
                        @Override
                        public void onNext(BaseRsp<Boolean> rsp) {
                            super.onNext(rsp);
                            // The row is removed only after the server confirms; an unsuccessful
                            // response leaves the list unchanged and shows no message.
                            if (rsp != null && rsp.isSuccess()) {
                                viewModel.removeItem(info);
                            }
                        }
                    });
            });
        }
    }

    public static class BlackViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView unblock;

        public BlackViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_black_list_item, parent, false));
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            unblock = itemView.findViewById(R.id.unblock);
        }
    }
}
