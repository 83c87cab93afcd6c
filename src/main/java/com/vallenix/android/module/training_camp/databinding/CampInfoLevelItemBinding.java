/*
 * Gives typed access to the camp_info_level_item layout: a ConstraintLayout root with an icon, an
 * index text, a name text and a stat text. inflate creates the tree, adds it to a parent if asked,
 * and always hands the root to bind. bind looks up the children in the order icon, index, name,
 * stat. It stops at the first absent one and reports its resource name in a NullPointerException.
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

public final class CampInfoLevelItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView index;

  /**
   * Not a child view: it holds the root ConstraintLayout, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stat;

  public CampInfoLevelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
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
  public static CampInfoLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampInfoLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camp_info_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampInfoLevelItemBinding bind(@NonNull View rootView) {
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

      // Taken from the root by cast, not by ID. A root of another type throws ClassCastException
      // here, once icon and index have been found.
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

      // Reached only when all four lookups returned non-null views, so every field of the new
      // binding is set.
      return new CampInfoLevelItemBinding((ConstraintLayout) rootView, icon, index, container, name,
          stat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
