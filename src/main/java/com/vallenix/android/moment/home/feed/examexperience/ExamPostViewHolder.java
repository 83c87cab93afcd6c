/*
 * RecyclerView holder form of the exam post item: it inflates the same layout as ExamPostView and
 * binds user info and content from a Post and its presenter.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.PostPresenter;
import unnamed.DimenUtils;

public class ExamPostViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;
    @BindView(R.id.post_content_view)
    public ExamPostContentView postContentView;

    public ExamPostViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_exam_post_item_view, viewGroup, false));
        ButterKnife.bind(this, itemView);
        // Runs after binding, so postContentView is already set; the 30 dp margin matches
        // ExamPostView.
        postContentView.setHorizontalMargin(DimenUtils.dpToPx(30));
    }

    public void bindPost(Post post, PostPresenter presenter) {
        // Passes true for the booking option, where ExamPostView passes false.
        postUserInfoView.bindWithBookingOption(post, presenter, true);
        postContentView.bindPost(post, presenter);
    }

}
