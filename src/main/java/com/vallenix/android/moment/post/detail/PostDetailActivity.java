/*
 * Shows one post with its comment list and a bottom action bar for replying, liking, favoriting
 * and sharing. onCreate calls loadPost, which fetches the post and its author relation off the
 * main thread through PostLoader and reports through LiveData. On success, initContent builds the
 * data source, comment adapter and list controller, and binds the action bar. Comment and post
 * actions share one pattern: drop the old observers of an InterestState LiveData, observe it
 * afresh, then fire the request and react to code 1 (success) or 2 (failure). Reply results come
 * back through onActivityResult, and finish hands the post's final like, favorite and count state
 * back to the caller.
 */
package com.vallenix.android.moment.post.detail;

import androidx.lifecycle.ViewModel;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.ExtendInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.likedusers.LikedUsersView;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.network.api2.data.ListResponse;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.UserRelationListTypeToken;
import unnamed.PostShareHelper;
import unnamed.PostTextFormatter;
import androidx.lifecycle.MutableLiveData;
import unnamed.LoginHelper;
import unnamed.Callback2;
import unnamed.StringUtils;
import unnamed.PostPresenter;
import unnamed.PostCommentAdapter;
import unnamed.FollowRequester;
import unnamed.LikeHelper;
import unnamed.RequestParams;
import unnamed.UserManager;
import unnamed.CommentCacheItem;
import unnamed.ToastUtils;
import unnamed.CommentLauncher;
import unnamed.LoadMoreAdapter;
import unnamed.ApiPaths;
import unnamed.ArrayListAdapter;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.PostTracker;
import unnamed.BlockingApiClient;
import unnamed.ViewContextUtils;
import unnamed.Router;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.CommentCacheManager;
import unnamed.InterestState;
import unnamed.CommentDataSource;
import unnamed.ResultFunction;
import unnamed.CommentViewModel;
import unnamed.CollectionUtils2;
import unnamed.LiveDataObserver;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.JsonUtils2;

