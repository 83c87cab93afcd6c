/*
 * Binds the math exercise screen: a ConstraintLayout root with a custom title bar (back icon,
 * background, title, time area), a question index label and a pager. bind looks up the six
 * children in a fixed order and returns an instance only when all six exist. Otherwise it throws,
 * naming the first missing one. The inflate overloads create the tree and then delegate to bind.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import androidx.viewbinding.ViewBinding;

public final class ExerciseMathActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questionIndex;

  @NonNull
  public final ImageView titleBarBack;

  /**
   * Declared as a plain View, so callers get only the generic View API for it unless they cast.
   */
  @NonNull
  public final View titleBarBg;

  /**
   * Exposed as the LinearLayout that wraps the title bar's time display, letting callers show,
   * hide or fill that area as a unit.
   */
  @NonNull
  public final LinearLayout titleBarTimeWrapper;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final FbViewPager viewPager;

  public ExerciseMathActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionIndex, @NonNull ImageView titleBarBack, @NonNull View titleBarBg,
      @NonNull LinearLayout titleBarTimeWrapper, @NonNull TextView titleBarTitle,
      @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.questionIndex = questionIndex;
    this.titleBarBack = titleBarBack;
    this.titleBarBg = titleBarBg;
    this.titleBarTimeWrapper = titleBarTimeWrapper;
    this.titleBarTitle = titleBarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the attach, if requested, is done by
    // addView next.
    View root = inflater.inflate(R.layout.exercise_math_activity, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathActivityBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, which is what the error path reports.
    int id;
    missingId: {
      // Lookups run in field order (index, back, background, time wrapper, title, pager); when
      // several views are absent, only the earliest in this order is reported.
      id = R.id.question_index;
      TextView questionIndex = rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = rootView.findViewById(id);
      if (titleBarBack == null) {
        break missingId;
      }

      // Fetched as a plain View, so this lookup succeeds whatever widget type the layout uses for
      // the background.
      id = R.id.title_bar_bg;
      View titleBarBg = rootView.findViewById(id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar_time_wrapper;
      LinearLayout titleBarTimeWrapper = rootView.findViewById(id);
      if (titleBarTimeWrapper == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager must be an FbViewPager; findViewById's generic return is cast to that type on
      // assignment.
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every field is non-null at this point; the root cast throws ClassCastException unless the
      // layout's root is a ConstraintLayout.
      return new ExerciseMathActivityBinding((ConstraintLayout) rootView, questionIndex,
          titleBarBack, titleBarBg, titleBarTimeWrapper, titleBarTitle, viewPager);
    }
    // For example, with all views present except title_bar_title, id is R.id.title_bar_title here
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
