/*
 * Keeps typed references to the views of the password-retrieval layout: a back image, mobile,
 * new-password and verification-code input cells, a rules tip, a title, a countdown view under the
 * verify_code_btn id, and a commit SubmitButton. inflate loads the layout and passes its root to
 * bind. bind looks up the eight child views by id and builds the instance only when all of them
 * are present. Otherwise it throws a NullPointerException carrying the missing view's resource
 * name.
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

public final class AccountLoginPasswordRetrieveActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SubmitButton commit;

  @NonNull
  public final LoginInputCell inputMobile;

  @NonNull
  public final LoginInputCell inputPasswordNew;

  @NonNull
  public final LoginInputCell inputVerifyCode;

  @NonNull
  public final TextView passwordRulesTip;

  @NonNull
  public final TextView titleVerify;

  /**
   * Filled from the view whose id is verify_code_btn, not from an id spelled like the field.
   */
  @NonNull
  public final VeriCodeCountDownView verifyCodeButton;

  /**
   * Assigns fields only; the argument order must match the call in bind, since three parameters
   * share the LoginInputCell type and a swapped pair would still compile.
   */
  public AccountLoginPasswordRetrieveActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull SubmitButton commit, @NonNull LoginInputCell inputMobile,
      @NonNull LoginInputCell inputPasswordNew, @NonNull LoginInputCell inputVerifyCode,
      @NonNull TextView passwordRulesTip, @NonNull TextView titleVerify,
      @NonNull VeriCodeCountDownView verifyCodeButton) {
    this.rootView = rootView;
    this.back = back;
    this.commit = commit;
    this.inputMobile = inputMobile;
    this.inputPasswordNew = inputPasswordNew;
    this.inputVerifyCode = inputVerifyCode;
    this.passwordRulesTip = passwordRulesTip;
    this.titleVerify = titleVerify;
    this.verifyCodeButton = verifyCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginPasswordRetrieveActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent-derived LayoutParams and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginPasswordRetrieveActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape LayoutParams while inflate
    // still returns the layout's own root; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.account_login_password_retrieve_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginPasswordRetrieveActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed check breaks out of this block to the lines after it, where id names the absent
    // view; for example, if title_verify is missing, the six lookups before it succeed and the
    // exception cites title_verify.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commit;
      SubmitButton commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      LoginInputCell inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_password_new;
      LoginInputCell inputPasswordNew = rootView.findViewById(id);
      if (inputPasswordNew == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      LoginInputCell inputVerifyCode = rootView.findViewById(id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.password_rules_tip;
      TextView passwordRulesTip = rootView.findViewById(id);
      if (passwordRulesTip == null) {
        break missingId;
      }

      id = R.id.title_verify;
      TextView titleVerify = rootView.findViewById(id);
      if (titleVerify == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      // The view must be a VeriCodeCountDownView or a subclass; any other class under this id
      // makes the assignment throw ClassCastException.
      VeriCodeCountDownView verifyCodeButton = rootView.findViewById(id);
      if (verifyCodeButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so the instance never holds a null
      // field; the cast needs a ConstraintLayout root.
      return new AccountLoginPasswordRetrieveActivityBinding((ConstraintLayout) rootView, back,
          commit, inputMobile, inputPasswordNew, inputVerifyCode, passwordRulesTip, titleVerify,
          verifyCodeButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
