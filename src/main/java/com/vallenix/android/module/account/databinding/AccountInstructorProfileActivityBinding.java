/*
 * Holds typed references to the eleven child views of account_instructor_profile_activity under
 * its ConstraintLayout root, including a TitleBar, a NestedScrollView and a nested
 * ConstraintLayout. Both inflate overloads end in bind. bind checks each ID in sequence and
 * throws, naming the first absent one, so a returned binding holds all of its views.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;

import androidx.viewbinding.ViewBinding;

public final class AccountInstructorProfileActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView banner;

  /**
   * The nested layout found by R.id.constraintLayout, a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView fdyIcon;

  @NonNull
  public final ImageView instructorIcon;

  @NonNull
  public final ImageView instructorProfile;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * TitleBar is a view class from the app module, found by ID like the platform widgets.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView wechatAssistname;

  @NonNull
  public final ImageView wechatImg;

  public AccountInstructorProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView actionView, @NonNull ImageView banner,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView fdyIcon,
      @NonNull ImageView instructorIcon, @NonNull ImageView instructorProfile,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar,
      @NonNull TextView wechatAssistname, @NonNull ImageView wechatImg) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.actionView = actionView;
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.fdyIcon = fdyIcon;
    this.instructorIcon = instructorIcon;
    this.instructorProfile = instructorProfile;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.wechatAssistname = wechatAssistname;
    this.wechatImg = wechatImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInstructorProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInstructorProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand when attachToParent is true; a null parent in
    // that case fails at addView.
    View root = inflater.inflate(R.layout.account_instructor_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInstructorProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to the view that was
    // not found.
    missingId: {
      // The lookup order only decides which ID is reported when several are missing.
      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_view;
      ImageView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fdy_icon;
      ImageView fdyIcon = rootView.findViewById(id);
      if (fdyIcon == null) {
        break missingId;
      }

      id = R.id.instructor_icon;
      ImageView instructorIcon = rootView.findViewById(id);
      if (instructorIcon == null) {
        break missingId;
      }

      id = R.id.instructor_profile;
      ImageView instructorProfile = rootView.findViewById(id);
      if (instructorProfile == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findViewById searches the root and all of its descendants, so the scroll view can sit at
      // any depth.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wechat_assistname;
      TextView wechatAssistname = rootView.findViewById(id);
      if (wechatAssistname == null) {
        break missingId;
      }

      id = R.id.wechat_img;
      ImageView wechatImg = rootView.findViewById(id);
      if (wechatImg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires a ConstraintLayout root.
      return new AccountInstructorProfileActivityBinding((ConstraintLayout) rootView, actionText,
          actionView, banner, constraintLayout, fdyIcon, instructorIcon, instructorProfile,
          scrollView, titleBar, wechatAssistname, wechatImg);
    }
    // Example: if banner is absent, the block exits at that check and the message names that ID,
    // even if later IDs are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
