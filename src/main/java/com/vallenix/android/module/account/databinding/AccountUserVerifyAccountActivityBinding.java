/*
 * Builds a holder for the account_user_verify_account_activity layout. Its six children are a back
 * image, two LoginInputCell inputs, a SubmitButton, an account TextView and a
 * VeriCodeCountDownView. inflate produces the tree and delegates to bind. bind finds each child by
 * ID in turn and constructs the holder only after all six lookups succeed. A missing child ends
 * the labelled block early and becomes a NullPointerException naming its ID.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;

import androidx.viewbinding.ViewBinding;

public final class AccountUserVerifyAccountActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LoginInputCell inputPassword;

  @NonNull
  public final LoginInputCell inputVerifyCode;

  @NonNull
  public final SubmitButton nextBtn;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final VeriCodeCountDownView verifyCodeBtn;

  public AccountUserVerifyAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LoginInputCell inputPassword,
      @NonNull LoginInputCell inputVerifyCode, @NonNull SubmitButton nextBtn,
      @NonNull TextView userAccount, @NonNull VeriCodeCountDownView verifyCodeBtn) {
    this.rootView = rootView;
    this.back = back;
    this.inputPassword = inputPassword;
    this.inputVerifyCode = inputVerifyCode;
    this.nextBtn = nextBtn;
    this.userAccount = userAccount;
    this.verifyCodeBtn = verifyCodeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserVerifyAccountActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserVerifyAccountActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // below. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.account_user_verify_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserVerifyAccountActivityBinding bind(@NonNull View rootView) {
    // Holds the most recent ID looked up, so after a break it identifies which required view was
    // not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input_password;
      LoginInputCell inputPassword = (LoginInputCell) rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      LoginInputCell inputVerifyCode = (LoginInputCell) rootView.findViewById(id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.next_btn;
      SubmitButton nextBtn = (SubmitButton) rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = (TextView) rootView.findViewById(id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      // The found view is cast to the custom countdown class. If the layout declares a different
      // class under this ID, the cast throws ClassCastException instead of the missing-view error.
      VeriCodeCountDownView verifyCodeBtn = (VeriCodeCountDownView) rootView.findViewById(id);
      if (verifyCodeBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AccountUserVerifyAccountActivityBinding((ConstraintLayout) rootView, back,
          inputPassword, inputVerifyCode, nextBtn, userAccount, verifyCodeBtn);
    }
    // The resource name makes the failure message readable, for example ending in the entry name
    // of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
