/*
 * Wraps the submit-exercise layout so callers reach its commit button, list and title bar through
 * typed fields instead of repeated lookups. The two inflate overloads build the view tree and pass
 * it to bind. bind resolves each required child by ID and either returns a fully populated
 * instance or throws, naming the first child it could not find.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class ActivitySubmitExerciseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final RoundCornerButton commitButton;
  @NonNull
  public final ListView listView;
  @NonNull
  public final TitleBar titleBar;

  public ActivitySubmitExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerButton commitButton, @NonNull ListView listView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes have no container to turn them
    // into layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params here and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_submit_exercise, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitExerciseBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still identifies the missing
    // view.
    int id;
    // Each failed lookup breaks out of this block to the error path, skipping the constructor call
    // at its end.
    missingId: {
      id = R.id.btn_commit;
      RoundCornerButton commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySubmitExerciseBinding((LinearLayout) rootView, commitButton, listView,
          titleBar);
    }
    // For example, if btn_commit is found but list_view is not, id still equals R.id.list_view at
    // the break, so the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
