/*
 * Binds the episode_area_live_wait layout: a divider view and a LinearLayout root that also serves
 * as rootContainer. inflate builds the tree and passes it to bind. bind checks the divider first
 * and only then casts the root, so a missing divider is reported before a wrong root type is
 * noticed.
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

public final class EpisodeAreaLiveWaitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootContainer;

  public EpisodeAreaLiveWaitBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeAreaLiveWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeAreaLiveWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params. Attaching is done afterwards,
    // and only when requested.
    View root = inflater.inflate(R.layout.episode_area_live_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeAreaLiveWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If it returns null, the block exits with id naming divider.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs after the divider is found. A root of another type throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // The root is cast a second time, so rootView and rootContainer refer to the same object.
      return new EpisodeAreaLiveWaitBinding((LinearLayout) rootView, divider, rootContainer);
    }
    // This line is reached only through the divider break. The message therefore always names the
    // divider id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
