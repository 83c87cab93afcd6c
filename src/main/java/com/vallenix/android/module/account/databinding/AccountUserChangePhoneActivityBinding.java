/*
 * Binds the five child views of the change-phone screen layout: a back image, a SubmitButton, two
 * LoginInputCell fields and a VeriCodeCountDownView. inflate creates the tree and bind checks
 * every child in a fixed order, throwing on the first one missing. An instance returned by bind
 * therefore holds all five, and the fields are final.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;

import androidx.viewbinding.ViewBinding;

public final class AccountUserChangePhoneActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SubmitButton finishBtn;

  @NonNull
  public final LoginInputCell inputNewMobile;

  @NonNull
  public final LoginInputCell inputVerifyCode;

  @NonNull
  public final VeriCodeCountDownView verifyCodeBtn;

  /**
   * Stores its arguments unchecked; the non-null guarantee comes from bind, not from this
   * constructor.
   */
  public AccountUserChangePhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull SubmitButton finishBtn,
      @NonNull LoginInputCell inputNewMobile, @NonNull LoginInputCell inputVerifyCode,
      @NonNull VeriCodeCountDownView verifyCodeBtn) {
    this.rootView = rootView;
    this.back = back;
    this.finishBtn = finishBtn;
    this.inputNewMobile = inputNewMobile;
    this.inputVerifyCode = inputVerifyCode;
    this.verifyCodeBtn = verifyCodeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attachToRoot stays false and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.account_user_change_phone_activity, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserChangePhoneActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is set just before each lookup, a break leaves it holding the failed id. For
    // example, if input_new_mobile is absent, the message names it and the later lookups never
    // run.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      SubmitButton finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.input_new_mobile;
      // The result is cast to LoginInputCell, so a view with this id but of another class throws a
      // class cast error rather than being reported missing.
      LoginInputCell inputNewMobile = rootView.findViewById(id);
      if (inputNewMobile == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      LoginInputCell inputVerifyCode = rootView.findViewById(id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      VeriCodeCountDownView verifyCodeBtn = rootView.findViewById(id);
      if (verifyCodeBtn == null) {
        break missingId;
      }

      return new AccountUserChangePhoneActivityBinding((ConstraintLayout) rootView, back, finishBtn,
          inputNewMobile, inputVerifyCode, verifyCodeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
