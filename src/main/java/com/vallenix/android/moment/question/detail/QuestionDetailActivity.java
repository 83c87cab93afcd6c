/*
 * Shows one question with its comment list and a bottom action bar for reply, comment count, like,
 * favorite and share. onCreate starts loadQuestionDetail, which fetches the question off the main
 * thread, stores it in questionDetail and only then calls initViews, so every binder and comment
 * handler runs after questionDetail is set. Like, favorite, delete and block requests each clear
 * the old observers on a shared LiveData, register a one-shot observer that updates the model and
 * view on code 1, and then fire the request. Comment editing goes through a separate screen whose
 * result comes back in onActivityResult under request code 1995.
 */
package com.vallenix.android.moment.question.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.ExtendInfo;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.question.data.QuestionDetail;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.BlockingApiClient;
import unnamed.ApiPaths;
import unnamed.ApiSubscriber;
import unnamed.ArrayListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.CommentCacheItem;
import unnamed.CommentCacheManager;
import unnamed.CommentDataSource;
import unnamed.CommentLauncher;
import unnamed.CommentListAdapter;
import unnamed.CommentPageConfig;
import unnamed.CommentViewModel;
import unnamed.InterestState;
import unnamed.LikeHelper;
import unnamed.LoginHelper;
import unnamed.MainThreadScheduler;
import unnamed.PayResultDialog;
import unnamed.QuestionViewLogger;
import unnamed.RequestParams;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.RouteRequest;
import io.reactivex.schedulers.Schedulers;
import unnamed.DelegatingShareCallback;
import unnamed.QuestionShareDialog;
import unnamed.ShareTarget;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

@Route({"/{device}/question/detail", "/{device}/question/detail/{questionId}"})
public class QuestionDetailActivity extends BaseActivity {

    // Filled from the {questionId} path segment or from the "id" request parameter, and sent as
    // "questionId" to the /qa/info request.
    @PathVariable
    @RequestParam(alternate = "id")
    public long questionId;
    // When positive, it is sent as "reqId" with the detail request and copied into the question's
    // ExtendInfo once loaded.
    @RequestParam
    public long reqIdFromFeed;
    // When positive, this id is passed to the data source and adapter, and it makes initViews
    // scroll the list once to position 1.
    @RequestParam
    public long commentId;

