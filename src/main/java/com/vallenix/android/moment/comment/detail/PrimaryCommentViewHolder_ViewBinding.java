/*
 * Fills each @BindView field of PrimaryCommentViewHolder by finding the view with the matching id
 * under source and casting it to the field's type. The quoted string names the field in the error
 * that Butter Knife's helper raises when a required view is absent or has the wrong type. The
 * constructor keeps no reference to the holder, so unbind has nothing to clear.
 */
package com.vallenix.android.moment.comment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentExpandableTextView;

import butterknife.internal.Utils;

public class PrimaryCommentViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PrimaryCommentViewHolder_ViewBinding(PrimaryCommentViewHolder target, View source) {
    // ButterKnife.bind in the holder's constructor runs this, so all eleven fields are set before
    // setupGrid and before any bind call reads them.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count_view, "field 'likeCountView'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_collapse_text, "field 'expandableTextView'", CommentExpandableTextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", RecyclerView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTimeView'", TextView.class);
    target.replayCommentView = Utils.findRequiredViewAsType(source, R.id.replay_comment, "field 'replayCommentView'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.authListView = Utils.findRequiredViewAsType(source, R.id.auth_list_view, "field 'authListView'", RecyclerView.class);
    target.sourceView = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
