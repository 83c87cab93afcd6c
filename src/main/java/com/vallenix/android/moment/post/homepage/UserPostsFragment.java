/*
 * Lists one user's posts page by page. UserPostsViewModel fetches each page from HeraApi keyed by
 * a score, starting at 0 and continuing from the last post's score. PostAdapter renders the posts
 * and asks the view model for more, and ArrayListAdapter binds both to the fragment. Parents can
 * push an edited post in through updatePost and turn pull-to-refresh on or off.
 */
package com.vallenix.android.moment.post.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils;
import unnamed.HeraApi;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.PostActionHelper;
import unnamed.PostAdapter;
import unnamed.PullRefreshable;

/**
 * The posts tab of a user's home page ("user.id" argument), newest first, paged by score.
 */
public class UserPostsFragment extends FbFragment implements PullRefreshable {
    public ArrayListAdapter<Post, Long, PostViewHolder> listHelper = new ArrayListAdapter<>();
    public PostAdapter adapter;
    public UserPostsViewModel viewModel;

    public static UserPostsFragment create(long userId) {
        UserPostsFragment fragment = new UserPostsFragment();
        Bundle args = new Bundle();
        // This key is the one onActivityCreated reads, so the two must match.
        args.putLong("user.id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflate(inflater, container, R.layout.load_list_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments fall back to user id 0 instead of failing.
        long userId = getArguments() != null ? getArguments().getLong("user.id") : 0;
        viewModel = new UserPostsViewModel(userId);
        PostActionHelper actionHelper = new PostActionHelper(this, "vallenix.feeds.personal.post");
        // Built in onActivityCreated because the action builder needs getView(), which is only set
        // after createView has returned.
        adapter = new PostAdapter(viewModel::loadMore, actionHelper.createActionBuilder(null, getView(), true));
        listHelper.init(this, viewModel, adapter);
    }

    /**
     * A post edited elsewhere is shown with its new state.
     */
    public void updatePost(Post post) {
        // The adapter is null until onActivityCreated has run, so updates arriving earlier are
        // dropped.
        if (adapter != null) {
            adapter.updatePost(post);
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        listHelper.setRefreshEnabled(enabled);
    }

    public static class UserPostsViewModel extends PagedViewModel<Post, Long> {
        public final long userId;

        public UserPostsViewModel(long userId) {
            this.userId = userId;
        }

        @Override
        public Long getInitialPage() {
            // 0 is the start key, and loadPage also maps a null key to 0.
            return 0L;
        }

        @Override
        public Long getNextKey(Long currentPage, List<Post> pageResult) {
            // The next key is the score of the page's last post; for example, a page ending with a
            // post of score 1650 asks next for score 1650. An empty or null page gives a null key.
            return CollectionUtils.isEmpty(pageResult) ? null : pageResult.get(pageResult.size() - 1).getScore();
        }

        @Override
        public void loadPage(Long score, int pageSize, PageCallback<Post> callback) {
            // The request runs on an I/O thread and the callback on the Android main thread, so
            // the list is changed on the UI thread.
            HeraApi.createService().getUserPosts(userId, score == null ? 0 : score, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseRsp<List<Post>>>() {
                        @Override
                        public void onNext(BaseRsp<List<Post>> rsp) {
                            super.onNext(rsp);
                            if (rsp != null && rsp.isSuccess()) {
                                callback.onSuccess(rsp.getData());
                            } else {
                                // An unsuccessful or missing response becomes an
                                // IllegalStateException carrying the server message, so the list
                                // handles it like a network error.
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
}
