/*
 * Collects typed references to the views of the account_oa_login_activity layout. Its LinearLayout
 * root holds a TitleBar, and account, password, verification-code and image-captcha input cells.
 * It also holds the captcha image inside a FrameLayout container, an updateImageCaptcha image, and
 * text views for login, password retrieval and the code button. inflate loads the layout and gives
 * its root to bind. bind checks the eleven child views by id in order and builds the instance only
 * when all of them are found; otherwise a NullPointerException names the missing view's resource.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;

import androidx.viewbinding.ViewBinding;

public final class AccountOaLoginActivityBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the other account bindings, so getRoot
   * returns that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCaptcha;

  /**
   * The container and the captcha image are separate fields, each found by its own id.
   */
  @NonNull
  public final FrameLayout imageCaptchaContainer;

  @NonNull
  public final LoginInputCell imageCaptchaInput;

  @NonNull
  public final LoginInputCell inputAccount;

  @NonNull
  public final LoginInputCell inputPassword;

  @NonNull
  public final LoginInputCell inputVerifyCode;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textRetrievePassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView updateImageCaptcha;

  /**
   * A plain TextView under verify_code_btn, while the same id maps to VeriCodeCountDownView in the
   * verify and retrieve bindings; the class in each layout has to match its binding.
   */
  @NonNull
  public final TextView verifyCodeButton;

  /**
   * Four LoginInputCell parameters sit side by side, so only the argument order in bind keeps
   * imageCaptchaInput, inputAccount, inputPassword and inputVerifyCode on their own views.
   */
  public AccountOaLoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCaptcha, @NonNull FrameLayout imageCaptchaContainer,
      @NonNull LoginInputCell imageCaptchaInput, @NonNull LoginInputCell inputAccount,
      @NonNull LoginInputCell inputPassword, @NonNull LoginInputCell inputVerifyCode,
      @NonNull TextView textLogin, @NonNull TextView textRetrievePassword,
      @NonNull TitleBar titleBar, @NonNull ImageView updateImageCaptcha,
      @NonNull TextView verifyCodeButton) {
    this.rootView = rootView;
    this.imageCaptcha = imageCaptcha;
    this.imageCaptchaContainer = imageCaptchaContainer;
    this.imageCaptchaInput = imageCaptchaInput;
    this.inputAccount = inputAccount;
    this.inputPassword = inputPassword;
    this.inputVerifyCode = inputVerifyCode;
    this.textLogin = textLogin;
    this.textRetrievePassword = textRetrievePassword;
    this.titleBar = titleBar;
    this.updateImageCaptcha = updateImageCaptcha;
    this.verifyCodeButton = verifyCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountOaLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountOaLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's LinearLayout; the parent, when
    // present, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.account_oa_login_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountOaLoginActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed null check breaks to the error lines with id left at that lookup; for example, if
    // text_login is absent, the six ids before it resolve and the exception names text_login.
    missingId: {
      id = R.id.image_captcha;
      ImageView imageCaptcha = rootView.findViewById(id);
      if (imageCaptcha == null) {
        break missingId;
      }

      id = R.id.image_captcha_container;
      FrameLayout imageCaptchaContainer = rootView.findViewById(id);
      if (imageCaptchaContainer == null) {
        break missingId;
      }

      id = R.id.image_captcha_input;
      LoginInputCell imageCaptchaInput = rootView.findViewById(id);
      if (imageCaptchaInput == null) {
        break missingId;
      }

      id = R.id.input_account;
      LoginInputCell inputAccount = rootView.findViewById(id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.input_password;
      LoginInputCell inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      LoginInputCell inputVerifyCode = rootView.findViewById(id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = rootView.findViewById(id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_retrieve_password;
      TextView textRetrievePassword = rootView.findViewById(id);
      if (textRetrievePassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The view under title_bar must be a TitleBar or a subclass, or the assignment throws
      // ClassCastException.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.update_image_captcha;
      ImageView updateImageCaptcha = rootView.findViewById(id);
      if (updateImageCaptcha == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      TextView verifyCodeButton = rootView.findViewById(id);
      if (verifyCodeButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; since all eleven lookups passed, no field of the
      // result is null.
      return new AccountOaLoginActivityBinding((LinearLayout) rootView, imageCaptcha,
          imageCaptchaContainer, imageCaptchaInput, inputAccount, inputPassword, inputVerifyCode,
          textLogin, textRetrievePassword, titleBar, updateImageCaptcha, verifyCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
