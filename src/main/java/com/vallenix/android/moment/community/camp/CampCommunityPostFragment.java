/*
 * Shows one ordered list of a camp community's posts and handles the actions on each post.
 * newInstance packs the community info and flow type into the arguments, and onActivityCreated
 * injects them into the @RequestParam fields. setupPostList then builds a presenter of post
 * actions, a paged view model and an adapter, and listLoader binds them to the list. Likes and
 * follows update a post and re-render it through the adapter, while the hosting activity calls
 * prependPost and setRefreshEnabled from outside.
 */
package com.vallenix.android.moment.community.camp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.CampCommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.RequestParam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.CampCommunityTracker;
import unnamed.CollectionUtils2;
import unnamed.FollowRequester;
import unnamed.JsonUtils2;
import unnamed.LikeHelper;
import unnamed.ArrayListAdapter;
import unnamed.LoginHelper;
import unnamed.PostAdapter;
import unnamed.PostPresenter;
import unnamed.PullRefreshable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;

public class CampCommunityPostFragment extends FbFragment implements PullRefreshable {
    @BindView(R.id.pull_refresh_container)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Injected from the arguments; if it is null, setupPostList returns early and the list is
     * never set up.
     */
    @RequestParam
    public CampCommunityInfo campCommunityInfo;
    /**
     * Passed unchanged to the view model; the activity's pager uses 0 and 1.
     */
    @RequestParam
    public int flowType;
    public LikeHelper likeManager = new LikeHelper();
    public CampCommunityPostsViewModel viewModel;
    public PostAdapter adapter;
    public FollowRequester followHelper = new FollowRequester();
    /**
     * Inflates the list layout and binds the view model's pages to the adapter.
     */
    public ArrayListAdapter<Post, Long, PostViewHolder> listLoader = new ArrayListAdapter<>();

    public static CampCommunityPostFragment newInstance(CampCommunityInfo info, int flowType) {
        CampCommunityPostFragment fragment = new CampCommunityPostFragment();
        Bundle args = new Bundle();
        // Both values are stored as strings under keys named like the @RequestParam fields, which
        // onActivityCreated fills from these arguments.
        args.putString("campCommunityInfo", JsonUtils2.toJson(info));
        args.putString("flowType", String.valueOf(flowType));
        fragment.setArguments(args);
        return fragment;
    }

    public void setupPostList(CampCommunityInfo campCommunityInfo) {
        // Needs both the bound list view and the info; without either, nothing is built and
        // adapter stays null.
        if (recyclerView == null || campCommunityInfo == null) {
            return;
        }
        PostPresenter.Builder builder = new PostPresenter.Builder();
        // This handler toggles the like on the tapped post and reports the action as handled.
        builder.setCanDelete(post -> {
            toggleLike(post);
            return true;
        });
        builder.setForwardAction(
                post -> {
                    RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
                    requestBuilder.setPath("/moment/post/forward");
                    requestBuilder.setRequestCode(1970);
                    requestBuilder.putParam("post", post);
                    RouteRequest request = requestBuilder.build();
                    return Router.getInstance().open(this, request);
                });
        builder.setDetailAction(
                post -> {
                    // Each opening of a post detail is reported against the community before
                    // routing.
                    CampCommunityTracker.trackClick(
                            campCommunityInfo, 1, "vallenix.camp.quanzi");

                    RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
                    // The post id goes into the route path; for example, id 8812 gives
                    // /moment/post/detail/8812.
                    requestBuilder.setPath(
                            String.format(
                                    Locale.US,
                                    "/moment/post/detail/%d",
                                    post.getId()));
                    requestBuilder.putParam("postExtendInfo", post.getExtendInfo());
                    requestBuilder.setRequestCode(1992);
                    RouteRequest request = requestBuilder.build();
                    return Router.getInstance().start(getContext(), request);
                });
        builder.setImageViewAction(this::viewImages);
        builder.setCanReport(this::followUser);
        PostPresenter presenter = builder.build(this);
        // Each call creates a new view model keyed by the community id and this page's flow type.
        viewModel =
                new CampCommunityPostsViewModel(
                        campCommunityInfo.getId(),
                        flowType);
        // The adapter requests the next page from the view model through loadMore.
        adapter = new PostAdapter(viewModel::loadMore, presenter);
        listLoader.bind(this, viewModel, adapter);
    }

