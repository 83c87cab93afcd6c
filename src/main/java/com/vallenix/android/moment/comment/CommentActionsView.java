/*
 * A row of actions under a post: a tappable input hint, a comment button with a count badge, and
 * like, favorite and share buttons. initLayout inflates moment_comment_actions_view into this
 * layout and binds the fields by id, so the setters work only after it has run. Each setter wires
 * one action. Passing a null listener to the like, favorite or share setter hides that button. The
 * like and input taps also report the click to Sensors tracking.
 */
package com.vallenix.android.moment.comment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommentActionsView extends FbLinearLayout {

    @BindView(R.id.input)
    public TextView inputView;
    @BindView(R.id.action_container)
    public ViewGroup actionContainer;
    @BindView(R.id.comment_btn)
    public ImageView commentBtn;
    @BindView(R.id.comment_count)
    public TextView commentCountView;
    @BindView(R.id.like_btn)
    public ImageView likeBtn;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;
    @BindView(R.id.favorite_btn)
    public ImageView favoriteBtn;
    @BindView(R.id.share_btn)
    public ImageView shareBtn;

    public CommentActionsView(Context context) {
        super(context);
    }

    public CommentActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentActionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // attachToRoot true puts the inflated views inside this layout before ButterKnife.bind
        // looks them up by id.
        inflater.inflate(R.layout.moment_comment_actions_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Loads a fresh copy of moment_like_anim on each call; the cast needs that drawable to be an
     * animation-list.
     */
    public final void playLikeAnimation(ImageView likeAnimView) {
        likeAnimView.setVisibility(VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) likeAnimView.getResources()
                .getDrawable(R.drawable.moment_like_anim);
        likeAnimView.setImageDrawable(drawable);
        drawable.start();
        // The overlay is hidden again after 1000 ms whether or not the animation has finished.
        likeAnimView.postDelayed(() -> likeAnimView.setVisibility(GONE), 1000);
    }

    public void setCommentCount(int commentCount, OnClickListener clickListener) {
        // Zero or negative counts hide the badge; above 999 it is capped, so 1500 shows "999+"
        // while 42 shows "42".
        if (commentCount <= 0) {
            commentCountView.setVisibility(GONE);
        } else {
            commentCountView.setVisibility(VISIBLE);
            commentCountView.setText(commentCount > 999 ? "999+" : String.valueOf(commentCount));
        }
        // The button and the count share one listener, so a tap on either starts the same action.
        commentBtn.setOnClickListener(clickListener);
        commentCountView.setOnClickListener(clickListener);
    }

    public void setFavoriteAction(boolean isFavored, OnClickListener clickListener) {
        // A null listener hides the button instead of leaving one that does nothing.
        if (clickListener == null) {
            favoriteBtn.setVisibility(GONE);
        } else {
            favoriteBtn.setVisibility(VISIBLE);
            favoriteBtn.setImageResource(isFavored ? R.drawable.moment_actions_favorite_pressed
                    : R.drawable.moment_actions_favorite_normal);
            favoriteBtn.setOnClickListener(clickListener);
        }
    }

    public void setInputAction(String hint, Runnable clickRunnable) {
        inputView.setHint(hint);
        // clickRunnable is called without a null check, so it must be non-null or the tap throws.
        inputView.setOnClickListener(view -> {
            clickRunnable.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setLikeAction(boolean isLiked, OnClickListener clickListener) {
        if (clickListener == null) {
            likeBtn.setVisibility(GONE);
        } else {
            likeBtn.setVisibility(VISIBLE);
            likeBtn.setImageResource(isLiked ? R.drawable.moment_actions_like_pressed : R.drawable.moment_actions_like_normal);
            // isLiked is captured when this is called, so the icon and whether the animation plays
            // only change after setLikeAction is called again.
            likeBtn.setOnClickListener(view -> {
                if (!isLiked) {
                    // The animation plays only for the tap that likes, not for the one that
                    // unlikes.
                    playLikeAnimation(likeAnimView);
                }
                clickListener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public void setShareAction(OnClickListener clickListener) {
        // A null listener hides the share button.
        if (clickListener == null) {
            shareBtn.setVisibility(GONE);
        } else {
            shareBtn.setVisibility(VISIBLE);
            shareBtn.setOnClickListener(clickListener);
        }
    }

    public void setInputContent(String inputContent) {
        inputView.setText(inputContent);
    }
}
