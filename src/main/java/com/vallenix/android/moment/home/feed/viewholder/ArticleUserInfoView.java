/*
 * Fills the header row of an article card with the source's name and avatar, an enrollment-status
 * badge, a follow button and a feedback icon, each wired to an optional callback in
 * ArticleActions. bind calls the four binders in turn, then makes the whole row forward taps to
 * the item click callback. Whether the follow button and feedback icon are visible depends on
 * which callbacks are set, so a card bound with fewer callbacks shows fewer controls.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActions;
import unnamed.FollowStatusHelper;
import unnamed.StringUtils;
import unnamed.UserAvatarHelper;

public class ArticleUserInfoView extends FbLinearLayout {
    @BindView(R.id.avatar)
    public ImageView avatarView;

    @BindView(R.id.name)
    public TextView nameView;

    @BindView(R.id.enroll_status)
    public TextView enrollStatus;

    @BindView(R.id.follow_button)
    public FollowButton followButton;

    @BindView(R.id.feedback)
    public ImageView feedbackView;

    public ArticleUserInfoView(Context context) {
        this(context, null);
    }

    public ArticleUserInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleUserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.moment_article_item_user_info_view, this);
        ButterKnife.bind(this);

    }

    /**
     * A null article leaves the row untouched. actions must not be null, because bindUserInfo and
     * bindFeedback read its fields without a check, even though the row listener below does check
     * it.
     */
    public void bind(final Article article, final ArticleActions actions) {
        if (article == null) {
            return;
        }

        bindUserInfo(article, actions);

        bindFollow(article, actions);

        bindFeedback(article, actions);

        bindEnrollStatus(article);

        setOnClickListener(view -> {
            if (actions != null && actions.itemClickCallback != null) {
                actions.itemClickCallback.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * The badge shows only for categories that Article.isZhaoKao accepts and for enroll status 1
     * to 5, each with its own label, text color and background. Any other status or category hides
     * it.
     */
    public final void bindEnrollStatus(final Article article) {
        if (Article.isZhaoKao(article.getCategory())) {
            enrollStatus.setVisibility(VISIBLE);
            switch (article.getEnrollStatus()) {
                case 1:
                    enrollStatus.setText("即将报名");
                    // With eight hex digits, the first two are alpha, so this is the orange of
                    // status 2 made translucent.
                    enrollStatus.setTextColor(Color.parseColor("#66FF7A00"));
                    enrollStatus.setBackgroundResource(R.drawable.moment_enroll_status_progress);
                    break;
                case 2:
                    enrollStatus.setText("正在报名");
                    enrollStatus.setTextColor(Color.parseColor("#FF7A00"));
                    enrollStatus.setBackgroundResource(R.drawable.moment_enroll_status_progress);
                    break;
                case 3:
                    enrollStatus.setText("结束报名");
                    enrollStatus.setTextColor(Color.parseColor("#D6D7E0"));
                    enrollStatus.setBackgroundResource(R.drawable.moment_enroll_status_end);
                    break;
                case 4:
                    enrollStatus.setText("即将截止");
                    enrollStatus.setTextColor(Color.parseColor("#FF3938"));
                    enrollStatus.setBackgroundResource(R.drawable.moment_enroll_status_about_end);
                    break;
                case 5:
                    enrollStatus.setText("成绩通知");
                    enrollStatus.setTextColor(Color.parseColor("#00B95E"));
                    enrollStatus.setBackgroundResource(R.drawable.moment_enroll_status_notification);
                    break;
                default:
                    enrollStatus.setVisibility(GONE);
                    break;
            }
        } else {
            enrollStatus.setVisibility(GONE);
        }
    }

    /**
     * Visibility is set on every call in both branches, so reusing the row with different actions
     * always brings the icon into line.
     */
    public final void bindFeedback(final Article article, final ArticleActions actions) {
        // feedback is shown only when a feedback callback is set
        if (actions.feedbackCallback != null) {
            showFeedback();

            feedbackView.setOnClickListener(view -> {
                actions.feedbackCallback.apply(article);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

        } else {
            hideFeedback();
        }
    }

    /**
     * The follow button ends up visible only when all of these hold: the category is not accepted
     * by isZhaoKao, a follow callback is set, and the source is either not marked as interest or
     * is marked and still followed in this view. It then shows followed for interest and
     * unfollowed otherwise.
     */
    public final void bindFollow(final Article article, final ArticleActions actions) {
        if (Article.isZhaoKao(article.getCategory())) {
            hideFollowButton();
        } else {
            final Column sourceInfo = article.getSourceInfo();
            // With no source info, visibility is not changed here. It stays as an earlier bind or
            // ArticleViewHolder.recycle, which hides it, left it.
            if (sourceInfo != null) {
                boolean isFollowedInView = FollowStatusHelper.isFollowedInView(sourceInfo.getId());
                // Example: isInterest true with isFollowedInView false hides the button;
                // isInterest true with isFollowedInView true shows it as followed; isInterest
                // false shows it as unfollowed.
                if (sourceInfo.isInterest() && !isFollowedInView) {
                    hideFollowButton();
                } else {
                    showFollowButton();
                    if (sourceInfo.isInterest()) {
                        followButton.setFollowed();
                    } else {
                        followButton.setUnfollowed();
                    }
                }
            }

            // This check runs after the show/hide step above and can override it: without a follow
            // callback, the button is hidden even if the source logic showed it.
            if (actions.followCallback != null) {
                followButton.setOnClickListener(view -> {
                    actions.followCallback.apply(article);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                hideFollowButton();
            }
        }
    }

    /**
     * The name is set only when source info exists, and the avatar only when its icon is
     * non-empty; otherwise these views keep what they showed before. An avatar tap always reaches
     * analytics tracking, but reaches the callback only if one is set.
     */
    public final void bindUserInfo(final Article article, final ArticleActions actions) {
        // 用户信息
        final Column sourceInfo = article.getSourceInfo();
        if (sourceInfo != null) {
            nameView.setText(sourceInfo.getName());
            if (!StringUtils.isEmpty(sourceInfo.getIcon())) {
                UserAvatarHelper.loadAvatarUrl(sourceInfo.getIcon(), avatarView);
            }
        }

        avatarView.setOnClickListener(view -> {
            if (actions.avatarClickCallback != null) {
                actions.avatarClickCallback.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void hideFeedback() {
        feedbackView.setVisibility(GONE);
    }

    public final void showFeedback() {
        feedbackView.setVisibility(VISIBLE);
    }

    /**
     * Non-final, unlike showFollowButton, so a subclass can change how hiding works. Both
     * bindFollow and ArticleViewHolder.recycle go through this method.
     */
    public void hideFollowButton() {
        followButton.setVisibility(GONE);
    }

    public final void showFollowButton() {
        followButton.setVisibility(VISIBLE);
    }

    public void setFollowBackgroundResource(@DrawableRes int res) {
        followButton.setBackgroundResource(res);
    }
}
