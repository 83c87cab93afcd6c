/*
 * Holds typed references to the five child views of account_instructor_activity and its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up each ID in turn and
 * throws on the first one that is absent, so a returned binding always holds all of its views.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class AccountInstructorActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionArea;

  @NonNull
  public final TextView actionText;

  /**
   * An SVGA player view rather than a plain ImageView, so it can play SVGA animations.
   */
  @NonNull
  public final SVGAImageView actionView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView skip;

  public AccountInstructorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionArea, @NonNull TextView actionText,
      @NonNull SVGAImageView actionView, @NonNull ImageView background, @NonNull TextView skip) {
    this.rootView = rootView;
    this.actionArea = actionArea;
    this.actionText = actionText;
    this.actionView = actionView;
    this.background = background;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInstructorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInstructorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand only when asked, so root is the
    // inflated view itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.account_instructor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInstructorActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the missing ID, which skips
    // the constructor.
    missingId: {
      id = R.id.action_area;
      FrameLayout actionArea = rootView.findViewById(id);
      if (actionArea == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_view;
      SVGAImageView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AccountInstructorActivityBinding((ConstraintLayout) rootView, actionArea,
          actionText, actionView, background, skip);
    }
    // Turns the numeric ID into a package:type/name string so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
