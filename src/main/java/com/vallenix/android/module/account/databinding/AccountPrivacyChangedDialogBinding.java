/*
 * Gives typed access to the views of the privacy-change dialog layout. Both inflate overloads end
 * in bind, which checks that all six child views exist before building an instance, so a layout
 * lacking any required id fails at creation rather than at first use. The fields are final and set
 * once by the constructor.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class AccountPrivacyChangedDialogBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout for this field, so a layout whose top element
   * has another type fails with a class cast error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPrivacyNegative;

  @NonNull
  public final RoundCornerButton btnPrivacyPositive;

  @NonNull
  public final ScrollView privacyContent;

  @NonNull
  public final TextView privacyNote;

  @NonNull
  public final TextView textPrivacyDesc;

  @NonNull
  public final TextView textPrivacyTitle;

  public AccountPrivacyChangedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPrivacyNegative, @NonNull RoundCornerButton btnPrivacyPositive,
      @NonNull ScrollView privacyContent, @NonNull TextView privacyNote,
      @NonNull TextView textPrivacyDesc, @NonNull TextView textPrivacyTitle) {
    this.rootView = rootView;
    this.btnPrivacyNegative = btnPrivacyNegative;
    this.btnPrivacyPositive = btnPrivacyPositive;
    this.privacyContent = privacyContent;
    this.privacyNote = privacyNote;
    this.textPrivacyDesc = textPrivacyDesc;
    this.textPrivacyTitle = textPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.account_privacy_changed_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step writes its id before the lookup, so after a break id names the missing view. With
    // several missing, the earliest in this order is reported: a layout lacking both
    // btn_privacy_negative and privacy_note reports the negative button.
    missingId: {
      id = R.id.btn_privacy_negative;
      TextView btnPrivacyNegative = rootView.findViewById(id);
      if (btnPrivacyNegative == null) {
        break missingId;
      }

      id = R.id.btn_privacy_positive;
      RoundCornerButton btnPrivacyPositive = rootView.findViewById(id);
      if (btnPrivacyPositive == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      ScrollView privacyContent = rootView.findViewById(id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_note;
      TextView privacyNote = rootView.findViewById(id);
      if (privacyNote == null) {
        break missingId;
      }

      id = R.id.text_privacy_desc;
      TextView textPrivacyDesc = rootView.findViewById(id);
      if (textPrivacyDesc == null) {
        break missingId;
      }

      id = R.id.text_privacy_title;
      TextView textPrivacyTitle = rootView.findViewById(id);
      if (textPrivacyTitle == null) {
        break missingId;
      }

      return new AccountPrivacyChangedDialogBinding((ConstraintLayout) rootView, btnPrivacyNegative,
          btnPrivacyPositive, privacyContent, privacyNote, textPrivacyDesc, textPrivacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
