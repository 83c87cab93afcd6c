/*
 * Binds one post into the header item of a post detail list: author info, content, liked users, an
 * optional related-object card and, when the post has a video with a source URL, a player inflated
 * from a view stub. bindData calls the other binders in a fixed order and ends by sending a
 * detail-page statistics event. The player is kept in a field after its first inflation, and both
 * pauseVideoIfPlaying and later setupVideo calls read that field. Comment headers are switched
 * separately through showCommentTitle.
 */
package com.vallenix.android.moment.post.detail;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostContentForDetailView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;
import com.vallenix.android.moment.likedusers.LikedUsersView;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.constraintlayout.widget.ConstraintSet;
import unnamed.DensityUtils;
import unnamed.EventBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PostPresenter;
import unnamed.ExtraCardHelper;
import unnamed.RecommendViewFactory;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

public class PostDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.content)
    public HorizontalExpandableTextView content;

    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;

    @BindView(R.id.post_content_view)
    public PostContentForDetailView postContentView;

    @BindView(R.id.liked_users_view)
    public LikedUsersView likedUsersView;

    @BindView(R.id.related_object_container)
    public ViewGroup relatedObjectContainer;

    @BindView(R.id.related_object_content)
    public ViewGroup relatedObjectContent;

    /**
     * Not bound by ButterKnife; it stays null until setupVideo inflates the video stub, and once
     * set it stops any further video setup for this holder.
     */
    public FbVideoPlayerView videoPlayerView;

    public PostDetailViewHolder(@NonNull ViewGroup parent) {
        // Inflated without attaching to the parent, since the RecyclerView attaches item views
        // itself; ButterKnife then fills the annotated fields, so they cannot be used before this
        // point.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_post_detail_view, parent, false));
        ButterKnife.bind(this, itemView);
        postContentView.setHorizontalMargin(DensityUtils.dp(30.0F));
    }

    public void bindData(FbActivity activity, Post post, PostPresenter presenter) {
        postUserInfoView.bind(post, presenter);
        postContentView.bindPost(post, presenter);

        // 这里把内容固定住，还不处理太长的问题
        content.setMaxLines(Integer.MAX_VALUE);
        likedUsersView.showLikedUsers(post.getLikedUsers(), post.getLikeNum());

        bindRelatedObject(activity, post.getRelatedObject(), "vallenix.feeds.quanzi.detail");
        itemView.setOnClickListener(null);
        setupVideo(post);

        // Runs on every bindData call, so binding the same post again sends the event again.
        logDetailStatistics(post);
    }

    /**
     * 横屏状态下先善后。
     *
     * @return 是否善后成功
     */
    public boolean pauseVideoIfPlaying() {
        // Returns false without changing anything when no player was inflated or it is not in full
        // screen.
        if (videoPlayerView != null && videoPlayerView.isFullScreen()) {
            videoPlayerView.exitFullScreen();
            return true;
        }
        return false;
    }

    public final void logDetailStatistics(Post post) {
        RecommendInfo recommendInfo = post.getRelatedObject();
        // Without a related object the category sent is the empty string; otherwise the factory
        // maps the object's type to a category name.
        String category = recommendInfo != null ? RecommendViewFactory.getCategoryName(recommendInfo.getType()) : "";

        EventBuilder eventBuilder = EventBuilder.obtain();
        eventBuilder.putString("current_page", "帖子");
        eventBuilder.putString("recommend_page", category);

        // Sends the event with its two string properties and then recycles the builder, so the
        // builder must not be touched after this call.
        eventBuilder.sendAndRecycleLocal("fb_feeds_detail");
    }

    public void showCommentTitle(boolean haveComments) {
        itemView.findViewById(R.id.no_comment).setVisibility(haveComments ? GONE : VISIBLE);
        itemView.findViewById(R.id.comment_title).setVisibility(haveComments ? VISIBLE : GONE);
    }

    public final void bindRelatedObject(FbActivity activity, RecommendInfo relatedObject, String path) {
        if (relatedObject == null) {
            relatedObjectContainer.setVisibility(GONE);
            return;
        }

        RecommendViewFactory factory = new RecommendViewFactory(activity);
        View relationView = factory.createRecommendView(relatedObject, path);
        // When the factory returns null, the container keeps whatever visibility an earlier bind
        // left it with.
        if (relationView != null) {
            relatedObjectContainer.setVisibility(VISIBLE);
            // Old children are removed first so a rebind replaces the card instead of stacking a
            // second one.
            relatedObjectContent.removeAllViews();
            ViewUtils.addMatchWidthWrapHeightView(relatedObjectContent, relationView);
        }
    }

    public final void setupVideo(Post post) {
        new ViewHelper2(itemView).setVisibility(R.id.video_group, GONE);
        // Setup is skipped when a player already exists for this holder, when the post has no
        // video, or when its source URL is null or empty.
        if (videoPlayerView != null || post.getVideo() == null || TextUtils.isEmpty(post.getVideo().getSourceURL())) {
            return;
        }
        ViewStub viewStub = itemView.findViewById(R.id.video_container);
        // A ViewStub leaves its parent once inflated, so a null parent means it was already used
        // and cannot be inflated again.
        if (viewStub.getParent() == null) {
            return;
        }
        View inflated = viewStub.inflate();
        videoPlayerView = inflated.findViewById(R.id.video);
        ConstraintLayout contentContainer = videoPlayerView.findViewById(R.id.content_container);
        ConstraintSet builder = new ConstraintSet();
        builder.clone(contentContainer);
        // Posts whose extra type is "studyRoom" get a fixed portrait box and their own error
        // cover; every other post gets 16:9.
        boolean isZixi = TextUtils.equals("studyRoom", ExtraCardHelper.getExtraType(post));
        if (isZixi) {
            // With the width fixed at 222dp, the ratio gives a height of 278dp.
            builder.setDimensionRatio(R.id.video_container, "222:278");
            videoPlayerView.getLayoutParams().width = DensityUtils.dp(222.0F);
        } else {
            // Width follows the parent and height follows the ratio, e.g. a 360dp-wide parent
            // gives a 202.5dp-tall video area.
            builder.setDimensionRatio(R.id.video_container, "16:9");
            videoPlayerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        builder.applyTo(contentContainer);
        FbVideoPlayerView.VideoSource videoSource = new FbVideoPlayerView.VideoSource(null,
                post.getVideo().getSourceURL());
        if (isZixi) {
            videoSource.setSize(222, 278);
        }
        videoPlayerView.setVideo(videoSource, null, null);
        // The cover loads into the player's cover view with a placeholder while loading; on
        // failure the isZixi case shows its own cover drawable.
        Glide.with(videoPlayerView)
                .load(post.getVideo().getCoverURL())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.moment_place_holder)
                        .error(isZixi ? R.drawable.moment_zixi_cover : R.drawable.moment_place_holder))
                .into(videoPlayerView.getCoverView());
    }
}
