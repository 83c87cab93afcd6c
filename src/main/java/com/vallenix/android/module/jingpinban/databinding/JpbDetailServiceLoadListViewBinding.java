/*
 * Binds the jpb_detail_service_load_list_view layout: a ConstraintLayout root holding a hint
 * TextView, a RecyclerView and a PtrFrameLayout from the in.srain.cube library. The inflate
 * methods create the tree, and bind fetches the three children by id before building the instance.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbDetailServiceLoadListViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * findViewById in bind searches all descendants, so this RecyclerView may sit inside
   * pullRefreshContainer rather than directly under the root.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PtrFrameLayout pullRefreshContainer;

  public JpbDetailServiceLoadListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull RecyclerView listView,
      @NonNull PtrFrameLayout pullRefreshContainer) {
    this.rootView = rootView;
    this.hint = hint;
    this.listView = listView;
    this.pullRefreshContainer = pullRefreshContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDetailServiceLoadListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailServiceLoadListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_detail_service_load_list_view, parent, false);
    // Requires parent to be non-null when true. The root is appended with the LayoutParams built
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailServiceLoadListViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    // Checked in the order hint, list_view, pull_refresh_container.
    missingId: {
      TextView hint = rootView.findViewById(R.id.hint);
      if (hint == null) {
        id = R.id.hint;
        break missingId;
      }

      RecyclerView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        id = R.id.list_view;
        break missingId;
      }

      PtrFrameLayout pullRefreshContainer = rootView.findViewById(R.id.pull_refresh_container);
      if (pullRefreshContainer == null) {
        id = R.id.pull_refresh_container;
        break missingId;
      }

      // The root cast is the last step, so a wrong root type is detected only after all three
      // children are found.
      return new JpbDetailServiceLoadListViewBinding((ConstraintLayout) rootView, hint, listView,
          pullRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
