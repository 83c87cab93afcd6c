/*
 * Wraps the studytoom_way_item layout, whose root is a single ImageView with no child views to
 * look up. inflate builds that view, optionally adds it to a parent, and bind just checks and
 * casts the root, so the binding holds nothing but that image.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudytoomWayItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public StudytoomWayItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudytoomWayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudytoomWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately, so the inflater returns the ImageView itself; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.studytoom_way_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudytoomWayItemBinding bind(@NonNull View rootView) {
    // There are no id lookups here that would fail first, so a null root is caught explicitly and
    // reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    return new StudytoomWayItemBinding((ImageView) rootView);
  }
}
