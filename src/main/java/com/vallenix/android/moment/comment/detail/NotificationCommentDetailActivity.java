/*
 * Shows one comment's detail page: a header with the root comment, its replies in a list, and an
 * input bar for replying. The loader supplies pages and the first (root) comment. The adapter
 * renders them and sends row actions back through a CommentActionListener to methods here that
 * like, delete, block, set or cancel top, or reply. A reply goes through sendReply, which fetches
 * the subject tag for a ReplyDraftConsumer, and the editor launched with REQUEST_CODE reports back
 * through onActivityResult, where the page scrolls to the new comment or restores a draft. Like,
 * delete and block each register a self-removing observer before firing their request, and
 * onCreate rejects missing ids before initView builds any of this.
 */
package com.vallenix.android.moment.comment.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.UserManager;
import unnamed.ArrayListAdapter;
import unnamed.Callback2;
import unnamed.CommentAdapter;
import unnamed.CommentCacheItem;
import unnamed.CommentCacheManager;
import unnamed.CommentNotificationLoader;
import unnamed.CommentLauncher;
import unnamed.CommentViewModel;
import unnamed.Consumer;
import unnamed.HeraApi;
import unnamed.InterestState;
import unnamed.LikeHelper;
import unnamed.LoginHelper;
import unnamed.ReplyDraftConsumer;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

/**
 * 评论详情页，展示评论详情，并可以进行回复、点赞、删除等后续操作。
 */
@Route(value = "/moment/notification/comment/detail")
public class NotificationCommentDetailActivity extends BaseActivity {
    /**
     * Request code for the comment editor launched in openReplyEditor; onActivityResult handles
     * only results carrying it and passes all others to the superclass.
     */
    private static final int REQUEST_CODE = 1995;

    /**
     * Business name passed along with the editor parameters, the view model, and the like and
     * remove requests.
     */
    public String getBizName() {
        return "vallenix.feeds.comment.detail";
    }

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Built in initView from the request params; it supplies pages to the list and
     * getFirstComment, the root comment used as reply root, header and delete check.
     */
    public CommentNotificationLoader commentDataSource;
    /**
     * Runs the remove and block requests and exposes their state to the observers registered in
     * deleteComment and followSender.
     */
    public CommentViewModel actionRequest;

    public LikeHelper likeRequest = new LikeHelper();
    public ArrayListAdapter<BaseData, Long, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    public CommentAdapter adapter;

    @BindView(R.id.input)
    public TextView inputView;

    /**
     * Route parameters filled from the request; onCreate finishes the page unless subjectId,
     * subjectType and commentId are all positive.
     */
    @RequestParam
    public long subjectId;
    @RequestParam
    public int subjectType;
    @RequestParam
    public long commentId;
    /**
     * Target of the subject click handler; when it is empty, that click does nothing but still
     * returns true.
     */
    @RequestParam
    public String subjectUrl;

    /**
     * Written only when the editor returns result code 10001 with a targetId, whose cached draft
     * is then restored into the input.
     */
    public long targetId;
    /**
     * Set once the layout listener has scrolled to the first reply, so that scroll happens at most
     * once per page.
     */
    public boolean scrolled = false;

