/*
 * Wraps the selected-lessons item layout, whose root is itself a TextView, so callers reach that
 * text without searching for children. Both inflate overloads create the view from the layout
 * resource and pass it to bind, which casts the root and stores it; getRoot then returns that same
 * TextView.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbReservationSelectedLessonsItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public JpbReservationSelectedLessonsItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationSelectedLessonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationSelectedLessonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so the inflater can give the root layout params that
    // match the parent; the attach happens in addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jpb_reservation_selected_lessons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationSelectedLessonsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new JpbReservationSelectedLessonsItemBinding((TextView) rootView);
  }
}
