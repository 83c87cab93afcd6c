/*
 * Binds the ke_spec_segment layout: a LinearLayout root holding a title TextView and an
 * FbFlowLayout for items. inflate loads the layout and passes the root to bind. bind checks
 * spec_items and then spec_title before building the object, so a caller either gets both views or
 * an exception.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.FbFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class KeSpecSegmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FbFlowLayout specItems;

  @NonNull
  public final TextView specTitle;

  public KeSpecSegmentBinding(@NonNull LinearLayout rootView, @NonNull FbFlowLayout specItems,
      @NonNull TextView specTitle) {
    this.rootView = rootView;
    this.specItems = specItems;
    this.specTitle = specTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeSpecSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeSpecSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ke_spec_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeSpecSegmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in the exception below.
    int id;
    missingId: {
      // spec_items is checked first, so when both children are missing the message names
      // spec_items.
      id = R.id.spec_items;
      FbFlowLayout specItems = rootView.findViewById(id);
      if (specItems == null) {
        break missingId;
      }

      id = R.id.spec_title;
      TextView specTitle = rootView.findViewById(id);
      if (specTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // gives a ClassCastException instead of the missing-view NPE.
      return new KeSpecSegmentBinding((LinearLayout) rootView, specItems, specTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