    @NonNull
    public final Boolean viewImages(Post post, Integer position) {
        List<Image> images = new LinkedList<>();
        for (Post.PicRet picRet : post.getPics()) {
            Image image = new Image();
            image.setPath(picRet.getLargeUrl());
            images.add(image);
        }
        RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
        requestBuilder.setPath("/moment/images/view");
        requestBuilder.putParam("initIndex", position);
        requestBuilder.putParam("images", images);
        requestBuilder.putParam("action", "save");
        requestBuilder.setRequestCode(1902);
        RouteRequest request = requestBuilder.build();
        return Router.getInstance().open(this, request);
    }

    public final void toggleLike(Post post) {
        // Clears this fragment's observers from getLikeState(false) before registering on
        // getLikeState(true); handling code 1 or 2 clears them again.
        likeManager.getLikeState(false).removeObservers(this);
        likeManager
                .getLikeState(true)
                .observe(
                        this,
                        rsp -> {
                            switch (rsp.getCode()) {
                                case 1:
                                    // Code 1 flips the local state and moves the count by one in
                                    // the new direction; for example, not liked with 7 likes
                                    // becomes liked with 8.
                                    post.setLiked(!post.getLiked());
                                    post.setLikeNum(
                                            post.getLikeNum() + (post.getLiked() ? 1 : -1));
                                    likeManager.getLikeState(false).removeObservers(this);
                                    break;
                                case 2:
                                    // Code 2 shows the server message or a default text, then
                                    // re-renders the post from its unchanged state.
                                    String msg = rsp.getMessage();
                                    if (CollectionUtils2.isEmptyText(msg)) {
                                        msg = "点赞失败";
                                    }
                                    ToastUtils.showToastMessage(msg);
                                    adapter.updatePost(post);
                                    likeManager.getLikeState(false).removeObservers(this);
                                    break;
                            }
                        });
        // Stays -1 when the post has no extend info to take a request id from.
        long traceId = -1;
        if (post.getExtendInfo() != null) {
            traceId = post.getExtendInfo().getReqId();
        }
        // Sends the state from before the toggle, since the local post changes only when code 1
        // arrives.
        likeManager.like(
                post.getLiked(),
                post.getId(),
                3,
                traceId,
                CampCommunityPostFragment.class.getName());
    }

    public final boolean followUser(Post post) {
        // Not logged in: restore the item and ask the user to log in
        if (LoginHelper.getInstance().isGuest()) {
            adapter.updatePost(post);
            LoginHelper.login(getFbActivity());
            return false;
        }
        // Logged-in users get the follow request. Its callback refreshes the whole list if the
        // user is now followed and only this post otherwise, and the method returns true without
        // waiting for it.
        followHelper.requestFollow(
                this,
                post.getUserRelation(),
                isFollowed -> {
                    if (adapter != null) {
                        if (isFollowed) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.updatePost(post);
                        }
                    }
                    return true;
                });
        return true;
    }

    @Override
    public void setRefreshEnabled(boolean enable) {
        if (refreshLayout == null) {
            return;
        }
        // Refresh stays enabled while the layout is refreshing, even if the app bar asks to
        // disable it.
        enable = enable || refreshLayout.isRefreshing();
        refreshLayout.setEnabled(enable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills campCommunityInfo and flowType from the arguments that newInstance set, both of
        // which setupPostList needs.
        Router.getInstance().inject(getArguments(), this);
        setupPostList(campCommunityInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1982) {
            // -1 is the value of Activity.RESULT_OK.
            if (resultCode == -1) {
                String postJson = data.getStringExtra(Post.class.getName());
                Post post = JsonUtils2.fromJson(postJson, Post.class);
                if (adapter != null) {
                    adapter.prependPost(post);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View createView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listLoader.inflate(inflater, container, R.layout.moment_collect_fragment);
    }

    /**
     * Called through the activity's pager adapter; it does nothing until setupPostList has run and
     * the list view is bound.
     */
    public void prependPost(Post post) {
        if (adapter == null || recyclerView == null) {
            return;
        }
        adapter.prependPost(post);
        // Scrolls to the top so the newly inserted first item is visible.
        recyclerView.smoothScrollToPosition(0);
    }
}
