/*
 * Gives typed access to the privacy dialog layout: a FrameLayout root holding a title, a
 * description text and two text buttons. inflate loads the layout and passes the root to bind.
 * bind requires all four text views and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.account.R;
import androidx.viewbinding.ViewBinding;

public final class AccountLoginUserPrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under btn_privacy_negative; positiveButton likewise comes from btn_privacy_positive, and
   * the two descriptive texts from text_privacy_desc and text_privacy_title.
   */
  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView privacyDesc;

  @NonNull
  public final TextView privacyTitle;

  /**
   * All four text parameters share the TextView type, so only the order of the call in bind keeps
   * each field on the right view.
   */
  public AccountLoginUserPrivacyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull TextView privacyDesc, @NonNull TextView privacyTitle) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.privacyDesc = privacyDesc;
    this.privacyTitle = privacyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginUserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginUserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog root itself; any attaching follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.account_login_user_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginUserPrivacyDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // For example, if text_privacy_desc is absent, both buttons are found, the break leaves id at
    // text_privacy_desc, and the exception names it.
    missingId: {
      id = R.id.btn_privacy_negative;
      TextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_privacy_positive;
      TextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.text_privacy_desc;
      TextView privacyDesc = rootView.findViewById(id);
      if (privacyDesc == null) {
        break missingId;
      }

      id = R.id.text_privacy_title;
      TextView privacyTitle = rootView.findViewById(id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new AccountLoginUserPrivacyDialogBinding((FrameLayout) rootView, negativeButton,
          positiveButton, privacyDesc, privacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
