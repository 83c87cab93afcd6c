/*
 * Binds layout studyroom_my_site_dialog: a ConstraintLayout root with a RecyclerView list, a
 * TextView and a TitleBar. inflate builds the tree and calls bind, which looks up the three
 * children in field-name order and throws a NullPointerException naming the first missing id, so
 * an instance always holds all three views.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomMySiteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The RecyclerView comes back unconfigured; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView myPlaceList;

  /**
   * R.id.place is also required by StudyroomMyFragmentBinding; ids are shared across layouts, but
   * each binding searches only its own tree, so the two never collide.
   */
  @NonNull
  public final TextView place;

  @NonNull
  public final TitleBar titleBar;

  public StudyroomMySiteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myPlaceList, @NonNull TextView place, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.myPlaceList = myPlaceList;
    this.place = place;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomMySiteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomMySiteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the new root; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.studyroom_my_site_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomMySiteDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; if my_place_list is missing, the break happens at once and
    // place and title_bar are never searched.
    missingId: {
      id = R.id.my_place_list;
      RecyclerView myPlaceList = (RecyclerView) rootView.findViewById(id);
      if (myPlaceList == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = (TextView) rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new StudyroomMySiteDialogBinding((ConstraintLayout) rootView, myPlaceList, place,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
