/*
 * Copies the six annotated views of PostDetailViewHolder out of its inflated item view;
 * ButterKnife.bind finds this class by the holder's class name and runs the constructor. Each
 * lookup fails with an exception naming the field when the id is missing or the view has the wrong
 * type.
 */
package com.vallenix.android.moment.post.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostContentForDetailView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;
import com.vallenix.android.moment.likedusers.LikedUsersView;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;

import butterknife.internal.Utils;

public class PostDetailViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public PostDetailViewHolder_ViewBinding(PostDetailViewHolder target, View source) {
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", HorizontalExpandableTextView.class);
        target.postUserInfoView = Utils.findRequiredViewAsType(source, R.id.post_userinfo_view, "field 'postUserInfoView'", PostUserInfoView.class);
        target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", PostContentForDetailView.class);
        target.likedUsersView = Utils.findRequiredViewAsType(source, R.id.liked_users_view, "field 'likedUsersView'", LikedUsersView.class);
        target.relatedObjectContainer = Utils.findRequiredViewAsType(source, R.id.related_object_container, "field 'relatedObjectContainer'", ViewGroup.class);
        // The video player field is not set here; PostDetailViewHolder assigns it itself after
        // inflating its view stub.
        target.relatedObjectContent = Utils.findRequiredViewAsType(source, R.id.related_object_content, "field 'relatedObjectContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {

    }
}
