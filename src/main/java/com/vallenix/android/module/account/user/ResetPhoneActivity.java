/*
 * Collects a new phone number and SMS code. sendVerifyCode checks the number, starts the button
 * countdown and requests a code, and resets the button if that request fails. submit checks both
 * fields and sends the number, the code and the route token under a progress dialog. On success
 * the cached User gets the new phone, the account name is saved, RESULT_OK goes back to the caller
 * and the screen closes.
 */
package com.vallenix.android.module.account.user;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import retrofit2.HttpException;
import retrofit2.Response;
import unnamed.AccountApi;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Second step of changing the bound phone: the new number is confirmed by SMS code and sent with
 * the token from VerifyAccountActivity.
 */
@Route({"/account/user/reset_phone/{token}"})
public class ResetPhoneActivity extends BaseActivity {

    @RequestParam
    public String token;

    public LoginInputCell newMobileInput;
    public LoginInputCell verifyCodeInput;
    public VeriCodeCountDownView verifyCodeBtn;
    public SubmitButton finishBtn;

    @Override
    public int getLayoutResId() {
        return R.layout.account_user_change_phone_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newMobileInput = findViewById(R.id.input_new_mobile);
        verifyCodeInput = findViewById(R.id.input_verify_code);
        verifyCodeBtn = findViewById(R.id.verify_code_btn);
        finishBtn = findViewById(R.id.finish_btn);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        newMobileInput.setDeleteSign();
        verifyCodeBtn.setRelatedPhoneInputView(newMobileInput);
        verifyCodeBtn.setEnabled(false);
        verifyCodeBtn.setOnClickListener(v -> sendVerifyCode());
        finishBtn.setRelatedInputView(newMobileInput, verifyCodeInput);
        finishBtn.setOnClickListener(v -> submit());
    }

    public final void sendVerifyCode() {
        String phone = newMobileInput.getInputText();
        // Validating first means a number that RegUtils rejects never starts the countdown or
        // costs a request.
        if (!RegUtils.isPhoneNumber(phone)) {
            ToastUtils.toastRes(R.string.tip_mobile_invalid);
            return;
        }
        // The countdown starts before the response arrives; handleError calls resetToSend so that
        // a failed send can be retried at once.
        verifyCodeBtn.startCountdown();
        AccountApi.getApi().sendPhoneVerification(phone, "register")
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.toastRes(R.string.tip_mobile_verify_code_sent);
                        verifyCodeInput.getInputView().requestFocus();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // 409: the number already belongs to another account.
                        if (e instanceof HttpException && ((HttpException) e).code() == 409) {
                            ToastUtils.toastRes(R.string.account_user_phone_exists);
                        } else {
                            super.handleError(e);
                        }
                        // Runs for every error, including 409, so the user can enter another
                        // number and request again immediately.
                        verifyCodeBtn.resetToSend();
                    }
                });
    }

    public final void submit() {
        // Final so the success callback can write the same number into the User and the saved
        // account.
        final String phone = newMobileInput.getInputText();
        String code = verifyCodeInput.getInputText();
        // Checked again because the number may have been edited after the code was sent; the code
        // itself is only checked for emptiness.
        if (!RegUtils.isPhoneNumber(phone)) {
            ToastUtils.toastRes(R.string.tip_mobile_invalid);
            return;
        }
        if (StringUtils2.isEmpty(code)) {
            ToastUtils.toastRes(R.string.tip_veri_code_empty);
            return;
        }
        dialogManager.showDialog(getSelf(), "");
        AccountApi.getApi().resetPhoneV2(phone, code, token)
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.toastRes(R.string.account_user_phone_change_success);
                        // The cached user is updated only if one exists, but saveAccount runs
                        // regardless, so the remembered account name becomes the new number even
                        // without a cached user.
                        User user = UserManager.getInstance().getUser();
                        if (user != null) {
                            user.phone = phone;
                            UserManager.getInstance().setUser(user);
                        }
                        UserManager.getInstance().saveAccount(phone);
                        // RESULT_OK tells the opening screen that the phone changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // The base handler reports the error first, then this adds the
                        // change-failed toast.
                        super.handleError(e);
                        ToastUtils.toastRes(R.string.account_user_phone_change_fail);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog shown in submit.
                        dialogManager.dismissDialog();
                    }
                });
    }
}
