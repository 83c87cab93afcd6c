/*
 * Request body for forwarding a post; updateWithPost fills both post ids from the post being
 * forwarded.
 */
package com.vallenix.android.moment.post.forward;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Forwards a post with the user's words; a forwarded forward points at its original post, and
 * addComment also leaves the words as a comment on the forwarded post.
 */
public class ForwardPostRequest extends BaseData {
    public long forwardPostId;
    public long originPostId;
    public boolean addComment;
    public List<PostContentFrag> content;

    public void setAddComment(boolean addComment) {
        this.addComment = addComment;
    }

    public void setContent(List<PostContentFrag> content) {
        this.content = content;
    }

    public void updateWithPost(Post post) {
        forwardPostId = post.getId();
        // A post of type 2 that has an origin post points originPostId at that origin; otherwise
        // both ids equal the post's own id. For example, post 7 with origin 3 gives 7 and 3.
        originPostId = post.getPostType() == 2 && post.getOriginPost() != null ? post.getOriginPost().getId() : post.getId();
    }
}
