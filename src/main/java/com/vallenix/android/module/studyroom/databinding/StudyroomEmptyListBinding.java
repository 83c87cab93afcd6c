/*
 * Wraps the inflated studyroom_empty_list layout and keeps its hint text and icon image as fields.
 * Inflating always goes through bind. bind checks both children by id, hint first and then icon,
 * and throws an exception naming the first one that is absent. The root must be a ConstraintLayout
 * for the binding to be built.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;

import androidx.viewbinding.ViewBinding;

public final class StudyroomEmptyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  public StudyroomEmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.hint = hint;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and only added to the parent below, so bind receives this layout's root.
    View root = inflater.inflate(R.layout.studyroom_empty_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomEmptyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // hint is checked before icon, so if both are missing the message names hint.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; another root type fails with ClassCastException.
      return new StudyroomEmptyListBinding((ConstraintLayout) rootView, hint, icon);
    }
    // The message uses the full resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
