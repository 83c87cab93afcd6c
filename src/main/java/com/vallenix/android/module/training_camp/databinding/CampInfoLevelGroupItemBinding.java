/*
 * Binds the camp_info_level_group_item layout, a LinearLayout root with an icon image and a name
 * text, to final fields. inflate builds the view tree and passes its root to bind. bind resolves
 * icon and then name, and throws with the resource name of the first one that is missing.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampInfoLevelGroupItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the root LinearLayout itself, not to a child, so rootView and container are one
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  public CampInfoLevelGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampInfoLevelGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampInfoLevelGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Adding to the parent is a separate step, and
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.camp_info_level_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampInfoLevelGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // A cast replaces the lookup, so a root element of another type fails here with
      // ClassCastException after icon is found and before name is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new CampInfoLevelGroupItemBinding((LinearLayout) rootView, icon, container, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
