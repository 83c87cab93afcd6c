/*
 * Wraps the ke_offline_status layout, whose root is a single ImageView and the only field. inflate
 * creates that view and bind casts it, so there are no ID lookups and no missing-view error.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeOfflineStatusBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public KeOfflineStatusBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeOfflineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeOfflineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ke_offline_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeOfflineStatusBinding bind(@NonNull View rootView) {
    // A null argument produces a NullPointerException with the message rootView rather than a null
    // holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here.
    return new KeOfflineStatusBinding((ImageView) rootView);
  }
}
