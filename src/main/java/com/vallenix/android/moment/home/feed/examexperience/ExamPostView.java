/*
 * Shows one post as a self-contained layout. It inflates the exam post item layout into itself and
 * binds the user info and content views. bindPost fills the user info with the booking option off
 * and fills the content from the post and presenter. The setters forward line count, text color
 * and time visibility to the two children.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.PostPresenter;
import unnamed.DimenUtils;

public class ExamPostView extends FbLinearLayout {

    @BindView(R.id.container)
    public View container;

    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;
    @BindView(R.id.post_content_view)
    public ExamPostContentView postContentView;


    public ExamPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamPostView(Context context) {
        super(context);
    }

    public ExamPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.moment_exam_post_item_view, this);
        // The margin call must follow ButterKnife.bind, because postContentView is null until
        // binding. The 30 dp value is converted to pixels for the current density.
        ButterKnife.bind(this);
        postContentView.setHorizontalMargin(DimenUtils.dpToPx(30));
    }

    public void bindPost(Post post, PostPresenter presenter) {
        // Passes false for the booking option, unlike ExamPostViewHolder, which passes true.
        postUserInfoView.bindWithBookingOption(post, presenter, false);
        postContentView.bindPost(post, presenter);
    }


    public void setContainerBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setFollowBackgroundResource(int backgroundResId) {
        postUserInfoView.setFollowBackgroundResource(backgroundResId);
    }

    public void setMaxContentLines(int maxContentLines){
        // Values of 0 or below make the content view fall back to 3 lines.
        postContentView.setMaxContentLines(maxContentLines);
    }

    public void setContentTextColor(int color){
        postContentView.setContentTextColor(color);
    }

    public void setTimeVisibility(int timeVisibility){
        postUserInfoView.setTimeVisibility(timeVisibility);
    }

}
