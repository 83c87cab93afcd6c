/*
 * Binds the favourite_episodes_empty layout, which holds nothing but its root LinearLayout.
 * Inflation and binding follow the same inflate-then-bind path as the other bindings, without any
 * child lookups.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class FavouriteEpisodesEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FavouriteEpisodesEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteEpisodesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteEpisodesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params but defers attachment;
    // addView runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.favourite_episodes_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteEpisodesEmptyBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming rootView; otherwise the root is cast to
    // LinearLayout, which fails for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FavouriteEpisodesEmptyBinding((LinearLayout) rootView);
  }
}
