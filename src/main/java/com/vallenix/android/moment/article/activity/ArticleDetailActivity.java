/*
 * Shows one article and its comments. initViewModel loads the article by articleId,
 * checkMemberArticle decides whether the user holds a required membership, and setupArticleView
 * loads the web content into ArticleDetailView and builds the paged comment list below it. When
 * the page finishes loading, the bottom CommentActionsView is bound for reply, comment count,
 * like, favorite and share. The page calls back through JavaScript interfaces for images, audio
 * and lectures. Player state goes back into the page as javascript: URLs, driven by DomAudioBridge
 * and AudioStateListener. Comment editor results return through onActivityResult, and finish()
 * hands the article's final like, favorite and comment state back to the caller.
 */
package com.vallenix.android.moment.article.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.business.moment.auido.FloatingAudioViewManager;
import com.vallenix.android.business.moment.auido.playlist.AudioPlayListDialog;
import com.vallenix.android.business.moment.auido.timerclose.TimerCloseDialog;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.business.moment.bean.ExtendInfo;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.moment.article.view.ArticleDetailView;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.likedusers.LikedUsersView;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import unnamed.AudioPlaybackController;
import unnamed.AudioPlayerManager;
import unnamed.AudioPlayItem;
import unnamed.ArrayListAdapter;
import unnamed.ArticleContentHelper;
import unnamed.ArticleDetailDialogListener;
import unnamed.ArticleLogger;
import unnamed.BlockingApiClient;
import unnamed.BaseDialog;
import unnamed.Callback2;
import unnamed.CollectionUtils;
import unnamed.CommentCacheItem;
import unnamed.CommentCacheManager;
import unnamed.CommentDataSource;
import unnamed.CommentLauncher;
import unnamed.CommentListAdapter;
import unnamed.CommentViewModel;
import unnamed.Consumer;
import unnamed.EmptyStateHelper;
import unnamed.EventBuilder;
import unnamed.InterestState;
import unnamed.LikeHelper;
import unnamed.LoginHelper;
import unnamed.MainThreadScheduler;
import unnamed.ResultFunction;
import unnamed.RecommendViewFactory;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ScreenUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.DelegatingShareCallback;
import unnamed.ShareChannelDialog;
import unnamed.ShareTarget;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.VipMemberManager;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

/**
 * The router opens this screen by any of these paths; only the second carries the id as a path
 * segment, so the others must pass it as a request parameter.
 */
@Route({"/{device}/article/detail", "/{device}/article/detail/{articleId}", "/article/detail", "/{device}/article/preview/detail"})
public class ArticleDetailActivity extends BaseActivity {

    // Filled from the path segment or from an "articleId" or "id" parameter. onCreate closes the
    // screen when it is zero or negative, and initViewModel later overwrites it with the id of the
    // loaded article.
    @PathVariable
    @RequestParam(alternate = {"id"})
    public long articleId;

    // When supplied, it replaces the loaded article's extendInfo, so the reqId sent with like,
    // favorite, delete and reply requests comes from the caller.
    @RequestParam
    public ExtendInfo articleExtendInfo;

    // Only the value "push" has an effect: it logs a push click once the article arrives.
    @RequestParam(alternate = {"click_channel"})
    public String clickChannel;

    @BindView(R.id.article_detail_view)
    public ArticleDetailView articleDetailView;

    @BindView(R.id.comment_actions_view)
    public CommentActionsView commentActionsView;

    @BindView(R.id.floating_audio_view)
    public FloatingAudioView floatingAudioView;

    @BindView(R.id.content_container)
    public LinearLayout contentContainer;

    // When false, the favorite button shows the current state but has no click listener.
    @RequestParam
    public boolean favoriteEnable = true;

    // When false, bindShareAction passes a null listener to the share button.
    @RequestParam
    public boolean shareEnable = true;

    // reportVipView sends nothing while this is zero or negative.
    @RequestParam
    public int memberType;

    // getPageId falls back to the category page id when this is empty.
    @RequestParam
    public String pageId;

    @RequestParam
    public String source;

    // Passed to the detail view as its initial position and to the comment source and adapter, so
    // the screen can open at one comment; zero when absent.
    @RequestParam
    public long commentId;

    // Sent to the comment editor, the comment detail screen and the share dialog;
    // openCommentEditor uses topic id 0 when this is null.
    @RequestParam
    public Topic topic;

    // Created in setupArticleView, so it stays null until the article has loaded; every callback
    // that notifies it depends on that order.
    public CommentListAdapter commentAdapter;
    // Assigned in setupArticleView after loadArticleContent has started the page load;
    // onPageFinished refreshes it, so that callback must arrive after setupArticleView returns.
    public CommentDataSource commentRequest;
    // Used for blocking a comment's sender and for removing comments; built with the page id
    // current at setup time.
    public CommentViewModel userCommentRequest;

    // One like-state stream serves both the article like and comment likes. Each click removes
    // every earlier observer before adding its own, so only the handler of the latest click
    // reacts.
    public LikeHelper actionHelper = new LikeHelper();
    // Connects the comment data source and adapter to the list inside articleDetailView and drives
    // its loading and empty states.
    public ArrayListAdapter<BaseData, Long, RecyclerView.ViewHolder> listAdapter = new ArrayListAdapter<>();

    public ArticleDetailViewModel viewModel;
    // Null until the view model delivers the article. Callbacks that can run earlier, such as
    // onPageFinished, finish() and the bridge setup, check for null first.
    public Article article;

    // Passed to the comment editor and the comment detail screen; nothing in this class changes
    // it.
    public boolean forwardEnabled = true;

