/*
 * Password-change screen. onCreate binds three inputs and the submit button. submit checks, in
 * order, old password present, new password accepted by AccountValidator, confirmation present,
 * then equality, and stops at the first failure with a toast. Both passwords are then encrypted
 * into an EditPassword body and sent while a progress dialog is shown. On success the stored
 * password is cleared and the screen closes.
 */
package com.vallenix.android.module.account.user;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.user.data.EditPassword;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import retrofit2.Response;
import unnamed.AccountApi;
import unnamed.AccountValidator;
import unnamed.PasswordCrypto;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Changes the password with the old one. Opened with isShowSimplePasswordTip when sign-in was
 * refused because the password is too simple, which shows the hint about it.
 */
@Route({"/account/login/password/reset"})
public class PasswordResetActivity extends BaseActivity {

    @RequestParam
    public boolean isShowSimplePasswordTip = false;

    public LoginInputCell oldPasswordInput;
    public LoginInputCell newPasswordInput;
    public LoginInputCell confirmPasswordInput;
    public SubmitButton commitBtn;

    @Override
    public int getLayoutResId() {
        return R.layout.account_user_password_reset_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oldPasswordInput = findViewById(R.id.input_password_old);
        newPasswordInput = findViewById(R.id.input_password_new);
        confirmPasswordInput = findViewById(R.id.input_password_new_confirm);
        commitBtn = findViewById(R.id.commit);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.simple_password_tip).setVisibility(isShowSimplePasswordTip ? View.VISIBLE : View.GONE);
        commitBtn.setRelatedInputView(oldPasswordInput, newPasswordInput, confirmPasswordInput);
        commitBtn.setOnClickListener(v -> submit());
    }

    public final void submit() {
        String oldPassword = oldPasswordInput.getInputText();
        String newPassword = newPasswordInput.getInputText();
        String confirm = confirmPasswordInput.getInputText();
        if (StringUtils2.isEmpty(oldPassword)) {
            ToastUtils.toastRes(R.string.account_user_old_password_empty);
            return;
        }
        // checkPassword returns an error text, or an empty one when the new password passes; that
        // text is toasted as is.
        String passwordError = AccountValidator.checkPassword(getSelf(), newPassword);
        if (!StringUtils2.isEmpty(passwordError)) {
            ToastUtils.toast(passwordError);
            return;
        }
        if (StringUtils2.isEmpty(confirm)) {
            ToastUtils.toastRes(R.string.tip_password_confirm_empty);
            return;
        }
        // The comparison is exact: case-sensitive and with no trimming.
        if (!newPassword.equals(confirm)) {
            ToastUtils.toastRes(R.string.tip_password_different);
            return;
        }
        EditPassword body;
        // An encryption failure aborts before the dialog is shown or a request is made, so nothing
        // needs to be dismissed.
        try {
            body = new EditPassword(PasswordCrypto.encrypt(oldPassword), PasswordCrypto.encrypt(newPassword));
        } catch (Exception e) {
            ToastUtils.toastRes(R.string.account_user_reset_password_failed);
            return;
        }
        dialogManager.showDialog(getSelf(), "");
        AccountApi.getApi().updatePassword(body)
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.toastRes(R.string.account_user_reset_password_success);
                        // Drops the locally stored password, which no longer matches the new one.
                        UserManager.getInstance().clearPassword();
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened just before the request.
                        super.onFinish();
                        dialogManager.dismissDialog();
                    }
                });
    }
}
