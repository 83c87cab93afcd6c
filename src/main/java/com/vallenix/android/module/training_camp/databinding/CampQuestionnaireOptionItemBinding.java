/*
 * Wraps the camp_questionnaire_option_item layout, whose root element is itself a CheckBox. bind
 * needs no lookups: it rejects null, casts the root, and stores it in both fields.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampQuestionnaireOptionItemBinding implements ViewBinding {

  @NonNull
  public final CheckBox rootView;

  @NonNull
  public final CheckBox checkBox;

  public CampQuestionnaireOptionItemBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CampQuestionnaireOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampQuestionnaireOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camp_questionnaire_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampQuestionnaireOptionItemBinding bind(@NonNull View rootView) {
    // Fails with the parameter name instead of a view ID, since there is no child whose absence
    // could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CheckBox. checkBox and rootView then
    // hold the same object.
    CheckBox checkBox = (CheckBox) rootView;

    return new CampQuestionnaireOptionItemBinding((CheckBox) rootView, checkBox);
  }
}