    /**
     * Passed unchanged into each CommentParam for the editor.
     */
    public boolean replyEnabled = true;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_comment_detail_activity;
    }

    /**
     * Dismisses the dialog manager's current dialog, which sendReply shows, before launching the
     * editor with REQUEST_CODE; the hint is rebuilt from replyTargetComment, so a null target gets
     * the default hint.
     */
    public void openReplyEditor(long replyId, int level, long bizId, Comment replyTargetComment,
                                long targetId, String targetTag) {
        getDialogManager().dismissDialog();
        CommentLauncher.launch(this, new CommentParam(
                replyId,
                level,
                bizId,
                buildReplyHint(replyTargetComment),
                getBizName(),
                replyEnabled,
                0,
                targetTag,
                targetId
        ), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE) {
            // A null Intent is ignored for every result code, since both branches read extras from
            // it.
            if (data == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the editor returns the new Comment under the class-name key; the
                // list scrolls to its position, the input goes back to the default root-reply
                // hint, and a text effect plays for its content.
                Comment respondComment = (Comment) data.getSerializableExtra(Comment.class.getName());

                int pos = adapter.indexOf(respondComment);
                recyclerView.scrollToPosition(pos);

                setReplyHint(null);

                EffectViewManager.getInstance().showForText(respondComment.getComment(), "评论");
            } else if (resultCode == 10001) {
                // Falls back to 0 when the extra is absent, which then looks up the draft cached
                // under id 0.
                targetId = data.getLongExtra("targetId", 0);
                restoreDraft(targetId);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets the input's hint and makes tapping it reply to replyTargetComment, or to the root
     * comment when that is null; guests are sent to login instead, and the click is tracked on
     * both paths.
     */
    public final void setReplyHint(@Nullable Comment replyTargetComment) {
        String hint = buildReplyHint(replyTargetComment);
        inputView.setHint(hint);
        inputView.setOnClickListener(v -> {
            if (UserManager.getInstance().isGuest()) {
                LoginHelper.login(getSelf(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            sendReply(replyTargetComment);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void sendReply(@Nullable Comment comment) {
        // 打开评论编辑，回复当前评论或其下的回复
        Comment currentComment = commentDataSource.getFirstComment();
        long rootId = currentComment.getId();
        // replyToId names the reply being answered and is -1 when the target is null or is the
        // root itself; e.g. root 100 with tapped reply 205 gives rootId 100 and replyToId 205,
        // while tapping root 100 gives -1.
        long replyToId = (comment != null && comment.getId() != currentComment.getId())
                ? comment.getId() : -1L;

        int level = 2;
        long bizId = -1L;

        // A blank dialog covers the tag fetch, which is a network call for article subjects;
        // openReplyEditor dismisses the current dialog.
        getDialogManager().showDialog(this, "");
        fetchSubjectTag(subjectType, subjectId, new ReplyDraftConsumer(this, rootId, level, bizId, comment, replyToId));
        // The input shows whatever draft is cached under the root id.
        restoreDraft(rootId);
    }

    /**
     * Copies the cached draft text for rootId into the input and clears it when there is no cache
     * item or the item has no content, so a draft for another target does not stay.
     */
    public final void restoreDraft(long rootId) {
        CommentCacheItem cacheItem = CommentCacheManager.getInstance().get(rootId);
        if (cacheItem != null && cacheItem.content != null) {
            inputView.setText(cacheItem.content.getText().toString());
        } else {
            inputView.setText("");
        }
    }

    public final void toggleLike(Comment comment) {
        // Drops observers left by an earlier like click before adding a new one, so one state
        // change is not handled by several handlers.
        likeRequest.getLikeState(false).removeObservers(this);
        likeRequest.getLikeState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable InterestState interestState) {
                switch (interestState.getCode()) {
                    case 1:
                        // Code 1 flips the local like flag and moves the count by one (unliked
                        // with 4 becomes liked with 5), then redraws the row; codes 1 and 2 both
                        // detach this observer, and other codes keep it listening.
                        comment.setIsLike(!comment.isLike());
                        comment.setLikeNum(comment.getLikeNum() + (comment.isLike() ? 1 : -1));

                        adapter.refreshComment(comment);
                        likeRequest.getLikeState(false).removeObserver(this);
                        break;
                    case 2:
                        likeRequest.getLikeState(false).removeObserver(this);
                        break;
                }
            }
        });
        // Passes the like flag as it is before any flip; the local count changes only when code 1
        // arrives.
        likeRequest.like(comment.isLike(), comment.getId(), 2, -1L, getBizName());

    }

    @NonNull
    public final CommentViewHolder.CommentActionListener createCommentListener() {
        // Row actions from the adapter: reply uses the same path as the input bar, setting and
        // cancelling top are left to the adapter, block goes to followSender, and the
        // secondary-comment click does nothing.
        return new CommentViewHolder.CommentActionListener() {
            @Override
            public void onReplyClick(Comment comment, int pos) {
                if (UserManager.getInstance().isGuest()) {
                    LoginHelper.login(getSelf(), false);
                } else {
                    setReplyHint(comment);
                    sendReply(comment);
                }
            }

            @Override
            public void onLikeClick(Comment comment, int pos) {
                toggleLike(comment);
            }

            @Override
            public void onUnlikeClick(Comment comment, int pos) {
                toggleLike(comment);
            }

            @Override
            public void onSecondaryCommentClick(Comment comment, int pos) {
            }

            @Override
            public void onAvatarClick(Comment comment, int pos) {
                // Opens the sender's home page by appending the user id to the route.
                Router.getInstance().open(getSelf(), "/moment/home/" + comment.getSenderUser().getUserId());
            }

            @Override
            public void onSetTopClick(Comment comment, int pos) {
                adapter.setTop(comment);
            }

            @Override
            public void onCancelTopClick(Comment comment, int pos) {
                adapter.cancelTop(comment, pos);
            }

            @Override
            public void onBlockUserClick(Comment comment, int pos) {
                followSender(comment);
            }

            @Override
            public void onDeleteClick(Comment comment, int i) {
                deleteComment(comment);
            }
        };
    }

    public final ResultFunction<Comment, Boolean> createSubjectClickHandler() {
        // Opens subjectUrl and closes this page when it is set; returns true in either case.
        return comment -> {
            if (!TextUtils.isEmpty(subjectUrl)) {
                RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder().url(subjectUrl).build();
                Router.getInstance().route(getSelf(), routeRequest);
                StatisticsLogger.trackWithId(30030022L);
                finish();
            }
            return true;
        };
    }

    public final void deleteComment(Comment comment) {
        // Same pattern as toggleLike: earlier observers are cleared, and the new one detaches
        // itself on code 1 (removed, toast, maybe finish) or code 2 (failure toast).
        actionRequest.observeRemoveState(false).removeObservers(this);
        actionRequest.observeRemoveState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable InterestState interestState) {
                int code = interestState.getCode();
                if (code == 1) {
                    adapter.removeComment(comment);
                    actionRequest.observeRemoveState(false).removeObserver(this);
                    ToastUtils.showToast("删除成功");
                    // 删除的是当前详情页的主评论时，关闭页面
                    Comment currentComment = commentDataSource.getFirstComment();
                    if (comment.getId() == currentComment.getId()) {
                        finish();
                    }
                } else if (code == 2) {
                    actionRequest.observeRemoveState(false).removeObserver(this);
                    ToastUtils.showToast("删除失败");
                }
            }
        });
        actionRequest.removeComment(comment.getId(), getBizName(), -1L);
    }

    public final String buildReplyHint(@Nullable Comment replyTargetComment) {
        // Falls back to the default hint resource when there is no target or it has no sender;
        // otherwise a sender named Li yields "回复：Li".
        return replyTargetComment == null || replyTargetComment.getSenderUser() == null
                ? getString(R.string.comment_add_hint)
                : String.format("回复：%s", replyTargetComment.getSenderUser().getDisplayName());
    }

    /**
     * Hands ctr one tag per call. Subject type 1 fetches the article summary and passes "招考" when
     * Article.isZhaoKao matches its category, otherwise "干货", and also "干货" on error. Type 3 gives
     * "帖子", and any other type an empty string. Only type 1 answers asynchronously.
     */
    public final void fetchSubjectTag(int subjectType, long subjectId, final Consumer<String> ctr) {
        if (subjectType == 1) {
            HeraApi.createService().getArticleSummary(subjectId).subscribe(new BaseRspObserver<Article>(this) {

                @Override
                public void onErrorResult(int code, Throwable throwable) {
                    super.onErrorResult(code, throwable);
                    ctr.accept("干货");
                }

                @Override
                public void onRspData(@NonNull Article data) {
                    String tagName = Article.isZhaoKao(data.getCategory()) ? "招考" : "干货";
                    ctr.accept(tagName);
                }
            });
        } else if (subjectType == 3) {
            ctr.accept("帖子");
        } else {
            ctr.accept("");
        }
    }

    public final void followSender(Comment comment) {
        long userId = comment.getSenderUser().getUserId();

        // Clears earlier block observers; the new one only detaches itself on code 1 or 2 and
        // shows nothing to the user.
        actionRequest.observeBlockState(false).removeObservers(this);
        actionRequest.observeBlockState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(InterestState interestState) {
                int code = interestState.getCode();
                if (code == 1 || code == 2) {
                    actionRequest.observeBlockState(false).removeObserver(this);
                }
            }
        });
        actionRequest.blockUser(userId);
    }

    public final void initView() {
        // The loader and view model must exist before the adapter, which takes loadMore as a
        // method reference, and before bind wires the loader to the list.
        commentDataSource = new CommentNotificationLoader(subjectId, subjectType, commentId);
        actionRequest = new CommentViewModel(getBizName());
        listHelper.initView(findViewById(R.id.container));
        adapter = new CommentAdapter(
                commentDataSource::loadMore,
                createCommentListener(),
                createSubjectClickHandler(),
                commentId);
        listHelper.bind(this, commentDataSource, adapter);
        // Pull-to-refresh stays off on this page.
        ptrFrameLayout.setEnabled(false);

        // Only a finished load with content sets the header; other states leave it unchanged.
        commentDataSource.getLoadState().observe(this, loadState -> {
            if (LoadState.LOAD_FINISHED_WITH_CONTENT == loadState) {
                // 加载完成并有数据时，让头部展示当前评论
                adapter.setHeaderComment(commentDataSource.getFirstComment());
            }
        });
        // The input starts out as a reply to the root comment.
        setReplyHint(null);

        // 列表首次布局出回复后，滚动到第一条回复
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for at least two children, the header and one reply; the post runs the
                // scroll after the current layout pass, and the listener then removes itself.
                if (commentId > 0 && recyclerView.getChildCount() >= 2 && !scrolled) {
                    recyclerView.post(() -> {
                        // 第一个元素是头部
                        recyclerView.scrollToPosition(1);
                        scrolled = true;
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    });
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any non-positive id ends the page before initView, so the loader, adapter and listeners
        // are never set up.
        if (subjectId <= 0 || subjectType <= 0 || commentId <= 0) {
            ToastUtils.showToast("加载失败");
            finish();
            return;
        }

        StatisticsLogger.trackWithId(30020010L);
        initView();
    }
}