    // Sends the detail-view event. recommend_page stays an empty string when the article has no
    // related recommendation object.
    public final void reportArticleView(Article article) {
        String recommendPage = "";
        RecommendInfo info = article.getRelatedObject();
        if (info != null) {
            recommendPage = RecommendViewFactory.getCategoryName(info.getType());
        }
        EventBuilder eventBuilder = EventBuilder.obtain();
        eventBuilder.putString("current_page", getCategoryName(article));
        eventBuilder.putString("recommend_page", recommendPage);
        eventBuilder.sendAndRecycleLocal("fb_feeds_detail");
    }

    // The member state arrives asynchronously, so the article title and publish time are added
    // only if the article has loaded by then. The event is skipped entirely for memberType zero or
    // below.
    public final void reportVipView(final String eventName) {
        if (memberType <= 0) {
            return;
        }
        VipMemberManager.getInstance().getMemberState(memberType)
                .subscribe(new ApiObserver<UserMemberState>() {
                    @Override
                    public void onData(UserMemberState userMemberState) {
                        EventBuilder eventBuilder = EventBuilder.obtain();
                        eventBuilder.putIntentExtras(getIntent());
                        eventBuilder.putNumber("vip_type", userMemberState.getMemberType());
                        eventBuilder.putString("vip_status", userMemberState.isMember() ? "会员" : "非会员");
                        eventBuilder.putDate("vip_enddate", userMemberState.getExpireTime());
                        eventBuilder.putString("vip_rights_module", "每日晨读");
                        eventBuilder.putString("current_page", "文章详情页");
                        eventBuilder.putNumber("reading_id", articleId);
                        if (article != null) {
                            eventBuilder.putString("reading_name", article.getTitle());
                            eventBuilder.putDate("reading_publish_time", article.getUpdateTime());
                        }
                        eventBuilder.sendAndRecycleLocal(eventName);
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.moment_article_detail_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before the id check, so onDestroy measures the time from creation even when the
        // screen closes at once.
        startTime = SystemClock.elapsedRealtime();
        // Without a valid id nothing is loaded: the view model, audio setup and source tracking
        // are all skipped.
        if (articleId <= 0) {
            finish();
            return;
        }
        // Starts the article request; everything else on the screen is built from its result.
        initViewModel();
        initFloatingAudio();

        // Only these two source values are tracked, each with its own label; any other source
        // records nothing here.
        if ("member_article_push".equals(source)) {
            StatisticsLogger.trackWithId(40011702L, "sourse", "push");
        } else if ("member_article_native_list".equals(source)) {
            StatisticsLogger.trackWithId(40011702L, "sourse", "我的会员");
        }
    }

    // Called when the page finishes loading. Passing a null comment makes the input address the
    // article itself and clears replyTarget.
    public final void bindArticleActionsView(CommentActionsView view, final Article article) {
        bindReplyAction(view, article, null);
        bindCommentCount(view, article.getCommentNum());
        bindLikeAction(view, article);
        bindFavorAction(view, article);
        bindShareAction(view, article);
    }


    // Also called after a comment is added or deleted, to refresh the count. Tapping the count
    // scrolls the detail view to its top.
    public final void bindCommentCount(CommentActionsView view, int count) {
        view.setCommentCount(count, v -> {
            articleDetailView.scrollToTop();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // Each click removes the old observers and adds one that handles a single result. Code 1 flips
    // the flag and rebinds so the icon and the next request use the new state; code 2 shows a
    // toast.
    public final void bindFavorAction(final CommentActionsView view, final Article article) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.launch(getSelf(), false);
            return;
        }
        if (favoriteEnable) {
            view.setFavoriteAction(article.isFavor(), v -> {
                actionHelper.getFavorLiveData(false).removeObservers(ArticleDetailActivity.this);
                actionHelper.getFavorLiveData(true).observe(ArticleDetailActivity.this, state -> {
                    int stateType = state.getCode();
                    // 1: request succeeded, 2: request failed
                    switch (stateType) {
                        case 1:
                            // Tracked only when the article was not yet favored, that is, when the
                            // request added the favorite.
                            if (!article.isFavor()) {
                                StatisticsLogger.trackWithId(30040306);
                            }
                            // Flipping before rebinding matters: the rebind reads isFavor for the
                            // icon, and the next click sends the new state to favor().
                            article.setFavor(!article.isFavor());
                            bindFavorAction(view, article);
                            actionHelper.getFavorLiveData(false).removeObservers(ArticleDetailActivity.this);
                            break;
                        case 2:
                            // A failed request leaves isFavor unchanged, so the current value
                            // tells whether removal or adding failed.
                            String token = article.isFavor() ? "取消收藏失败" : "收藏失败";
                            ToastUtils.showToast(token);
                            actionHelper.getFavorLiveData(false).removeObservers(ArticleDetailActivity.this);
                            break;
                    }
                });
                // -1 stands for no request id whenever the article has no extend info; the same
                // default is used for like, delete and comment detail.
                long reqId = -1;
                if (article.getExtendInfo() != null) {
                    reqId = article.getExtendInfo().getReqId();
                }
                // The current state is sent, so the helper can tell adding from removing; type 1
                // goes with an article id here, while comment likes send 2 with a comment id.
                actionHelper.favor(article.isFavor(), article.getId(), 1, reqId, getPageId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            view.setFavoriteAction(article.isFavor(), null);
        }
    }

    // Builds an ad hoc dialog, using the activity's dialog manager only when it is a BaseActivity.
    // The "more" button closes it and routes to the member rights page, and a tap anywhere on the
    // content just closes it.
    public final void showMemberHint(Activity activity, String text) {
        BaseDialog dialog = new BaseDialog(activity,
                activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View container = getLayoutInflater().inflate(R.layout.moment_more_about_member, null);
                ViewHelper h = new ViewHelper(container);
                h.setText(R.id.text, text);
                h.setClickListener(R.id.more, v -> {
                    dismiss();
                    RouteRequest request = new RouteRequest.RouteRequestBuilder()
                            .setPath("/member/rights")
                            .build();
                    Router.getInstance().navigate(activity, request);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                ((ImageView) (container.findViewById(R.id.top))).setImageResource(R.drawable.moment_more_about_member_top_article);
                container.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(container);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };

        dialog.show();
    }


    // Stores the target in replyTarget, which onActivityResult reads to decide between inserting a
    // new comment and replacing the replied one. The hint names the comment's sender, or uses the
    // default text for the article.
    public final void bindReplyAction(CommentActionsView view, final Article article, final Comment targetComment) {
        replyTarget = targetComment;
        String hint = getReplyHint(targetComment);
        view.setInputAction(hint, () -> {
            if (UserManager.getInstance().isDataLoaded()) {
                LoginHelper.launch(getSelf(), false);
                return;
            }
            openCommentEditor(article, targetComment);
        });
        StatisticsLogger.trackWithId(30040305);
    }

    // On code 1 the flag is flipped and the count moves by one; for example, 10 likes become 9
    // after an unlike. On code 2 the server message is shown, or a default text when the message
    // is empty.
    public final void bindLikeAction(final CommentActionsView view, final Article article) {
        view.setLikeAction(article.isLike(), v -> {
            actionHelper.getLikeState(false).removeObservers(ArticleDetailActivity.this);
            actionHelper.getLikeState(true).observe(ArticleDetailActivity.this, state -> {
                int stateType = state.getCode();
                // 1: request succeeded, 2: request failed
                switch (stateType) {
                    case 1:
                        // Captured before the flip and passed to the liked-users loader, which
                        // receives the state from before this request.
                        boolean like = article.isLike();
                        article.setLike(!article.isLike());
                        article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                        LikedUsersView.loadLikedUsers(article.getLikedUsers(), like, list -> {
                            // The list arrives asynchronously and may come after the screen is
                            // gone, so the update is dropped unless the activity is still alive.
                            if (ActivityUtils.isActivityAlive(this)) {
                                article.setLikedUsers(list);
                                // notify user header changed.
                                commentAdapter.notifyItemChanged(0);
                            }
                        });
                        // Rebinding refreshes the icon and makes the next click send the new like
                        // state.
                        bindLikeAction(view, article);
                        actionHelper.getLikeState(false).removeObservers(ArticleDetailActivity.this);
                        break;
                    case 2:
                        String msg = state.getMessage();
                        String alert = article.isLike() ? "取消点赞失败" : "点赞失败";
                        ToastUtils.showToast(StringUtils.isEmpty(msg) ? alert : msg);
                        actionHelper.getLikeState(false).removeObservers(ArticleDetailActivity.this);
                        break;
                }
            });
            long reqId = -1;
            if (article.getExtendInfo() != null) {
                reqId = article.getExtendInfo().getReqId();
            }
            actionHelper.like(article.isLike(), article.getId(), 1, reqId, getPageId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // A null listener is passed when sharing is disabled, leaving the button without an action.
    public final void bindShareAction(CommentActionsView view, Article article) {
        View.OnClickListener shareListener = null;
        if (shareEnable) {
            shareListener = v -> {
                StatisticsLogger.trackWithId(30020021L, "type", "资讯文章");
                shareArticle(article);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
        }
        view.setShareAction(shareListener);
    }

    // Fills the bottom input with the cached draft for this target id, or with an empty string
    // when no draft or no text is cached.
    public final void setCommentInputContent(long targetId) {
        CommentCacheItem item = CommentCacheManager.getInstance().get(targetId);
        String text = (item != null && item.content != null) ? item.content.getText().toString() : "";
        commentActionsView.setInputContent(text);
    }

    // The floating player is shown only when the page is scrolled at least a third of the screen
    // height and audio is playing. For example, on a 1920 px high screen it appears from 640 px
    // down and hides above that. The offset is kept in scrollY for the visibility callback in
    // initFloatingAudio.
    public final void loadArticleContent(boolean memberHint) {
        articleDetailView.setInitialPosition(commentId);
        articleDetailView.setOnScrollListener(scroll -> {
            scrollY = scroll;
            if (scroll >= ScreenUtils.getScreenHeight() * 1 / 3 && AudioPlayerManager.getInstance().isPlaying()) {
                floatingAudioManager.restore();
            } else {
                floatingAudioView.setVisibility(View.GONE);
            }
        });
        articleDetailView.setupVideoContainer(this, contentContainer, findViewById(R.id.full_screen_view));
        // The content URL is passed through ArticleContentHelper before loading.
        String actualUrl = ArticleContentHelper.formatContentUrl(article.getContentURL());
        // locked when the article is for members and the user is not one
        boolean memberLocked = article.isMemberArticle() && !memberHint;
        articleDetailView.loadContent(articleId, actualUrl, webViewCallback, memberLocked);
    }

    // The bridges are added when the web view is ready, so the page can use them. The comment list
    // and bottom bar are only bound once the page has finished loading.
    public ArticleWebView.PageCallback webViewCallback = new ArticleWebView.PageCallback() {
        @Override
        public void onWebViewReady(WebView webView) {
            addImageJsBridge(webView);
            addAudioJsBridge(webView);
            addLectureJsBridge(webView);
        }

        @Override
        public void onPageStarted() {}

        @Override
        public void onPageFinished() {
            if (article == null) {
                return;
            }
            // This is the first comment load after the page has loaded; setupArticleView only
            // wires the first-page observer.
            commentRequest.refresh();
            bindArticleActionsView(commentActionsView, article);
        }

        @Override
        public void onPageError() {

        }
    };

    // The target is the article (type 1) or a comment (type 2). The editor is started with request
    // code 1995, whose result onActivityResult handles. The bottom input then shows the draft
    // cached for the same target.
    public final void openCommentEditor(Article article, Comment comment) {
        long reqId = -1;
        if (article.getExtendInfo() != null) {
            reqId = article.getExtendInfo().getReqId();
        }
        long targetId;
        int type;
        if (comment == null) {
            targetId = article.getId();
            type = 1;
        } else {
            targetId = comment.getId();
            type = 2;
        }
        int topicId = 0;
        if (topic != null) {
            topicId = topic.getId();
        }
        CommentParam commentParam = new CommentParam(targetId, type, reqId,
                getReplyHint(comment), getPageId(), forwardEnabled, topicId, getCategoryName(article));
        CommentLauncher.launch(this, commentParam, 1995);

        setCommentInputContent(targetId);
    }

    // The observer is an anonymous class, so it can remove just itself with removeObserver(this)
    // after one result. The position is the adapter row refreshed after a successful toggle. reqId
    // is always -1 for comment likes.
    public final void toggleCommentLikeAction(final Comment comment, final int position) {
        actionHelper.getLikeState(false).removeObservers(ArticleDetailActivity.this);
        actionHelper.getLikeState(true).observe(ArticleDetailActivity.this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable InterestState state) {
                int stateType = state.getCode();
                // 1: request succeeded, 2: request failed
                switch (stateType) {
                    case 1:
                        // Flipped only after the server confirms; a failed request leaves the
                        // comment and its row untouched.
                        comment.setIsLike(!comment.isLike());
                        comment.setLikeNum(comment.getLikeNum() + (comment.isLike() ? 1 : -1));
                        commentAdapter.notifyItemChanged(position);
                        actionHelper.getLikeState(false).removeObserver(this);
                        break;
                    case 2:
                        actionHelper.getLikeState(false).removeObserver(this);
                        break;
                }
            }
        });
        long reqId = -1;
        actionHelper.like(comment.isLike(), comment.getId(), 2, reqId, getPageId());
    }

    // Sends blockUser for the comment sender's user id. The observer detaches after either result
    // code and changes nothing on screen.
    public final void toggleUserFollowAction(Comment comment) {
        long currentUserId = comment.getSenderUser().getUserId();
        userCommentRequest.observeBlockState(false).removeObservers(ArticleDetailActivity.this);
        userCommentRequest.observeBlockState(true).observe(ArticleDetailActivity.this, new Callback2<InterestState>() {
            @Override
            public void accept(InterestState state) {
                int stateType = state.getCode();
                switch (stateType) {
                    case 1:
                    case 2:
                        userCommentRequest.observeBlockState(false).removeObserver(this);
                        break;
                    default:
                        break;

                }
            }
        });
        userCommentRequest.blockUser(currentUserId);
    }

    // On success the comment leaves the list, and the count drops by the comment plus its replies.
    // For example, deleting a comment with 3 replies from a total of 20 leaves 17 - 1 = 16. On
    // failure the observer detaches without changes.
    public final void deleteComment(Comment comment) {
        userCommentRequest.observeRemoveState(false).removeObservers(ArticleDetailActivity.this);
        userCommentRequest.observeRemoveState(true).observe(ArticleDetailActivity.this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable InterestState state) {
                int stateType = state.getCode();
                // 1: request succeeded, 2: request failed
                switch (stateType) {
                    case 1:
                        commentRequest.removeComment(comment);
                        article.setCommentNum(article.getCommentNum() - 1 - comment.getChildCommentNum());
                        bindCommentCount(commentActionsView, article.getCommentNum());
                        userCommentRequest.observeRemoveState(false).removeObserver(this);
                        break;
                    case 2:
                        userCommentRequest.observeRemoveState(false).removeObserver(this);
                        break;
                }
            }
        });
        long reqId = -1;
        if (article.getExtendInfo() != null) {
            reqId = article.getExtendInfo().getReqId();
        }
        userCommentRequest.removeComment(comment.getId(), getPageId(), reqId);
    }

    // Starts the content load first, then creates the comment source and the view model for
    // comment actions, then wires the list. commentAdapter is created after the first-page
    // observer is registered, and that observer notifies it. The detail view's pull refresh is
    // turned off, and the view event is reported once per loaded article.
    public final void setupArticleView(boolean memberHint) {
        loadArticleContent(memberHint);
        commentRequest = new CommentDataSource(article, article.getId(), 1, commentId);
        // When the first page arrives, row 0 is redrawn; bindLikeAction treats that row as the
        // header showing liked users.
        commentRequest.loadFirstPage().observe(this, fc -> {
            commentAdapter.notifyItemChanged(0);
        });

        userCommentRequest = new CommentViewModel(getPageId());

        listAdapter.initView(articleDetailView);
        listAdapter.setStateHelper(new EmptyStateHelper(
                findViewById(R.id.pull_refresh_container),
                findViewById(R.id.loading),
                findViewById(R.id.hint)) {
            // Keeps the default empty handling, then blanks the hint text and forces the empty
            // view visible.
            @Override
            public void showEmpty(View view) {
                super.showEmpty(view);
                setStateView(view, "", 0);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        // The adapter asks for more comments through loadNextPage on the same data source it was
        // bound to.
        commentAdapter = new CommentListAdapter(this, commentRequest::loadNextPage, createCommentListener(article), commentId, getPageId());
        listAdapter.bind(this, commentRequest, commentAdapter, false);
        articleDetailView.disableRefresh();
        reportArticleView(article);
    }

    // Turns row actions into calls on this screen. The second argument is used as the adapter
    // position for likes and double taps, but as the sort value in onSortChanged.
    @NonNull
    public final CommentViewHolder.OnCommentActionListener createCommentListener(Article article) {
        return new CommentViewHolder.OnCommentActionListener() {
            @Override
            public void onReplyClick(Comment comment, int sort) {
                if (UserManager.getInstance().isDataLoaded()) {
                    LoginHelper.launch(getSelf(), false);
                    return;
                }
                // Rebinding first stores the comment as replyTarget, so the editor result replaces
                // this comment rather than inserting a new top-level one.
                bindReplyAction(commentActionsView, article, comment);
                openCommentEditor(article, comment);
            }

            @Override
            public void onLikeClick(Comment comment, int sort) {
                toggleCommentLikeAction(comment, sort);
            }

            @Override
            public void onDetailClick(Comment comment, int sort) {
                // Opens the comment detail with request code 1994. onActivityResult passes that
                // code to the superclass, so nothing here is updated from its result.
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .setPath("/moment/comment/detail")
                        .putParam("primaryComment", comment)
                        .putParam("reqId", article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1)
                        .putParam("topic", topic)
                        .putParam("addForward", forwardEnabled)
                        .putParam("subjectName", getCategoryName(article))
                        .setRequestCode(1994)
                        .build();
                Router.getInstance().navigate(getSelf(), request);
            }

            @Override
            public void onDeleteClick(Comment comment, int sort) {
                deleteComment(comment);
            }

            @Override
            public void onSetTopClick(Comment comment, int sort) {
                // The comment is taken out, flagged as top and inserted again with the same
                // position argument used for a newly posted comment.
                commentAdapter.setCommentStatus(1);
                commentRequest.removeComment(comment);
                comment.setTopComment(true);
                commentRequest.insertComment(comment, 1);
            }

            @Override
            public void onSortChanged(Comment comment, int sort) {
                commentAdapter.setCommentStatus(sort);
            }

            @Override
            public void onBlockClick(Comment comment, int sort) {
                toggleUserFollowAction(comment);
            }

            @Override
            public void onUserClick(Comment comment, int sort) {
                Router.getInstance().navigateByPath(getSelf(), "/moment/home/" + comment.getSenderUser().getUserId());
            }

            @Override
            public void onDoubleClick(Comment comment, int sort) {
                toggleCommentLikeAction(comment, sort);
            }
        };
    }

    // Observers are registered before loadArticle is called, so neither the result nor an error
    // can be missed. A null article is ignored. Otherwise the id and extend info are settled and
    // the article is stored before the membership check, because setupArticleView reads
    // this.article.
    public final void initViewModel() {
        viewModel = new ArticleDetailViewModel(articleId);
        viewModel.getArticleData().observe(this, article -> {
            if (article == null) {
                return;
            }
            articleId = article.getId();
            if (articleExtendInfo != null) {
                article.extendInfo = articleExtendInfo;
            }
            this.article = article;
            // The membership result becomes the memberHint argument of setupArticleView.
            checkMemberArticle(article, this::setupArticleView);

            if (StringUtils.isEqual(clickChannel, "push")) {
                ArticleLogger.logPushClick(article, getCategoryPage());
            }
            reportVipView("fb_vip_morningread_detail");

        });
        // An error is shown in a dialog with only a confirm button; what happens on confirm is
        // left to ArticleDetailDialogListener.
        viewModel.getErrorData().observe(this, msg -> {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getSelf());
            builder.setMessage(msg);
            builder.setNegativeText(null);
            builder.setPositiveText("确定");
            builder.setManager(getDialogManager());
            builder.setCallback(new ArticleDetailDialogListener(this));
            builder.build().show();
        });
        viewModel.loadArticle();
    }

    // With no member types listed, the consumer gets false at once without a request. A failed
    // membership request also ends in false, after the observer's default error handling.
    public final void checkMemberArticle(Article article, Consumer<Boolean> consumer) {
        Article.MemberArticleInfo info = article.getMemberArticleInfoRet();
        if (info == null || info.memberTypes == null || info.memberTypes.size() == 0) {
            consumer.accept(false);
            return;
        }
        List<Integer> types = info.memberTypes;
        VipMemberManager.getInstance().isAnyMemberOfTypes(types)
                .subscribe(new ApiObserverNew<Boolean>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        consumer.accept(false);
                    }

                    @Override
                    public void onData(Boolean b) {
                        consumer.accept(b);
                    }
                });
    }

    // Empty when no article has loaded; otherwise one of two page ids, chosen by Article.isZhaoKao
    // on the category.
    public final String getCategoryPage() {
        if (article == null) {
            return "";
        }
        return Article.isZhaoKao(article.getCategory()) ? "vallenix.feeds.zhaokao.detail" : "vallenix.feeds.zixun.detail";
    }

    // Falls back to the default hint string resource when there is no comment or it has no sender.
    public final String getReplyHint(Comment comment) {
        return (comment == null || comment.getSenderUser() == null) ? getString(R.string.comment_add_hint) :
                String.format("回复：%s", comment.getSenderUser().getDisplayName());
    }

    // An explicit page id from the route wins; otherwise the id follows the article's category.
    public final String getPageId() {
        return TextUtils.isEmpty(pageId) ? getCategoryPage() : pageId;
    }

    public final String getCategoryName(Article article) {
        return Article.isZhaoKao(article.getCategory()) ? "招考" : "干货";
    }

    // Null means the next editor result is a new comment on the article; set only through
    // bindReplyAction.
    public Comment replyTarget;

    /**
     * Pushes the current player state to the page once its DOM is ready.
     */
    public class DomAudioBridge extends ArticleWebView.DomReadyBridge {
        /**
         * Every sync runs through this view's postDelayed, which moves the JavaScript call from
         * the bridge thread onto the UI thread.
         */
        public final WebView webView;

        public DomAudioBridge(WebView webView) {
            this.webView = webView;
        }

        /**
         * Called by the page through the "hybridDom" interface. The page's controls are updated
         * only when this article's audio is the player's current one. The listener is registered
         * either way, so later player events still reach the page.
         */
        @JavascriptInterface
        @Override
        public void domReady() {
            if (isAudioPlaying(article.getAudio())) {
                syncPlayState();
                syncPlayRate();
                syncProgress();
                syncTimer();
            }
            audioListener = new AudioStateListener(this);
            AudioPlayerManager.getInstance().addListener(audioListener);
        }

        /**
         * Each sync waits 100 ms and does nothing once the activity is destroyed. The script first
         * checks for window.hybridAudioListener, so a page without that object ignores it. The
         * same URL is also handed to the Sensors tracking helper.
         */
        public final void syncPlayRate() {
            webView.postDelayed(() -> {
                if (isDestroyed()) {
                    return;
                }
                String url = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onPlayRateChange('%s');", AudioPlayerManager.getInstance().getSpeed());
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            }, 100L);
        }

        public final void syncPlayState() {
            webView.postDelayed(() -> {
                if (isDestroyed()) {
                    return;
                }
                // With no current audio the page is told it is paused, even if isPlaying would say
                // otherwise.
                boolean play = false;
                if (AudioPlayerManager.getInstance().getCurrentAudio() != null) {
                    play = AudioPlayerManager.getInstance().isPlaying();
                }
                String onPlay = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onPlay();");
                String onPause = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onPause();");
                if (play) {
                    webView.loadUrl(onPlay);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, onPlay);
                } else {
                    webView.loadUrl(onPause);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, onPause);
                }
            }, 100L);
        }

        public final void syncProgress() {
            webView.postDelayed(() -> {
                if (isDestroyed()) {
                    return;
                }
                // Stays 0 when nothing is loaded in the player; otherwise the player's current
                // position is sent as a string.
                long progress = 0;
                if (AudioPlayerManager.getInstance().getCurrentAudio() != null) {
                    progress = AudioPlayerManager.getInstance().getCurrentPosition();
                }
                String url = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onProgressChanged('%s');", progress);
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            }, 100L);
        }

        public final void syncTimer() {
            webView.postDelayed(() -> {
                if (isDestroyed()) {
                    return;
                }
                // 0 is sent whenever the repeat manager's timer mode is 0; otherwise the remaining
                // time is sent.
                int timer = 0;
                if (AudioRepeatPlayManager.getInstance().getTimerMode() != 0) {
                    timer = AudioRepeatPlayManager.getInstance().getRemainingTime();
                }
                String url = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onTimerSync('%s');", timer);
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            }, 100L);

        }
    }

    // Forwards player events to the page through the bridge. Events for audio that is not this
    // article's are ignored. When other audio starts playing, that audio's article is opened and
    // this screen is closed.
    public class AudioStateListener implements AudioPlayerManager.PlayerListener {
        public final DomAudioBridge bridge;

        public AudioStateListener(DomAudioBridge bridge) {
            this.bridge = bridge;
        }

        @Override
        public void onPrepared(Audio audio) {
            if (!isAudioPlaying(article.getAudio())) {
                return;
            }
            bridge.syncPlayState();
        }

        @Override
        public void onPlayComplete(AudioPlayItem oldItem) {

        }

        @Override
        public void onPlayStart(Audio prepareAudio) {
            // Starting other audio, for example via next or previous, routes to the detail page of
            // the playing item's article id and finishes this one.
            if (!isAudioPlaying(article.getAudio())) {
                AudioPlayItem item = AudioPlayerManager.getInstance().getCurrentItem();
                long id = item.articleId;
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .setPath(String.format("/moment/article/detail/%s", id))
                        .build();
                Router.getInstance().navigate(getSelf(), request);
                finish();
            } else {
                bridge.syncPlayState();
            }
        }

        /**
         * The timer is pushed at most once every progressInterval (1000 ms), whichever audio is
         * playing. Progress is pushed only for this article's audio, at most once per
         * audioCheckInterval. For example, with callbacks every 200 ms, each push happens about
         * once a second, since a gap must strictly exceed the interval.
         */
        @Override
        public void onProgress(int current, int duration) {
            long now = System.currentTimeMillis();
            if (now - lastProgressTime > progressInterval) {
                bridge.syncTimer();
                lastProgressTime = now;
            }
            if (!isAudioPlaying(article.getAudio())) {
                return;
            }
            if (now - audioCheckTime > audioCheckInterval) {
                bridge.syncProgress();
                audioCheckTime = now;
            }
        }
    }

    // Kept so onDestroy can unregister it from the player manager singleton.
    public AudioPlayerManager.PlayerListener audioListener;
    // Target id returned by the editor with result code 10001, used to restore its draft.
    public long lastTargetId;
    // Registers the audio bridges only when the article has content type 4 and an audio object.
    // Bridge methods run on a WebView background thread, so every player or view action is posted
    // with runOnUiThread.
    public final void addAudioJsBridge(WebView webView) {
        if (webView == null || article == null || article.getContentType() != 4
                || article.getAudio() == null) {
            return;
        }
        webView.addJavascriptInterface(new DomAudioBridge(webView), "hybridDom");
        webView.addJavascriptInterface(new ArticleWebView.AudioJsBridge() {
            @JavascriptInterface
            @Override
            public void next(long first, long second) {
                runOnUiThread(() -> {
                    AudioPlayItem item = AudioPlayerManager.getInstance().getCurrentItem();
                    if (item != null) {
                        AudioRepeatPlayManager.getInstance().playNextAudio(item);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void pause() {
                runOnUiThread(() -> {
                    if (!isAudioPlaying(article.getAudio())) {
                        return;
                    }
                    AudioPlaybackController.getInstance().pause();
                });
            }

            @JavascriptInterface
            @Override
            public void play() {
                // Checked before posting so a missing article or audio does nothing. On the UI
                // thread, the current audio resumes. Otherwise a new play item is built from the
                // article's audio, score, id and source id, and the listen event is reported.
                if (article == null || article.getAudio() == null) {
                    return;
                }
                runOnUiThread(() -> {
                    if (isAudioPlaying(article.getAudio())) {
                        AudioPlaybackController.getInstance().resume();
                    } else {
                        AudioPlayItem audioPlayItem = new AudioPlayItem(article.getAudio(), article.getScore(), article.getId(), article.getSourceInfo().getId());
                        AudioPlaybackController.getInstance().play(getSelf(), audioPlayItem);
                        reportVipView("fb_vip_morningread_listen");
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void playList(long first, long second) {
                runOnUiThread(() -> {
                    AudioPlayItem item = AudioPlayerManager.getInstance().getCurrentItem();
                    // Uses the source of the playing item, or the article's own source when
                    // nothing is loaded.
                    int code = item == null? article.getSourceInfo().getId() : item.sourceId;
                    new AudioPlayListDialog(ArticleDetailActivity.this, code).show();
                });
                StatisticsLogger.trackWithId(40012003);
            }

            @JavascriptInterface
            @Override
            public void prev(long first, long second) {
                runOnUiThread(() -> {
                    AudioPlayItem item = AudioPlayerManager.getInstance().getCurrentItem();
                    if (item != null) {
                        AudioRepeatPlayManager.getInstance().playPreviousAudio(item);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void setPlayMode(int mode) {

            }

            @JavascriptInterface
            @Override
            public void setPlayRate(final float rate) {
                // The speed is applied to the player only while an item is loaded, but the
                // floating view always shows the new rate.
                runOnUiThread(() -> {
                    if (AudioPlayerManager.getInstance().getCurrentItem() != null) {
                        AudioPlayerManager.getInstance().setSpeed(rate);
                    }
                    floatingAudioView.setSpeed(rate);
                });
            }

            @JavascriptInterface
            @Override
            public void setProgress(int progress) {
                runOnUiThread(() -> {
                    // Seeks only when this article's audio is the player's current one, so the
                    // page cannot move another article's playback.
                    if (!isAudioPlaying(article.getAudio())) {
                        return;
                    }
                    AudioPlayerManager.getInstance().seekTo(progress);
                });
            }

            @JavascriptInterface
            @Override
            public void toastTimerList() {
                runOnUiThread(() -> {
                    // The sleep-timer dialog opens only while the player has a current item.
                    if (AudioPlayerManager.getInstance().getCurrentItem() != null) {
                        new TimerCloseDialog(getSelf()).show();
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void toastVIP() {
                runOnUiThread(() -> {
                    showMemberHint(ArticleDetailActivity.this, "每日晨读为会员专享权益，成为会员享多项会员权益");
                });
                StatisticsLogger.trackWithId(40012006);
            }

        }, "hybridAudio");
    }

    // Exposed as "recLecture". A non-blank link is opened through the router. A non-blank report
    // URL is requested on the io scheduler, and the result is ignored.
    public final void addLectureJsBridge(WebView webView) {
        webView.addJavascriptInterface(new ArticleWebView.LectureJsBridge() {
            @JavascriptInterface
            @Override
            public void jumpToLecture(final String link, final String reportUrl) {
                Runnable action = () -> {
                    if (!StringUtils.isBlank(link)) {
                        Router.getInstance().navigateByPath(ArticleDetailActivity.this, link);
                    }
                    if (!StringUtils.isBlank(reportUrl)) {
                        BlockingApiClient.create(() -> (Void) BlockingApiClient.request(reportUrl, null, Void.class, false))
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getScheduler())
                            .subscribe();
                    }
                };
                runOnUiThread(action);
            }
        }, "recLecture");
    }

    // Hides the keyboard, then builds one ShareInfo that the provider returns for every channel.
    // The share text is the title, a space and the content URL, and the first image becomes the
    // thumbnail when there is one. Channel ids are offered in the listed order. Success and start
    // are tracked with the channel name, while logShare runs as soon as the dialog is shown.
    public final void shareArticle(Article article) {
        if (article == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(getSelf());

        ShareInfo shareInfo = new ShareInfo();
        final String title = article.getTitle();
        final String jumpUrl = article.getContentURL();
        shareInfo.setTitle(title);
        shareInfo.setText(title + " " + jumpUrl);
        shareInfo.setDescription(article.getDigest());
        shareInfo.setJumpUrl(jumpUrl);
        List<String> thumbUrls = article.getImgURLs();
        if (thumbUrls.size() > 0) {
            shareInfo.setThumbUrl(thumbUrls.get(0));
        }
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> provider = channel -> () -> shareInfo;
        shareInfo.setDescription(article.getPreface());
        int[] shareIds = new int[] {5, 0, 1, 2, 3, 4, 6};
        new ShareChannelDialog(this, dialogManager, provider, article, shareIds, topic) {
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(int channel) {
                return new DelegatingShareCallback(super.createShareCallback(channel)) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        super.onSuccess(shareInfo);
                        HashMap customParams = new HashMap<>();
                        customParams.put("share way", ShareHelper.shareChannelNames.get(channel));
                        StatisticsLogger.trackWithId(40012005, customParams);
                    }

                    @Override
                    public void onStart(int errorCode, String errorMsg) {
                        super.onStart(errorCode, errorMsg);
                        HashMap customParams = new HashMap<>();
                        customParams.put("share way", ShareHelper.shareChannelNames.get(errorCode));
                        StatisticsLogger.trackWithId(40012004, customParams);
                    }
                };
            }
        }.show();
        ArticleLogger.logShare(article, getPageId());
    }

    // Elapsed-realtime mark from onCreate, used for the duration log.
    public long startTime;
    // Unregisters the audio listener so the singleton player stops calling into this destroyed
    // screen. The duration log is sent with the source only when it is "experience", and with an
    // empty string otherwise.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioListener != null) {
            AudioPlayerManager.getInstance().removeListener(audioListener);
        }
        String statSource = StringUtils.isEqual(source, "experience") ? source: "";
        ArticleLogger.logDurationClick(article, SystemClock.elapsedRealtime() - startTime, 1, getPageId(), statSource);
    }

    // Created in initFloatingAudio and tied to this activity's lifecycle.
    public FloatingAudioViewManager floatingAudioManager;
    // Last scroll offset reported by the detail view; the floating player's visibility callback
    // compares it with a third of the screen height.
    public int scrollY;
    // Time of the last progress push; compared with audioCheckInterval in onProgress.
    public long audioCheckTime = 0;
    public int audioCheckInterval = 1000;
    // Time of the last timer push; compared with progressInterval in onProgress.
    public long lastProgressTime = 0;
    public int progressInterval = 1000;

    // Whenever the manager wants the floating player shown while the page is scrolled less than a
    // third of the screen height, it is hidden again, matching the scroll rule in
    // loadArticleContent. Speed changes made in the floating player are passed to the article
    // view's play rate.
    public final void initFloatingAudio() {
        floatingAudioManager = new FloatingAudioViewManager();
        floatingAudioManager.attach(getSelf(), getLifecycle(), floatingAudioView);
        floatingAudioManager.setVisibilityCallback(visible -> {
            if (visible && scrollY < ScreenUtils.getScreenHeight() * 1 / 3) {
                floatingAudioView.setVisibility(View.GONE);
            }
        });
        floatingAudioManager.addPlayerListener(new FloatingAudioViewManager.PlayerCallback() {
            @Override
            public void onPlayerClosed() {

            }

            @Override
            public void onSpeedChanged(float speed) {
                articleDetailView.setPlayRate(speed);
            }

            @Override
            public void onPlaying() {

            }

            @Override
            public void onPaused() {

            }
        });
    }

    // Exposed as "hybridPhotoManager". enlarge opens the image viewer with a one-image list
    // holding the clicked URL, index 0, the save action and request code 1902.
    public final void addImageJsBridge(WebView webView) {
        if (article == null) {
            return;
        }
        webView.addJavascriptInterface(new ArticleWebView.ImageJsBridge() {
            @JavascriptInterface
            @Override
            public void enlarge(String clickedUrl) {
                List<Image> images = new LinkedList<>();
                Image image = new Image();
                image.setPath(clickedUrl);
                images.add(image);

                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .setPath("/moment/images/view")
                        .putParam("initIndex", 0)
                        .putParam("images", images)
                        .putParam("action", "save")
                        .setRequestCode(1902)
                        .build();
                Router.getInstance().navigate(getSelf(), request);
            }
        }, "hybridPhotoManager");
    }

    // Only request code 1995, the comment editor, is handled here; all other codes go to the
    // superclass. A null intent is ignored. RESULT_OK with no replyTarget adds one to the count,
    // inserts the comment and scrolls to the top. With a target, the replied comment is replaced
    // and the count is left unchanged. Either way the input is then reset to the article. Result
    // 10001 restores the draft for the returned target id.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1995) {
            if (data == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                Comment generatedCommentSrc = (Comment) data.getSerializableExtra(Comment.class.getName());
                if (replyTarget == null) {
                    article.setCommentNum(article.getCommentNum() + 1);
                    commentRequest.insertComment(generatedCommentSrc, 1);
                    bindCommentCount(commentActionsView, article.getCommentNum());
                    articleDetailView.scrollToTop();
                } else {
                    commentAdapter.replaceComment(replyTarget, generatedCommentSrc);
                }
                bindReplyAction(commentActionsView, article, null);
                EffectViewManager.getInstance().showForText(generatedCommentSrc.getComment(), "评论");
            } else if (resultCode == 10001) {
                lastTargetId = data.getLongExtra("targetId", 0);
                setCommentInputContent(lastTargetId);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public ActionMode actionMode = null;

    // Only the first action mode is recorded, and its menu is cleared, so text selection in the
    // page shows no menu items. A later mode that starts while one is recorded keeps its menu.
    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (actionMode == null) {
            actionMode = mode;
            mode.getMenu().clear();
        }
        super.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Clearing the field lets the next action mode be recorded and have its menu cleared.
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    @Override
    public String getPageName() {
        return "article.detail";
    }

    // Every close, including the one triggered by switching audio, returns RESULT_OK with the
    // article id and an Attribute of type 1 holding favorite, like and comment state, so the
    // caller can refresh its item. No result is set when the article never loaded.
    @Override
    public void finish() {
        if (article != null) {
            Attribute attribute = new Attribute();
            attribute.setType(1);
            attribute.setId(article.getId());
            attribute.setFavorite(article.isFavor());
            attribute.setLike(article.isLike());
            attribute.setLikeNum(article.getLikeNum());
            attribute.setCommentNum(article.getCommentNum());
            Intent intent = new Intent();
            intent.putExtra("articleId", article.getId());
            intent.putExtra(Attribute.class.getName(), attribute);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    // Asks the player manager whether the given audio is its current one; it does not check
    // isPlaying, so paused audio also counts.
    public final boolean isAudioPlaying(Audio audio) {
        return AudioPlayerManager.getInstance().isCurrent(audio);
    }

}
