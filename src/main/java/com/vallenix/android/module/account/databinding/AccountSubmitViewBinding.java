/*
 * Binds the submit view layout: a shadow image, a text button and the FrameLayout that holds them.
 * bind checks that the two children exist and then reuses the root as the container. When an
 * instance is built through bind, rootView and submitContainer are the same object.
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

import com.vallenix.android.module.account.R;
import androidx.viewbinding.ViewBinding;

public final class AccountSubmitViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnShadow;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final FrameLayout submitContainer;

  public AccountSubmitViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnShadow,
      @NonNull TextView submitBtn, @NonNull FrameLayout submitContainer) {
    this.rootView = rootView;
    this.btnShadow = btnShadow;
    this.submitBtn = submitBtn;
    this.submitContainer = submitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the layout parameters; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.account_submit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSubmitViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the current lookup so a break reports the right view; if both children are
    // missing, btn_shadow is reported because it is checked first.
    missingId: {
      id = R.id.btn_shadow;
      ImageView btnShadow = rootView.findViewById(id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as the container field.
      FrameLayout submitContainer = (FrameLayout) rootView;
      // The cast throws a class cast error if the top element is not a FrameLayout.
      return new AccountSubmitViewBinding(submitContainer, btnShadow, submitBtn, submitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
