/*
 * Assigns each view of the comment row layout to the matching public field of a CommentViewHolder.
 * ButterKnife.bind in the holder's constructor creates this class, whose constructor looks up
 * every field by resource id.
 */
package com.vallenix.android.moment.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

/**
 * unbind is empty, so the holder's fields keep their views after unbinding.
 */
public class CommentViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view has another type, so a layout change that drops or retypes one of these views
        // breaks the holder when it is created.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.comment_item_container,
                "field 'rootView'", ViewGroup.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'",
                ImageView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'",
                ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'",
                TextView.class);
        target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count_view, "field 'likeCountView'",
                TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_collapse_text,
                "field 'expandableTextView'", CommentExpandableTextView.class);
        target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'",
                RecyclerView.class);
        // The fields declared as plain View use findRequiredView, which checks that the view
        // exists but does no cast.
        target.secondaryCommentContainer = Utils.findRequiredView(source,
                R.id.secondary_comment_container, "field 'secondaryCommentContainer'");
        target.secondaryCommentView = Utils.findRequiredViewAsType(source, R.id.secondary_comment,
                "field 'secondaryCommentView'", TextView.class);
        target.secondaryImages = Utils.findRequiredViewAsType(source, R.id.secondary_images,
                "field 'secondaryImages'", RecyclerView.class);
        target.viewAllReplyView = Utils.findRequiredViewAsType(source, R.id.view_all_reply,
                "field 'viewAllReplyView'", TextView.class);
        target.createTimeView = Utils.findRequiredViewAsType(source, R.id.create_time,
                "field 'createTimeView'", TextView.class);
        target.replayCommentView = Utils.findRequiredViewAsType(source, R.id.replay_comment,
                "field 'replayCommentView'", TextView.class);
        target.authListView = Utils.findRequiredViewAsType(source, R.id.auth_list_view, "field 'authListView'",
                RecyclerView.class);
        target.secondarySenderName = Utils.findRequiredViewAsType(source, R.id.secondary_sender_name,
                "field 'secondarySenderName'", TextView.class);
        target.secondaryAvatarView = Utils.findRequiredViewAsType(source, R.id.secondary_avatar,
                "field 'secondaryAvatarView'", ImageView.class);
        target.secondary_receiver_name_author_label = Utils.findRequiredView(source,
                R.id.secondary_receiver_name_author_label,
                "field 'secondary_receiver_name_author_label'");
        target.nameAuthorLabel = Utils.findRequiredView(source, R.id.name_author_label,
                "field 'nameAuthorLabel'");
        target.momentFeedback = Utils.findRequiredView(source, R.id.moment_feedback, "field 'momentFeedback'");
    }

    @Override
    public void unbind() {

    }
}
