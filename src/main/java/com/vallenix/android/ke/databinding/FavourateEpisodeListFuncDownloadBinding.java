/*
 * Binds the favourate_episode_list_func_download layout, exposing only its root LinearLayout and
 * no child views. The inflate overloads build the layout and pass its root to bind. bind checks
 * for null and casts, so there is no per-view lookup and no missing-id error.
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

public final class FavourateEpisodeListFuncDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FavourateEpisodeListFuncDownloadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavourateEpisodeListFuncDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavourateEpisodeListFuncDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourate_episode_list_func_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavourateEpisodeListFuncDownloadBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming rootView even though the parameter is annotated
    // non-null; a root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FavourateEpisodeListFuncDownloadBinding((LinearLayout) rootView);
  }
}
