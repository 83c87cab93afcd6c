/*
 * Feed row for a post, made of three child views bound by ButterKnife. bind passes one Post and
 * PostPresenter to the header, content and actions views, always with the booking entry allowed.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;

import unnamed.DimenUtils;
import unnamed.PostPresenter;

/**
 * 帖子视图holder
 */

public class PostViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;
    @BindView(R.id.post_content_view)
    public PostContentView postContentView;
    @BindView(R.id.post_actions_view)
    public PostActionsView postActionsView;

    public PostViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_post_item_view, parent, false));
    }

    public PostViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The content view's horizontal margin is set once per holder, not on each bind, from 30
        // converted by DimenUtils.toPx.
        postContentView.setHorizontalMargin(DimenUtils.toPx(30));
    }

    public void bind(Post post, PostPresenter presenter) {
        postUserInfoView.bindWithBookingOption(post, presenter, true);
        postContentView.bindPost(post, presenter);
        postActionsView.bind(post, presenter);
    }

    /***
     * 隐藏from标签
     */
    public void hideFromView() {
        View fromView = itemView.findViewById(R.id.from);
        // The layout may lack the from view, hence the null check.
        if (fromView != null) {
            fromView.setVisibility(View.GONE);
        }
    }
}
