/*
 * Binds the episode_area_curr_live layout: a LinearLayout root that also serves as rootContainer,
 * and one list view. inflate creates the tree and passes it to bind. bind checks the root type
 * first and then the single child, so a returned binding holds two fields that refer to the same
 * root plus a non-null list.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.ListViewForScrollView;

import androidx.viewbinding.ViewBinding;

public final class EpisodeAreaCurrLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ListViewForScrollView episodeList;

  public EpisodeAreaCurrLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull ListViewForScrollView episodeList) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.episodeList = episodeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeAreaCurrLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeAreaCurrLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Adding it to the parent happens only through
    // the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.episode_area_curr_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeAreaCurrLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root of the wrong type fails with ClassCastException
      // even when the list view is present.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.episode_curr_live_list;
      // The assignment types the result as ListViewForScrollView. Another view class under
      // episode_curr_live_list throws ClassCastException rather than the missing-view error.
      ListViewForScrollView episodeList = rootView.findViewById(id);
      if (episodeList == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootContainer are one object.
      return new EpisodeAreaCurrLiveBinding((LinearLayout) rootView, rootContainer, episodeList);
    }
    // Reached only when the list lookup returned null. id names episode_curr_live_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
