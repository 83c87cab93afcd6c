/*
 * Signs a user in with a phone number and an SMS code. onCreate can set a bottom-up entrance,
 * wires the inputs the same way as the password reset page, and offers a switch to password login.
 * sendVerifyCode asks for a code with the purpose register. submitLogin validates the input, then
 * either binds the current tourist account to the number or logs in with it, stores the user on
 * success, and hands navigation to LoginUtils along with whether the status is 1. Leaving this
 * page when it is the task root opens the login choice first, so the user is not left without a
 * screen.
 */
package com.vallenix.android.module.account.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.Observable;
import retrofit2.Response;
import unnamed.AccountApi;
import unnamed.LoginHelper;
import unnamed.LoginRouter2;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Sign-in with the phone number and an SMS code. A new number is registered by the same call;
 * a tourist's account is bound to the number instead.
 */
@Route({"/login/verification"})
public class VerificationLoginActivity extends BaseActivity {

    @RequestParam
    public boolean useTouristAnim = false;

    public LoginInputCell mobileInput;
    public LoginInputCell verifyCodeInput;
    public VeriCodeCountDownView verifyCodeBtn;
    public SubmitButton loginBtn;

    @Override
    public int getLayoutResId() {
        return R.layout.account_login_verifiy_activity;
    }

    @Override
    public boolean shouldRedirectToHome() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useTouristAnim) {
            // Called right after super.onCreate, so it replaces this page's default enter
            // transition.
            overridePendingTransition(R.anim.activity_in_bottom_up, R.anim.hold);
        }
        mobileInput = findViewById(R.id.input_mobile);
        verifyCodeInput = findViewById(R.id.input_verify_code);
        verifyCodeBtn = findViewById(R.id.verify_code_btn);
        loginBtn = findViewById(R.id.verify_login);
        TextView passwordLogin = findViewById(R.id.password_login);

        // Goes through onBackPressed, so the task-root check also applies to the on-screen back
        // button.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        mobileInput.setDeleteSign();
        if (RegUtils.isPhoneNumber(UserManager.getInstance().getAccount())) {
            mobileInput.setInputText(UserManager.getInstance().getAccount(), true);
        }
        verifyCodeBtn.setRelatedPhoneInputView(mobileInput);
        verifyCodeBtn.setEnabled(RegUtils.isPhoneNumber(mobileInput.getInputText()));
        verifyCodeBtn.setOnClickListener(v -> sendVerifyCode());
        loginBtn.setRelatedInputView(mobileInput, verifyCodeInput);
        loginBtn.setOnClickListener(v -> submitLogin());
        // Opens password login and closes this page, so the two login pages do not stack.
        passwordLogin.setOnClickListener(v -> {
            LoginRouter2.openPasswordLogin(getSelf());
            finish();
        });
        LoginUtils.markLoginPageStarted();
    }

    @Override
    public void onBackPressed() {
        // When this page is the only one in its task, finishing alone would leave the task empty,
        // so the login choice is opened first.
        if (isTaskRoot()) {
            LoginRouter2.openLoginSelect(getSelf());
        }
        finish();
    }

    public final void sendVerifyCode() {
        String phone = mobileInput.getInputText();
        if (!RegUtils.isPhoneNumber(phone)) {
            ToastUtils.toastRes(R.string.tip_mobile_invalid);
            return;
        }
        // Started before the request, and handleError resets the button if sending fails.
        verifyCodeBtn.startCountdown();
        // Uses the purpose register, because the same sign-in call also creates accounts for new
        // numbers.
        AccountApi.getApi().sendPhoneVerification(phone, "register")
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.toastRes(R.string.tip_mobile_verify_code_sent);
                        verifyCodeInput.getInputView().requestFocus();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        verifyCodeBtn.resetToSend();
                    }
                });
    }

    public final void submitLogin() {
        // Declared final because the success callback stores it with the user.
        final String phone = mobileInput.getInputText();
        String code = verifyCodeInput.getInputText();
        if (!RegUtils.isPhoneNumber(phone)) {
            ToastUtils.toastRes(R.string.tip_mobile_invalid);
            return;
        }
        if (StringUtils2.isEmpty(code)) {
            ToastUtils.toastRes(R.string.tip_veri_code_empty);
            return;
        }
        // Shown only after both checks pass, and onFinish dismisses it.
        dialogManager.showDialog(getSelf(), getString(R.string.account_login_doing_login));
        // A tourist's session is bound to the number using its token, instead of a plain login.
        // Both calls return the user and both take an empty third argument.
        Observable<BaseRsp<User>> request = LoginHelper.getInstance().isTourist()
                ? AccountApi.getApi().bindTourist(phone, code, "", LoginHelper.getInstance().getTouristToken())
                : AccountApi.getApi().quickLogin(phone, code, "");
        request.subscribe(new ApiObserverNew<BaseRsp<User>>(this) {
            @Override
            public void onData(BaseRsp<User> rsp) {
                User user = rsp.getData();
                // When there is no user data, nothing is stored or opened, and only the dialog is
                // closed.
                if (user == null) {
                    return;
                }
                LoginUtils.logLoginSuccess("verification", user);
                UserManager.getInstance().onLoginSuccess(phone, user);
                // A status of 1 is passed as a flag, and LoginUtils decides what it selects.
                LoginUtils.navigateAfterLogin(VerificationLoginActivity.this, user.getStatus() == 1);
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // Logs the error's toString, which gives its class name followed by its message.
                LoginUtils.logLoginFailed("verificationLogin", e.toString());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissDialog();
            }
        });
    }
}
