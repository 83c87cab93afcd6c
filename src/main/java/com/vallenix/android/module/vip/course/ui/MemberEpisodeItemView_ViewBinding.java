/*
 * Looks up each of the row's views by id in the source view and assigns it to the matching field
 * of the target, throwing when an id is missing or has the wrong type. The target is kept so that
 * unbind can later clear every field.
 */
package com.vallenix.android.module.vip.course.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class MemberEpisodeItemView_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; this is how a second unbind is detected.
   */
  public MemberEpisodeItemView target;

  @UiThread
  public MemberEpisodeItemView_ViewBinding(MemberEpisodeItemView target, View source) {
    this.target = target;

    target.memberTagView = Utils.findRequiredViewAsType(source, R.id.member_tag, "field 'memberTagView'", MemberTagFlowLayout.class);
    target.episodeTagView = Utils.findRequiredViewAsType(source, R.id.episode_tag, "field 'episodeTagView'", ImageView.class);
    target.episodeNameView = Utils.findRequiredViewAsType(source, R.id.episode_name, "field 'episodeNameView'", TextView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.watchProgressView = Utils.findRequiredViewAsType(source, R.id.watch_progress, "field 'watchProgressView'", TextView.class);
    target.teacherAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'teacherAvatarView'", ImageView.class);
    target.materialContainer = Utils.findRequiredViewAsType(source, R.id.material_container, "field 'materialContainer'", ViewGroup.class);
    target.materialIconView = Utils.findRequiredViewAsType(source, R.id.episode_material_icon, "field 'materialIconView'", ImageView.class);
    target.materialDescView = Utils.findRequiredViewAsType(source, R.id.episode_material_desc, "field 'materialDescView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentView'", TextView.class);
    target.trial = Utils.findRequiredView(source, R.id.trial, "field 'trial'");
  }

  @Override
  public void unbind() {
    MemberEpisodeItemView target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the target is null, so any bind method called on it later
    // throws a NullPointerException.
    target.memberTagView = null;
    target.episodeTagView = null;
    target.episodeNameView = null;
    target.playBtn = null;
    target.watchProgressView = null;
    target.teacherAvatarView = null;
    target.materialContainer = null;
    target.materialIconView = null;
    target.materialDescView = null;
    target.commentView = null;
    target.trial = null;
  }
}
