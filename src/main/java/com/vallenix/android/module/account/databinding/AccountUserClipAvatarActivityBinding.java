/*
 * Binds the views of the avatar clipping screen layout: a ClipZoomImageView, a
 * ClipImageRoundBorderView, two text views and a plain View. Both inflate overloads hand the tree
 * to bind, which requires all five children and otherwise throws, so an instance from bind holds
 * no null view.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.user.view.ClipImageRoundBorderView;
import com.vallenix.android.module.account.user.view.ClipZoomImageView;

import androidx.viewbinding.ViewBinding;

public final class AccountUserClipAvatarActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClipImageRoundBorderView borderView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView choose;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View menuBg;

  @NonNull
  public final ClipZoomImageView zoomImage;

  public AccountUserClipAvatarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClipImageRoundBorderView borderView, @NonNull TextView cancel,
      @NonNull TextView choose, @NonNull View menuBg, @NonNull ClipZoomImageView zoomImage) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.cancel = cancel;
    this.choose = choose;
    this.menuBg = menuBg;
    this.zoomImage = zoomImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserClipAvatarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is left detached with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserClipAvatarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters, and attaching
    // is handled below.
    View root = inflater.inflate(R.layout.account_user_clip_avatar_activity, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserClipAvatarActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and id is updated before each one, so the reported id is the
    // first missing child. With cancel and zoom_image both absent, cancel is named.
    missingId: {
      id = R.id.border_view;
      ClipImageRoundBorderView borderView = rootView.findViewById(id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.menu_bg;
      View menuBg = rootView.findViewById(id);
      if (menuBg == null) {
        break missingId;
      }

      id = R.id.zoom_image;
      ClipZoomImageView zoomImage = rootView.findViewById(id);
      if (zoomImage == null) {
        break missingId;
      }

      // The cast fails with a class cast error if the top element is not a ConstraintLayout.
      return new AccountUserClipAvatarActivityBinding((ConstraintLayout) rootView, borderView,
          cancel, choose, menuBg, zoomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
