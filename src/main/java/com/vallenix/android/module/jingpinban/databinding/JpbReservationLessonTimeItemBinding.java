/*
 * Binds a layout whose root is a single TextView, so there are no children to look up and getRoot
 * returns that TextView directly. inflate produces the jpb_reservation_lesson_time_item layout and
 * passes it to bind, which only checks the root for null and casts it.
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

public final class JpbReservationLessonTimeItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public JpbReservationLessonTimeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbReservationLessonTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbReservationLessonTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_reservation_lesson_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbReservationLessonTimeItemBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing-view case here; it throws with the
    // message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or this cast throws ClassCastException.
    return new JpbReservationLessonTimeItemBinding((TextView) rootView);
  }
}
