/*
 * Shows an article's read, comment and like counts in one inflated row and handles taps on the
 * like count. The constructors inflate the layout into this view and bind the four view fields, so
 * bind works only after construction. bind then fills the counts and installs a click listener
 * that changes the like display at once and hands the article to the like callback.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActions;
import unnamed.MomentLikeAnimator;

public class ArticleActionsView extends FbLinearLayout {

    @BindView(R.id.read_count_view)
    public TextView readCountView;
    @BindView(R.id.comment_count_view)
    public TextView commentCountView;
    @BindView(R.id.like_count_view)
    public TextView likeCountView;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;

    public ArticleActionsView(Context context) {
        this(context, null);
    }

    public ArticleActionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleActionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.moment_article_item_actions_view, this);
        ButterKnife.bind(this);

    }


    /**
     * Reads the counts straight from the article on each call, so rebinding a reused view
     * overwrites the previous article's values. actions must not be null, because the click
     * listener reads its field without a check.
     */
    public void bind(final Article article, final ArticleActions actions) {
        readCountView.setText(String.valueOf(article.getVisitors()));
        commentCountView.setText(String.valueOf(article.getCommentNum()));
        likeCountView.setText(String.valueOf(article.getLikeNum()));
        likeCountView.setSelected(article.isLike());
        // The new state and count come from the article's stored values, not from the current
        // text. With likeNum 10 and isLike false, a tap plays the animation and shows 11,
        // selected. With isLike true, it shows 9, unselected, and skips the animation.
        likeCountView.setOnClickListener(view -> {
            if (!article.isLike()) {
                MomentLikeAnimator.playLikeAnimation(likeAnimView, likeCountView);
            }
            likeCountView.setSelected(!article.isLike());
            likeCountView.setText(String.valueOf(article.getLikeNum() + (article.isLike() ? -1 : 1)));
            if (actions.likeCallback != null) {
                actions.likeCallback.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
