/*
 * Binds one option row of the math exercise list: a RelativeLayout root showing the option text
 * and a solution image. bind takes the root itself as the container and then requires the two
 * child views. It throws, naming the first one missing. inflate builds the row, optionally
 * attaches it, and then delegates to bind.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import androidx.viewbinding.ViewBinding;

public final class ExerciseMathOptionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView optionSolutionImage;

  @NonNull
  public final TextView optionValue;

  public ExerciseMathOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView optionSolutionImage,
      @NonNull TextView optionValue) {
    this.rootView = rootView;
    this.container = container;
    this.optionSolutionImage = optionSolutionImage;
    this.optionValue = optionValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the row its layout params without attaching, so a list adapter can pass
    // attachToParent false and add the row itself.
    View root = inflater.inflate(R.layout.exercise_math_option_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as the container without a lookup; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      // The ID is set before each lookup so that the error path reports the right view.
      id = R.id.option_solution_image;
      ImageView optionSolutionImage = rootView.findViewById(id);
      if (optionSolutionImage == null) {
        break missingId;
      }

      // Reached only when the solution image exists; if both are absent, option_solution_image is
      // the one reported.
      id = R.id.option_value;
      TextView optionValue = rootView.findViewById(id);
      if (optionValue == null) {
        break missingId;
      }

      return new ExerciseMathOptionItemBinding((RelativeLayout) rootView, container,
          optionSolutionImage, optionValue);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
