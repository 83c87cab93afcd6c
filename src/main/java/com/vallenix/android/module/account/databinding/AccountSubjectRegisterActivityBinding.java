/*
 * Binds the eight child views of the subject registration screen layout. inflate builds the view
 * tree and hands it to bind, which finds every child in turn and throws as soon as one is missing,
 * so any instance bind returns holds all of them. The constructor just stores its arguments and
 * does no checking of its own.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import androidx.viewbinding.ViewBinding;

public final class AccountSubjectRegisterActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView stepIndex;

  @NonNull
  public final TextView stepIndexSuffix;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final FrameLayout submit;

  /**
   * Public, so a caller can also build an instance directly; that path skips the lookups in bind,
   * which are what guarantee non-null views.
   */
  public AccountSubjectRegisterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTip, @NonNull FrameLayout contentContainer, @NonNull TextView skip,
      @NonNull TextView stepIndex, @NonNull TextView stepIndexSuffix,
      @NonNull TextView stepSubtitle, @NonNull TextView stepTitle, @NonNull FrameLayout submit) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.contentContainer = contentContainer;
    this.skip = skip;
    this.stepIndex = stepIndex;
    this.stepIndexSuffix = stepIndexSuffix;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSubjectRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSubjectRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attachToParent is true; the parent then only
    // supplies layout parameters, and attaching happens next.
    View root = inflater.inflate(R.layout.account_subject_register_activity, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSubjectRegisterActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed. The order matters: if both skip and submit are absent, only skip is reported, since
    // it is looked up first.
    missingId: {
      id = R.id.bottom_tip;
      TextView bottomTip = rootView.findViewById(id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.content_container;
      // findViewById searches the whole subtree, and the result is cast to FrameLayout, so a view
      // with this id but another class throws a class cast error.
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.step_index;
      TextView stepIndex = rootView.findViewById(id);
      if (stepIndex == null) {
        break missingId;
      }

      id = R.id.step_index_suffix;
      TextView stepIndexSuffix = rootView.findViewById(id);
      if (stepIndexSuffix == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      TextView stepSubtitle = rootView.findViewById(id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = rootView.findViewById(id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new AccountSubjectRegisterActivityBinding((ConstraintLayout) rootView, bottomTip,
          contentContainer, skip, stepIndex, stepIndexSuffix, stepSubtitle, stepTitle, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
