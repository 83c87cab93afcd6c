/*
 * Drives an employee sign-in screen where the user enters an account, a password and optionally an
 * SMS code, with an image-captcha row that starts hidden. Text watchers on each input keep the
 * login and send-code buttons enabled or disabled as the user types. Tapping send-code encrypts
 * the phone with a timestamp, requests a code and on success starts a 60-second countdown that
 * locks the button. Login validates locally, encrypts the password, posts it with the code and
 * maps server status codes to toasts and field resets. Subclasses decide what follows success
 * through onLoginSucceeded.
 */
package com.vallenix.android.module.account.login.oa;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.ui.RichInputCell;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ToastUtils;
import unnamed.AccountValidator;
import unnamed.BaseFormRequest;
import unnamed.PasswordCrypto;
import unnamed.CollectionUtils2;
import unnamed.ExceptionFormatter;
import unnamed.LogFacade;
import unnamed.LoginApi;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.UserManager;
import unnamed.ViewStateHelper;

public abstract class AbstractEmployeeLoginActivity extends BaseActivity {

    @BindView(R.id.input_account)
    public RichInputCell accountInputView;
    @BindView(R.id.input_password)
    public LoginInputCell passwordInputView;

    @BindView(R.id.input_verify_code)
    public LoginInputCell verifyCodeInput;
    @BindView(R.id.verify_code_btn)
    public TextView verifyCodeBtn;
    /**
     * Set true once a countdown starts and back to false when it ends; while true the account
     * watcher leaves the send-code button alone, so the countdown label is not overwritten.
     */
    public boolean verifyCodeCounting = false;
    @BindView(R.id.text_login)
    public TextView loginBtn;

    @BindView(R.id.image_captcha_container)
    public ViewGroup imageCaptchaContainer;
    @BindView(R.id.image_captcha)
    public ImageView imageCaptchaView;
    @BindView(R.id.update_image_captcha)
    public ImageView updateImageCaptchaView;
    @BindView(R.id.image_captcha_input)
    public LoginInputCell imageCaptchaInputView;
    /**
     * Mirrors the image-captcha input on every edit; it is only checked when imageCaptchaRequired
     * is set.
     */
    public String imageCaptchaText;
    public boolean imageCaptchaRequired = false;

    public CountDownTimer countDownTimer;


    @Override
    public int getLayoutResId() {
        return R.layout.account_oa_login_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Watchers are attached before the saved account is written into the field, so that
        // prefill goes through the account watcher and updates both buttons.
        initViews();
        String oaAccount = UserManager.getInstance().getAccount();
        ViewStateHelper.setTextAtEnd(accountInputView.getInputView(), oaAccount);
    }

