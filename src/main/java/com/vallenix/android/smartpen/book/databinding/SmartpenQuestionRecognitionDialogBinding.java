/*
 * Binds the smartpen_question_recognition_dialog layout: a ConstraintLayout root holding negative
 * and positive RoundCornerButtons, a dialog_content container, a message background with its
 * bottom view, a content background bottom view, and text views for message content, message title
 * and title. The inflate overloads create the tree and pass it to bind. bind checks nine ids in a
 * fixed order and throws a NullPointerException naming the first one not found. The root view
 * itself fills two fields.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class SmartpenQuestionRecognitionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundCornerButton btnNegative;

  @NonNull
  public final RoundCornerButton btnPositive;

  @NonNull
  public final View contentBgBottom;

  /**
   * This is the same object as rootLayout, because bind passes the cast root for both parameters;
   * a change through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final RoundCornerButton messageBg;

  @NonNull
  public final View messageBgBottom;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView title;

  public SmartpenQuestionRecognitionDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundCornerButton btnNegative, @NonNull RoundCornerButton btnPositive,
      @NonNull View contentBgBottom, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout dialogContent,
      @NonNull RoundCornerButton messageBg, @NonNull View messageBgBottom,
      @NonNull TextView messageContent, @NonNull TextView messageTitle, @NonNull TextView title) {
    // Assignments are unchecked; the non-null guarantee comes from bind, so a direct constructor
    // call relies on its caller for that.
    this.rootLayout = rootLayout;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentBgBottom = contentBgBottom;
    this.rootContainer = rootContainer;
    this.dialogContent = dialogContent;
    this.messageBg = messageBg;
    this.messageBgBottom = messageBgBottom;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmartpenQuestionRecognitionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenQuestionRecognitionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root with the parent's layout params and leaves
    // adding to the next step; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.smartpen_question_recognition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenQuestionRecognitionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The throw below is reached only through a break, with id naming the failed lookup; a full
    // pass returns from inside the block.
    missingId: {
      id = R.id.btn_negative;
      RoundCornerButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      RoundCornerButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.content_bg_bottom;
      View contentBgBottom = rootView.findViewById(id);
      if (contentBgBottom == null) {
        break missingId;
      }

      // The root view doubles as the dialog container.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The root cast above runs after the first three lookups, so a missing btn_negative,
      // btn_positive or content_bg_bottom is reported by id even if the root is not a
      // ConstraintLayout. Otherwise, a wrong root type throws ClassCastException before
      // dialog_content is checked.
      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.message_bg;
      RoundCornerButton messageBg = rootView.findViewById(id);
      if (messageBg == null) {
        break missingId;
      }

      id = R.id.message_bg_bottom;
      View messageBgBottom = rootView.findViewById(id);
      if (messageBgBottom == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SmartpenQuestionRecognitionDialogBinding(rootContainer, btnNegative,
          btnPositive, contentBgBottom, rootContainer, dialogContent, messageBg, messageBgBottom,
          messageContent, messageTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
