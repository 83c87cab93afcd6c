/*
 * Renders the root comment row at the head of the detail list: avatar, role icon, name, like
 * count, body text with an optional reply prefix, images, time, delete button, auth list and
 * source. bind fills the row from one Comment and routes clicks to the CommentActionListener and
 * the source handler; either may be null, and then clicks are only tracked. The two constructors
 * inflate the row and bind its views, and the image grid is set up once per holder rather than on
 * each bind.
 */
package com.vallenix.android.moment.comment.detail;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentExpandableTextView;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.UserManager;
import unnamed.AuthListHelper;
import unnamed.ContentSpanHelper;
import unnamed.PostImageViews;
import unnamed.ResultFunction;
import unnamed.StatisticsLogger;
import unnamed.RelativeTimeFormatter;
import unnamed.UserAvatarHelper;
import unnamed.UserRoleViewHelper;

public class PrimaryCommentViewHolder extends RecyclerView.ViewHolder {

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
    @BindView(R.id.create_time)
    public TextView createTimeView;
    @BindView(R.id.replay_comment)
    public TextView replayCommentView;
    @BindView(R.id.delete_btn)
    public TextView deleteBtn;
    @BindView(R.id.auth_list_view)
    public RecyclerView authListView;
    @BindView(R.id.source)
    public TextView sourceView;
    /**
     * Fixed per holder: when false, bind hides the auth list instead of filling it.
     */
    public boolean showAuthList;

    public PrimaryCommentViewHolder(ViewGroup parent, boolean showAuthList) {
        // Inflates without attaching to parent, because RecyclerView adds the item view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.moment_comment_primary_view, parent, false), showAuthList);
    }

    /**
     * Rebinds every view and listener on each call, so a recycled holder never keeps the previous
     * comment's handlers; pos is only forwarded to the listener.
     */
    public void bind(final Comment comment, SparseBooleanArray isExtended,
                     final CommentViewHolder.CommentActionListener listener, final ResultFunction<Comment, Boolean> ctr, final int pos) {
        UserAvatarHelper.loadUserAvatar(comment.getSenderUser(), avatarView);
        UserRoleViewHelper.bindRoleIcon(vipIcon, comment.getSenderUser().getUserRole());

        avatarView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(30040517L);
            if (listener != null) {
                listener.onAvatarClick(comment, pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        nameView.setText(comment.getSenderUser().getDisplayName());
        // VIP senders get the VIP name color and everyone else the black one.
        nameView.setTextColor(nameView.getContext().getResources().getColor(
                comment.getSenderUser().isShowVip() ? R.color.moment_name_vip : R.color.moment_name_black));

        setLikeCount(comment.isLike(), comment.getLikeNum(), likeCountView);
        likeCountView.setOnClickListener(v -> {
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Picks unlike or like from the comment's current flag, and only the like path logs an
            // event; the shown count is not changed here.
            if (comment.isLike()) {
                listener.onUnlikeClick(comment, pos);
            } else {
                StatisticsLogger.trackWithId(30020008L);
                listener.onLikeClick(comment, pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        SpannableStringBuilder spannable;
        UserInfo userInfo = comment.getReferUser();
        Spannable commentSpan = ContentSpanHelper
                .create(comment.getContentFrags())
                .build();

        if (userInfo != null) {
            // The body reads "回复@name：text". The content is appended after the prefix so its
            // spans are kept.
            String commentText = String.format("回复@%s：", userInfo.getDisplayName());


            spannable = new SpannableStringBuilder(commentText).append(commentSpan);
            // A referenced user with role 2 gets the like-text color, and every other role gets
            // blue.
            int color = userInfo.getUserRole() == 2
                    ? itemView.getResources().getColor(R.color.feed_like_text)
                    : itemView.getResources().getColor(R.color.feed_comment_text_blue);

            // The span covers "@" and the name: for the name Ann the prefix is 回复@Ann：, with start
            // 2 and end 2+3+1=6, which colors characters 2 to 5.
            int start = 2; // 跳过 "回复"
            int end = start + userInfo.getDisplayName().length() + 1; // 覆盖 "@xxx"
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable = new SpannableStringBuilder(commentSpan);
        }

        // LinkMovementMethod lets clickable spans from the content fragments respond to taps.
        expandableTextView.setMovementMethod(LinkMovementMethod.getInstance());
        expandableTextView.setText(spannable);
        // Tapping the text and tapping the reply button both open a reply to this comment; only
        // the text tap logs an event.
        expandableTextView.getContentView().setOnClickListener(v -> {
            StatisticsLogger.trackWithId(30020006L);
            if (listener != null) {
                listener.onReplyClick(comment, pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        PostImageViews.bindImages(images, comment.getPics());
        createTimeView.setText(RelativeTimeFormatter.format(comment.getCreateTime()));
        replayCommentView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReplyClick(comment, pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Delete appears only on the current user's own comments, by comparing the sender id with
        // getUserIdOrZero.
        deleteBtn.setVisibility(comment.getSenderUser().getUserId() == UserManager.getInstance().getUserIdOrZero() ? View.VISIBLE : View.GONE);
        deleteBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(comment, pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (showAuthList) {
            AuthListHelper.bindAuthList(comment.getSenderUser(), authListView);
        } else {
            authListView.setVisibility(View.GONE);
        }

        sourceView.setOnClickListener(v -> {
            if (ctr != null) {
                ctr.apply(comment);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The selected state follows liked; a count of zero or less shows the word 赞 instead of a
     * number, so 0 shows 赞 and 12 shows 12.
     */
    public void setLikeCount(boolean liked, int likeNum, TextView countTextView) {
        countTextView.setSelected(liked);
        countTextView.setText(likeNum <= 0 ? "赞" : String.valueOf(likeNum));
    }

    public PrimaryCommentViewHolder(View itemView, boolean showAuthList) {
        super(itemView);
        // The fields must be bound before setupGrid uses images.
        ButterKnife.bind(this, itemView);
        this.showAuthList = showAuthList;
        PostImageViews.setupGrid(images);
    }
}
