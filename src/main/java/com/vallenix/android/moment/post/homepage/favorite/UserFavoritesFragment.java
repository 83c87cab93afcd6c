/*
 * Shows two lists on the user's home page, liked items and favorited items, chosen with a radio
 * group. Each tab binds the shared list helper to its own activity-scoped view model, which loads
 * only if it holds nothing yet. The per-type action callbacks are rebuilt on every switch so their
 * menus follow the current tab. Like and favor toggles go through one LikeHelper whose LiveData
 * observer is replaced for each request. Withdrawn favorites are removed and reported to a hosting
 * UserHomeActivity, and withdrawn likes on the likes tab remove articles and posts.
 */
package com.vallenix.android.moment.post.homepage.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.ArticleHelper;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.invisible.Invisible;
import com.vallenix.android.moment.post.data.CancelCollectionBean;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils2;
import unnamed.ArticleActions;
import unnamed.ArticleLogger;
import unnamed.BottomMenuDialog;
import unnamed.CommentPageConfig;
import unnamed.FavoriteAdapter;
import unnamed.ListDividerDecoration;
import unnamed.InvisibleActions;
import unnamed.LikeHelper;
import unnamed.LoginHelper;
import unnamed.PagedViewModel;
import unnamed.PostPresenter;
import unnamed.PullRefreshable;
import unnamed.FollowRequester;
import androidx.lifecycle.ViewModelProviders;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * 展示用户收藏的：post article question 等信息
 * 数据源使用2个viewModel
 */
