/*
 * Shows a paged feed of posts and articles next to a list of suggested accounts to follow, and
 * handles every tap on those items. The adapter is built first and then handed to the paging
 * helper. A DefaultFollowLoader result decides whether the follow list and its submit panel or the
 * empty hint are shown. Submitting follows the selected accounts and, on success, reloads. Each
 * like, favor or follow action registers an observer on a shared helper before sending its
 * request, so the reply updates the item in place. Detail, forward, report and image-preview
 * screens are opened with request codes that onActivityResult later matches to update favor state
 * or redraw items.
 */
package com.vallenix.android.moment.home.collects;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.collects.data.BatchFollowReqData;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.post.data.CancelCollectionBean;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.ArticleActions;
import unnamed.ArticleLogger;
import unnamed.BottomMenuDialog;
import unnamed.DefaultFollowLoader;
import unnamed.CollectionUtils2;
import unnamed.FollowAdapter;
import unnamed.FeedAdapter;
import unnamed.FollowRequester;
import unnamed.HeraApi;
import unnamed.JsonUtils2;
import unnamed.LikeHelper;
import unnamed.PagedViewModel;
import unnamed.ArrayListAdapter;
import unnamed.PostDeleteViewModel;
import unnamed.PostImageTracker;
import unnamed.PostPresenter;
import unnamed.PostTracker;
import unnamed.PullRefreshable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProviders;

public class CollectFragment extends FbFragment implements PullRefreshable {

    /**
     * Built in initAdapter, so it stays null until onActivityCreated has run; several callers
     * check for null for that reason.
     */
    public FeedAdapter collectAdapter;
    public ArrayListAdapter<BaseData, Long, RecyclerView.ViewHolder> pagingHelper = new ArrayListAdapter<>();
    /**
     * Built during field initialisation with the fixed post source id; showPostMenu receives it
     * but only its other parameters decide the menu's actions.
     */
    public PostDeleteViewModel collectActions = new PostDeleteViewModel(getFollowUserSourceId());
    /**
     * One helper serves both likes and favors for posts and articles, so each action first clears
     * the observers left by earlier taps.
     */
    public LikeHelper interactionHelper = new LikeHelper();
    public PostImageTracker trackingHelper = new PostImageTracker();
    public FollowRequester followHelper = new FollowRequester();
    public DefaultFollowLoader collectViewModel;

