/*
 * Chooses the proof method once in onCreate from the cached user: a phone number that passes
 * RegUtils means an SMS code, anything else means the email password, and the matching inputs are
 * shown or hidden. verify builds one of two requests that both return a token string and shows a
 * progress dialog. On a non-empty token it opens the reset_phone route with the token as the path
 * segment and then closes itself. phone and email are read once at creation and used by both
 * request methods.
 */
package com.vallenix.android.module.account.user;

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
import com.vallenix.android.router.annotation.Route;

import io.reactivex.Observable;
import retrofit2.Response;
import unnamed.AccountApi;
import unnamed.PasswordCrypto;
import unnamed.Router;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * First step of changing the bound phone: the current account is proved, by SMS code for a phone
 * account or by password for an email account. The token the server returns opens the next step.
 */
@Route({"/account/user/verify_account"})
public class VerifyAccountActivity extends BaseActivity {

    public String phone;
    public String email;
    public LoginInputCell passwordInput;
    public LoginInputCell verifyCodeInput;
    public VeriCodeCountDownView verifyCodeBtn;
    public SubmitButton nextBtn;

    @Override
    public int getLayoutResId() {
        return R.layout.account_user_verify_account_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = UserManager.getInstance().getUser();
        // Both values are snapshots taken at creation; later changes to the cached user are not
        // seen by this screen.
        phone = user != null ? user.getPhone() : null;
        email = user != null ? user.getEmail() : null;
        // Decided once here and captured by the click lambda, so every verify call uses the same
        // mode.
        boolean byPhone = RegUtils.isPhoneNumber(phone);

        passwordInput = findViewById(R.id.input_password);
        verifyCodeInput = findViewById(R.id.input_verify_code);
        verifyCodeBtn = findViewById(R.id.verify_code_btn);
        nextBtn = findViewById(R.id.next_btn);
        TextView userAccount = findViewById(R.id.user_account);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        userAccount.setText(byPhone ? phone : email);
        passwordInput.setVisibility(byPhone ? View.GONE : View.VISIBLE);
        verifyCodeInput.setVisibility(byPhone ? View.VISIBLE : View.GONE);
        verifyCodeBtn.setVisibility(byPhone ? View.VISIBLE : View.GONE);
        verifyCodeBtn.setOnClickListener(v -> sendVerifyCode());
        // Only the input that is visible in the chosen mode is linked to the next button.
        nextBtn.setRelatedInputView(byPhone ? verifyCodeInput : passwordInput);
        nextBtn.setOnClickListener(v -> verify(byPhone));
    }

    public final void sendVerifyCode() {
        // There is no number check here because the number comes from the account itself; the code
        // is requested with the "retrieve" purpose, while ResetPhoneActivity uses "register" for
        // the new number.
        verifyCodeBtn.startCountdown();
        AccountApi.getApi().sendPhoneVerification(phone, "retrieve")
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.toastRes(R.string.tip_mobile_verify_code_sent);
                        verifyCodeInput.getInputView().requestFocus();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // Re-arms the send button after any failure so that another code can be
                        // requested.
                        verifyCodeBtn.resetToSend();
                    }
                });
    }

    public final void verify(boolean byPhone) {
        // Both branches produce the same response type, so one observer handles the token from
        // either proof.
        Observable<BaseRsp<String>> request;
        if (byPhone) {
            String code = verifyCodeInput.getInputText();
            if (StringUtils2.isEmpty(code)) {
                ToastUtils.toastRes(R.string.tip_veri_code_empty);
                return;
            }
            request = AccountApi.getApi().requestPhoneToken(phone, code);
        } else {
            String password = passwordInput.getInputText();
            if (StringUtils2.isEmpty(password)) {
                ToastUtils.toastRes(R.string.tip_password_empty);
                return;
            }
            // If encrypt throws, a wrong-password toast is shown and nothing is sent; the dialog
            // has not been opened yet.
            try {
                request = AccountApi.getApi().validateEmail(email, PasswordCrypto.encrypt(password));
            } catch (Exception e) {
                ToastUtils.toastRes(R.string.tip_account_password_wrong);
                return;
            }
        }
        dialogManager.showDialog(getSelf(), "");
        request.subscribe(new ApiObserverNew<BaseRsp<String>>(this) {
            @Override
            public void onData(BaseRsp<String> rsp) {
                // An empty token means there is no next step: the screen stays open and nothing is
                // shown here.
                if (StringUtils2.isEmpty(rsp.getData())) {
                    return;
                }
                // The token becomes the {token} path segment that ResetPhoneActivity reads;
                // because this screen finishes, going back from the next step skips verification.
                Router.getInstance().open(getSelf(), "/account/user/reset_phone/" + rsp.getData());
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