public class UserFavoritesFragment extends FbFragment implements PullRefreshable {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.switcher)
    public RadioGroup switcher;
    /**
     * Inflates the layout and binds the recycler view to whichever paged view model the current
     * tab uses.
     */
    public ArrayListAdapter<Favorite, Long, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    public CommentPageConfig questionActions;
    public ArticleActions articleActions;
    public PostPresenter postActions;
    public InvisibleActions invisibleActions;

    /**
     * 0 is the likes tab and 1 the favorites tab; the action callbacks and onActivityResult branch
     * on it.
     */
    public int tabType = 0;//全局的tab
    public UserFavoritesViewModel favoritesViewModel;
    public UserLikeViewModel likeViewModel;

    /**
     * Replaced by createAdapter on every tab switch; the action lambdas read this field when they
     * run, not when they are built.
     */
    public FavoriteAdapter adapter;

    /**
     * relationHelper sends follow requests; interactionHelper sends like and favor requests and
     * reports their results through LiveData.
     */
    public FollowRequester relationHelper = new FollowRequester();
    public LikeHelper interactionHelper = new LikeHelper();

    /**
     * Source tag sent with post favor requests and with every like request; the article favor
     * request sends null instead.
     */
    public final String getFeedsSource() {
        return "vallenix.feeds.fav";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned Attribute carries the item's state after the detail screen; with no data or
        // no Attribute nothing is removed.
        Attribute attribute = data == null ? null : data.getParcelableExtra(Attribute.class.getName());
        switch (requestCode) {
            // On the likes tab the item is dropped if it is no longer liked; on the favorites tab
            // it is dropped if it is no longer favorited, and the host gets code 2, the same code
            // cancelFavorArticle sends.
            case 1991:
                if (tabType == 0) {
                    if (adapter != null && attribute != null && !attribute.isLike()) {
                        adapter.remove(attribute);
                    }
                } else {
                    if (adapter != null && attribute != null && !attribute.isFavorite()) {
                        adapter.remove(attribute);
                        notifyCancelCollection(new CancelCollectionBean(2, attribute.getId()));
                    }
                }
                break;
            // Same checks as above, but the cancel notice carries code 1, the code cancelFavorPost
            // sends.
            case 1992:
                if (tabType == 0) {
                    if (adapter != null && attribute != null && !attribute.isLike()) {
                        adapter.remove(attribute);
                    }
                } else {
                    if (adapter != null && attribute != null && !attribute.isFavorite()) {
                        adapter.remove(attribute);
                        notifyCancelCollection(new CancelCollectionBean(1, attribute.getId()));
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflate(inflater, container, R.layout.moment_user_favorite_fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both models are scoped to the activity, so the pages they have loaded are shared with
        // anything else in that activity and survive tab switches.
        favoritesViewModel = ViewModelProviders.of(getActivity()).get(UserFavoritesViewModel.class);
        likeViewModel = ViewModelProviders.of(getActivity()).get(UserLikeViewModel.class);
        // Shows the likes tab first by calling switchTab directly; the radio listener is attached
        // only afterwards.
        switchTab(0);
        switcher.setOnCheckedChangeListener((group1, checkedId) -> {
            // Any checked id other than the like button selects the favorites tab.
            if (checkedId == R.id.switcher_like) {
                switchTab(0);
            } else {
                switchTab(1);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group1, checkedId);
        });
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
    }

    /**
     * initHelpers must run before createAdapter, because the new adapter receives the action
     * objects built there.
     */
    public final void switchTab(int tab) {
        tabType = tab;
        initHelpers(tab);
        if (tab == 1) {
            listHelper.bind(this, favoritesViewModel, createAdapter(favoritesViewModel), false);
            favoritesViewModel.refreshIfEmpty();
        } else {
            listHelper.bind(this, likeViewModel, createAdapter(likeViewModel), false);
            likeViewModel.refreshIfEmpty();
        }
    }

    /**
     * Each lambda captures tab. On tab 1 the article dislike hook and the post edit hook open
     * cancel-favor dialogs. On tab 0 they open cancel-like dialogs.
     */
    public final void initHelpers(int tab) {
        ArticleActions.Builder articleBuilder = new ArticleActions.Builder();
        articleBuilder.setOnDislikeClick((article -> {
            if (tab == 1) {
                return showCancelFavorArticleDialog(article, adapter);
            } else {
                return showCancelLikeArticleDialog(article, adapter);
            }
        }));
        articleBuilder.setOnLikeClick((article -> {
            likeArticle(article, adapter);
            return true;
        }));
        articleBuilder.setOnItemClick((this::openArticle));
        articleActions = articleBuilder.build(this);
        PostPresenter.Builder postBuilder = new PostPresenter.Builder();
        postBuilder.setCanEdit((post -> {
            if (tab == 1) {
                showCancelFavorPostDialog(post, adapter);
            } else {
                showCancelLikePostDialog(post, adapter);
            }
            return true;
        }));
        // The post delete hook toggles the like, and the report hook sends a follow request.
        postBuilder.setCanDelete((post -> {
            likePost(post, adapter);
            return true;
        }));
        postBuilder.setCanReport((this::updateFollowState));
        postActions = postBuilder.build(this);
        CommentPageConfig.CommentPageConfigBuilder commentBuilder = new CommentPageConfig.CommentPageConfigBuilder();
        // Questions get only a like hook, which toggles the like directly without a dialog.
        commentBuilder.setOnLike((question -> {
            likeQuestion(question, adapter);
            return true;
        }));
        questionActions = commentBuilder.build(this);
        InvisibleActions.InvisibleActionsBuilder invisibleBuilder = new InvisibleActions.InvisibleActionsBuilder();
        // Invisible entries offer only the cancel-like dialog, whichever tab is shown.
        invisibleBuilder.setOnMenuClick((invisible -> {
            showCancelLikeInvisibleDialog(invisible, adapter);
        }));
        invisibleActions = invisibleBuilder.build();
    }

    /**
     * Sends a follow request for the post's author relation. An updated result redraws the whole
     * list, and any other result refreshes only this post. Returns true regardless of the
     * callback's outcome.
     */
    public final boolean updateFollowState(Post post) {
        relationHelper.requestFollow(this, post.getUserRelation(), updated -> {
            if (updated) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.refresh(post);
            }
            return true;
        });
        return true;
    }

    /**
     * The single menu item reads "cancel favorite" when the article is favored and "favorite this
     * content" otherwise. Index 0 runs cancelFavorArticle, which toggles either way, and any other
     * index logs a report.
     */
    public final boolean showCancelFavorArticleDialog(Article article, FavoriteAdapter adapter) {
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(getString(R.string.cancel));
        dialog.addItem(article.isFavor() ? "取消收藏" : "收藏本条内容");
        dialog.setOnItemClickListener((i, menuId) -> {
            if (i == 0) {
                cancelFavorArticle(article, adapter);
            } else {
                ArticleLogger.logReport(article, 2);
            }
        });
        dialog.setOnCancelClickListener(v -> {
            StatisticsLogger.trackWithId(30040112L, "state", "取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show(ptrFrameLayout);
        return true;
    }

    /**
     * Its one item calls likeArticle, which toggles the current like state, so on a liked article
     * it withdraws the like.
     */
    public final boolean showCancelLikeArticleDialog(Article article, FavoriteAdapter adapter) {
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(getString(R.string.cancel));
        dialog.addItem("取消点赞");
        dialog.setOnItemClickListener((i, menuId) -> {
            likeArticle(article, adapter);
        });
        dialog.show(ptrFrameLayout);
        return true;
    }

    public final void showCancelLikeInvisibleDialog(Invisible invisible, FavoriteAdapter adapter) {
        // Guests are sent to login instead of seeing the menu; the two post dialogs use the same
        // guard.
        if (UserManager.getInstance().isGuest()) {
            LoginHelper.toLogin(getFbActivity(), false);
            return;
        }
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(getString(R.string.cancel));
        dialog.addItem("取消点赞");
        dialog.setOnItemClickListener((i, menuId) -> {
            cancelLikeInvisible(invisible, adapter);
        });
        dialog.show(ptrFrameLayout);
    }

    public final void showCancelFavorPostDialog(Post post, FavoriteAdapter adapter) {
        if (UserManager.getInstance().isGuest()) {
            LoginHelper.toLogin(getFbActivity(), false);
            return;
        }
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(getString(R.string.cancel));
        dialog.addItem("取消收藏");
        dialog.setOnItemClickListener((i, menuId) -> {
            cancelFavorPost(post, adapter);
        });
        dialog.setOnCancelClickListener(v -> {
            StatisticsLogger.trackWithId(30040112L, "state", "取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show(ptrFrameLayout);
    }

    public final void showCancelLikePostDialog(Post post, FavoriteAdapter adapter) {
        if (UserManager.getInstance().isGuest()) {
            LoginHelper.toLogin(getFbActivity(), false);
            return;
        }
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(getString(R.string.cancel));
        dialog.addItem("取消点赞");
        dialog.setOnItemClickListener((i, menuId) -> {
            likePost(post, adapter);
        });
        dialog.show(ptrFrameLayout);
    }

    /**
     * Observers are cleared before observing and again once a result is handled. On code 1 the
     * favored flag flips and the row updates. If the article is now favored a success toast shows;
     * otherwise the row is removed and the host gets code 2. On code 2 the server message is
     * shown, or a fallback chosen by the still-unflipped flag.
     */
    public void cancelFavorArticle(Article article, FavoriteAdapter adapter) {
        interactionHelper.getFavorLiveData(false).removeObservers(this);
        interactionHelper.getFavorLiveData(true).observe(this, msg -> {
            switch (msg.getCode()) {
                case 1:
                    article.setFavor(!article.isFavor());
                    adapter.update(article);
                    interactionHelper.getFavorLiveData(false).removeObservers(this);
                    if (article.isFavor()) {
                        ToastUtils.show("收藏成功");
                    } else {
                        adapter.remove(article);
                        notifyCancelCollection(new CancelCollectionBean(2, article.getId()));
                    }
                    break;
                case 2:
                    String errorMsg = msg.getMessage();
                    if (article.isFavor()) {
                        ToastUtils.show(!CollectionUtils2.isEmptyText(errorMsg) ? errorMsg : "取消收藏失败");
                    } else {
                        ToastUtils.show(!CollectionUtils2.isEmptyText(errorMsg) ? errorMsg : "收藏失败");
                    }
                    interactionHelper.getFavorLiveData(false).removeObservers(this);
                    break;
            }
        });
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        // The pre-toggle flag is sent, and the flag flips only when code 1 arrives. Type 1 is the
        // code Favorite uses for articles.
        interactionHelper.favor(article.isFavor(), article.getId(), 1, reqId, null);
    }

    /**
     * Follows the same flow as cancelFavorArticle for posts. Success flips the flag; if the post
     * ends unfavored it is removed and the host gets code 1. Failure shows a fixed message and
     * ignores the server text.
     */
    public final void cancelFavorPost(Post post, FavoriteAdapter adapter) {
        interactionHelper.getFavorLiveData(false).removeObservers(this);
        interactionHelper.getFavorLiveData(true).observe(this, msg -> {
            switch (msg.getCode()) {
                case 1:
                    post.setFavored(!post.getFavored());
                    if (!post.getFavored()) {
                        adapter.remove(post);
                        notifyCancelCollection(new CancelCollectionBean(1, post.getId()));
                    }
                    interactionHelper.getFavorLiveData(false).removeObservers(this);
                    break;
                case 2:
                    if (post.getFavored()) {
                        ToastUtils.show("取消收藏失败");
                    } else {
                        ToastUtils.show("收藏失败");
                    }
                    interactionHelper.getFavorLiveData(false).removeObservers(this);
                    break;
            }
        });
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1;
        // Type 3 matches Favorite's post code, and this request carries the feed source.
        interactionHelper.favor(post.getFavored(), post.getId(), 3, reqId, getFeedsSource());
    }

    /**
     * On success the like flag flips and the count follows the new state: a liked article with 10
     * likes becomes unliked with 9. On the likes tab an article that ends unliked is removed.
     * Failure shows the server message or a fallback.
     */
    public final void likeArticle(Article article, FavoriteAdapter adapter) {
        interactionHelper.getLikeState(false).removeObservers(this);
        interactionHelper.getLikeState(true).observe(this, msg -> {
            switch (msg.getCode()) {
                case 1:
                    article.setLike(!article.isLike());
                    article.setLikeNum(article.getLikeNum() + (!article.isLike() ? -1 : 1));
                    interactionHelper.getLikeState(false).removeObservers(this);
                    if (!article.isLike() && tabType == 0) {
                        adapter.remove(article);
                    }
                    break;
                case 2:
                    String errorMsg = msg.getMessage();
                    ToastUtils.show(!CollectionUtils2.isEmptyText(errorMsg) ? errorMsg : "点赞失败");
                    interactionHelper.getLikeState(false).removeObservers(this);
                    break;
            }
        });
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        interactionHelper.like(article.isLike(), article.getId(), 1, reqId, getFeedsSource());
    }

    /**
     * Sends true as the state for any entry, using the entry's own id and type with reqId -1.
     * Success removes the entry on either tab.
     */
    public final void cancelLikeInvisible(Invisible invisible, FavoriteAdapter adapter) {
        interactionHelper.getLikeState(false).removeObservers(this);
        interactionHelper.getLikeState(true).observe(this, msg -> {
            switch (msg.getCode()) {
                case 1:
                    interactionHelper.getLikeState(false).removeObservers(this);
                    adapter.remove(invisible);
                    break;
                case 2:
                    String errorMsg = msg.getMessage();
                    ToastUtils.show(!CollectionUtils2.isEmptyText(errorMsg) ? errorMsg : "取消点赞失败");
                    interactionHelper.getLikeState(false).removeObservers(this);
                    break;
            }
        });
        interactionHelper.like(true, invisible.id, invisible.type, -1, getFeedsSource());
    }

    /**
     * Same flow as likeArticle for posts, except that failure also refreshes the post's row.
     */
    public final void likePost(Post post, FavoriteAdapter adapter) {
        interactionHelper.getLikeState(false).removeObservers(this);
        interactionHelper.getLikeState(true).observe(this, msg -> {
            switch (msg.getCode()) {
                case 1:
                    post.setLiked(!post.getLiked());
                    post.setLikeNum(post.getLikeNum() + (!post.getLiked() ? -1 : 1));
                    interactionHelper.getLikeState(false).removeObservers(this);
                    if (!post.getLiked() && tabType == 0) {
                        adapter.remove(post);
                    }
                    break;
                case 2:
                    String errorMsg = msg.getMessage();
                    ToastUtils.show(!CollectionUtils2.isEmptyText(errorMsg) ? errorMsg : "点赞失败");
                    adapter.refresh(post);
                    interactionHelper.getLikeState(false).removeObservers(this);
                    break;
            }
        });
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1;
        interactionHelper.like(post.getLiked(), post.getId(), 3, reqId, getFeedsSource());
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        ptrFrameLayout.setEnabled(enabled);
    }

    /**
     * Builds a new adapter wired to this model's loadMore and the current action objects, and
     * stores it in the field the callbacks read.
     */
    public final FavoriteAdapter createAdapter(PagedViewModel pagedViewModel) {
        adapter = new FavoriteAdapter(pagedViewModel::loadMore, articleActions, postActions, questionActions,
                invisibleActions);
        return adapter;
    }

    public void notifyCancelCollection(CancelCollectionBean bean) {
        // Only a UserHomeActivity host is told; any other host gets no notice.
        FragmentActivity activity = getActivity();
        if (activity instanceof UserHomeActivity) {
            ((UserHomeActivity) activity).onCollectionCanceled(bean);
        }
    }

    /**
     * On success the like flag and count flip: a liked question with 4 likes becomes unliked with
     * 3. The adapter is not called here on either tab.
     */
    public final void likeQuestion(Question question, FavoriteAdapter adapter) {
        interactionHelper.getLikeState(false).removeObservers(this);
        interactionHelper.getLikeState(true).observe(this, msg -> {
            switch (msg.getCode()) {
                case 1:
                    question.setIsLiked(!question.getIsLiked());
                    question.setLikeNum(question.getLikeNum() + (!question.getIsLiked() ? -1 : 1));
                    interactionHelper.getLikeState(false).removeObservers(this);
                    break;
                case 2:
                    String errorMsg = msg.getMessage();
                    ToastUtils.show(!CollectionUtils2.isEmptyText(errorMsg) ? errorMsg : "点赞失败");
                    interactionHelper.getLikeState(false).removeObservers(this);
                    break;
            }
        });
        long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
        interactionHelper.like(question.getIsLiked(), question.getId(), 5, reqId, getFeedsSource());
    }

    /**
     * Returns true as the item-click result after opening the article.
     */
    public final Boolean openArticle(Article article) {
        ArticleHelper.showArticle(getFbActivity(), article);
        return true;
    }
}