    @BindView(R.id.pull_refresh_container)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.default_follow_list)
    public RecyclerView defaultFollowList;
    @BindView(R.id.default_follow_bottom_submit)
    public TextView defaultFollowBottomSubmit;
    @BindView(R.id.default_follow_bottom_submit_panel)
    public View defaultFollowBottomSubmitPanel;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.loading)
    public View loading;

    /**
     * The count passed to the callback is ignored and re-read from the adapter. Example: three
     * checked accounts enable the button with the enabled background and show "（已选 3 ）关注"; zero
     * disables it.
     */
    public FollowAdapter defaultFollowAdapter = new FollowAdapter(new FollowAdapter.OnItemCheckedListener() {
        @Override
        public void onItemChecked(int num) {
            num = defaultFollowAdapter.getCheckedCount();
            defaultFollowBottomSubmit.setEnabled(num > 0);
            defaultFollowBottomSubmit.setBackgroundResource(
                    num > 0 ? R.drawable.moment_collect_fragment_default_follow_bottom_submit_enable :
                    R.drawable.moment_collect_fragment_default_follow_bottom_submit_disable);
            defaultFollowBottomSubmit.setText("（已选 " + num + " ）关注");
        }
    });

    /**
     * Works only on a TextView; any other view is left untouched.
     */
    public static void setEmptyState(View view, boolean isEmpty) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        int src = com.vallenix.android.paging.R.drawable.list_empty;
        textView.setText("没有内容");
        Drawable drawable = null;
        // Only the top compound drawable is replaced with the empty-list picture; the left, right
        // and bottom drawables are kept.
        if (src != 0) {
            drawable = view.getResources().getDrawable(src);
        }
        Drawable[] compounds = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(compounds[0], drawable, compounds[2], compounds[3]);
        textView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return pagingHelper.inflate(inflater, container, R.layout.moment_collect_fragment);
    }


    @Override
    public void setRefreshEnabled(boolean enable) {
        if (refreshLayout == null) {
            return;
        }
        // Refreshing stays enabled while a refresh is running, even when a caller asks to disable
        // it, so the running refresh is not cut off.
        refreshLayout.setEnabled(enable || refreshLayout.isRefreshing());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        defaultFollowList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        defaultFollowList.setAdapter(defaultFollowAdapter);

        collectViewModel = ViewModelProviders.of(this).get(DefaultFollowLoader.class);
        // initAdapter must run before pagingHelper.init, because it is what creates
        // collectAdapter.
        initAdapter(collectViewModel);
        pagingHelper.init(this, collectViewModel, collectAdapter, false);

        // The observer hides the loading view and the feed container together, and switches the
        // screen to either the follow list or the empty hint.
        collectViewModel.getFollowResult().observe(getViewLifecycleOwner(), data -> {
            boolean empty = CollectionUtils2.isEmpty(data.getData());
            loading.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            // A result marked hidden still shows the list and panel, even when it has no items.
            if (data.isHide() || !empty) {
                defaultFollowList.setVisibility(View.VISIBLE);
                defaultFollowBottomSubmitPanel.setVisibility(View.VISIBLE);
                setEmptyState(hint, false);
            } else {
                defaultFollowList.setVisibility(View.GONE);
                defaultFollowBottomSubmitPanel.setVisibility(View.GONE);
                setEmptyState(hint, true);
            }

            defaultFollowAdapter.setItems(data.getData());
        });
        // The observer is registered first so that the result of this load is delivered to it.
        collectViewModel.invalidate();
    }

    @OnClick
    public void onClickFollow() {
        // The loading dialog is dismissed in both onData and onError, so it never outlives the
        // request.
        getDialogManager().showDialog(getActivity(), getActivity().getString(R.string.loading));
        BatchFollowReqData data = new BatchFollowReqData();
        data.setFollowList(defaultFollowAdapter.getSelectedFollowList());
        HeraApi.createService().batchFollowUsers(data).subscribe(new ApiObserver<BaseRsp<Boolean>>(this) {
            @Override
            public void onData(BaseRsp<Boolean> data) {
                getDialogManager().dismissDialog();
                // Only a true result reloads the list; a false one just closes the dialog and
                // leaves the selection as it was.
                if (data.getData()) {
                    onClickRetryButton();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getDialogManager().dismissDialog();
                String msg = null;
                if (e instanceof ApiFailException) {
                    msg = ((ApiFailException) e).getMsg();
                }
                // The server's message is shown when there is one; otherwise a generic failure
                // text is used.
                ToastUtils.show(StringUtils.isEmpty(msg) ? "加载失败" : msg);
            }
        });
    }

    @OnClick
    public void onClickRetryButton() {
        // Clears the follow list, panel and hint and shows the loading view until the loader's
        // next result arrives through the observer set in onActivityCreated.
        defaultFollowList.setVisibility(View.GONE);
        defaultFollowBottomSubmitPanel.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);

        collectViewModel.invalidate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter is refreshed only when the screen changed and the adapter already exists.
        if (PostImageUtil.isScreenChanged(getContext()) && collectAdapter != null) {
            collectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires item callbacks into a FeedAdapter whose load-more call goes to the given view model.
     * For posts, the delete slot runs likePost, the edit slot opens the post menu and the report
     * slot toggles follow.
     */
    public final void initAdapter(final PagedViewModel viewModel) {
        ArticleActions.Builder articleBuilder = new ArticleActions.Builder();
        articleBuilder.setOnLikeClick(a -> {
            likeArticle(a, collectAdapter);
            return true;
        });

        articleBuilder.setOnDislikeClick(a -> {
            showArticleMenu(a, collectAdapter);
            return true;
        });

        articleBuilder.setOnItemClick(a -> {
            ArticleLogger.logClick(a, 1, getFollowSourceId(), "");
            RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
            requestBuilder.path(String.format("/moment/article/detail/%s", a.getId()));
            requestBuilder.param("articleExtendInfo", a.getExtendInfo());
            requestBuilder.param("pageId", getFollowSourceId());
            // Code 1991 sends the article detail result to onActivityResult, which copies the
            // returned favor state back into the list.
            requestBuilder.requestCode(1991);
            RouteRequest request = requestBuilder.build();
            return Router.getInstance().route(this, request);
        });

        ArticleActions articleActions = articleBuilder.build(this);

        PostPresenter.Builder builder = new PostPresenter.Builder();
        builder.setCanDelete(p -> likePost(p, collectAdapter));
        builder.setCanEdit(p -> showPostMenu(p, collectActions, collectAdapter));
        builder.setCanReport(p -> toggleFollow(p));

        builder.setForwardAction(p -> {
            StatisticsLogger.trackWithId(30030009L);
            PostTracker.logPostExposure(p, getFollowUserSourceId());
            RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
            requestBuilder.path("/moment/post/forward");
            // Code 1970 sends the forward result to onActivityResult, which swaps in the returned
            // post.
            requestBuilder.requestCode(1970);
            requestBuilder.param("post", p);
            RouteRequest request = requestBuilder.build();
            return Router.getInstance().route(this, request);
        });

        builder.setDetailAction(p -> {
            PostTracker.logPostClick(p, 1, getFollowUserSourceId(), "");
            StatisticsLogger.trackWithId(30030006L);
            StatisticsLogger.trackWithId(30030007L);
            RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
            requestBuilder.path("/moment/post/detail");
            // Code 1992 is handled together with 1991 in onActivityResult.
            requestBuilder.requestCode(1992);
            requestBuilder.param("postExtendInfo", p.getExtendInfo());
            requestBuilder.param("postId", p.getId());
            requestBuilder.param("pageId", getFollowUserSourceId());
            RouteRequest request = requestBuilder.build();
            return Router.getInstance().route(this, request);
        });

        builder.setImageViewAction((p, i) -> openImagePreview(p, i));

        PostPresenter presenter = builder.build(this);
        collectAdapter = new FeedAdapter(viewModel::loadMore, articleActions, presenter);
    }

    /**
     * Sends the current liked state, so the server toggles it, and flips the local state only
     * after a success reply. Example: liked false with 10 likes becomes liked true with 11 likes
     * on code 1. Code 2 shows the error and redraws the post with its old state. Any other code
     * leaves the observer registered.
     */
    public final boolean likePost(Post p, FeedAdapter adapter) {
        // Observers left from an earlier tap are removed first so that one reply is not handled
        // twice.
        interactionHelper.getLikeState(false).removeObservers(getViewLifecycleOwner());
        interactionHelper.getLikeState(true).observe(getViewLifecycleOwner(), result -> {
            switch (result.getCode()) {
                case 1:
                    p.setLiked(!p.getLiked());
                    p.setLikeNum(p.getLikeNum() + (p.getLiked() ? 1 : -1));
                    interactionHelper.getLikeState(false).removeObservers(getViewLifecycleOwner());
                    break;
                case 2:
                    String msg = result.getMessage();
                    if (StringUtils.isEmpty(msg)) {
                        msg = "点赞失败";
                    }
                    ToastUtils.show(msg);
                    adapter.replacePost(p);
                    interactionHelper.getLikeState(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });
        // A reqId of -1 stands in when the post has no extend info.
        long reqId = p.getExtendInfo() != null ? p.getExtendInfo().getReqId() : -1;
        // Type 3 marks a post here; likeArticle uses 1 for articles.
        interactionHelper.like(p.getLiked(), p.getId(), 3, reqId, getFollowUserSourceId());

        // Checked before any reply arrives, so the event is tracked only when the tap is a like,
        // not an unlike.
        if (!p.getLiked()) {
            StatisticsLogger.trackWithId(30030008L);
        }
        return true;
    }

    /**
     * Same flow as likePost for an article, using the article type, the article source id and no
     * tracking event.
     */
    public final void likeArticle(Article a, FeedAdapter adapter) {
        interactionHelper.getLikeState(false).removeObservers(getViewLifecycleOwner());
        interactionHelper.getLikeState(true).observe(getViewLifecycleOwner(), result -> {
            switch (result.getCode()) {
                case 1:
                    a.setLike(!a.isLike());
                    a.setLikeNum(a.getLikeNum() + (a.isLike() ? 1 : -1));
                    interactionHelper.getLikeState(false).removeObservers(getViewLifecycleOwner());
                    break;
                case 2:
                    String msg = result.getMessage();
                    if (StringUtils.isEmpty(msg)) {
                        msg = "点赞失败";
                    }
                    ToastUtils.show(msg);
                    adapter.replaceArticle(a);
                    interactionHelper.getLikeState(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });

        long reqId = a.getExtendInfo() != null ? a.getExtendInfo().getReqId() : -1;
        interactionHelper.like(a.isLike(), a.getId(), 1, reqId, getFollowSourceId());
    }

    public final boolean showPostMenu(Post p, PostDeleteViewModel viewModel, FeedAdapter adapter) {
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(getString(R.string.cancel));
        // Item 0 toggles favor, with a label matching the current state; item 1 opens the report
        // screen with code 6001, which onActivityResult uses to drop the post.
        dialog.addItem(p.getFavored() ? "取消收藏" : "收藏本条内容");
        dialog.addItem("举报垃圾内容");
        dialog.setOnItemClickListener((id, d) -> {
            if (id == 0) {
                favorPost(p, adapter);
            } else {
                Router router = Router.getInstance();
                RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
                requestBuilder.path("/moment/home/feed/report");
                requestBuilder.param("post", p);
                requestBuilder.requestCode(6001);
                router.route(this, requestBuilder.build());
            }
        });
        dialog.setOnCancelClickListener(v -> {
            StatisticsLogger.trackWithId(30040112L, "state", "取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show(refreshLayout);
        return true;
    }

    /**
     * Adds only the favor item; any other item id just logs a report.
     */
    public final boolean showArticleMenu(Article a, FeedAdapter adapter) {
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(getString(R.string.cancel));
        dialog.addItem(a.isFavor() ? "取消收藏" : "收藏本条内容");
        dialog.setOnItemClickListener((id, d) -> {
            if (id == 0) {
                favorArticle(a, adapter);
            } else {
                ArticleLogger.logReport(a, 2);
            }
        });
        dialog.setOnCancelClickListener(v -> {
            StatisticsLogger.trackWithId(30040112L, "state", "取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show(refreshLayout);
        return true;
    }

    /**
     * Sends the current favored state, so the request toggles it, and flips the state locally only
     * on success. A success toast is shown only when the post is now favored.
     */
    public final void favorPost(Post p, FeedAdapter adapter) {
        interactionHelper.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());

        interactionHelper.getFavorLiveData(true).observe(getViewLifecycleOwner(), result -> {
            switch (result.getCode()) {
                case 1:
                    p.setFavored(!p.getFavored());
                    adapter.replacePost(p);
                    interactionHelper.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
                    if (p.getFavored()) {
                        ToastUtils.show("收藏成功");
                    }
                    break;
                case 2:
                    String msg = result.getMessage();
                    // The state is still the old one here, so a favored post means the failed
                    // action was an unfavor.
                    if (p.getFavored()) {
                        msg = StringUtils.isEmpty(msg) ? "取消收藏失败" : msg;
                    } else {
                        msg = StringUtils.isEmpty(msg) ? "收藏失败" : msg;
                    }
                    ToastUtils.show(msg);
                    adapter.replacePost(p);
                    interactionHelper.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });
        long reqId = p.getExtendInfo() != null ? p.getExtendInfo().getReqId() : -1;
        interactionHelper.favor(p.getFavored(), p.getId(), 3, reqId, getFollowUserSourceId());
    }

    /**
     * Same flow as favorPost for articles, except that a failure does not redraw the item.
     */
    public void favorArticle(Article a, FeedAdapter adapter) {
        interactionHelper.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());

        interactionHelper.getFavorLiveData(true).observe(getViewLifecycleOwner(), result -> {
            switch (result.getCode()) {
                case 1:
                    a.setFavor(!a.isFavor());
                    adapter.replaceArticle(a);
                    interactionHelper.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
                    if (a.isFavor()) {
                        ToastUtils.show("收藏成功");
                    }
                    break;
                case 2:
                    String msg = result.getMessage();
                    if (a.isFavor()) {
                        msg = StringUtils.isEmpty(msg) ? "取消收藏失败" : msg;
                    } else {
                        msg = StringUtils.isEmpty(msg) ? "收藏失败" : msg;
                    }
                    ToastUtils.show(msg);
                    interactionHelper.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });
        long reqId = a.getExtendInfo() != null ? a.getExtendInfo().getReqId() : -1;
        interactionHelper.favor(a.isFavor(), a.getId(), 1, reqId, getFollowSourceId());
    }

    public final boolean toggleFollow(Post post) {
        // A true flag redraws the whole list; false redraws only this post.
        followHelper.requestFollow(this, post.getUserRelation(), flag -> {
            if (collectAdapter != null) {
                if (flag) {
                    collectAdapter.notifyDataSetChanged();
                } else {
                    collectAdapter.replacePost(post);
                }
            }
            return true;
        });

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<CancelCollectionBean> list = null;
        switch (requestCode) {
            case 1902:
                if (trackingHelper != null) {
                    trackingHelper.trackPreviewEnd();
                }
                break;
            case 1970:
                if (resultCode == Activity.RESULT_OK && data != null && collectAdapter != null) {
                    Post post = JsonUtils2.fromJson(data.getStringExtra("FORWARD_TARGET_POST"), Post.class);
                    collectAdapter.replacePost(post);
                }
                break;
            case 6001:
                // After the reported post is removed, control continues into the 2002 case so that
                // any cancelled collections in the same result are also applied.
                if (resultCode == Activity.RESULT_OK) {
                    Post post = new Post();
                    post.setId(data.getLongExtra("postId", -1));
                    collectAdapter.removePost(post);
                }
                // fall through
            case 2002:
                list = data == null ? null : data.getParcelableArrayListExtra("cancelCollectionList");
                // Each returned id is marked as not favored; null entries are skipped.
                for (int i = 0; list != null && i < list.size(); i++) {
                    CancelCollectionBean b = list.get(i);
                    if (b != null) {
                        updateCollectState(b.id, false);
                    }
                }
                break;
            case 1991:
            case 1992:
                if (data != null && collectAdapter != null) {
                    Attribute attribute = data.getParcelableExtra(Attribute.class.getName());
                    if (attribute != null) {
                        updateCollectState(attribute.getId(), attribute.isFavorite());
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

        // Runs after every case, including the ones passed to super, so the list always redraws
        // after a returned result.
        if (collectAdapter != null) {
            collectAdapter.notifyDataSetChanged();
        }
    }

    public final void updateCollectState(long id, boolean isFavored) {
        collectAdapter.updateFavor(id, isFavored);
    }

    /**
     * Refreshing is enabled before the refresh starts, because setRefreshEnabled may have turned
     * it off.
     */
    public void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        refreshLayout.setEnabled(true);
        pagingHelper.refresh(true);
    }

    /**
     * Opens the preview on the tapped picture index with every large image URL of the post. Code
     * 1902 makes onActivityResult end the preview tracking that starts just before the route call.
     */
    @NonNull
    public final Boolean openImagePreview(Post p, Integer i) {
        PostTracker.logPostClick(p, 2, getFollowUserSourceId(), "");

        List<Image> images = new LinkedList<>();
        for (Post.PicRet pic : p.getPics()) {
            Image image = new Image();
            image.setPath(pic.getLargeUrl());
            images.add(image);
        }
        RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
        requestBuilder.path("/moment/images/view");
        requestBuilder.param("initIndex", i);
        requestBuilder.param("images", images);
        requestBuilder.param("action", "save");
        requestBuilder.requestCode(1902);
        RouteRequest request = requestBuilder.build();

        this.trackingHelper.trackPreviewStart(p, getFollowUserSourceId(), "");
        return Router.getInstance().route(this, request);
    }

    /**
     * Fixed page id sent with article likes, favors and detail routes; the user source id below is
     * used for posts.
     */
    public final String getFollowSourceId() {
        return "vallenix.feeds.follow.source.dongtai";
    }

    public final String getFollowUserSourceId() {
        return "vallenix.feeds.follow.user.dongtai";
    }
}
