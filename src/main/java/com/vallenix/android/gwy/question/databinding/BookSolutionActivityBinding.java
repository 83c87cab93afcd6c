/*
 * Binds the book solution layout, whose LinearLayout root holds an exercise bar and a pager.
 * inflate creates the tree and hands it to bind. bind checks the two required children in order
 * and throws on the first one absent.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;

import androidx.viewbinding.ViewBinding;

public final class BookSolutionActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set to the same object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ExerciseBar solutionBar;

  @NonNull
  public final FbViewPager solutionViewPager;

  public BookSolutionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ExerciseBar solutionBar,
      @NonNull FbViewPager solutionViewPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.solutionBar = solutionBar;
    this.solutionViewPager = solutionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSolutionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSolutionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the attach step follows manually so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.book_solution_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSolutionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container, so it needs no lookup or null check; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Assigned before the lookup so that a missing bar leaves its ID in id for the error
      // message.
      id = R.id.solution_bar;
      ExerciseBar solutionBar = rootView.findViewById(id);
      if (solutionBar == null) {
        break missingId;
      }

      // Checked only after the bar is found; if both views are missing, the error names
      // solution_bar, because it is checked first.
      id = R.id.solution_view_pager;
      FbViewPager solutionViewPager = rootView.findViewById(id);
      if (solutionViewPager == null) {
        break missingId;
      }

      return new BookSolutionActivityBinding((LinearLayout) rootView, containerLayout, solutionBar,
          solutionViewPager);
    }
    // Converts the numeric ID into its resource name so the exception shows a readable identifier
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
