/*
 * Wraps the video_chat_view layout: the inflate overloads create the view tree and hand its root
 * to bind, which looks up six child views by id and keeps them in final fields so callers reach
 * each view without repeating lookups. The binding holds nothing beyond these references. bind
 * checks the views one by one and stops at the first absent id, turning it into a
 * NullPointerException that names the resource.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoChatViewBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView landChatUserCount;

  @NonNull
  public final FrameLayout landTeacherContainer;

  @NonNull
  public final RelativeLayout msgFilterAll;

  @NonNull
  public final LinearLayout msgFilterArea;

  @NonNull
  public final RelativeLayout msgFilterTeacher;

  @NonNull
  public final androidx.viewpager.widget.ViewPager chatViewPager;

  /**
   * Parameters arrive in a different order from the field declarations, so bind must pass them
   * positionally to match this signature, not the field order.
   */
  public VideoChatViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RelativeLayout msgFilterAll, @NonNull LinearLayout msgFilterArea,
      @NonNull RelativeLayout msgFilterTeacher,
      @NonNull androidx.viewpager.widget.ViewPager chatViewPager,
      @NonNull TextView landChatUserCount, @NonNull FrameLayout landTeacherContainer) {
    this.rootView = rootView;
    this.landChatUserCount = landChatUserCount;
    this.landTeacherContainer = landTeacherContainer;
    this.msgFilterAll = msgFilterAll;
    this.msgFilterArea = msgFilterArea;
    this.msgFilterTeacher = msgFilterTeacher;
    this.chatViewPager = chatViewPager;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than the parent, which
    // is the view bind needs; attaching is done by hand just after, and an attachToParent of true
    // then needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.video_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_chat_msg_filter_all;
      RelativeLayout msgFilterAll = rootView.findViewById(id);
      if (msgFilterAll == null) {
        break missingId;
      }

      id = R.id.video_chat_msg_filter_area;
      LinearLayout msgFilterArea = rootView.findViewById(id);
      if (msgFilterArea == null) {
        break missingId;
      }

      id = R.id.video_chat_msg_filter_teacher;
      RelativeLayout msgFilterTeacher = rootView.findViewById(id);
      if (msgFilterTeacher == null) {
        break missingId;
      }

      id = R.id.video_chat_view_pager;
      androidx.viewpager.widget.ViewPager chatViewPager = rootView.findViewById(id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.video_land_chat_user_count;
      TextView landChatUserCount = rootView.findViewById(id);
      if (landChatUserCount == null) {
        break missingId;
      }

      id = R.id.video_land_teacher_container;
      FrameLayout landTeacherContainer = rootView.findViewById(id);
      if (landTeacherContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException, and only after all six lookups have succeeded.
      return new VideoChatViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, msgFilterAll, msgFilterArea, msgFilterTeacher, chatViewPager, landChatUserCount, landTeacherContainer);
    }
    // getResourceName turns the numeric id back into its full resource name for the message, so if
    // the first lookup fails the text names the video_chat_msg_filter_all id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
