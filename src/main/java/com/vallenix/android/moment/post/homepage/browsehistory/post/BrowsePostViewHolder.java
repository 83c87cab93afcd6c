/*
 * Builds one browse-history row for a post. The constructor inflates the row layout and binds the
 * user-info and content views, and bind passes the same post and presenter to both, user info
 * first.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.PostPresenter;

public class BrowsePostViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;
    @BindView(R.id.post_content_view)
    public BrowsePostContentView postContentView;

    public BrowsePostViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_browse_post_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Row taps are handled inside BrowsePostContentView, which sends them to the presenter's
     * detail action; this holder sets no listener of its own.
     */
    public void bind(Post post, PostPresenter presenter) {
        postUserInfoView.bind(post, presenter);
        postContentView.bind(post, presenter);
    }
}
