/*
 * Wraps the subject select item layout, whose root is a LinearLayout, so callers get it typed
 * without casting. inflate creates the view from the layout resource and passes it to bind, which
 * checks the root for null, casts it and keeps it as the single field.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbReservationSubjectSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public JpbReservationSubjectSelectItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationSubjectSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationSubjectSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params; attaching is done by
    // addView, so a null parent together with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.jpb_reservation_subject_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationSubjectSelectItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new JpbReservationSubjectSelectItemBinding((LinearLayout) rootView);
  }
}
