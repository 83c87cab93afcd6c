/*
 * Renders the author header of a feed post and wires its taps. The constructor inflates the layout
 * and binds the child fields, so every bind call can assume the views exist. bindWithBookingOption
 * copies the post's user info into the avatar, role icon, name, time and auth list, then shows
 * either a booking entry or the follow button. bindFollowButton then settles the follow button's
 * visibility from the post's UserRelation and the signed-in user. Avatar, feedback and follow taps
 * go to callbacks on the PostPresenter, and booking taps go to the Router.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import unnamed.AuthListHelper;
import unnamed.FollowButtonHelper;
import unnamed.PostPresenter;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.RelativeTimeFormatter;
import unnamed.UserAvatarHelper;
import unnamed.UserManager;
import unnamed.UserManager;
import unnamed.UserRoleViewHelper;

/**
 * 动态用户信息区域
 */
public class PostUserInfoView extends FbLinearLayout {
    /**
     * Each bound field stays non-private because PostUserInfoView_ViewBinding assigns it directly
     * from the inflated layout.
     */
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.feedback)
    public View feedbackView;
    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.follow_button)
    public FollowButton followButton;
    @BindView(R.id.one2one_booking)
    public View one2oneBookingView;
    @BindView(R.id.auth_list)
    public RecyclerView authListView;

    public PostUserInfoView(Context context) {
        this(context, null);
    }

    public PostUserInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostUserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this view as root, so the children become its descendants and
        // ButterKnife.bind(this) can find them using the view itself as the source.
        LayoutInflater.from(context).inflate(R.layout.moment_post_item_user_info_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Plain binding without the booking entry, so the follow-button branch is always taken.
     */
    public void bind(Post post, final PostPresenter presenter) {
        bindWithBookingOption(post, presenter, false);
    }

    /**
     * 增加服务预约入口
     */
    public void bindWithBookingOption(final Post post, final PostPresenter presenter, boolean isOneToOne) {
        // Returns without touching any child view, so a recycled view keeps whatever the previous
        // bind set.
        if (post == null || post.getUserInfo() == null) {
            return;
        }

        UserAvatarHelper.loadUserAvatar(post.getUserInfo(), avatarView);
        UserRoleViewHelper.bindRoleIcon(vipIcon, post.getUserInfo().getUserRole());
        nameView.setText(post.getUserInfo().getDisplayName());
        nameView.setTextColor(nameView.getContext().getResources().getColor(post.getUserInfo().isShowVip()?
                            R.color.moment_name_vip: R.color.moment_name_black));
        timeView.setText(RelativeTimeFormatter.format(post.getIssuedTime()));
        // The booking entry replaces the follow button only when the caller allows it and the
        // author has booking enabled. Otherwise the follow button is made visible here, and
        // bindFollowButton may hide it again.
        if (isOneToOne && post.getUserInfo().isOneToOneBookingEnable) {
            followButton.setVisibility(GONE);
            one2oneBookingView.setVisibility(VISIBLE);
            one2oneBookingView.setOnClickListener(v -> {
                // The teacher id is read at tap time from the captured post and also forms the
                // entry source; for example, id 42 gives feeds_reserve_42.
                long teacherId = post.getUserInfo().teacherId;
                StatisticsLogger.trackWithId(20017073L);
                Router router = Router.getInstance();
                Context context = one2oneBookingView.getContext();
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.setPath("/one2one/teacher/choose_time");
                builder.put("teacherId", teacherId);
                builder.put("entrySource", "feeds_reserve_" + teacherId);
                router.navigate(context, builder.build());
            });
        } else {
            followButton.setVisibility(VISIBLE);
            one2oneBookingView.setVisibility(View.GONE);
            bindFollowButton(post, followButton, presenter.canReport);
        }

        AuthListHelper.bindAuthList(post.getUserInfo(), authListView);
        avatarView.setOnClickListener(v -> {
            presenter.homeAction.apply(post.getUserInfo().getUserId());
        });
        // The feedback control is shown only when the presenter supplies canEdit, and a tap passes
        // the whole post to it.
        if (presenter.canEdit != null) {
            feedbackView.setVisibility(View.VISIBLE);
            feedbackView.setOnClickListener(v -> {
                presenter.canEdit.apply(post);
            });
        } else {
            feedbackView.setVisibility(View.GONE);
        }
    }

    public void hideFollowButton() {
        followButton.setVisibility(View.GONE);
    }

    /**
     * Hides the button when there is no relation or when the relation targets the signed-in user.
     * The nonzero check stops a target id of 0 from counting as a match even when getUserIdOrZero
     * also yields 0.
     */
    public final void bindFollowButton(Post post, FollowButton followButton, ResultFunction<Post, Boolean> canReport) {
        UserRelation userRelation = post.getUserRelation();
        if (userRelation == null || (userRelation.getTargetId() != 0
                && userRelation.getTargetId() == UserManager.getInstance().getUserIdOrZero())) {
            hideFollowButton();
        } else {
            FollowButtonHelper.bindRelation(followButton, userRelation);
            // A tap first updates the button through FollowButtonHelper with true, then passes the
            // post to the canReport callback.
            followButton.setOnClickListener(v -> {
                FollowButtonHelper.updateFollowState(followButton, userRelation, true);
                canReport.apply(post);
            });
            // A second own-post check, based on the post's user info rather than on the relation's
            // target id.
            boolean isSelfPost = post.getUserInfo() != null && UserManager.isCurrentUser(post.getUserInfo().getUserId());
            // The button stays visible for users not yet followed, and never on the user's own
            // posts. Followed users have it hidden.
            if (!userRelation.isFollow() && !isSelfPost) {
                showFollowButton();
            } else {
                hideFollowButton();
            }
        }
    }

    public final void showFollowButton() {
        followButton.setVisibility(View.VISIBLE);
    }

    public void setFollowBackgroundResource(int resId) {
        followButton.setBackgroundResource(resId);
    }

    public void setTimeVisibility(int visibility) {
        timeView.setVisibility(visibility);
    }
}