    public void initViews() {
        accountInputView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 倒计时显示期间不能修改值
                if(!verifyCodeCounting) {
                    // The send-code button is enabled only when the account text has exactly 11
                    // characters; 10 or 12 characters leave it disabled.
                    enableVerifyCodeBtn(editable.toString().length() == 11, getResources().getString(R.string.account_oa_register_get_message_verify_code));
                }
                updateLoginBtnState();
            }
        });

        passwordInputView.setSignVisible(false);
        passwordInputView.setInputSign(R.drawable.account_show_password);

        // A mutable holder the lambda can flip, since a captured local cannot be reassigned. It
        // starts false: the first tap sets the show icon and the second input type, the next tap
        // sets the hide icon and the first type, and so on.
        AtomicBoolean isOpen = new AtomicBoolean();
        passwordInputView.setDelegate(() -> {
            passwordInputView.setInputSign(isOpen.get() ? R.drawable.account_hide_password : R.drawable.account_show_password);
            passwordInputView.getInputView().setInputType(isOpen.get() ? 129 : 144);
            // Puts the cursor back at the end of the text after the input type changes.
            passwordInputView.getInputView().setSelection(passwordInputView.getInputText().length());
            isOpen.set(!isOpen.get());
        });

        passwordInputView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String data = editable.toString();
                updateLoginBtnState();
                // The visibility toggle icon only shows while the password field holds text.
                passwordInputView.setSignVisible(CollectionUtils2.isNotEmpty(data));
            }
        });

        verifyCodeInput.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the other watchers, this one uses the rule that requires account, code
                // and password, so whichever watcher fired last decides the login button's state.
                updateLoginBtnWithVerifyCode();
            }
        });

        verifyCodeBtn.setOnClickListener(v -> {
            try {
                // Any exception thrown while building or sending the request is logged here
                // instead of reaching the click handler's caller.
                sendVerifyCode(accountInputView.getInputText());
            } catch (Exception ex) {
                LogFacade.error(getSelf(), ex);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        imageCaptchaInputView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                imageCaptchaText = editable.toString();
                updateLoginBtnState();
            }
        });

        imageCaptchaContainer.setVisibility(View.GONE);

        loginBtn.setOnClickListener(v -> {
            StatisticsLogger.getInstance().onEvent(getSelf(), "fb_login_click_login_btn");
            login();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Starts disabled; the watchers and the call below enable it once the inputs qualify.
        loginBtn.setEnabled(false);

        findViewById(R.id.text_retrieve_password).setOnClickListener(v -> {
            StatisticsLogger.getInstance().onEvent(getSelf(), "fb_retrieve_forget_keyword");
            Router.getInstance().open(getSelf(), "/account/login/password/retrieve");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        enableVerifyCodeBtn(false, getResources().getString(R.string.account_oa_register_get_message_verify_code));
        updateLoginBtnState();
    }

    /**
     * Enables login only when account, SMS code and password are all non-empty; the captcha flag
     * is not consulted here.
     */
    public final void updateLoginBtnWithVerifyCode() {
        if (StringUtils2.isEmpty(accountInputView.getInputText())
                || StringUtils2.isEmpty(verifyCodeInput.getInputText())
                || StringUtils2.isEmpty(passwordInputView.getInputText())) {
            loginBtn.setEnabled(false);
        } else {
            loginBtn.setEnabled(true);
        }
    }

    /**
     * Enables login when account and password are non-empty and, if the captcha is required, its
     * text is non-empty too; the SMS code is not consulted here.
     */
    public final void updateLoginBtnState() {
        String account = accountInputView.getInputText();
        String password = passwordInputView.getInputText();
        if (StringUtils2.isEmpty(account)
                || StringUtils2.isEmpty(password)
                || (imageCaptchaRequired && StringUtils2.isEmpty(imageCaptchaText))) {
            loginBtn.setEnabled(false);
        } else {
            loginBtn.setEnabled(true);
        }
    }

    public final void clearVerifyCode() {
        // Clearing the text fires the code watcher, which disables the login button again.
        verifyCodeInput.getInputView().setText(null);
    }

    public void login() {
        String account = accountInputView.getInputText();
        String password = passwordInputView.getInputText();
        RegUtils.AccountType type = RegUtils.getAccountType(account);

        // Checks run in order, account first and then password; the first non-empty message is
        // shown, focus moves to that field and nothing is sent.
        String tip = AccountValidator.checkAccount(getSelf(), type, account);
        if (!StringUtils2.isEmpty(tip)) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            accountInputView.getInputView().requestFocus();
            return;
        }

        tip = AccountValidator.checkPassword(getSelf(), password);
        if (!StringUtils2.isEmpty(tip)) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            passwordInputView.getInputView().requestFocus();
            return;
        }

        // encrypt the origin password
        String encodePassword;
        try {
            encodePassword = PasswordCrypto.encrypt(password);
        } catch (Exception e) {
            // An encryption failure is rethrown unchecked, so no request goes out.
            throw new RuntimeException(e);
        }

        String verifyCode = verifyCodeInput.getInputText();
        // The code is sent as typed and may be empty. The callbacks below show a progress dialog
        // on start and dismiss it on finish.
        LoginApi request = new LoginApi(type, account, encodePassword, verifyCode) {
            @Override
            public void onFinish() {
                super.onFinish();
                getDialogManager().dismissDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                getDialogManager().showDialog(getSelf(), "");
            }

            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);
                // The user record is stored only when the response decoded to a user, but the
                // encrypted password is saved and onLoginSucceeded runs either way.
                if (user != null) {
                    UserManager.getInstance().onLoginSuccess(account, user);
                }
                UserManager.getInstance().savePassword(encodePassword);
                onLoginSucceeded();
            }

            @Override
            public void onFailed(ApiException ex) {
                super.onFailed(ex);
                LogFacade.error(getSelf(), ex);
                // HTTP status failures are skipped here because onHttpStatusException already
                // reports every one of them under its own event name.
                if (!(ex instanceof HttpStatusException)) {
                    StatisticsLogger.getInstance().onApiError(getBaseContext(), "fb_login_fail", ex);
                }
            }

            @Override
            public boolean onHttpStatusException(HttpStatusException ex) {
                int code = ExceptionFormatter.getHttpStatusCode(ex);
                StatisticsLogger.getInstance().onApiError(getBaseContext(), "login_fail", ex);
                // Returning true marks the status as handled here; any other code returns false
                // and is left to other handling. For example, 401 shows the wrong-password toast,
                // empties the password field (which disables login through its watcher) and drops
                // the stored password.
                switch (code) {
                    case 406:
                        ToastUtils.show(R.string.account_oa_tip_not_an_employee);
                        return true;
                    case 405:
                        ToastUtils.show(R.string.tip_veri_code_error);
                        clearVerifyCode();
                        return true;
                    case 401:
                        ToastUtils.show(R.string.tip_account_password_wrong);
                        passwordInputView.getInputView().setText("");
                        UserManager.getInstance().clearPassword();
                        return true;
                    default:
                        return false;
                }
            }
        };
        request.call(getSelf());
    }

    public final void sendVerifyCode(final String phone) {
        // the request carries the encrypted "phone:timestamp"
        String info = null;
        try {
            // The payload is the phone, a colon and the current epoch milliseconds, encrypted
            // together. If encryption throws, the trace is printed and the request still goes out
            // with info null.
            info = PasswordCrypto.encrypt(phone + ':' + Long.toString(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseFormRequest<?, String> request = new PhoneVerificationApi(info,
                PhoneVerificationApi.Type.RETRIEVE) {
            @Override
            public void onAccountNotFound() {
                ToastUtils.show(R.string.account_oa_tip_account_not_exist);
            }

            @Override
            public void onConflict() {

            }

            @Override
            public void onVerificationRejected() {

            }

            @Override
            public Class<? extends FbProgressDialogFragment> getLoadingDialogClass() {
                return ProgressDialogFragment.class;
            }

            @Override
            public void onFailed(ApiException ex) {
                StatisticsLogger.getInstance().onApiError(getBaseContext(), "fb_retrieve_phone_sendVerifyCode_fail", ex);
                super.onFailed(ex);
            }

            @Override
            public boolean onHttpStatusException(HttpStatusException ex) {
                // The parent's status handling decides the result; a failure is reported to
                // statistics only when that handler claimed it.
                boolean ret = super.onHttpStatusException(ex);
                if (ret) {
                    StatisticsLogger.getInstance().onApiError(getBaseContext(), "fb_retrieve_phone_sendVerifyCode_fail", ex);
                }
                return ret;
            }

            @Override
            public void onSuccess(String verification) {
                super.onSuccess(verification);
                // Saving the phone lets the next onCreate prefill the account field through
                // getAccount.
                UserManager.getInstance().saveAccount(phone);
                startCountDown();
                StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_retrieve_phone_sendVerifyCode_succ");
            }
        };
        request.call(getSelf());
    }

    /**
     * Called after a successful login.
     */
    public abstract void onLoginSucceeded();

    public final void enableVerifyCodeBtn(boolean enable, String text) {
        updateVerifyCodeBtn(enable, true, text);
    }

    /**
     * Text and enabled state are always applied. When disabled, the method returns before styling,
     * so colours and clickability stay as the last enabled call left them. When enabled, available
     * picks the blue clickable look and otherwise the gray non-clickable look.
     */
    public final void updateVerifyCodeBtn(boolean enable, boolean available, String text) {
        verifyCodeBtn.setText(text);
        verifyCodeBtn.setEnabled(enable);
        if (!enable) {
            return;
        }
        if (available) {
            verifyCodeBtn.setTextColor(getResources().getColor(R.color.white_default));
            verifyCodeBtn.setBackgroundResource(R.drawable.btn_round_blue_trigger);
        } else {
            verifyCodeBtn.setTextColor(getResources().getColor(R.color.text_gray));
            verifyCodeBtn.setBackgroundResource(R.drawable.account_oa_btn_round_gray_dark);
        }
        verifyCodeBtn.setClickable(available);
    }

    public final void startCountDown() {
        // Any running timer is cancelled first so two timers never write to the button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        int delay = 60;
        updateVerifyCodeBtn(true, false, String.format("验证码（%s）", delay));
        // Runs for delay+1 seconds, 61000 ms, ticking each second; a tick with 30500 ms left shows
        // 30500/1000-1 = 29. The button stays enabled but unavailable, so it looks gray and
        // ignores taps.
        countDownTimer = new CountDownTimer((delay + 1) * 1000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                updateVerifyCodeBtn(true, false, String.format("验证码（%s）", (millisUntilFinished / 1000L - 1)));
            }

            public void onFinish() {
                // Clears the lock before re-enabling the button so later account edits control it
                // again.
                verifyCodeCounting = false;
                enableVerifyCodeBtn(true, getResources().getString(R.string.account_oa_register_get_message_verify_code));
            }
        };
        countDownTimer.start();
        // The flag is raised only after the timer starts, which is after the first label has been
        // written.
        verifyCodeCounting = true;
    }
}
