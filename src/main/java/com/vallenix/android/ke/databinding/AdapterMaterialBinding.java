/*
 * Binds the adapter_material row layout: an episode name text, an icon and a size text under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up the three
 * children in a fixed order and stops at the first one that is missing, so a returned binding
 * always has all three references set.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterMaterialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView size;

  public AdapterMaterialBinding(@NonNull LinearLayout rootView, @NonNull TextView episodeName,
      @NonNull ImageView icon, @NonNull TextView size) {
    this.rootView = rootView;
    this.episodeName = episodeName;
    this.icon = icon;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params matching that parent. The
    // root is attached only by the explicit addView that follows.
    View root = inflater.inflate(R.layout.adapter_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names. If both material_icon and material_size
      // are missing, the block breaks at the icon, and the message names material_icon.
      id = R.id.material_episode_name;
      TextView episodeName = rootView.findViewById(id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.material_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.material_size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of another type passes
      // the lookups and then fails here with ClassCastException.
      return new AdapterMaterialBinding((LinearLayout) rootView, episodeName, icon, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
