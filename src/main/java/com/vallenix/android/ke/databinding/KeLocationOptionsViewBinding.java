/*
 * Collects five views from the ke_location_options_view layout under a ConstraintLayout root: a
 * background, a divider, a RecyclerView of options, a shadow and a title. inflate creates the tree
 * and defers to bind, which resolves each view by ID and fails on the first one it cannot find.
 * Some field names differ from their layout IDs: background comes from bg and divider from line.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeLocationOptionsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  /**
   * Arguments are matched by position, not by name. background, divider and shadow all share the
   * type View, so swapping them would compile and silently mix up the fields.
   */
  public KeLocationOptionsViewBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View divider, @NonNull RecyclerView options, @NonNull View shadow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.divider = divider;
    this.options = options;
    this.shadow = shadow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeLocationOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeLocationOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.ke_location_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeLocationOptionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bg ID fills the background field. Lookups run top to bottom, and the first null leaves
      // the block with id still holding that ID.
      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // line is the ID behind the divider field.
      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new KeLocationOptionsViewBinding((ConstraintLayout) rootView, background, divider,
          options, shadow, title);
    }
    // Reached only through a break. For example, if options is absent, id equals R.id.options and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
