/*
 * Shows post search results in a pull-to-refresh list with per-post like, forward, detail, image
 * viewing and follow actions. onActivityCreated creates the list presenter and like helper if
 * either is missing and gathers the handlers into a PostPresenter through its builder. It then
 * gets the adapter from the overridable createAdapter and lets listDelegate tie presenter and
 * adapter together before exposure tracking starts. updateKeyword forwards query changes to
 * postPresenter, which must exist by then. Like and follow results arrive later and change the
 * Post or the adapter.
 */
package com.vallenix.android.moment.search.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.pickimage.Image;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.FollowRequester;
import unnamed.LikeHelper;
import unnamed.LoadMoreAdapter;
import unnamed.LoginHelper;
import unnamed.PostActionTracker;
import unnamed.PostPresenter;
import unnamed.PostAdapter;
import unnamed.ExposureTracker;
import unnamed.PostListPresenter;
import unnamed.PostTracker;
import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

public class SearchPostsFragment extends FbFragment {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView listView;

    public PostListPresenter postPresenter;
    public LikeHelper likeHelper;

    public PostActionTracker actionTracker = new PostActionTracker();
    public ExposureTracker impressionTracker = new ExposureTracker();
    public ArrayListAdapter<Post, Integer, PostViewHolder> listDelegate = new ArrayListAdapter<>();
    public PostAdapter adapter;
    /**
     * One follow requester is shared by every toggleFollow call on this fragment.
     */
    public FollowRequester followHelper = new FollowRequester();

    public String keyword;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listDelegate.inflate(inflater, container, R.layout.load_list_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If either helper is null both are rebuilt together; otherwise the existing instances are
        // kept.
        if (postPresenter == null || likeHelper == null) {
            initHelpers();
        }

        PostPresenter.Builder builder = new PostPresenter.Builder();
        // The setCanDelete slot runs toggleLike and always returns true.
        builder.setCanDelete(p -> {
            toggleLike(p);
            return true;
        });
        builder.setForwardAction(p -> {
            // Routes to the forward page with the whole post as an extra, opened from the fragment
            // itself.
            RouteRequest request;
            request = new RouteRequest.RouteRequestBuilder()
                    .setPath("/moment/post/forward")
                    .setRequestCode(1970)
                    .putExtra("post", p)
                    .build();
            return Router.getInstance().openRequest(this, request);
        });
        builder.setDetailAction(p -> {
            StatisticsLogger.trackWithId(30050003L, "type", "动态");
            PostTracker.logPostClick(p, 1, getTrackTag(), "");
            // Locale.US formats the numeric id with ASCII digits, e.g. id 42 gives
            // /moment/post/detail/42.
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format(Locale.US, "/moment/post/detail/%d", p.getId()))
                    .putExtra("postExtendInfo", p.getExtendInfo())
                    .setRequestCode(1992)
                    .build();
            return Router.getInstance().openRequest(getContext(), request);
        });
        // viewImages and toggleFollow fill the image and setCanReport slots; both return whether
        // the action went ahead.
        builder.setImageViewAction(this::viewImages);
        builder.setCanReport(this::toggleFollow);
        PostPresenter actions = builder.build(this);

        // postPresenter.loadMore is the adapter's load-more callback, and a subclass can supply
        // another adapter by overriding createAdapter.
        adapter = createAdapter(postPresenter::loadMore, actions);

        listDelegate.init(this, postPresenter, adapter);
        impressionTracker.track(listView, getTrackTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // returning from the image viewer
        if (requestCode == 1902) {
            // Other request codes, including those given to the forward and detail routes, are not
            // acted on here.
            if (actionTracker != null) {
                actionTracker.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (impressionTracker != null) {
            impressionTracker.release();
        }
        super.onDestroy();
    }

    public PostAdapter createAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, PostPresenter actions) {
        return new PostAdapter(loadMoreListener, actions);
    }

    @NonNull
    public final Boolean viewImages(Post post, Integer index) {
        PostTracker.logPostClick(post, 2, getTrackTag(), "");
        // Each picture's large URL becomes one Image in the post's order, so index points into the
        // same list, e.g. index 2 opens the third picture.
        List<Image> initImages = new LinkedList<>();
        for (Post.PicRet picRet : post.getPics()) {
            Image image = new Image();
            image.setPath(picRet.getLargeUrl());
            initImages.add(image);
        }
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .setPath("/moment/images/view")
                .putExtra("initIndex", index)
                .putExtra("images", initImages)
                .putExtra("action", "save")
                .setRequestCode(1902)
                .build();
        actionTracker.logImageView(post, getTrackTag(), "");
        // Opened from the fragment with code 1902, so onActivityResult refreshes actionTracker
        // when the viewer returns.
        return Router.getInstance().openRequest(this, request);
    }

    public void updateKeyword(String keyword, boolean force) {
        // Sends the keyword only when it differs from the last one or force is set; a null keyword
        // throws here.
        if (!keyword.equals(this.keyword) || force) {
            postPresenter.setKeyword(keyword);
            this.keyword = keyword;
        }
    }

    public final void initHelpers() {
        postPresenter = new PostListPresenter();
        likeHelper = new LikeHelper();
    }

    public String getTrackTag() {
        return "vallenix.feeds.search.quanzi";
    }

    public final void toggleLike(Post post) {
        likeHelper.getLikeState(false).removeObservers(this);
        // Only one like observer is kept at a time; the state flips only after the server reports
        // success, and on failure the post is redrawn unchanged.
        likeHelper.getLikeState(true).observe(this, state -> {
            switch (state.getCode()) {
                case 1: // succeeded
                    // Success flips the liked flag and moves the count to match, e.g. unliked with
                    // 5 becomes liked with 6.
                    post.setLiked(!post.getLiked());
                    post.setLikeNum(post.getLikeNum() + (post.getLiked() ? 1 : -1));
                    likeHelper.getLikeState(false).removeObservers(this);
                    break;
                case 2: // failed
                    String failedMsg = state.getMessage();
                    // Shows the server's message, or a default like-failure text when that message
                    // is empty.
                    ToastUtils.show(CollectionUtils2.isEmpty(failedMsg) ? "点赞失败" : failedMsg);
                    adapter.notifyDataSetChanged();
                    likeHelper.getLikeState(false).removeObservers(this);
                    break;
            }
        });
        // -1 is sent when the post has no extend info to take a request id from.
        long traceId = -1;
        if (post.getExtendInfo() != null) {
            traceId = post.getExtendInfo().getReqId();
        }
        // The current liked state is sent before it flips; 3 is this list's value where the
        // article list passes 1.
        likeHelper.like(post.getLiked(), post.getId(), 3, traceId, getTrackTag());
    }

    public final boolean toggleFollow(Post post) {
        // Guests are sent to login and get false back with no follow request made.
        if (LoginHelper.getInstance().isGuest()) {
            LoginHelper.login(getFbActivity());
            return false;
        } else {
            // The callback redraws the list on success and removes the post from the adapter on
            // failure.
            followHelper.requestFollow(this, post.getUserRelation(), success -> {
                if (adapter != null) {
                    if (success) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.removePost(post);
                    }
                }
                return true;
            });
            // The event is logged only when the relation still shows the user as not following
            // when it is read here.
            if (post.getUserRelation() != null && !post.getUserRelation().isFollow()) {
                StatisticsLogger.trackWithId(30040114L);
            }
            return true;
        }
    }
}
