/*
 * Binds the ke_my_lecture_pin_and_hide_guide layout, exposing its ConstraintLayout root and a
 * TextView with ID icon. inflate produces the view tree and passes it to bind. bind requires the
 * icon view and throws an exception naming its ID if the lookup returns null.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeMyLecturePinAndHideGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView icon;

  public KeMyLecturePinAndHideGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeMyLecturePinAndHideGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeMyLecturePinAndHideGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.ke_my_lecture_pin_and_hide_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeMyLecturePinAndHideGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // findViewById searches the root and its descendants, so the icon may sit at any depth
      // beneath the root.
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
      return new KeMyLecturePinAndHideGuideBinding((ConstraintLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
