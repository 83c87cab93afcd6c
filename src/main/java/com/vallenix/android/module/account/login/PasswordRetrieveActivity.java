/*
 * Resets a forgotten password in two requests. onCreate finds the inputs, fills in the saved
 * account when it is a phone number, and links the code button and the submit button to the
 * inputs. sendVerifyCode checks the number, starts the countdown and asks for a code with the
 * purpose retrieve. submit checks the number, code and password locally, encrypts the password and
 * sends the reset. On success the saved password is cleared, the number becomes the saved account,
 * and the page closes.
 */
package com.vallenix.android.module.account.login;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;

import retrofit2.Response;
import unnamed.AccountApi;
import unnamed.AccountValidator;
import unnamed.PasswordCrypto;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Forgotten password: the phone number is verified by SMS code and a new password is set.
 */
@Route({"/account/login/password/retrieve"})
public class PasswordRetrieveActivity extends BaseActivity {

    public LoginInputCell mobileInput;
    public LoginInputCell verifyCodeInput;
    public LoginInputCell newPasswordInput;
    public VeriCodeCountDownView verifyCodeBtn;
    public SubmitButton commitBtn;

    @Override
    public int getLayoutResId() {
        return R.layout.account_login_password_retrieve_activity;
    }

    @Override
    public boolean shouldRedirectToHome() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobileInput = findViewById(R.id.input_mobile);
        verifyCodeInput = findViewById(R.id.input_verify_code);
        newPasswordInput = findViewById(R.id.input_password_new);
        verifyCodeBtn = findViewById(R.id.verify_code_btn);
        commitBtn = findViewById(R.id.commit);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        mobileInput.setDeleteSign();
        // Only a saved account that passes the phone check is copied in; otherwise the field
        // starts empty.
        if (RegUtils.isPhoneNumber(UserManager.getInstance().getAccount())) {
            mobileInput.setInputText(UserManager.getInstance().getAccount(), true);
        }
        verifyCodeBtn.setRelatedPhoneInputView(mobileInput);
        // Sets the button's starting state from the text filled in above, and the line above links
        // the button to the phone input.
        verifyCodeBtn.setEnabled(RegUtils.isPhoneNumber(mobileInput.getInputText()));
        verifyCodeBtn.setOnClickListener(v -> sendVerifyCode());
        commitBtn.setRelatedInputView(mobileInput, verifyCodeInput, newPasswordInput);
        commitBtn.setOnClickListener(v -> submit());
    }

    public final void sendVerifyCode() {
        String phone = mobileInput.getInputText();
        if (!RegUtils.isPhoneNumber(phone)) {
            ToastUtils.toastRes(R.string.tip_mobile_invalid);
            return;
        }
        // The countdown starts before the request, so the button is busy at once. If the request
        // fails, handleError resets the button so a new code can be asked for.
        verifyCodeBtn.startCountdown();
        AccountApi.getApi().sendPhoneVerification(phone, "retrieve")
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.toastRes(R.string.tip_mobile_verify_code_sent);
                        // Moves the cursor to the code field for the code just sent.
                        verifyCodeInput.getInputView().requestFocus();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        verifyCodeBtn.resetToSend();
                    }
                });
    }

    public final void submit() {
        // Declared final because the success callback saves it as the account.
        final String phone = mobileInput.getInputText();
        String code = verifyCodeInput.getInputText();
        String password = newPasswordInput.getInputText();
        // The checks run in the order phone, code, password, and each failure shows its own toast
        // and returns before any request.
        if (!RegUtils.isPhoneNumber(phone)) {
            ToastUtils.toastRes(R.string.tip_mobile_invalid);
            return;
        }
        if (StringUtils2.isEmpty(code)) {
            ToastUtils.toastRes(R.string.tip_veri_code_empty);
            return;
        }
        // An empty result means the password passed, and any other text is the error to show.
        String passwordError = AccountValidator.checkPassword(getSelf(), password);
        if (!StringUtils2.isEmpty(passwordError)) {
            ToastUtils.toast(passwordError);
            return;
        }
        String encrypted;
        // If encryption throws, the reset-failed message is shown and nothing is sent.
        try {
            encrypted = PasswordCrypto.encrypt(password);
        } catch (Exception e) {
            ToastUtils.toastRes(R.string.account_user_reset_password_failed);
            return;
        }
        // Shown only after every local check, so the early returns above never leave a dialog
        // open; onFinish dismisses it.
        dialogManager.showDialog(getSelf(), "");
        // Sends the encrypted password and the code, never the plain text the user typed.
        AccountApi.getApi().resetPassword(phone, encrypted, code)
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.toastRes(R.string.account_login_password_reset_success);
                        // The saved password no longer works; the account is kept for the login page.
                        UserManager.getInstance().clearPassword();
                        UserManager.getInstance().saveAccount(phone);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogManager.dismissDialog();
                    }
                });
    }
}
