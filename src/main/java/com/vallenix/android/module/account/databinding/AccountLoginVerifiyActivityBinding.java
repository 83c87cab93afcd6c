/*
 * Binds the views of the code-verification login layout: a back image, mobile and code input
 * cells, a countdown view under verify_code_btn, a submit button, a title and a text view for
 * password login. inflate loads the layout and hands its root to bind. bind finds the seven child
 * views in order and constructs the instance only if every one exists, throwing a
 * NullPointerException that names the first absent view. getRoot yields the ConstraintLayout root.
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

public final class AccountLoginVerifiyActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LoginInputCell inputMobile;

  @NonNull
  public final LoginInputCell inputVerifyCode;

  /**
   * A TextView here, whereas verifyLogin is a SubmitButton; in the password-login binding of the
   * same package these two types are the other way round.
   */
  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final TextView titleVerify;

  /**
   * Read from id verify_code_btn and typed as VeriCodeCountDownView, so the layout must use that
   * class or a subclass.
   */
  @NonNull
  public final VeriCodeCountDownView verifyCodeButton;

  @NonNull
  public final SubmitButton verifyLogin;

  /**
   * inputMobile and inputVerifyCode share the LoginInputCell type, so swapping them in the call
   * would still compile; bind passes them in declaration order.
   */
  public AccountLoginVerifiyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LoginInputCell inputMobile,
      @NonNull LoginInputCell inputVerifyCode, @NonNull TextView passwordLogin,
      @NonNull TextView titleVerify, @NonNull VeriCodeCountDownView verifyCodeButton,
      @NonNull SubmitButton verifyLogin) {
    this.rootView = rootView;
    this.back = back;
    this.inputMobile = inputMobile;
    this.inputVerifyCode = inputVerifyCode;
    this.passwordLogin = passwordLogin;
    this.titleVerify = titleVerify;
    this.verifyCodeButton = verifyCodeButton;
    this.verifyLogin = verifyLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginVerifiyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root lacks parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginVerifiyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches below if asked, so the return value stays the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.account_login_verifiy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginVerifiyActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // On a failed check, control leaves the block with id naming that view; for example, without
    // verify_code_btn the five earlier lookups succeed and the message names verify_code_btn.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      LoginInputCell inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      LoginInputCell inputVerifyCode = rootView.findViewById(id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.title_verify;
      TextView titleVerify = rootView.findViewById(id);
      if (titleVerify == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      VeriCodeCountDownView verifyCodeButton = rootView.findViewById(id);
      if (verifyCodeButton == null) {
        break missingId;
      }

      id = R.id.verify_login;
      SubmitButton verifyLogin = rootView.findViewById(id);
      if (verifyLogin == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires the layout root to be a
      // ConstraintLayout.
      return new AccountLoginVerifiyActivityBinding((ConstraintLayout) rootView, back, inputMobile,
          inputVerifyCode, passwordLogin, titleVerify, verifyCodeButton, verifyLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
