/*
 * Copies views from a layout into the login activity's view fields and clears them again. The
 * constructor looks up nine views by id and assigns each to its field, and unbind nulls the same
 * nine fields. The binding may be cleared only once.
 */
package com.vallenix.android.module.account.login.oa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.ui.RichInputCell;

import butterknife.internal.Utils;

/**
 * Holds the activity until unbind; the null target marks the binding as cleared.
 */
public class AbstractEmployeeLoginActivity_ViewBinding implements Unbinder {
  public AbstractEmployeeLoginActivity target;

  /**
   * Each lookup requires the view to exist with the given type; the quoted field name goes into
   * the error raised when a view is missing or has a different type.
   */
  @UiThread
  public AbstractEmployeeLoginActivity_ViewBinding(AbstractEmployeeLoginActivity target,
      View source) {
    this.target = target;

    target.accountInputView = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'accountInputView'", RichInputCell.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInputView'", LoginInputCell.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.input_verify_code, "field 'verifyCodeInput'", LoginInputCell.class);
    target.verifyCodeBtn = Utils.findRequiredViewAsType(source, R.id.verify_code_btn, "field 'verifyCodeBtn'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.text_login, "field 'loginBtn'", TextView.class);
    target.imageCaptchaContainer = Utils.findRequiredViewAsType(source, R.id.image_captcha_container, "field 'imageCaptchaContainer'", ViewGroup.class);
    target.imageCaptchaView = Utils.findRequiredViewAsType(source, R.id.image_captcha, "field 'imageCaptchaView'", ImageView.class);
    target.updateImageCaptchaView = Utils.findRequiredViewAsType(source, R.id.update_image_captcha, "field 'updateImageCaptchaView'", ImageView.class);
    target.imageCaptchaInputView = Utils.findRequiredViewAsType(source, R.id.image_captcha_input, "field 'imageCaptchaInputView'", LoginInputCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractEmployeeLoginActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountInputView = null;
    target.passwordInputView = null;
    target.verifyCodeInput = null;
    target.verifyCodeBtn = null;
    target.loginBtn = null;
    target.imageCaptchaContainer = null;
    target.imageCaptchaView = null;
    target.updateImageCaptchaView = null;
    target.imageCaptchaInputView = null;
  }
}
