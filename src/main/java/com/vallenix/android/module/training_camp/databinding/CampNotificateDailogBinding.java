/*
 * Binds the camp_notificate_dailog layout, whose FrameLayout root holds a content container, a
 * CheckBox, an ok text and a title text. inflate builds the tree and hands the root to bind. bind
 * takes the root as container, resolves the four children, and throws with the resource name of
 * the first one missing.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampNotificateDailogBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * The root FrameLayout itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CheckBox doNotShowAgain;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  public CampNotificateDailogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout contentContainer,
      @NonNull CheckBox doNotShowAgain, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.doNotShowAgain = doNotShowAgain;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampNotificateDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampNotificateDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camp_notificate_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampNotificateDailogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child exists.
      FrameLayout container = (FrameLayout) rootView;

      // The lookup order content_container, do_not_show_again, ok, title sets which ID the
      // exception names when several are missing.
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.do_not_show_again;
      CheckBox doNotShowAgain = rootView.findViewById(id);
      if (doNotShowAgain == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts act on the same object, so container and rootView
      // are identical.
      return new CampNotificateDailogBinding((FrameLayout) rootView, container, contentContainer,
          doNotShowAgain, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
