/*
 * Wraps the inflated studyroom_goods_list_fragment layout, keeping its hint text and RecyclerView
 * list. Unlike most bindings in this package, the root here is a FrameLayout. inflate hands the
 * new root to bind. bind looks up hint first and then list_view, and throws naming the first one
 * absent. getRoot returns the FrameLayout type, so callers get that type without a cast.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.studyroom.R;

import androidx.viewbinding.ViewBinding;

public final class StudyroomGoodsListFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * Found under the list_view id; adapters and layout managers are attached elsewhere.
   */
  @NonNull
  public final RecyclerView listView;

  public StudyroomGoodsListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView hint,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.hint = hint;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params unless attaching is requested
    // below.
    View root = inflater.inflate(R.layout.studyroom_goods_list_fragment, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomGoodsListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // hint is checked before list_view, so when both are missing the message names hint.
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException.
      return new StudyroomGoodsListFragmentBinding((FrameLayout) rootView, hint, listView);
    }
    // The message carries the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
