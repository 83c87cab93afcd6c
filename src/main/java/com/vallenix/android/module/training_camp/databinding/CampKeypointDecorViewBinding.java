/*
 * Exposes the views of the camp_keypoint_decor_view layout: a ConstraintLayout root with a center
 * FrameLayout, left and right LinearLayouts, and for each side a keypoint text and a
 * SelectableRoundedImageView. Either inflate method produces the tree and delegates to bind. bind
 * resolves all seven children in order and throws a NullPointerException naming the first one
 * absent. No field other than rootView refers to the root.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CampKeypointDecorViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout centerView;

  @NonNull
  public final TextView leftKeypoint;

  @NonNull
  public final SelectableRoundedImageView leftTeacher;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final TextView rightKeypoint;

  @NonNull
  public final SelectableRoundedImageView rightTeacher;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Takes views that are already resolved and does not check them, so a direct caller must pass
   * the matching children itself.
   */
  public CampKeypointDecorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerView, @NonNull TextView leftKeypoint,
      @NonNull SelectableRoundedImageView leftTeacher, @NonNull LinearLayout leftView,
      @NonNull TextView rightKeypoint, @NonNull SelectableRoundedImageView rightTeacher,
      @NonNull LinearLayout rightView) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.leftKeypoint = leftKeypoint;
    this.leftTeacher = leftTeacher;
    this.leftView = leftView;
    this.rightKeypoint = rightKeypoint;
    this.rightTeacher = rightTeacher;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampKeypointDecorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampKeypointDecorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camp_keypoint_decor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so each side's views are found wherever they sit
   * under the root. The order here decides which ID is reported when several are missing: if both
   * left_teacher and right_view are absent, left_teacher is named.
   */
  @NonNull
  public static CampKeypointDecorViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.center_view;
      FrameLayout centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.left_keypoint;
      TextView leftKeypoint = rootView.findViewById(id);
      if (leftKeypoint == null) {
        break missingId;
      }

      id = R.id.left_teacher;
      SelectableRoundedImageView leftTeacher = rootView.findViewById(id);
      if (leftTeacher == null) {
        break missingId;
      }

      id = R.id.left_view;
      LinearLayout leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_keypoint;
      TextView rightKeypoint = rootView.findViewById(id);
      if (rightKeypoint == null) {
        break missingId;
      }

      id = R.id.right_teacher;
      SelectableRoundedImageView rightTeacher = rootView.findViewById(id);
      if (rightTeacher == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all seven children exist.
      return new CampKeypointDecorViewBinding((ConstraintLayout) rootView, centerView, leftKeypoint,
          leftTeacher, leftView, rightKeypoint, rightTeacher, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
