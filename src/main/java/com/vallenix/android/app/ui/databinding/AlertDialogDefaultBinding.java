/*
 * Binds the default alert dialog layout. inflate builds the view tree, bind looks up the content
 * area, message, both buttons and title, and the binding keeps them as final fields. Lookups run
 * in a fixed order, and the first missing view stops binding with an exception that names it.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class AlertDialogDefaultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  /**
   * Not a child view: bind stores the root itself here, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final RoundCornerButton negativeButton;

  @NonNull
  public final RoundCornerButton positiveButton;

  @NonNull
  public final TextView dialogTitle;

  public AlertDialogDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dialogContent, @NonNull RelativeLayout dialogLayout,
      @NonNull TextView dialogMessage, @NonNull RoundCornerButton negativeButton,
      @NonNull RoundCornerButton positiveButton, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogLayout = dialogLayout;
    this.dialogMessage = dialogMessage;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach and addView is called afterwards, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDefaultBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so that after a break getResourceName reports the id whose
    // view came back null.
    int id;
    missingId: {
      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here and again when the binding is built; a root of
      // another type throws ClassCastException.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_negative_btn;
      RoundCornerButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_btn;
      RoundCornerButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new AlertDialogDefaultBinding((RelativeLayout) rootView, dialogContent, dialogLayout,
          dialogMessage, negativeButton, positiveButton, dialogTitle);
    }
    // Reached only through a break, that is, when one required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
