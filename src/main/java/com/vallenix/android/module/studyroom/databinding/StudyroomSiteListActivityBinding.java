/*
 * Wraps the studyroom_site_list_activity layout, exposing a root container view and a TitleBar
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which checks
 * both ids and returns the binding. If either view is missing, bind throws a NullPointerException
 * naming it.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomSiteListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the binding accepts any widget class with this id and callers must
   * cast to use more than View methods.
   */
  @NonNull
  public final View rootContainer;

  @NonNull
  public final TitleBar titleBar;

  public StudyroomSiteListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rootContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomSiteListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomSiteListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.studyroom_site_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomSiteListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // root_container is checked first, so if both views are missing the message names
      // root_container.
      id = R.id.root_container;
      View rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a check; a non-ConstraintLayout root throws ClassCastException.
      return new StudyroomSiteListActivityBinding((ConstraintLayout) rootView, rootContainer,
          titleBar);
    }
    // The failed id is reported in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