@Route({"/{device}/post/detail", "/{device}/post/detail/{postId}"})
public class PostDetailActivity extends BaseActivity {
    // Filled from the "{postId}" path segment or from a request parameter named "id".
    @PathVariable
    @RequestParam(alternate = "id")
    public long postId;
    // When positive, initContent scrolls the list to position 1 once layout has at least two
    // children, and the value is passed to the data source and adapter.
    @RequestParam
    public long commentId;
    @RequestParam
    public Topic topic;
    @RequestParam
    public String source;
    @RequestParam
    public String pageId;
    @RequestParam
    public ExtendInfo postExtendInfo;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.comment_actions_view)
    public CommentActionsView commentActionsView;
    // Null until loadPost succeeds, and most methods below dereference it, so they can only run
    // after initContent.
    public Post post;
    // Written only by the 10001 result branch of onActivityResult, from the "targetId" extra.
    public long targetId;
    // The comment the input bar currently replies to, or null for the post itself.
    // onActivityResult reads it to decide whether the post's comment count grows and where the new
    // reply is inserted.
    public Comment replyTarget;
    public CommentDataSource dataSource;
    public CommentViewModel relationRepo;
    public LikeHelper interactionRepo = new LikeHelper();

    public PostCommentAdapter adapter;
    public ArrayListAdapter<BaseData, Long, RecyclerView.ViewHolder> pageController = new ArrayListAdapter<>();

    // Guards the one-time scroll to the target comment, because global layout callbacks fire
    // repeatedly.
    public boolean scrolledToComment = false;
    // Set in onCreate from elapsedRealtime, so the duration logged in onDestroy is unaffected by
    // wall-clock changes.
    public long startTime;

    // Passed unchanged to the secondary-comment screen and to CommentParam; this class never
    // changes it.
    public boolean addForward = false;
    public FollowRequester followHelper = new FollowRequester();

    // Removes earlier observers of observeBlockState(false), observes observeBlockState(true) with
    // a callback that unregisters itself once code 1 or 2 arrives, then calls blockUser with the
    // comment sender's id.
    public final void followUser(Comment comment) {
        long userId = comment.getSenderUser().getUserId();
        relationRepo.observeBlockState(false).removeObservers(this);
        relationRepo.observeBlockState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(InterestState result) {
                int status = result.getCode();
                if (status == 1 || status == 2) {
                    relationRepo.observeBlockState(false).removeObserver(this);
                }
            }
        });
        relationRepo.blockUser(userId);
    }

    @NonNull
    public final CommentViewHolder.CommentActionListener createCommentListener(Post post) {
        // Like and unlike both go through toggleLike, which reads the comment's current isLike
        // flag to decide the request.
        return new CommentViewHolder.CommentActionListener() {
            @Override
            public void onLikeClick(Comment comment, int position) {
                toggleLike(comment);
            }

            @Override
            public void onUnlikeClick(Comment comment, int position) {
                toggleLike(comment);
            }

            @Override
            public void onReplyClick(Comment comment, int position) {
                // When UserManager reports isDataLoaded, the user is sent to login and no reply is
                // started.
                if (UserManager.getInstance().isDataLoaded()) {
                    LoginHelper.toLogin(getSelf(), false);
                    return;
                }

                // Binding first records the comment as replyTarget, so the result branch for
                // request code 1995 treats the new comment as a reply to it.
                bindReply(commentActionsView, post, comment);
                startReplyTo(post, comment);
            }

            @Override
            public void onAvatarClick(Comment comment, int position) {
                Router.getInstance().open(getSelf(), "/moment/home/" + comment.getSenderUser().getUserId());
            }

            @Override
            public void onBlockUserClick(Comment comment, int position) {
                followUser(comment);
            }

            @Override
            public void onSetTopClick(Comment comment, int position) {
                adapter.pinComment(comment);
            }

            @Override
            public void onCancelTopClick(Comment comment, int position) {
                adapter.unpinComment(comment, position);
            }

            @Override
            public void onDeleteClick(Comment comment, int position) {
                deleteCommentWithConfirm(comment);
            }

            @Override
            public void onSecondaryCommentClick(Comment comment, int position) {
                // reqId falls back to -1 when the post has no ExtendInfo. Request code 1994 has no
                // case in onActivityResult, so its result goes to the default branch.
                Router.getInstance().route(getSelf(), new RouteRequest.RouteRequestBuilder()
                        .path("/moment/comment/detail")
                        .param("primaryComment", comment)
                        .param("reqId", post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1)
                        .param("topic", topic)
                        .param("addForward", addForward)
                        .param("subjectName", getSubjectName())
                        .requestCode(1994)
                        .build());
            }
        };
    }

    public final String getSubjectName() {
        return "帖子";
    }

    // The presenter's report hook is wired to onRelationRequired.
    public final PostPresenter buildRelationChecker() {
        PostPresenter.Builder builder = new PostPresenter.Builder();
        builder.setCanReport(this::onRelationRequired);
        return builder.build(this);
    }

    // Asks followHelper to follow the post author, then redraws item 0 with the post once the
    // callback fires. The statistics event is logged only when a relation exists and is not yet
    // followed. Always returns true.
    public final boolean onRelationRequired(Post post) {
        followHelper.requestFollow(this, post.getUserRelation(), relationResult -> {
            if (adapter != null) {
                adapter.replaceItem(post);
                adapter.notifyItemChanged(0);
            }
            return true;
        });
        if (post.getUserRelation() != null && !post.getUserRelation().isFollow()) {
            StatisticsLogger.trackWithId(30040309L);
        }
        return true;
    }

    // On code 1 the comment is removed and the post's count drops by the comment plus its replies,
    // e.g. 10 with a removed comment holding 3 replies gives 10 - 1 - 3 = 6. Codes 1 and 2 both
    // unregister the callback, and other codes are ignored.
    public final void deleteCommentWithConfirm(Comment comment) {
        relationRepo.observeRemoveState(false).removeObservers(this);
        relationRepo.observeRemoveState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable InterestState result) {
                switch (result.getCode()) {
                    case 1:
                        adapter.removeItem(comment);
                        post.setCommentNum(post.getCommentNum() - 1 - comment.getChildCommentNum());
                        bindCommentCount(commentActionsView, post);
                        relationRepo.observeRemoveState(false).removeObserver(this);
                        break;
                    case 2:
                        relationRepo.observeRemoveState(false).removeObserver(this);
                        break;
                }
            }
        });
        relationRepo.removeComment(
                comment.getId(), getPageIdOrDefault(),
                post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1);
    }

    // 点赞或取消点赞评论
    public final void toggleLike(final Comment target) {
        interactionRepo.getLikeState(false).removeObservers(this);
        interactionRepo.getLikeState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable InterestState result) {
                switch (result.getCode()) {
                    case 1:
                        target.setIsLike(!target.isLike());
                        target.setLikeNum(target.getLikeNum() + (target.isLike() ? 1 : -1));
                        adapter.replaceItem(target);
                        interactionRepo.getLikeState(false).removeObserver(this);
                        break;
                    case 2:
                        interactionRepo.getLikeState(false).removeObserver(this);
                        break;
                }
            }
        });
        // Sends the state before the flip, with type 2 and reqId -1. On code 1 the flag inverts
        // and the count moves with it, e.g. liked with 5 becomes unliked with 4.
        interactionRepo.like(target.isLike(), target.getId(), 2, -1L, getPageIdOrDefault());
    }

    // One ShareInfo is built before the dialog opens. Title and description are the formatted post
    // text, the text adds a space and the content URL, and the thumbnail is the first picture's
    // large URL when pictures exist.
    public final void sharePost(Post post) {
        final ShareInfo item = new ShareInfo();
        String target = String.valueOf(PostTextFormatter.format(post).build());
        item.setTitle(target);
        item.setText(target + " " + post.getContentUrl());
        item.setDescription(target);
        item.setJumpUrl(post.getContentUrl());
        if (CollectionUtils2.isNotEmpty(post.getPics())) {
            item.setThumbUrl(post.getPics().get(0).getLargeUrl());
        }

        // Ignores the Integer argument, so every target gets the same ShareInfo.
        final ResultFunction<Integer, ShareTarget.ShareInfoProvider> infoFunction =
                (ResultFunction<Integer, ShareTarget.ShareInfoProvider>) integer ->
                        (ShareTarget.ShareInfoProvider) () -> item;

        new PostShareHelper(this, dialogManager, infoFunction, post, topic) {
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(int area) {
                ShareTarget.ShareTargetItem shareTargetItem = super.createShareCallback(area);
                return new DelegatingShareCallback(shareTargetItem) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        super.onSuccess(shareInfo);
                    }
                };
            }
        }.show();

        // Logged when the dialog is shown, whether or not a share completes.
        PostTracker.logPostExposure(post, getPageIdOrDefault());
    }

    // Falls back to the generic hint when there is no comment or sender, which covers replying to
    // the post itself.
    public final String getReplyHint(Comment comment) {
        if (comment == null || comment.getSenderUser() == null) {
            return getString(R.string.comment_add_hint);
        }
        return String.format("回复：%s", comment.getSenderUser().getDisplayName());
    }

    // An empty or null pageId falls back to the fixed default, and every request and log here uses
    // the result.
    public final String getPageIdOrDefault() {
        if (!TextUtils.isEmpty(pageId)) {
            return pageId;
        }
        return getDefaultPageId();
    }

    public final String getDefaultPageId() {
        return "vallenix.feeds.quanzi.detail";
    }

    @Override
    public String getPageName() {
        return "feeds.detail";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.moment_post_detail_activity;
    }

    // Needs post to be set, since the data source, reply listener and action bar all capture it.
    // The literal 3 passed to CommentDataSource matches the type used for post-level likes,
    // favorites and replies elsewhere in this class. Pull-to-refresh is turned off after the
    // controller is initialised.
    public final void initContent() {
        pageController.initView(findViewById(R.id.container));
        dataSource = new CommentDataSource(post, post.getId(), 3, commentId);
        relationRepo = new CommentViewModel(getPageIdOrDefault());
        adapter = createAdapter(dataSource::loadMore, buildRelationChecker(), createCommentListener(post), commentId);
        pageController.init(this, dataSource, adapter);
        ptrFrameLayout.setEnabled(false);

        bindActions(commentActionsView, post);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (commentId <= 0 || recyclerView.getChildCount() < 2 || scrolledToComment) {
                    return;
                }
                // Posting defers the scroll until the current layout pass ends. The flag and
                // removal of the listener make it happen only once.
                recyclerView.post(() -> {
                    recyclerView.scrollToPosition(1);
                    scrolledToComment = true;
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                });

            }
        });
    }

    // Not final, unlike most methods here, so a subclass can supply a different adapter.
    public PostCommentAdapter createAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener,
                                            PostPresenter presenter, CommentViewHolder.CommentActionListener listener,
                                            long commentId) {
        return new PostCommentAdapter(this, loadMoreListener, presenter, listener, commentId);
    }

    // Starts with no reply target, so the input bar replies to the post.
    public final void bindActions(CommentActionsView commentActionsView, Post post) {
        bindReply(commentActionsView, post, null);
        bindCommentCount(commentActionsView, post);
        bindLike(commentActionsView, post);
        bindFavorite(commentActionsView, post);
        bindShare(commentActionsView, post);
    }

    public final void bindCommentCount(CommentActionsView commentActionsView, Post post) {
        // Position 1 is the first item after the post itself at position 0.
        commentActionsView.setCommentCount(post.getCommentNum(), (view) -> {
            recyclerView.scrollToPosition(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    // Also logs a statistics event on every call, including the reset after each sent reply.
    public final void bindReply(CommentActionsView commentActionsView, final Post post, final Comment replyTarget) {
        this.replyTarget = replyTarget;
        commentActionsView.setInputAction(getReplyHint(replyTarget), () ->
        {
            if (UserManager.getInstance().isDataLoaded()) {
                LoginHelper.toLogin(getSelf(), false);
                return;
            }
            startReplyTo(post, replyTarget);
        });
        StatisticsLogger.trackWithId(30040305L);
    }

    public final void bindLike(CommentActionsView commentActionsView, final Post post) {
        // Returns before setLikeAction when isDataLoaded is true, so the like button keeps its
        // previous handler.
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.toLogin(getSelf(), false);
            return;
        }

        commentActionsView.setLikeAction(post.getLiked(), (view) ->
        {
            interactionRepo.getLikeState(false).removeObservers(this);
            interactionRepo.getLikeState(true).observe(this, new Callback2<InterestState>() {
                @Override
                public void accept(@Nullable InterestState result) {
                    switch (result.getCode()) {
                        case 1:
                            if (!post.getLiked()) {
                                StatisticsLogger.trackWithId(30040304L);
                            }
                            // The state before the flip is captured so loadLikedUsers knows which
                            // way the user list changes.
                            final boolean preLiked = post.getLiked();
                            post.setLiked(!post.getLiked());
                            post.setLikeNum(post.getLikeNum() + (post.getLiked() ? 1 : -1));
                            LikedUsersView.loadLikedUsers(post.getLikedUsers(), preLiked, likedUsers -> {
                                if (ViewContextUtils.isContextValid(PostDetailActivity.this)) {
                                    post.setLikedUsers(likedUsers);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            // Rebinding redraws the button with the flipped state and installs a
                            // fresh click handler.
                            bindLike(commentActionsView, post);
                            interactionRepo.getLikeState(false).removeObservers(PostDetailActivity.this);
                            break;
                        case 2:
                            // The message uses the unflipped state, since the flip only happens on
                            // code 1.
                            ToastUtils.show(post.getLiked() ? "取消点赞失败" : "点赞失败");
                            interactionRepo.getLikeState(false).removeObservers(PostDetailActivity.this);
                            break;
                    }
                }
            });
            long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1;
            // Type 3 marks the post itself, in contrast to type 2 for comments in toggleLike.
            interactionRepo.like(post.getLiked(), post.getId(), 3, reqId, getPageIdOrDefault());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    // Follows the same rule as bindLike: it returns early when isDataLoaded is true, and on code 1
    // it flips the flag and rebinds.
    public final void bindFavorite(CommentActionsView commentActionsView, Post post) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.toLogin(getSelf(), false);
            return;
        }

        commentActionsView.setFavoriteAction(post.getFavored(), (view) ->
        {
            interactionRepo.getFavorLiveData(false).removeObservers(this);
            interactionRepo.getFavorLiveData(true).observe(this, new Callback2<InterestState>() {
                @Override
                public void accept(@Nullable InterestState result) {
                    switch (result.getCode()) {
                        case 1:
                            post.setFavored(!post.getFavored());
                            bindFavorite(commentActionsView, post);
                            interactionRepo.getFavorLiveData(false).removeObservers(PostDetailActivity.this);
                            break;
                        case 2:
                            ToastUtils.show("收藏失败");
                            interactionRepo.getFavorLiveData(false).removeObservers(PostDetailActivity.this);
                            break;
                    }
                }
            });
            long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1;
            interactionRepo.favor(post.getFavored(), post.getId(), 3, reqId, getPageIdOrDefault());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Logged on every bind while the post is not favored, including rebinds after a favorite
        // is removed.
        if (!post.getFavored()) {
            StatisticsLogger.trackWithId(30040306L);
        }
    }

    public final void bindShare(CommentActionsView commentActionsView, final Post post) {
        commentActionsView.setShareAction((view) ->
        {
            StatisticsLogger.trackWithId(30020021L, "type", "动态");
            sharePost(post);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    // Replies to the post use the post id with type 3, and replies to a comment use the comment id
    // with type 2. A missing topic gives topicId 0. The result comes back under request code 1995.
    public final void startReplyTo(final Post post, final Comment replyTarget) {
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1;
        long targetId = replyTarget == null ? post.getId() : replyTarget.getId();
        int type = replyTarget == null ? 3 : 2;
        int topicId = topic != null ? topic.getId() : 0;
        CommentLauncher.launch(this,
                new CommentParam(targetId, type, reqId, getReplyHint(replyTarget), getPageIdOrDefault(), addForward,
                        topicId, getSubjectName()), 1995);
        restoreDraft(targetId);
    }

    // Uses the same target id as the launch, so the bar shows the draft cached for that post or
    // comment, or is cleared when there is none.
    public final void restoreDraft(long targetId) {
        // 恢复上一次的
        CommentCacheItem cacheItem = CommentCacheManager.getInstance().get(targetId);
        if (cacheItem != null && cacheItem.content != null) {
            commentActionsView.setInputContent(cacheItem.content.getText().toString());
        } else {
            commentActionsView.setInputContent("");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // The returned post arrives as JSON in the "FORWARD_TARGET_POST" extra and replaces
            // both the field and item 0, but only when the adapter exists and parsing gave a post.
            case 1970: {
                if (resultCode == RESULT_OK && data != null) {
                    String postJson = data.getStringExtra("FORWARD_TARGET_POST");
                    Post newPost = JsonUtils2.fromJson(postJson, Post.class);
                    if (adapter != null && newPost != null) {
                        this.post = newPost;
                        adapter.replaceItem(newPost);
                        adapter.notifyItemChanged(0);
                    }
                }
                break;
            }
            case 1995: {
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        Comment dataResult = (Comment) data.getSerializableExtra(Comment.class.getName());
                        // Only a top-level comment adds one to the post's count here, while
                        // replies to a comment leave it unchanged.
                        if (replyTarget == null) {
                            post.setCommentNum(post.getCommentNum() + 1);
                            bindCommentCount(commentActionsView, post);
                        }
                        // addReply returns where the new comment landed, and the list scrolls
                        // there.
                        int insertPosition = adapter.addReply(replyTarget, dataResult);
                        recyclerView.scrollToPosition(insertPosition);
                        // 重置为回复主楼
                        bindReply(commentActionsView, post, null);
                        EffectViewManager.getInstance().showForText(dataResult.getComment(), "评论");
                    } else if (10001 == resultCode) {
                        targetId = data.getLongExtra("targetId", 0);
                        restoreDraft(targetId);
                    }
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the adapter reports an active post view, back presses are consumed and the screen
        // stays open.
        if (adapter != null && adapter.isPostViewActive()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsLogger.trackWithId(30040106L);
        startTime = SystemClock.elapsedRealtime();
        // Loads whenever no post is held, including after recreation with saved state.
        if (post == null) {
            loadPost();
        }
    }

    @Override
    public void onDestroy() {
        // The local shadows the field: only the value "experience" is forwarded, and any other
        // source is logged as empty.
        String source = "";
        if (StringUtils.isEqual(this.source, "experience")) {
            source = this.source;
        }
        PostTracker.logPostDuration(post, SystemClock.elapsedRealtime() - startTime, 1, getPageIdOrDefault(), source);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Reports the post's last like, favorite and count state with type 3 so the opening screen
        // can update its item. When the post never loaded, no result is set.
        if (post != null) {
            Attribute attribute = new Attribute();
            attribute.setType(3);
            attribute.setId(post.getId());
            attribute.setFavorite(post.getFavored());
            attribute.setLike(post.getLiked());
            attribute.setLikeNum(post.getLikeNum());
            attribute.setCommentNum(post.getCommentNum());
            Intent intent = new Intent();
            intent.putExtra(Attribute.class.getName(), attribute);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * 动态加载逻辑
     */
    public final void loadPost() {
        // A fresh PostLoader holds no post, so hasCompleteData is false and every call goes to the
        // network.
        PostLoader postLoader = new PostLoader(postId);
        postLoader.loadPostDetail().observe(this, result -> {
            switch (result.getCode()) {
                case 1:
                    post = (Post) result.getData();
                    // An ExtendInfo passed in by the caller replaces the one the server returned.
                    if (postExtendInfo != null) {
                        post.setExtendInfo(postExtendInfo);
                    }
                    initContent();
                    break;
                case 2:
                    // Shows the server's message, or the network error string when it is empty,
                    // and closes the screen.
                    ToastUtils.show(StringUtils.isEmpty(result.getMessage()) ? getResources().getString(R.string.network_error) : result.getMessage());
                    finish();
                    break;
                // Code 0 is the loading state posted first by loadPostDetail and needs no action.
                default:
                    break;
            }
        });
    }


    // Loads a post and then its author's relation, reporting through resultLiveData as
    // InterestState codes: 0 for loading and 1 with the post when cached data is complete.
    public static class PostLoader extends ViewModel {

        /**
         * Assigned by fetchPost from the network response and checked by hasCompleteData.
         */
        public Post post;
        public final long postId;

        public MutableLiveData<InterestState> resultLiveData = new MutableLiveData<>();

        public PostLoader(long postId) {
            this.postId = postId;
        }

        /**
         * postValue posts from any thread, and the returned LiveData is the same instance on every
         * call.
         */
        public LiveData<InterestState> loadPostDetail() {
            resultLiveData.postValue(new InterestState(0));
            if (!hasCompleteData()) {
                fetchPost();
            } else {
                resultLiveData.postValue(new InterestState(1, "", post));
            }
            return resultLiveData;
        }

        /**
         * A post only counts as complete with a user relation and a positive creation time.
         */
        public final boolean hasCompleteData() {
            return post != null && post.getUserRelation() != null && post.getCreatedTime() > 0;
        }

        public final void fetchPost() {
            // The request runs on the io scheduler and assigns the field as a side effect. flatMap
            // then adds the author relation before the result reaches the LiveData observer.
            BlockingApiClient.create(() -> {
                RequestParams params = new RequestParams();
                params.addParam("postId", postId);
                return post = BlockingApiClient.request(
                    ApiPaths.buildWebAppUrl("/post/info"),
                    params,
                    Post.class, false);
            }).flatMap(this::fetchUserRelation)
                    .subscribeOn(Schedulers.io()).subscribe(new LiveDataObserver<>(resultLiveData));
        }

        /**
         * Sends the author's id as the only entry of "userIdList" and stores the first relation
         * returned. onErrorReturnItem makes any failure of this step emit the post without a
         * relation instead of an error.
         */
        public final Observable<Post> fetchUserRelation(Post post) {
            return BlockingApiClient.create(() -> {
                RequestParams params = new RequestParams();
                params.addParam("userIdList", post.getUserInfo().getUserId());
                ListResponse<UserRelation> response = BlockingApiClient.request(
                        ApiPaths.buildWebAppUrl("/user/relation"), params, new UserRelationListTypeToken(PostLoader.this).getType(), false);
                if (response != null && CollectionUtils2.isNotEmpty(response.getDatas())) {
                    post.setUserRelation(response.getDatas().get(0));
                }
                return post;
            }).onErrorReturnItem(post);
        }
    }
}
