/*
 * Gives typed access to the views of the fragment_all_courses layout. inflate builds the tree and
 * calls bind, which resolves each child by id in a fixed order and throws at the first one
 * missing. content is not looked up: it is the root itself. The constructor only stores what bind
 * found.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentAllCoursesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final View maskArea;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAllCoursesBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull LinearLayout content, @NonNull View divider, @NonNull View maskArea,
      @NonNull View placeHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.divider = divider;
    this.maskArea = maskArea;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_all_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCoursesBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, so the error after a break names the view that was missing.
    int id;
    // Any missing view breaks out of this block to the error below.
    missingId: {
      // The first check; if close_btn and recycler_view are both absent, only close_btn is
      // reported because the block exits at the first miss.
      id = R.id.close_btn;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // content and rootView refer to the same LinearLayout object, so this entry needs no lookup
      // and can never be the missing one.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mask_area;
      View maskArea = rootView.findViewById(id);
      if (maskArea == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAllCoursesBinding((LinearLayout) rootView, closeButton, content, divider,
          maskArea, placeHolder, recyclerView);
    }
    // The message gives the full resource name of the id that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
