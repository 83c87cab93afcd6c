/*
 * Holds direct references to the views of the im_phrase_confirm_diloag layout: a RelativeLayout
 * root, a ConstraintLayout content area, a ScrollView, title and message TextViews, and two
 * RoundCornerButtons. Both inflate overloads end in bind, which looks up five children by ID and
 * builds an instance only if all are present. The root is passed to the constructor twice, once as
 * rootView and once as rootContainer. Several field names differ from their IDs: negativeButton
 * comes from R.id.dialog_negative_btn and positiveButton from R.id.dialog_positive_btn.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class ImPhraseConfirmDiloagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  /**
   * Always the same object as rootView. bind takes it from the root itself and not from a lookup,
   * so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView dialogMessage;

  /**
   * Found by R.id.dialog_negative_btn, not by a negative_button ID. Renaming the ID in the layout
   * needs a matching change in bind.
   */
  @NonNull
  public final RoundCornerButton negativeButton;

  @NonNull
  public final RoundCornerButton positiveButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Found by R.id.scroll_view. It is the last lookup, so it is reported only when every earlier
   * child is present.
   */
  @NonNull
  public final ScrollView scrollView;

  public ImPhraseConfirmDiloagBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dialogContent, @NonNull RelativeLayout rootContainer,
      @NonNull TextView dialogMessage, @NonNull RoundCornerButton negativeButton,
      @NonNull RoundCornerButton positiveButton, @NonNull TextView dialogTitle,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.rootContainer = rootContainer;
    this.dialogMessage = dialogMessage;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.dialogTitle = dialogTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImPhraseConfirmDiloagBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and with no parent its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImPhraseConfirmDiloagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's LayoutParams. Adding the root to
    // the parent is the separate step below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.im_phrase_confirm_diloag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImPhraseConfirmDiloagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // dialog_content is looked up first. If it and dialog_title are both absent, the error names
      // dialog_content.
      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      // This step sets no ID, so id keeps the ID of dialog_content. The cast throws a
      // ClassCastException at this point, before the remaining lookups, if the root is not a
      // RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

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

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast again and passed together with rootContainer, so both fields refer to one
      // view.
      return new ImPhraseConfirmDiloagBinding((RelativeLayout) rootView, dialogContent,
          rootContainer, dialogMessage, negativeButton, positiveButton, dialogTitle, scrollView);
    }
    // The message ends with the full name of the ID that failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
