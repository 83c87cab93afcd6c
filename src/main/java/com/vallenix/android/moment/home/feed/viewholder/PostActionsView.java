/*
 * Action bar under a post that shows forward, comment and like counts. The constructor inflates
 * the layout into itself and binds the views. bind writes the counts from the post and installs
 * click handlers that pass the post to callbacks held by the presenter, log statistics events and
 * report the click to analytics. The like handler also updates its count and selected state right
 * away, with an animation only when liking.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.MomentLikeAnimator;
import unnamed.PostPresenter;
import unnamed.StatisticsLogger;

public class PostActionsView extends FbLinearLayout {

    @BindView(R.id.forward_count_view)
    public TextView forwardCountView;
    @BindView(R.id.comment_count_view)
    public TextView commentCountView;
    @BindView(R.id.like_count_view)
    public TextView likeCountView;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;
    @BindView(R.id.count_group)
    public View countGroup;

    public PostActionsView(Context context) {
        this(context, null);
    }

    public PostActionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostActionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_post_item_actions_view, this);
        ButterKnife.bind(this);
    }

    public void bind(Post post, PostPresenter postPresenter) {
        // Counts appear as plain numbers, so a count of 0 shows as 0.
        forwardCountView.setText(String.valueOf(post.getForwardNum()));
        forwardCountView.setOnClickListener(v -> {
            // When no forward action is set, the click only records analytics.
            if (postPresenter.forwardAction != null) {
                postPresenter.forwardAction.apply(post);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        commentCountView.setText(String.valueOf(post.getCommentNum()));
        commentCountView.setOnClickListener(v -> {
            postPresenter.detailAction.apply(post);
            StatisticsLogger.trackWithId(30040108L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        likeCountView.setText(String.valueOf(post.getLikeNum()));
        likeCountView.setSelected(post.getLiked());
        likeCountView.setOnClickListener(v -> {
            // The animation plays only on the change from not liked to liked.
            if (!post.getLiked()) {
                MomentLikeAnimator.playLikeAnimation(likeAnimView, likeCountView);
            }
            // Display state is computed from the post's liked flag at click time, not from the
            // view; with 5 likes and not liked, the count shows 6 and the view turns selected, and
            // when liked it shows 4.
            likeCountView.setSelected(!post.getLiked());
            likeCountView.setText(String.valueOf(post.getLikeNum() + (post.getLiked() ? -1 : 1)));
            if (postPresenter.canDelete != null) {
                postPresenter.canDelete.apply(post);
            }
            // The event id is chosen after the callback runs, so it reflects whatever liked value
            // the post holds at that point.
            StatisticsLogger.trackWithId(post.getLiked() ? 30040110L : 30040109L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
