/*
 * Connects the password login screen to its layout: the constructor assigns each of the twelve
 * annotated fields from the inflated source, and unbind sets them back to null. Click handling is
 * not bound here; PasswordLoginActivity sets its own listeners in initViews.
 */
package com.vallenix.android.module.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;

import butterknife.internal.Utils;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null value means the bindings were
     * already released.
     */
    public PasswordLoginActivity target;

    /**
     * Every lookup is required, so a missing id or a wrong view type fails here instead of
     * surfacing later as a null field in initViews.
     */
    @UiThread
    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target, View source) {
        this.target = target;

        target.backImg = Utils.findRequiredViewAsType(source, R.id.back, "field 'backImg'", ImageView.class);
        target.accountInput = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'accountInput'", LoginInputCell.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInput'", LoginInputCell.class);
        target.passwordLoginBtn = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLoginBtn'", SubmitButton.class);
        target.verifyLoginBtn = Utils.findRequiredViewAsType(source, R.id.verify_login, "field 'verifyLoginBtn'", TextView.class);
        target.retrievePassword = Utils.findRequiredView(source, R.id.retrieve_password, "field 'retrievePassword'");
        target.agreementLink = Utils.findRequiredView(source, R.id.user_agreement_link, "field 'agreementLink'");
        target.privacyLink = Utils.findRequiredView(source, R.id.privacy_link, "field 'privacyLink'");
        target.imageCaptchaInput = Utils.findRequiredViewAsType(source, R.id.input_image_captcha, "field 'imageCaptchaInput'", LoginInputCell.class);
        target.imageCaptchaView = Utils.findRequiredViewAsType(source, R.id.image_captcha, "field 'imageCaptchaView'", ImageView.class);
        target.updateImageCaptcha = Utils.findRequiredView(source, R.id.update_image_captcha, "field 'updateImageCaptcha'");
        target.privacyCheckbox = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox, "field 'privacyCheckbox'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordLoginActivity target = this.target;
        // A second unbind throws instead of silently clearing an activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views; any listener code
        // that runs after unbind would find them null.
        target.backImg = null;
        target.accountInput = null;
        target.passwordInput = null;
        target.passwordLoginBtn = null;
        target.verifyLoginBtn = null;
        target.retrievePassword = null;
        target.agreementLink = null;
        target.privacyLink = null;
        target.imageCaptchaInput = null;
        target.imageCaptchaView = null;
        target.updateImageCaptcha = null;
        target.privacyCheckbox = null;
    }
}
