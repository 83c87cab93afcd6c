/*
 * Binds the alert_dialog_default_normal layout, holding its content area, message, two buttons and
 * title as final fields. bind checks each view in a fixed order, and the first one not found ends
 * binding with an exception naming its resource id.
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

public final class AlertDialogDefaultNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  /**
   * The root itself, not a child; bind assigns the cast root, so this and rootView are one object.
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

  public AlertDialogDefaultNormalBinding(@NonNull RelativeLayout rootView,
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
  public static AlertDialogDefaultNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by an explicit addView after inflating with false, so a null parent fails
   * only when attachToParent is true.
   */
  @NonNull
  public static AlertDialogDefaultNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_default_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDefaultNormalBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the exception after a break names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast and the one in the constructor call throw
      // ClassCastException otherwise.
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

      return new AlertDialogDefaultNormalBinding((RelativeLayout) rootView, dialogContent,
          dialogLayout, dialogMessage, negativeButton, positiveButton, dialogTitle);
    }
    // Only reachable by breaking out of the labeled block when a lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