    // Generic list holder bound in initViews to the comment data source and the comment adapter.
    public ArrayListAdapter<BaseData, Long, RecyclerView.ViewHolder> listAdapter = new ArrayListAdapter<>();

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.comment_actions_view)
    public CommentActionsView commentActionsView;

    public CommentDataSource commentDataSource;
    // The comment being replied to by the editor last launched, or null for a top-level comment;
    // onActivityResult reads it to tell replies from new comments.
    public Comment currentComment;
    public CommentListAdapter commentListAdapter;
    public CommentViewModel commentActionRepo;
    public QuestionDetail questionDetail;
    // Taken from elapsedRealtime in onCreate; onDestroy subtracts it to log how long the page
    // stayed open.
    public long startTimeMillis;
    public long targetUserId;
    // Shared by question like, question favorite and comment like, so each flow clears the
    // previous observers before adding its own.
    public LikeHelper actionViewModel = new LikeHelper();

    // Keeps the scroll to the target comment from being posted again on later layout passes before
    // the listener is removed.
    public boolean commentScrolled = false;
    public boolean addForward = false;


    @Override
    public int getLayoutResId() {
        return R.layout.moment_question_detail_activity;
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        // Subscribing to "pay_focus_success" here makes onBroadcast receive it and reload the
        // question.
        BroadcastRegistry registry = super.createBroadcastRegistry();
        registry.register("pay_focus_success", this);
        return registry;
    }

    // Must run only after questionDetail is set, since the data source, adapter and action bar all
    // read from it; it is also run again on each reload.
    public final void initViews() {
        listAdapter.initView(findViewById(R.id.container));

        // The value 5 is passed unchanged to the data source alongside the question id and the
        // optional target comment.
        commentDataSource = new CommentDataSource(questionDetail, questionDetail.getQuestion().getId(), 5, commentId);
        commentActionRepo = new CommentViewModel(getPageId());
        commentListAdapter = new CommentListAdapter(commentDataSource::loadMore, questionDetail, createCommentPageConfig(), createCommentListener(), commentId);
        listAdapter.bind(this, commentDataSource, commentListAdapter);

        // Pull-to-refresh is turned off; the only reload path is loadQuestionDetail.
        ptrFrameLayout.setEnabled(false);
        bindCommentActions(commentActionsView, questionDetail);

        // Once the list has laid out, scroll to the comment this page was opened for
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Needs at least two laid-out children so position 1 exists; without commentId > 0
                // the listener does nothing.
                if (commentId > 0 && recyclerView.getChildCount() >= 2 && !commentScrolled) {
                    // The scroll is posted so it runs after the current layout pass rather than
                    // inside it.
                    recyclerView.post(() -> {
                        recyclerView.scrollToPosition(1);
                        commentScrolled = true;
                        // Removing the listener after the first scroll stops later layouts from
                        // dragging the list back to the comment.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    });
                }
            }
        });
    }

    public final CommentPageConfig createCommentPageConfig() {
        return new CommentPageConfig.CommentPageConfigBuilder().build(getSelf());
    }

    @Override
    public void finish() {
        if (questionDetail != null) {
            Question question = questionDetail.getQuestion();
            Attribute attribute = new Attribute();
            // Type 5 is the same code this class uses for the question when liking, favoriting or
            // commenting on it.
            attribute.setType(5);
            attribute.setId(question.getId());
            attribute.setLike(question.getIsLiked());
            attribute.setLikeNum(question.getLikeNum());
            attribute.setCommentNum(question.getCommentNum());
            Intent i = new Intent();
            i.putExtra(Attribute.class.getName(), attribute);
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1, i);
        }
        super.finish();
    }

    // Runs the blocking request on the io scheduler and delivers the result on the main thread; a
    // missing body or question, or any error, shows a toast and closes the page.
    public final void loadQuestionDetail() {
        BlockingApiClient.create(() -> {
            RequestParams requestParams = new RequestParams();
            requestParams.addParam("questionId", questionId);
            requestParams.addParam("pageId", getPageId());
            // reqId is added only when the page came from the feed with a positive id.
            if (reqIdFromFeed > 0) {
                requestParams.addParam("reqId", reqIdFromFeed);
            }
            return BlockingApiClient.<QuestionDetail>request(ApiPaths.buildWebAppUrl("/qa/info"), requestParams, QuestionDetail.class, false);
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(new ApiSubscriber<QuestionDetail>() {
            @Override
            public void onNext(QuestionDetail questionDetail) {
                super.onNext(questionDetail);
                if (questionDetail == null || questionDetail.getQuestion() == null) {
                    ToastUtils.showShortMessage("加载失败");
                    QuestionDetailActivity.this.finish();
                    return;
                }
                // Storing the feed reqId in ExtendInfo lets later like, favorite and comment calls
                // send it; without ExtendInfo those calls fall back to -1.
                if (reqIdFromFeed > 0) {
                    ExtendInfo extendInfo = questionDetail.getQuestion().getExtendInfo();
                    if (extendInfo == null) {
                        extendInfo = new ExtendInfo();
                    }
                    extendInfo.setReqId(reqIdFromFeed);
                    questionDetail.getQuestion().extendInfo = extendInfo;
                }
                QuestionDetailActivity.this.questionDetail = questionDetail;
                initViews();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiFailException) {
                    // An ApiFailException shows the server's own message; any other error shows
                    // the generic load-failed text.
                    ToastUtils.showShortMessage(((ApiFailException) e).getMsg());
                } else {
                    ToastUtils.showShortMessage("加载失败");
                }
                QuestionDetailActivity.this.finish();
            }
        });
    }

    // Reply is bound with a null comment, so the input starts with the default hint and targets
    // the question.
    public final void bindCommentActions(CommentActionsView commentActionsView, QuestionDetail questionDetail) {
        bindReplyAction(commentActionsView, questionDetail, null);
        bindCommentCount(commentActionsView, questionDetail);
        bindLikeAction(commentActionsView, questionDetail);
        bindFavoriteAction(commentActionsView, questionDetail);
        bindShareAction(commentActionsView, questionDetail);
    }

    // Tapping the count jumps to position 1 of the list; it is called again whenever the comment
    // count changes.
    public final void bindCommentCount(CommentActionsView commentActionsView, QuestionDetail questionDetail) {
        commentActionsView.setCommentCount(questionDetail.getQuestion().getCommentNum(),
                (v) -> {
                    recyclerView.scrollToPosition(1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    public final void bindFavoriteAction(CommentActionsView commentActionsView, QuestionDetail questionDetail) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.startLogin(getSelf(), false);
            return;
        }
        Question question = questionDetail.getQuestion();
        // The favored flag at bind time chooses the icon; the click handler reads it again when
        // the result arrives to pick the toast and the toggle direction.
        commentActionsView.setFavoriteAction(questionDetail.isFavored(), (v) -> {
            actionViewModel.getFavorLiveData(false).removeObservers(this);
            actionViewModel.getFavorLiveData(true).observe(this, (InterestState state) -> {
                switch (state.getCode()) {
                    // Code 2 is the failure path: the message depends on whether the question was
                    // favored before the request, and the observer is detached.
                    case 2:
                        ToastUtils.showShortMessage(questionDetail.isFavored() ? "取消收藏失败" : "收藏失败");
                        actionViewModel.getFavorLiveData(false).removeObservers(this);
                        break;
                    case 1:
                        // Tracking fires only for a new favorite, with "1" when an answer exists
                        // and "2" otherwise.
                        if (!questionDetail.isFavored()) {
                            StatisticsLogger.trackWithId(30060020L, "userstastus", questionDetail.getAnswer() != null ? "1" : "2");
                        }
                        questionDetail.setFavored(!questionDetail.isFavored());
                        // Rebinding refreshes the action bar with the flipped state and installs a
                        // new click handler.
                        bindFavoriteAction(commentActionsView, questionDetail);
                        actionViewModel.getFavorLiveData(false).removeObservers(this);
                        break;
                }
            });
            long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
            // Sends the pre-toggle favored flag; the local flag flips only after code 1 comes
            // back.
            actionViewModel.favor(questionDetail.isFavored(), question.getId(), 5, reqId, getPageId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bindReplyAction(CommentActionsView commentActionsView, QuestionDetail questionDetail, Comment comment) {
        Question question = questionDetail.getQuestion();
        commentActionsView.setInputAction(buildCommentHint(comment), () -> {
            if (UserManager.getInstance().isDataLoaded()) {
                LoginHelper.startLogin(getSelf(), false);
                return;
            }
            openCommentEditor(comment, question);
        });
    }

    public final String buildCommentHint(Comment comment) {
        return comment == null || comment.getSenderUser() == null ?
                getString(R.string.comment_add_hint) :
                String.format("回复：%s", comment.getSenderUser().getDisplayName());
    }

    public final void bindLikeAction(final CommentActionsView commentActionsView, QuestionDetail questionDetail) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.startLogin(getSelf(), false);
            return;
        }
        Question question = questionDetail.getQuestion();
        // Each bind reads the question's current like flag, so rebinding after a toggle redraws
        // the button.
        commentActionsView.setLikeAction(questionDetail.getQuestion().getIsLiked(), (v) -> {
            actionViewModel.getLikeState(false).removeObservers(this);
            actionViewModel.getLikeState(true).observe(this, (InterestState state) -> {
                switch (state.getCode()) {
                    case 2:
                        ToastUtils.showShortMessage(question.getIsLiked() ? "取消点赞失败" : "点赞失败");
                        actionViewModel.getLikeState(false).removeObservers(this);
                        break;
                    case 1:
                        if (!question.getIsLiked()) {
                            StatisticsLogger.trackWithId(30060018L, questionDetail.getAnswer() != null ? "1" : "2");
                        }
                        // Like count moves with the flag; for example a liked question with 10
                        // likes becomes unliked with 9, and an unliked one with 10 becomes liked
                        // with 11.
                        question.setIsLiked(!question.getIsLiked());
                        question.setLikeNum(question.getLikeNum() + (question.getIsLiked() ? 1 : -1));
                        bindLikeAction(commentActionsView, questionDetail);
                        actionViewModel.getLikeState(false).removeObservers(this);
                        break;
                }
            });
            long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
            // The request carries the flag from before the toggle, the question id, type 5 and the
            // feed reqId or -1.
            actionViewModel.like(question.getIsLiked(), question.getId(), 5, reqId, getPageId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bindShareAction(CommentActionsView commentActionsView, QuestionDetail questionDetail) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.startLogin(getSelf(), false);
            return;
        }
        Question question = questionDetail.getQuestion();
        commentActionsView.setShareAction((v) -> {
            shareQuestion(question);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final String getPageId() {
        return "vallenix.feeds.qa.detail";
    }

    public final void shareQuestion(Question question) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(question.getTitle());
        // Share text is the title and content URL joined by a single space.
        shareInfo.setText(question.getTitle() + " " + question.getContentUrl());
        shareInfo.setDescription(question.getContent());
        shareInfo.setJumpUrl(question.getContentUrl());
        // The thumbnail is the first image, and is set only when the image list is non-empty.
        if (CollectionUtils2.isNotEmpty(question.getImgUrls())) {
            shareInfo.setThumbUrl(question.getImgUrls().get(0));
        }
        // The function ignores the integer argument, so every share target gets the same
        // ShareInfo.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> shareInfoFunction = (integer) -> () -> shareInfo;

        new QuestionShareDialog(this, dialogManager, shareInfoFunction, question) {
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(int type) {
                ShareTarget.ShareTargetItem item = super.createShareCallback(type);

                return new DelegatingShareCallback(item) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        super.onSuccess(shareInfo);
                    }
                };
            }
        }.show();
    }

    public final CommentViewHolder.CommentActionListener createCommentListener() {
        return new CommentViewHolder.CommentActionListener() {

            @Override
            public void onReplyClick(Comment comment, int position) {
                // Before opening the editor, the input bar is rebound so its hint and target point
                // at the tapped comment.
                if (UserManager.getInstance().isDataLoaded()) {
                    LoginHelper.startLogin(getSelf(), false);
                    return;
                }
                bindReplyAction(commentActionsView, questionDetail, comment);
                openCommentEditor(comment, questionDetail.getQuestion());

            }

            @Override
            public void onUnlikeClick(Comment comment, int position) {
                likeComment(comment);
            }

            @Override
            public void onSecondaryCommentClick(Comment comment, int position) {
                Question question = questionDetail.getQuestion();
                // Falls back to -1 when the question has no ExtendInfo, as the other requests in
                // this class do.
                long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
                Router.getInstance().open(getSelf(), new RouteRequest.RouteRequestBuilder()
                        .setPath("/moment/comment/detail")
                        .putExtra("primaryComment", comment)
                        .putExtra("reqId", reqId)
                        .putExtra("addForward", addForward)
                        .setRequestCode(1994)
                        .build());

            }

            @Override
            public void onDeleteClick(Comment comment, int position) {
                deleteComment(comment);
            }

            @Override
            public void onSetTopClick(Comment comment, int position) {
                commentListAdapter.setTop(comment);

            }

            @Override
            public void onCancelTopClick(Comment comment, int position) {
                commentListAdapter.cancelTop(comment, position);
            }

            @Override
            public void onBlockUserClick(Comment comment, int position) {
                // Blocking goes through followSender, which calls blockUser on the comment's
                // sender.
                followSender(comment);
            }

            @Override
            public void onAvatarClick(Comment comment, int position) {
                // Opens the sender's home page by path; it reads getSenderUser() without a null
                // check.
                Router.getInstance().openUrl(getSelf(), "/moment/home/" + comment.getSenderUser().getUserId());
            }

            @Override
            public void onLikeClick(Comment comment, int position) {
                likeComment(comment);
            }
        };

    }

    // Type 5 with the question id starts a top-level comment, and type 2 with the comment id
    // starts a reply; for example replying to comment 42 sends commentForId 42 and type 2.
    public final void openCommentEditor(Comment comment, Question question) {
        long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
        currentComment = comment;

        long commentForId;
        int type;
        if (comment == null) {
            commentForId = question.getId();
            type = 5;
        } else {
            commentForId = comment.getId();
            type = 2;
        }
        // The editor result comes back under request code 1995.
        CommentLauncher.launch(this, new CommentParam(commentForId, type, reqId, buildCommentHint(comment), getPageId(), addForward, 0, ""), 1995);
        // The cached draft is looked up by the same id the editor was opened for, so each target
        // keeps its own unfinished text.
        restoreCommentInput(commentForId);

    }

    public final void restoreCommentInput(long commentForId) {
        CommentCacheItem cacheItem = CommentCacheManager.getInstance().get(commentForId);
        // With no cached entry or no content, the input is cleared instead of keeping text typed
        // for another target.
        if (cacheItem != null && cacheItem.content != null) {
            commentActionsView.setInputContent(cacheItem.content.getText().toString());
        } else {
            commentActionsView.setInputContent("");
        }
    }

    public final void deleteComment(Comment comment) {
        Question question = questionDetail.getQuestion();
        commentActionRepo.observeRemoveState(false).removeObservers(this);
        commentActionRepo.observeRemoveState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable InterestState state) {
                switch (state.getCode()) {
                    case 2:
                        // On failure only the observer is removed; the list and count stay
                        // unchanged.
                        commentActionRepo.observeRemoveState(false).removeObserver(this);
                        break;
                    case 1:
                        commentListAdapter.removeComment(comment);
                        // A deleted comment takes its replies with it: for example 20 comments,
                        // deleting one with 3 replies gives 20 - 3 - 1 = 16.
                        question.setCommentNum(question.getCommentNum() - comment.getChildCommentNum() - 1);
                        bindCommentCount(commentActionsView, questionDetail);
                        commentActionRepo.observeRemoveState(false).removeObserver(this);
                        break;
                }

            }
        });
        commentActionRepo.removeComment(comment.getId(), getPageId(),
                question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1L);
    }

    public final void followSender(Comment comment) {
        long userId = comment.getSenderUser().getUserId();
        commentActionRepo.observeBlockState(false).removeObservers(this);
        commentActionRepo.observeBlockState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(InterestState state) {
                switch (state.getCode()) {
                    case 2:
                        // fail
                    case 1:
                        commentActionRepo.observeBlockState(false).removeObserver(this);
                }
            }
        });
        commentActionRepo.blockUser(userId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1995) {
            if (data == null) {
                return;
            }
            // -1 is RESULT_OK; a null data intent is ignored before any result code is checked.
            if (resultCode == -1) {
                final Comment resultComment = (Comment) data.getSerializableExtra(Comment.class.getName());
                if (currentComment == null) {
                    // Tracks a new top-level comment with "1" when an answer exists and "2"
                    // otherwise, or a reply with its own id.
                    StatisticsLogger.trackWithId(30060019L, questionDetail.getAnswer() != null ? "1" : "2");
                } else {
                    StatisticsLogger.trackWithId(30060021L);
                }
                Question question = questionDetail.getQuestion();
                // Only top-level comments add to the question's count; replies leave it as is.
                if (currentComment == null) {
                    question.setCommentNum(question.getCommentNum() + 1);
                    bindCommentCount(commentActionsView, questionDetail);
                }
                // addComment returns the position where the new comment landed, and the list
                // scrolls there.
                int i = commentListAdapter.addComment(currentComment, resultComment);
                recyclerView.scrollToPosition(i);
                // Resets the input bar to the question, so the next comment is top-level again.
                bindReplyAction(commentActionsView, questionDetail, null);
                EffectViewManager.getInstance().showForText(resultComment.getComment(), "评论");
            } else if (resultCode == 10001) {
                targetUserId = data.getLongExtra("targetId", 0);
                restoreCommentInput(targetUserId);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBroadcast(Intent data) {
        super.onBroadcast(data);
        if (data == null || StringUtils.isEmpty(data.getAction())) {
            return;
        }
        if (data.getAction().equals("pay_focus_success")) {
            // After the pay-success dialog callback runs, the question is fetched again, and its
            // success path runs initViews once more.
            PayResultDialog.showPaySuccess(getSelf(), () -> {
                loadQuestionDetail();
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // elapsedRealtime is monotonic, so wall-clock changes do not distort the logged duration.
        startTimeMillis = SystemClock.elapsedRealtime();
        loadQuestionDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Duration is logged only when the question loaded; the 1 is passed through unchanged.
        if (questionDetail != null && questionDetail.getQuestion() != null) {
            QuestionViewLogger.logDuration(questionDetail.getQuestion(), SystemClock.elapsedRealtime() - startTimeMillis, 1, getPageId());
        }
    }

    // Uses the same like LiveData as the question like button, so it first clears any observer
    // left by that flow.
    public final void likeComment(Comment comment) {

        actionViewModel.getLikeState(false).removeObservers(this);
        actionViewModel.getLikeState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable InterestState state) {
                switch (state.getCode()) {
                    case 2:
                        // fail
                        actionViewModel.getLikeState(false).removeObserver(this);
                        break;
                    case 1:
                        if (!comment.isLike()) {
                            StatisticsLogger.trackWithId(30060022L);
                        }
                        // The flag and count are updated locally only after code 1, then the
                        // adapter redraws that comment.
                        comment.setIsLike(!comment.isLike());
                        comment.setLikeNum(comment.getLikeNum() + (comment.isLike() ? 1 : -1));
                        commentListAdapter.updateComment(comment);
                        actionViewModel.getLikeState(false).removeObserver(this);
                        break;
                }
            }
        });
        // Comments are liked with type 2 and a fixed reqId of -1, unlike question requests, which
        // pass the feed reqId.
        actionViewModel.like(comment.isLike(), comment.getId(), 2, -1, getPageId());
    }

}
