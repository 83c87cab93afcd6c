/*
 * Wraps the studyroom_way_activity layout: a ConstraintLayout root holding a RecyclerView and a
 * TitleBar. inflate builds the tree, optionally adds it to a parent, and hands the root to bind.
 * bind checks both ids, returns the binding, and otherwise throws a NullPointerException naming
 * the missing one.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomWayActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only its presence is checked here; the adapter and layout manager are left for the screen that
   * owns this binding.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TitleBar titleBar;

  public StudyroomWayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomWayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomWayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's root; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.studyroom_way_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomWayActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list_view is looked up first, so it is the id reported when both views are missing.
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a check; a view of another class throws ClassCastException.
      return new StudyroomWayActivityBinding((ConstraintLayout) rootView, listView, titleBar);
    }
    // The failed id is reported in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
