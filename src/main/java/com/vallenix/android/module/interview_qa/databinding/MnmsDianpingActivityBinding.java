/*
 * Binds the mnms_dianping_activity layout, a LinearLayout root holding a FrameLayout
 * main_container and a TitleBar, through inflate or bind, and throws with the resource name when
 * either child is missing.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class MnmsDianpingActivityBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the three views unchecked; getRoot later returns the first.
   */
  public MnmsDianpingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnmsDianpingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnmsDianpingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the LinearLayout itself; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.mnms_dianping_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnmsDianpingActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = (FrameLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A view under title_bar that is not a TitleBar makes this cast throw ClassCastException
      // rather than the missing-view error.
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This binding needs the root to be a LinearLayout; any other root type fails this cast.
      return new MnmsDianpingActivityBinding((LinearLayout) rootView, mainContainer, titleBar);
    }
    // Reached only through a break, with id holding main_container or title_bar, whichever was not
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
