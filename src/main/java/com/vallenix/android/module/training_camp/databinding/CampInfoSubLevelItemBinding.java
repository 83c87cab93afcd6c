/*
 * Binds the camp_info_sub_level_item layout to typed fields. It has the same field set and lookup
 * order as the level item binding: a ConstraintLayout root plus icon, index, name and stat.
 * inflate produces the tree and calls bind. bind fills the fields and throws a
 * NullPointerException naming the first child ID it cannot find, so a layout edit that drops or
 * renames one of these IDs fails on the first bind.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampInfoSubLevelItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView index;

  /**
   * Alias of rootView: both fields hold the same root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stat;

  public CampInfoSubLevelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView index, @NonNull ConstraintLayout container, @NonNull TextView name,
      @NonNull TextView stat) {
    this.rootView = rootView;
    this.icon = icon;
    this.index = index;
    this.container = container;
    this.name = name;
    this.stat = stat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampInfoSubLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampInfoSubLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that fit that parent.
    // The optional addView then places it, and bind still receives the layout root.
    View root = inflater.inflate(R.layout.camp_info_sub_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampInfoSubLevelItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      // Cast, not looked up, so a root element that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stat;
      TextView stat = rootView.findViewById(id);
      if (stat == null) {
        break missingId;
      }

      return new CampInfoSubLevelItemBinding((ConstraintLayout) rootView, icon, index, container,
          name, stat);
    }
    // Converts the last ID tried into its resource name. For example, if index is missing the
    // message names the index ID, and name and stat are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
