/*
 * Shows one primary comment with its replies in a paged list, and lets the user reply to, like,
 * delete, pin or block from each row. onCreate requires the routed primaryComment; setupViews then
 * builds the data source, view model and adapter, binds them through the list helper, and points
 * the input box at the primary comment. Most row actions call helpers that clear earlier observers
 * on a view-model state, register a new one, and then send the request. On code 1 the new observer
 * updates the adapter and then detaches itself. Replies go to a separate composer launched for a
 * result, and onActivityResult either inserts the posted comment or reloads a saved draft.
 */
package com.vallenix.android.moment.comment.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.Callback2;
import unnamed.CommentAdapter;
import unnamed.CommentCacheItem;
import unnamed.CommentCacheManager;
import unnamed.CommentDataSource;
import unnamed.CommentLauncher;
import unnamed.CommentViewModel;
import unnamed.ArrayListAdapter;
import unnamed.InterestState;
import unnamed.LikeHelper;
import unnamed.LoginHelper;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.UserManager;

@Route("/moment/comment/detail")
public class CommentDetailActivity extends BaseActivity {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.input)
    public TextView inputView;
    /**
     * Passed unchanged into every like, delete and reply request.
     */
    @RequestParam
    public long reqId = -1;
    @RequestParam
    public Topic topic;
    @RequestParam
    public String subjectName;
    /**
     * onCreate treats a null value here as a failed load, so callers must pass it.
     */
    @RequestParam
    public Comment primaryComment;
    /**
     * Only forwarded into CommentParam for the composer.
     */
    @RequestParam
    public boolean addForward = true;

    public CommentDataSource commentLoader;
    public CommentViewModel detailViewModel;
    public CommentAdapter adapter;
    public LikeHelper likeViewModel = new LikeHelper();

    public ArrayListAdapter<BaseData, Long, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    /**
     * Set only from a composer result with code 10001, and used to reload that target's draft into
     * the input.
     */
    public long pickedTargetId;

    @NonNull
    public final CommentViewHolder.CommentActionListener createCommentListener() {
        return new CommentViewHolder.CommentActionListener() {
            @Override
            public void onSecondaryCommentClick(@NonNull final Comment comment, final int position) {
            }

            @Override
            public void onReplyClick(@NonNull final Comment comment, final int position) {
                // Guests are sent to login instead of the composer, and the input hint is left
                // unchanged.
                if (UserManager.getInstance().isGuest()) {
                    LoginHelper.startLogin(getSelf(), false);
                    return;
                }
                bindReplyInput(comment);
                replyToComment(comment);
            }

            @Override
            public void onLikeClick(@NonNull final Comment comment, final int position) {
                likeComment(comment);
            }

            @Override
            public void onUnlikeClick(@NonNull final Comment comment, final int position) {
                likeComment(comment);
            }

            @Override
            public void onDeleteClick(@NonNull final Comment comment, final int position) {
                deleteComment(comment);
            }

            @Override
            public void onSetTopClick(@NonNull final Comment comment, final int position) {
                adapter.setTop(comment);
            }

            @Override
            public void onCancelTopClick(@NonNull final Comment comment, final int position) {
                adapter.cancelTop(comment, position);
            }

            @Override
            public void onBlockUserClick(@NonNull final Comment comment, final int position) {
                followUser(comment);
            }

            @Override
            public void onAvatarClick(@NonNull final Comment comment, final int position) {
                // Builds the route from the sender's user id; for example, id 42 opens
                // /moment/home/42.
                Router.getInstance().open(getSelf(),
                        "/moment/home/" + comment.getSenderUser().getUserId());
            }
        };
    }

    /**
     * Blocks the sender of the comment. Observers this activity holds on observeBlockState(false)
     * are cleared before a new one is added on observeBlockState(true). The new observer removes
     * itself once the code is 1 or 2, and changes no local state on either code.
     */
    public final void followUser(final Comment comment) {
        final long userId = comment.getSenderUser().getUserId();
        detailViewModel.observeBlockState(false).removeObservers(this);
        detailViewModel.observeBlockState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(final InterestState interestState) {
                int stateCode = interestState.getCode();
                if (stateCode == 1 || stateCode == 2) {
                    detailViewModel.observeBlockState(false).removeObserver(this);
                }
            }
        });
        detailViewModel.blockUser(userId);
    }

    /**
     * Given to the adapter. When invoked, it closes the screen, logs a statistics event and
     * returns true.
     */
    public final ResultFunction<Comment, Boolean> createFinishListener() {
        return comment -> {
            finish();
            StatisticsLogger.trackWithId(30030022L);
            return true;
        };
    }

    /**
     * Registers the result observer and then sends the removal request. Code 1 removes the row,
     * shows a toast, and closes the screen if the deleted comment is the primary one. Code 2 only
     * shows a toast and detaches. Any other code leaves the observer waiting.
     */
    public final void deleteComment(final Comment comment) {
        detailViewModel.observeRemoveState(false).removeObservers(this);
        detailViewModel.observeRemoveState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable final InterestState state) {
                int stateCode = state.getCode();
                switch (stateCode) {
                    case 1:
                        adapter.removeComment(comment);
                        detailViewModel.observeRemoveState(false).removeObserver(this);
                        ToastUtils.toast("删除成功");
                        // Ids are compared rather than references, so a copy of the primary
                        // comment still triggers finish.
                        if (comment.getId() == primaryComment.getId()) {
                            finish();
                        }
                        break;
                    case 2:
                        detailViewModel.observeRemoveState(false).removeObserver(this);
                        ToastUtils.toast("删除失败");
                        break;
                    default:
                }
            }
        });
        detailViewModel.removeComment(comment.getId(), getStatPageKey(), this.reqId);
    }

    /**
     * Falls back to the default add-comment hint when the comment or its sender is null. Otherwise
     * it formats the sender's display name; a sender named Ann gives 回复：Ann.
     */
    public final String buildReplyHint(Comment comment) {
        if (comment == null || comment.getSenderUser() == null) {
            return getString(R.string.comment_add_hint);
        }
        return String.format("回复：%s", comment.getSenderUser().getDisplayName());
    }

    /**
     * Sets the hint and replaces the click listener, so later taps reply to this comment. Passing
     * null targets the primary comment, because replyToComment treats null as a top-level reply.
     */
    public final void bindReplyInput(final Comment comment) {
        final String hint = buildReplyHint(comment);
        inputView.setHint(hint);
        inputView.setOnClickListener(v -> {
            if (UserManager.getInstance().isGuest()) {
                LoginHelper.startLogin(getSelf(), false);
            } else {
                replyToComment(comment);
            }
        });
    }

    /**
     * Fills the input with the cached draft text for this target id. It clears the input when
     * there is no draft or the draft has no content, so text from another target does not linger.
     */
    public final void restoreDraft(long targetId) {
        CommentCacheItem draft = CommentCacheManager.getInstance().get(targetId);
        if (draft != null && draft.content != null) {
            inputView.setText(draft.content.getText().toString());
        } else {
            inputView.setText("");
        }
    }

    /**
     * The target is always the primary comment's id. replyId stays -1 unless the comment is a
     * different (child) comment, whose id then becomes replyId. With primary 10, replying to child
     * 25 gives target 10 and reply 25; replying to null or to 10 gives target 10 and reply -1.
     */
    public final void replyToComment(final Comment comment) {
        boolean secondaryComment = false;
        long targetId = this.primaryComment.getId();
        long replyId = -1;
        if (comment != null) {
            // a reply to a child comment carries that comment's id
            if (comment.getId() != this.primaryComment.getId()) {
                secondaryComment = true;
            }
        }

        if (secondaryComment) {
            targetId = this.primaryComment.getId();
            replyId = comment.getId();
        }

        // Topic id defaults to 0 when no topic was routed in.
        int topicId = 0;
        if (this.topic != null) {
            topicId = this.topic.getId();
        }

        CommentParam commentParam = new CommentParam(targetId,
                2,
                this.reqId,
                buildReplyHint(comment),
                getStatPageKey(),
                this.addForward,
                topicId,
                this.subjectName,
                replyId);
        // Request code 1995 is the one onActivityResult matches. The input is then refilled from
        // the draft cache for the target.
        CommentLauncher.launch(this, commentParam, 1995);
        restoreDraft(targetId);
    }

    /**
     * Sends the request with the current isLike flag, so the view model receives the state before
     * the toggle. On code 1 the flag is flipped and the count moves by one in the new direction; a
     * liked comment with 7 likes becomes unliked with 6, and its row is refreshed.
     */
    public final void likeComment(final Comment targetComment) {
        this.likeViewModel.getLikeState(false).removeObservers(this);
        this.likeViewModel.getLikeState(true).observe(this, new Callback2<InterestState>() {
            @Override
            public void accept(@Nullable final InterestState state) {
                switch (state.getCode()) {
                    case 1:
                        targetComment.setIsLike(!targetComment.isLike());
                        targetComment.setLikeNum(targetComment.getLikeNum() +
                                (targetComment.isLike() ? 1 : -1));
                        adapter.updateComment(targetComment);
                        likeViewModel.getLikeState(false).removeObserver(this);
                        break;
                    case 2:
                        likeViewModel.getLikeState(false).removeObserver(this);
                        break;
                    default:
                }
            }
        });
        this.likeViewModel.like(targetComment.isLike(),
                targetComment.getId(),
                2,
                this.reqId,
                getStatPageKey());
    }

    /**
     * Order matters. commentLoader must be assigned before the adapter takes its loadNextPage
     * reference, since the method reference evaluates its receiver at once, and the adapter must
     * exist before the list helper binds both. Pull-to-refresh is disabled, and the input starts
     * as a reply to the primary comment.
     */
    public final void setupViews() {
        this.commentLoader = new CommentDataSource(this.primaryComment, this.primaryComment.getId(),
                2);
        this.detailViewModel = new CommentViewModel(getStatPageKey());
        this.listHelper.initView(findViewById(R.id.container));
        this.adapter = new CommentAdapter(this.commentLoader::loadNextPage, createCommentListener(), createFinishListener());
        this.adapter.setPrimaryComment(this.primaryComment);
        this.listHelper.bind(this, commentLoader, adapter);
        this.ptrFrameLayout.setEnabled(false);
        bindReplyInput(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.moment_comment_detail_activity;
    }

    /**
     * For request 1995 with data, RESULT_OK reads the returned comment stored under the Comment
     * class name. It inserts that comment, scrolls to its position, resets the input to the
     * primary comment and plays a text effect. Result 10001 instead reads the targetId extra
     * (default 0) and restores that draft. A 1995 result with no data is dropped, and other
     * requests go to the superclass.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        switch (requestCode) {
            case 1995:
                if (data == null) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    Comment comment = (Comment) data.getSerializableExtra(Comment.class.getName());
                    int position = adapter.addComment(comment);
                    recyclerView.scrollToPosition(position);
                    bindReplyInput(null);
                    EffectViewManager.getInstance().showForText(comment.getComment(), "评论");
                } else if (resultCode == 10001) {
                    pickedTargetId = data.getLongExtra("targetId", 0L);
                    restoreDraft(pickedTargetId);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no primary comment there is nothing to load, so the screen shows a toast and closes
        // before setupViews runs.
        if (this.primaryComment == null) {
            ToastUtils.toast("加载失败");
            finish();
            return;
        }
        StatisticsLogger.trackWithId(30020010L);
        setupViews();
    }

    /**
     * Page key passed to the view model, like, delete and composer calls.
     */
    public String getStatPageKey() {
        return "vallenix.feeds.comment.detail";
    }
}
