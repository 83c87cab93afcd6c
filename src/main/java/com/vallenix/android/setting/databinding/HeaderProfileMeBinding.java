/*
 * Gives profile header code typed references to the views of the header_profile_me layout, such as
 * the avatar, the nickname text, the scroll view and the visitor tips text, so they are not
 * searched for each time. inflate creates the tree and passes it to bind. bind checks eight IDs in
 * a fixed order and throws as soon as one is missing, naming that ID. rootLayout is not looked up
 * by ID: it is the root view itself, so root and rootLayout always refer to the same
 * ConstraintLayout.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class HeaderProfileMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View iconCover;

  @NonNull
  public final TextView nickView;

  /**
   * Same object as root: bind fills it from the cast root view, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView systemClassMember;

  @NonNull
  public final ImageView userInfoBtn;

  @NonNull
  public final TextView visitorTips;

  public HeaderProfileMeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout accountContainer, @NonNull ImageView avatar,
      @NonNull View iconCover, @NonNull TextView nickView, @NonNull ConstraintLayout rootLayout,
      @NonNull HorizontalScrollView scrollView, @NonNull ImageView systemClassMember,
      @NonNull ImageView userInfoBtn, @NonNull TextView visitorTips) {
    this.root = root;
    this.accountContainer = accountContainer;
    this.avatar = avatar;
    this.iconCover = iconCover;
    this.nickView = nickView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.systemClassMember = systemClassMember;
    this.userInfoBtn = userInfoBtn;
    this.visitorTips = visitorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderProfileMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderProfileMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent only supplies layout params. The
    // optional attach is done by hand below.
    View root = inflater.inflate(R.layout.header_profile_me, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderProfileMeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure path after the block can report exactly which
    // one was missing.
    int id;
    missingId: {
      id = R.id.account_container;
      ConstraintLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iconCover;
      View iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.nick_view;
      TextView nickView = rootView.findViewById(id);
      if (nickView == null) {
        break missingId;
      }

      // The root view stands in for rootLayout, so no lookup or null check is done. The cast
      // throws ClassCastException if the layout's root is some other type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.system_class_member;
      ImageView systemClassMember = rootView.findViewById(id);
      if (systemClassMember == null) {
        break missingId;
      }

      id = R.id.userInfoBtn;
      ImageView userInfoBtn = rootView.findViewById(id);
      if (userInfoBtn == null) {
        break missingId;
      }

      id = R.id.visitorTips;
      TextView visitorTips = rootView.findViewById(id);
      if (visitorTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The same root view is passed twice, once
      // as root and once as rootLayout.
      return new HeaderProfileMeBinding((ConstraintLayout) rootView, accountContainer, avatar,
          iconCover, nickView, rootLayout, scrollView, systemClassMember, userInfoBtn, visitorTips);
    }
    // Example: if avatar is absent, the break leaves id at R.id.avatar, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
