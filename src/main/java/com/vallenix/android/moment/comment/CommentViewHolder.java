/*
 * Binds one comment row of a comment list, including an optional preview of its first reply, and
 * sends the row's taps to a CommentActionListener. bindComment fills every view from a Comment and
 * re-attaches every click handler on each call, so a recycled holder never keeps the previous
 * row's state. The row's overflow button gets a CommentClickListener built from the same ids;
 * showMoreMenu builds the pin, delete, block and report menu from those ids. toggleTopComment
 * makes the pin or unpin request and tells the listener only once the response arrives.
 */
package com.vallenix.android.moment.comment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ReplacementSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AuthListHelper;
import unnamed.DensityUtils;
import unnamed.ActivityUtils;
import unnamed.UserManager;
import unnamed.ToastUtils;
import unnamed.CommentClickListener;
import unnamed.HeraApi;
import unnamed.UserAvatarHelper;
import unnamed.Router;
import unnamed.PostImageViews;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.ContentSpanHelper;
import unnamed.BottomMenuDialog;
import unnamed.CenteredImageSpan2;
import unnamed.RelativeTimeFormatter;
import unnamed.ViewStateHelper;
import unnamed.UserRoleViewHelper;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Callbacks from a bound row; position is the adapter position captured at bind time, not
     * re-read when the tap happens.
     */
    public interface CommentActionListener {
        void onSecondaryCommentClick(Comment comment, int position);

        void onReplyClick(Comment comment, int position);

        void onDeleteClick(Comment comment, int position);

        void onSetTopClick(Comment comment, int position);

        void onCancelTopClick(Comment comment, int position);

        void onBlockUserClick(Comment comment, int position);

        void onAvatarClick(Comment comment, int position);

        void onUnlikeClick(Comment comment, int position);

        void onLikeClick(Comment comment, int position);
    }

    /**
     * Actions on a comment of an article's comment list; sort is the row of the comment.
     */
    public interface OnCommentActionListener {
        void onReplyClick(Comment comment, int sort);

        void onLikeClick(Comment comment, int sort);

        void onDetailClick(Comment comment, int sort);

        void onDeleteClick(Comment comment, int sort);

        void onSetTopClick(Comment comment, int sort);

        void onSortChanged(Comment comment, int sort);

        void onBlockClick(Comment comment, int sort);

        void onUserClick(Comment comment, int sort);

        void onDoubleClick(Comment comment, int sort);
    }

    @BindView(R.id.comment_item_container)
    public ViewGroup rootView;
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.like_count_view)
    public TextView likeCountView;
    @BindView(R.id.expand_collapse_text)
    public CommentExpandableTextView expandableTextView;
    @BindView(R.id.images)
    public RecyclerView images;
    @BindView(R.id.secondary_comment_container)
    public View secondaryCommentContainer;
    @BindView(R.id.secondary_comment)
    public TextView secondaryCommentView;
    @BindView(R.id.secondary_images)
    public RecyclerView secondaryImages;
    @BindView(R.id.view_all_reply)
    public TextView viewAllReplyView;
    @BindView(R.id.create_time)
    public TextView createTimeView;
    @BindView(R.id.replay_comment)
    public TextView replayCommentView;
    @BindView(R.id.auth_list_view)
    public RecyclerView authListView;

    @BindView(R.id.secondary_sender_name)
    public TextView secondarySenderName;
    @BindView(R.id.secondary_avatar)
    public ImageView secondaryAvatarView;
    @BindView(R.id.secondary_receiver_name_author_label)
    public View secondary_receiver_name_author_label;
    @BindView(R.id.name_author_label)
    public View nameAuthorLabel;
    @BindView(R.id.moment_feedback)
    public View momentFeedback;

    /**
     * When false, bindComment hides the auth list view instead of filling it.
     */
    public boolean showAuthList;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    public CommentViewHolder(ViewGroup parent, boolean showAuthList) {
        this(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.moment_comment_item_view, parent, false),
                showAuthList);
    }

    public CommentViewHolder(View itemView, boolean showAuthList) {
        super(itemView);
        // Must run before the grid setup below, which uses the images fields that binding assigns.
        ButterKnife.bind(this, itemView);
        this.showAuthList = showAuthList;
        PostImageViews.setupGrid(images);
        PostImageViews.setupGrid(secondaryImages);
    }

    // Keeps the sender and receiver names together within 14 characters.
    public static String truncateName(String name, int withMarkLen) {
        // Keeps the combined sender and receiver length within 14; for example name "abcdefghij"
        // with withMarkLen 6 gives 16 > 14, so the result is "abcdefgh..." (14 - 6 = 8 characters
        // plus the ellipsis).
        if (CollectionUtils2.isEmpty(name)) {
            return "";
        }
        if (name.length() + withMarkLen <= 14) {
            return name;
        } else {
            return name.substring(0, 14 - withMarkLen).concat("...");
        }
    }

    /**
     * Cuts to at most length characters: "abc" with 12 stays "abc", and a 20-character name keeps
     * its first 12.
     */
    public static String limitLength(String name, int length) {
        if (CollectionUtils2.isEmpty(name)) {
            return "";
        }
        return name.substring(0, Math.min(name.length(), length));
    }

    /**
     * Appends s and applies each span to just the appended range [old length, new length). A null
     * s becomes a single space so the spans still cover one character. INCLUSIVE_EXCLUSIVE lets
     * text inserted at the range start pick up the span, but not text added after its end.
     */
    public final void appendWithSpans(SpannableStringBuilder builder, String s, Object... spans) {
        if (s == null) {
            s = " ";
        }
        int length = builder.length();
        int end = length + s.length();
        builder.append(s);
        for (int i = 0; spans != null && i < spans.length; i++) {
            builder.setSpan(spans[i], length, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Fills all views of the row from comment and re-sets every listener, visibility and text on
     * each call, since the holder is reused for other comments. Author checks use
     * comment.getSubjectUserId(), not the topicAuthor argument; topicAuthor is only passed on to
     * the overflow listener.
     */
    public void bindComment(UserInfo topicAuthor, UserInfo momentUser, final Comment comment,
                            SparseBooleanArray likeMap,
                            final CommentActionListener commentActionListener,
                            final int position) {
        long topicAuthorUserId = comment.getSubjectUserId();

        UserInfo senderUser = comment.getSenderUser();
        UserAvatarHelper.loadUserAvatar(senderUser, avatarView);
        UserRoleViewHelper.bindRoleIcon(vipIcon, comment.getSenderUser().getUserRole());
        avatarView.setOnClickListener(view -> {
            StatisticsLogger.trackWithId(30040517L);
            if (null != commentActionListener) {
                commentActionListener.onAvatarClick(comment, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        nameView.setText(senderUser.getDisplayName());
        nameView.setTextColor(
                nameView.getContext()
                        .getResources()
                        .getColor(comment.getSenderUser().isShowVip()
                                ? R.color.moment_name_vip : R.color.moment_name_gray));

        // Shows the author label when the sender is the comment's subject user.
        nameAuthorLabel.setVisibility(senderUser.getUserId() == topicAuthorUserId ? View.VISIBLE : View.GONE);

        // The click handler reads comment.isLike() at tap time, so it chooses unlike or like from
        // the comment's current state, not the state when the row was bound.
        bindLikeCount(comment.isLike(), comment.getLikeNum(), likeCountView);
        likeCountView.setOnClickListener(view -> {
            if (commentActionListener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (comment.isLike()) {
                commentActionListener.onUnlikeClick(comment, position);
            } else {
                StatisticsLogger.trackWithId(30020008L);
                commentActionListener.onLikeClick(comment, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        Spannable commentSpan = ContentSpanHelper.create(comment.getContentFrags()).build();
        {
            final SpanUtils spanUtils = new SpanUtils();
            UserInfo replyUser = comment.getReferUser();
            // A reply gets a prefix followed by "@name"; setForegroundColor applies to the last
            // appended piece, so only the "@name" part is coloured. The top-comment icon is added
            // only to comments without a referred user.
            if (replyUser != null) {
                spanUtils.append("回复");
                spanUtils.append("@" + replyUser.getDisplayName());
                spanUtils.setForegroundColor(itemView.getResources().getColor(R.color.feed_comment_text_blue));
                spanUtils.append("：");
                spanUtils.append(commentSpan);
            } else {
                if (comment.isTopComment()) {
                    spanUtils.appendImage(R.drawable.moment_top_comment, 2);
                    spanUtils.appendSpace(DensityUtils.dpToPx(5.0F));
                }
                spanUtils.append(commentSpan);
            }
            // LinkMovementMethod is needed for any clickable spans in the content to receive taps.
            expandableTextView.setMovementMethod(LinkMovementMethod.getInstance());
            expandableTextView.setText(spanUtils.create());
            expandableTextView.getContentView().setOnClickListener(view -> {
                StatisticsLogger.trackWithId(30020006L);
                if (commentActionListener != null) {
                    commentActionListener.onReplyClick(comment, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        PostImageViews.bindImages(images, comment.getPics());

        // Hidden when there are no child comments; otherwise only the first child is previewed.
        if (CollectionUtils.isEmpty(comment.getChildComments())) {
            secondaryCommentContainer.setVisibility(View.GONE);
        } else {
            secondaryCommentContainer.setVisibility(View.VISIBLE);
            Comment bindComment = comment.getChildComments().get(0);
            UserInfo bindSender = bindComment.getSenderUser();
            Spannable commentString = ContentSpanHelper.create(bindComment.getContentFrags()).build();
            secondaryCommentView.setMovementMethod(LinkMovementMethod.getInstance());
            secondaryCommentView.setText(commentString);
            PostImageViews.bindImages(secondaryImages, bindComment.getPics());

            // The sender is capped at 12 characters; that length is then passed to truncateName,
            // so a 12-character sender leaves 2 characters of the receiver plus "...".
            final String secondarySenderName = limitLength(bindSender.getDisplayName(), 12);
            final SpannableStringBuilder spansBuilder = new SpannableStringBuilder();
            appendWithSpans(spansBuilder, secondarySenderName);

            String secondReceiverName;
            // Without a referred user, the child reply is addressed to the parent comment's
            // sender, and the author label follows whichever receiver is chosen.
            UserInfo referUser = bindComment.getReferUser();
            if (referUser != null) {
                secondReceiverName = referUser.getDisplayName();
                secondary_receiver_name_author_label.setVisibility(
                        referUser.getUserId() == topicAuthorUserId ? View.VISIBLE : View.GONE);
            } else {
                secondReceiverName = senderUser.getDisplayName();
                secondary_receiver_name_author_label.setVisibility(
                        senderUser.getUserId() == topicAuthorUserId ? View.VISIBLE : View.GONE);
            }
            // The arrow sits on its own space character, with a 4dp FixedWidthSpan gap on either
            // side. setBounds is required because a drawable used in a span has no size of its
            // own.
            if (CollectionUtils2.isNotEmpty(secondReceiverName)) {
                appendWithSpans(spansBuilder, " ", new FixedWidthSpan(DensityUtils.dpToPx(4.0F)));
                final Drawable arrow = itemView.getResources()
                        .getDrawable(R.drawable.moment_view_more_reply_arrow);
                arrow.setBounds(0, 0, DensityUtils.dpToPx(8.0F), DensityUtils.dpToPx(8.0F));
                appendWithSpans(spansBuilder, " ", new CenteredImageSpan2(arrow));
                appendWithSpans(spansBuilder, " ", new FixedWidthSpan(DensityUtils.dpToPx(4.0F)));
                appendWithSpans(spansBuilder,
                        truncateName(secondReceiverName, secondarySenderName.length()));
            }

            this.secondarySenderName.setText(spansBuilder);
            UserAvatarHelper.loadUserAvatar(bindSender, secondaryAvatarView);

            // The "view all" link appears only for more than one reply; a childCommentNum of 5
            // puts 5 into the formatted text with a 9dp arrow on its right.
            if (comment.getChildCommentNum() > 1) {
                viewAllReplyView.setVisibility(View.VISIBLE);
                int replyCount = comment.getChildCommentNum();
                viewAllReplyView.setText(String.format("查看全部%s条回复", replyCount));
                Drawable arrow = itemView.getResources().getDrawable(
                        R.drawable.moment_view_more_reply_blue_arrow);
                arrow.setBounds(0, 0, ViewStateHelper.toDp(9), ViewStateHelper.toDp(9));
                viewAllReplyView.setCompoundDrawables(null, null, arrow, null);
                viewAllReplyView.setCompoundDrawablePadding(ViewStateHelper.toDp(2));
            } else {
                viewAllReplyView.setVisibility(View.GONE);
            }

            // Set only in this branch because the container is hidden when there are no children.
            secondaryCommentContainer.setOnClickListener(view -> {
                if (commentActionListener != null) {
                    commentActionListener.onSecondaryCommentClick(comment, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        createTimeView.setText(RelativeTimeFormatter.format(comment.getCreateTime()));
        replayCommentView.setOnClickListener(view -> {
            if (commentActionListener != null) {
                commentActionListener.onReplyClick(comment, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        if (showAuthList) {
            AuthListHelper.bindAuthList(senderUser, authListView);
        } else {
            authListView.setVisibility(View.GONE);
        }

        // The overflow button shows when the current user matches any of four ids: the subject
        // user, the sender, the moment's owner or the referred user. A missing moment user or
        // referred user gives -1, so that term matches only if the current id is -1.
        int userId = UserManager.getInstance().getUserIdOrZero();
        long momentUserId = momentUser == null ? -1 : momentUser.getUserId();
        long replyUserId = comment.getReferUser() != null ? comment.getReferUser().getUserId() :
                -1;
        {
            momentFeedback.setVisibility(View.GONE);
            if (userId == topicAuthorUserId
                    || senderUser.getUserId() == userId
                    || momentUserId == userId
                    || replyUserId == userId) {
                momentFeedback.setVisibility(View.VISIBLE);
            }
        }
        // The same ids are passed on, so the menu logic in showMoreMenu gets the values used for
        // this visibility check.
        momentFeedback.setOnClickListener(new CommentClickListener(this, senderUser,
                userId, topicAuthorUserId, topicAuthor, comment, momentUserId, replyUserId
                , commentActionListener, position));

        // One long-press menu with a single copy item, which puts comment.getComment() on the
        // clipboard as plain text and shows a toast.
        View.OnLongClickListener longClickListener = v -> {
            final BottomMenuDialog dialog = new BottomMenuDialog();
            dialog.addItem("复制");
            dialog.setCancelText("取消");
            dialog.setOnItemClickListener((index, item) -> {
                if (index == 0) {
                    ((ClipboardManager) itemView.getContext().getSystemService(
                            Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(
                                    ClipData.newPlainText("", comment.getComment()));

                    ToastUtils.showShortMessage("已复制");
                }
            });
            dialog.show(rootView);
            return true;
        };
        rootView.setLongClickable(true);
        rootView.setOnLongClickListener(longClickListener);

        // The content view consumes its own clicks, so it needs the long-press handler too for the
        // copy menu to appear when pressing the text.
        expandableTextView.getContentView().setLongClickable(true);
        expandableTextView.getContentView().setOnLongClickListener(longClickListener);
    }

    // Empty span that only takes up a fixed width.
    public static class FixedWidthSpan extends ReplacementSpan {

        /**
         * Horizontal size in pixels, reported by getSize as the span's width.
         */
        public int width;

        public FixedWidthSpan(int width) {
            this.width = width;
        }

        /**
         * Leaves fm untouched, so the span adds width without changing line height.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           @Nullable Paint.FontMetricsInt fm) {
            return width;
        }

        /**
         * Draws nothing, so the covered character shows as blank space.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y,
                         int bottom, @NonNull Paint paint) {

        }
    }

    /**
     * Builds the overflow menu from the current user's relation to the comment. The switch cases
     * below match the numbers given to addItem.
     */
    @SensorsDataInstrumented
    public void showMoreMenu(final UserInfo commentUser, final int userId, final long topicAuthorUserId,
                      UserInfo replyUser, final Comment comment, final long momentUserId,
                      final long replyUserId, final CommentActionListener commentActionListener,
                      final int position, View v) {
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.setCancelText(v.getResources().getString(R.string.cancel));
        long commentUserId = commentUser.getUserId();
        boolean isArticleAuthor = userId == topicAuthorUserId;
        // The pin item is offered only to the subject user, and only when replyUser has role 3 or
        // 2 or the one-by-one teacher flag. Its label depends on whether the comment is already on
        // top.
        if (isArticleAuthor && replyUser != null) {
            int userRole = replyUser.getUserRole();
            if (userRole == 3 || userRole == 2
                    || replyUser.isOneByOneTeacher()) {
                if (comment.isTopComment()) {
                    dialog.addItem("取消置顶", 0);
                } else {
                    dialog.addItem("置顶", 0);
                }
            }
        }
        // Delete is offered to the subject user or to the comment's own sender.
        if (userId == topicAuthorUserId || commentUserId == userId) {
            dialog.addItem("删除该评论", 1);
        }
        // Block never appears on one's own comment. Outside the subject-user case, the two checks
        // need opposite momentUserId results, so at most one block item is added.
        if (isArticleAuthor) {
            if (commentUserId != userId) {
                dialog.addItem("拉黑该用户", 2);
            }
        } else {
            if (momentUserId == userId && commentUserId != userId) {
                dialog.addItem("拉黑该用户", 2);
            }
            if (momentUserId != userId && commentUserId != userId && replyUserId == userId) {
                dialog.addItem("拉黑该用户", 2);
            }
        }
        // Report is always added, whatever the user's relation to the comment.
        dialog.addItem("举报", 3);
        dialog.setOnItemClickListener((index, item) -> {
            switch (index) {
                case 0:
                    toggleTopComment(comment, commentActionListener, position);
                    break;
                case 1:
                    commentActionListener.onDeleteClick(comment, position);
                    StatisticsLogger.trackWithId(30080017L);
                    break;
                case 2:
                    commentActionListener.onBlockUserClick(comment, position);
                    StatisticsLogger.trackWithId(30080016L);
                    break;
                // Opens the complaint page, passing "sender：comment text" and the comment id.
                case 3:
                    RouteRequest.RouteRequestBuilder builder =
                            new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/feed/comment/complain");
                    builder.addParam("content", String.format("%s：%s",
                            commentUser.getDisplayName(), comment.getComment()));
                    builder.addParam("commentId", comment.getId());
                    RouteRequest request = builder.build();
                    Router.getInstance().route(rootView.getContext(), request);
                    break;
            }
        });
        dialog.show(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Selected state mirrors the like flag; a count of zero or less shows a text label instead of
     * the number.
     */
    public void bindLikeCount(boolean like, int likeNum, final TextView likeCountView1) {
        likeCountView1.setSelected(like);
        likeCountView1.setText(likeNum <= 0 ? "赞" : String.valueOf(likeNum));
    }

    /**
     * Uses the current top flag to choose the cancel or set request. The listener is called only
     * from onRspData, so the row changes only after a response comes back.
     */
    public final void toggleTopComment(final Comment comment,
                                  final CommentActionListener commentActionListener,
                                  final int position) {
        // The observer receives the hosting FbActivity, or null when the view is hosted by another
        // kind of Activity.
        Activity activity = ActivityUtils.getActivityFromView(itemView);
        FbActivity fbActivity = activity instanceof FbActivity ? (FbActivity) activity : null;
        if (comment.isTopComment()) {
            HeraApi.createService().cancelStickComment(comment.getId())
                    .subscribe(new BaseRspObserver<Boolean>(fbActivity) {
                        @Override
                        public void onRspData(@NonNull Boolean data) {
                            commentActionListener.onCancelTopClick(comment, position);
                        }
                    });
        } else {
            HeraApi.createService().setStickComment(comment.getId())
                    .subscribe(new BaseRspObserver<Boolean>(fbActivity) {
                        @Override
                        public void onRspData(@NonNull Boolean data) {
                            commentActionListener.onSetTopClick(comment, position);
                        }
                    });
        }
    }
}
