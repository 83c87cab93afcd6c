/*
 * Wraps layout studyroom_my_account_activity, which exposes only its ConstraintLayout root. With
 * no child fields, bind has no lookups to make: it rejects a null view, casts it and builds the
 * object, and inflate feeds it a freshly inflated root.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomMyAccountActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StudyroomMyAccountActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomMyAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomMyAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.studyroom_my_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomMyAccountActivityBinding bind(@NonNull View rootView) {
    // With no children to find, this is the only failure path bind has besides the cast; a null
    // view throws with the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new StudyroomMyAccountActivityBinding((ConstraintLayout) rootView);
  }
}
