/*
 * Holds the views of the camp_questionnaire_dialog layout: a FrameLayout root, a RecyclerView of
 * options, submit and top images, and a title text. inflate produces the tree and passes its root
 * to bind. bind resolves options, submit, title and top in that order, and throws a
 * NullPointerException with the resource name of the first that is absent.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampQuestionnaireDialogBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Only the view is bound here. A RecyclerView still needs a layout manager and an adapter from
   * the caller before it shows any items.
   */
  @NonNull
  public final RecyclerView options;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView top;

  public CampQuestionnaireDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView options, @NonNull ImageView submit, @NonNull TextView title,
      @NonNull ImageView top) {
    this.rootView = rootView;
    this.options = options;
    this.submit = submit;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampQuestionnaireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampQuestionnaireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens below, so bind is always given the
    // dialog's root FrameLayout.
    View root = inflater.inflate(R.layout.camp_questionnaire_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampQuestionnaireDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.options;
      RecyclerView options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another type fails
      // with ClassCastException here. No field other than rootView refers to the root.
      return new CampQuestionnaireDialogBinding((FrameLayout) rootView, options, submit, title,
          top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
