/*
 * Gives the rewarded task screen typed access to its hint text, its RecyclerView list and its
 * androidx Toolbar used as the title bar. inflate builds the screen layout and passes the root to
 * bind. bind looks up hint, list_view and title_bar in that order and throws an exception naming
 * the first one it cannot find. Otherwise it wraps them together with the ConstraintLayout root,
 * which getRoot returns to the caller for use as the content view.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbRewardedTaskActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Toolbar titleBar;

  public JpbRewardedTaskActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull RecyclerView listView, @NonNull Toolbar titleBar) {
    this.rootView = rootView;
    this.hint = hint;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbRewardedTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbRewardedTaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that match the
    // parent; addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jpb_rewarded_task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbRewardedTaskActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it identifies the missing view for the
    // error message below.
    int id;
    missingId: {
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

      id = R.id.title_bar;
      Toolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new JpbRewardedTaskActivityBinding((ConstraintLayout) rootView, hint, listView,
          titleBar);
    }
    // getResourceName turns the numeric id into its resource name; for example, a layout without
    // list_view produces a message ending in that name, and title_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
