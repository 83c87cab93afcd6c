/*
 * Holds typed references to the views of the ke_sign_dialog layout. Both inflate overloads load
 * the layout and pass its root to bind, which casts the root to FrameLayout, looks up the sign
 * button and builds the instance. bind can also be called directly on a view inflated elsewhere,
 * with the same checks. rootView and container end up as the same FrameLayout object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class KeSignDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundCornerButton signButton;

  public KeSignDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RoundCornerButton signButton) {
    this.rootView = rootView;
    this.container = container;
    this.signButton = signButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeSignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching happens separately below, so attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.ke_sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeSignDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in the exception below.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.sign;
      RoundCornerButton signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      return new KeSignDialogBinding((FrameLayout) rootView, container, signButton);
    }
    // id is the lookup that came back null, so the message ends in a readable resource name of the
    // form package:id/sign rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
