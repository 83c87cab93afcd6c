/*
 * Holds typed references to the withdraw-apply dialog's views under a RelativeLayout root: two
 * text inputs, a close icon, a description, a title and a submit label. Callers either inflate
 * through one of the two overloads or pass an existing root to bind. Both paths end in bind, which
 * looks up every required id in turn. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class WalletWithdrawApplyDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText aliPayAccountInput;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView describe;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given without checking them; bind is the path that proves each one is
   * present.
   */
  public WalletWithdrawApplyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText aliPayAccountInput, @NonNull ImageView closeBtn, @NonNull TextView describe,
      @NonNull EditText nameInput, @NonNull TextView submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.aliPayAccountInput = aliPayAccountInput;
    this.closeBtn = closeBtn;
    this.describe = describe;
    this.nameInput = nameInput;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletWithdrawApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWithdrawApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_withdraw_apply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWithdrawApplyDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labelled block leaves it holding the id
    // that failed; e.g. if only nameInput is missing, three lookups succeed and id ends at
    // R.id.nameInput.
    int id;
    missingId: {
      id = R.id.aliPayAccountInput;
      EditText aliPayAccountInput = rootView.findViewById(id);
      if (aliPayAccountInput == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new WalletWithdrawApplyDialogBinding((RelativeLayout) rootView, aliPayAccountInput,
          closeBtn, describe, nameInput, submitBtn, title);
    }
    // Turns the failing int id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
