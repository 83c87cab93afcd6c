/*
 * Runs account-and-password login: it fills saved credentials, validates input, sends the request
 * and reacts to the result. initViews wires listeners and may show a fixed placeholder in the
 * password box when a saved password exists; savedPasswordFilled tracks that state so the first
 * edit wipes the box. submitLogin calls validateInputs, posts the parameters built by LoginUtils,
 * saves the account and password on success, and on failure chooses an action from the error code.
 * One failure path calls loadImageCaptcha, which reveals the captcha input and image;
 * buildCaptchaUrl builds its address from the current account text. The static accessors let the
 * anonymous callbacks reach the activity's self reference and dialog manager.
 */
package com.vallenix.android.module.account.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

import retrofit2.HttpException;

import unnamed.LoginHelper;
import unnamed.UserManager;
import unnamed.ExerciseResp;
import unnamed.ToastUtils;
import unnamed.StringUtils2;
import unnamed.StatisticsLogger;
import unnamed.KeyboardUtils;
import unnamed.AccountValidator;
import unnamed.Router;
import unnamed.BaseHttpRequest;
import unnamed.EventBuilder;
import unnamed.LoginRouter2;
import unnamed.AccountApi;

@Route({"/login/password"})
public class PasswordLoginActivity extends BaseActivity {
    // True while the password box shows the saved-password placeholder rather than text the user
    // typed; it is set in initViews and cleared by the first edit or by a failed login.
    public boolean savedPasswordFilled = false;
    // Tracks the current visibility of the password text; the delegate in initViews reads it and
    // then flips it.
    public boolean passwordVisible = false;

    @BindView(R.id.user_agreement_link)
    public View agreementLink;
    @BindView(R.id.privacy_link)
    public View privacyLink;
    @BindView(R.id.back)
    public ImageView backImg;
    @BindView(R.id.input_account)
    public LoginInputCell accountInput;
    @BindView(R.id.input_password)
    public LoginInputCell passwordInput;
    @BindView(R.id.password_login)
    public SubmitButton passwordLoginBtn;
    @BindView(R.id.verify_login)
    public TextView verifyLoginBtn;
    @BindView(R.id.retrieve_password)
    public View retrievePassword;
    @BindView(R.id.input_image_captcha)
    public LoginInputCell imageCaptchaInput;
    @BindView(R.id.image_captcha)
    public ImageView imageCaptchaView;
    @BindView(R.id.update_image_captcha)
    public View updateImageCaptcha;
    @BindView(R.id.privacy_checkbox)
    public ImageView privacyCheckbox;

    @Override
    public boolean shouldRedirectToHome() {
        return false;
    }

    // These static helpers return getSelf() or the shared dialogManager. The anonymous request and
    // observer classes use them for the loading dialogs and navigation.
    public static BaseActivity prepareActivityForExit(PasswordLoginActivity passwordLoginActivity) {
        return passwordLoginActivity.getSelf();
    }

    public static DialogManager getLoginDialog(PasswordLoginActivity passwordLoginActivity) {
        return passwordLoginActivity.dialogManager;
    }

    public static boolean isSavedPasswordFilled(PasswordLoginActivity passwordLoginActivity) {
        return passwordLoginActivity.savedPasswordFilled;
    }

    public static boolean setSavedPasswordFilled(PasswordLoginActivity passwordLoginActivity, boolean savedPasswordFilled) {
        passwordLoginActivity.savedPasswordFilled = savedPasswordFilled;
        return savedPasswordFilled;
    }

    public static BaseActivity prepareActivityForLoading(PasswordLoginActivity passwordLoginActivity) {
        return passwordLoginActivity.getSelf();
    }

    public static DialogManager getCaptchaLoadingDialog(PasswordLoginActivity passwordLoginActivity) {
        return passwordLoginActivity.dialogManager;
    }

    public static BaseActivity prepareActivityForLoginResult(PasswordLoginActivity activity) {
        return activity.getSelf();
    }

    public static DialogManager getCaptchaDialog(PasswordLoginActivity activity) {
        return activity.dialogManager;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.account_login_password_activity;
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in the task, the selection screen is opened first so that
        // back does not leave the login flow empty.
        if (isTaskRoot()) {
            LoginRouter2.openLoginSelect(this.getSelf());
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
        LoginUtils.markLoginPageStarted();
        StatisticsLogger.trackWithId(50013001L);
        EventBuilder eventBuilder = EventBuilder.obtain();
        eventBuilder.putIntentExtras(this.getIntent());
        eventBuilder.sendAndRecycleLocal("fb_login_pageview");
    }

    // Checks run in a fixed order and stop at the first failure: privacy consent, then account,
    // then password. The toast shows only that first error, and focus moves to the field at fault.
    public final boolean validateInputs() {
        if (!privacyCheckbox.isSelected()) {
            // The keyboard is hidden so the privacy tip and checkbox are not covered.
            ToastUtils.toast(getString(R.string.account_login_privacy_uncheck_tip));
            KeyboardUtils.hideSoftInput(this, passwordInput);
            return false;
        }
        final String stringText = accountInput.getInputText();
        final RegUtils.AccountType accountType = RegUtils.getAccountType(stringText);
        // The account type detected from the text decides which rules AccountValidator applies. An
        // empty or null error string means the input passed.
        String accountError = AccountValidator.checkAccount(this.getSelf(), accountType, stringText);
        if (!StringUtils2.isEmpty(accountError)) {
            ToastUtils.toast(accountError);
            accountInput.getInputView().requestFocus();
            return false;
        }
        final String password = passwordInput.getInputText();
        final String passwordError = AccountValidator.checkPassword(this.getSelf(), password);
        if (!StringUtils2.isEmpty(passwordError)) {
            ToastUtils.toast(passwordError);
            passwordInput.getInputView().requestFocus();
            return false;
        }
        return true;
    }

    public void loadImageCaptcha() {
        // The captcha request starts with the account text present at call time. A loading dialog
        // shows from onStart until onFinish.
        new BaseHttpRequest<ExerciseResp>(buildCaptchaUrl(), null) {
            @Override
            public void onFinish() {
                super.onFinish();
                getCaptchaDialog(PasswordLoginActivity.this).dismissDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                getCaptchaLoadingDialog(PasswordLoginActivity.this).showDialog(prepareActivityForLoading(PasswordLoginActivity.this), "");
            }

            @Override
            public void onSuccess(final Bitmap bitmap) {
                super.onSuccess(bitmap);
                // The captcha input, image and refresh control become visible only after an image
                // loads successfully.
                imageCaptchaInput.setVisibility(View.VISIBLE);
                imageCaptchaView.setVisibility(View.VISIBLE);
                updateImageCaptcha.setVisibility(View.VISIBLE);
                imageCaptchaView.setImageBitmap(bitmap);
                // Refreshing repeats the whole request, and each success sets this listener again.
                updateImageCaptcha.setOnClickListener(view -> {
                    loadImageCaptcha();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }.enqueue(this.getSelf());
    }

    public final String buildCaptchaUrl() {
        final String accountName = accountInput.getInputText();
        final RegUtils.AccountType accountType = RegUtils.getAccountType(accountName);
        // An account that RegUtils classes as EMAIL is sent under the query key email; any other
        // type, including an unrecognised one, is sent under phone.
        final String accountKey = accountType == RegUtils.AccountType.EMAIL ? "email" : "phone";
        return String.format("%s/android/verify/getCodeImage?%s=%s", AccountApi.getBaseUrl(), accountKey, accountName);
    }

    public void submitLogin() {
        // Nothing is sent and no dialog is shown when validation fails.
        if (!validateInputs()) {
            return;
        }
        StatisticsLogger.trackWithId(50013002L);
        // While the saved password is filled, the password sent is the placeholder text "##vallenix#"
        // shown in the box.
        final Map<String, String> params = LoginUtils.buildLoginParams(accountInput.getInputText(), passwordInput.getInputText(), imageCaptchaInput.getInputText());
        // The dialog stays up until onFinish of the observer below dismisses it, on both success
        // and failure.
        dialogManager.showDialog(getSelf(), getString(R.string.account_login_doing_login));
        AccountApi.getApi()
                .loginWithParams(params)
                .subscribe(new ApiObserverNew<BaseRsp<User>>(this) {
                    @Override
                    public void onData(BaseRsp<User> baseRsp) {
                        final User user = baseRsp.getData();
                        // A response with no user data neither navigates nor shows an error; only
                        // the dialog is dismissed.
                        if (user != null) {
                            final UserManager userManager = UserManager.getInstance();
                            LoginUtils.logLoginSuccess("password", baseRsp.getData());
                            StatisticsLogger.trackWithId(50013003L, "result", "成功");
                            final String phone = user.getPhone();
                            // The stored account key is the phone number, or the email when the
                            // phone is empty.
                            userManager.onLoginSuccess(StringUtils2.isEmpty(phone) ? user.getEmail() : phone, user);
                            // Stores the password value that was actually sent in the request
                            // parameters.
                            userManager.savePassword(params.get("password"));
                            LoginUtils.navigateAfterLogin(prepareActivityForLoginResult(PasswordLoginActivity.this), false);
                        }
                    }

                    @Override
                    public void handleError(Throwable th) {
                        StatisticsLogger.trackWithId(50013003L, "result", "失败");
                        // A certificate time error gets its own system-time toast and skips the
                        // code handling below.
                        if (BaseObserver.isCertificateTimeError(th)) {
                            ToastUtils.toastRes(R.string.account_login_system_time_error);
                            LoginUtils.logLoginFailed("passwordLogin", "causeByCertificateNotValid");
                        } else {
                            ToastUtils.toast(th.getMessage());
                            LoginUtils.logLoginFailed("passwordLogin", th.toString());
                            // The code comes from the HTTP status or from the API content
                            // exception. Any other throwable gives 0, which matches no case, so
                            // only the toast and failure log run.
                            int code;
                            if (th instanceof HttpException) {
                                code = ((HttpException) th).code();
                            } else if (th instanceof ApiRspContentException) {
                                code = ((ApiRspContentException) th).code;
                            } else {
                                code = 0;
                            }
                            switch (code) {
                                // Code 11 empties the password box and drops the placeholder
                                // state; the stored password is cleared only when the box still
                                // held the placeholder.
                                case 11:
                                    // 密码框仍是已保存密码的占位符时，清除已保存的密码
                                    if ("##vallenix#".equals(passwordInput.getInputText())) {
                                        UserManager.getInstance().clearPassword();
                                    }
                                    passwordInput.getInputView().setText("");
                                    setSavedPasswordFilled(PasswordLoginActivity.this, false);
                                    break;
                                // Codes 13 and 15 make the user solve an image captcha before
                                // retrying.
                                case 13:
                                case 15:
                                    loadImageCaptcha();
                                    break;
                                // Code 22 sends the user to the password reset page.
                                case 22:
                                    final PasswordLoginActivity passwordLoginActivity = PasswordLoginActivity.this;
                                    prepareActivityForExit(passwordLoginActivity);
                                    LoginRouter2.openPasswordReset(passwordLoginActivity, true);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getLoginDialog(PasswordLoginActivity.this).dismissDialog();
                    }
                });
    }

    public final void initViews() {
        backImg.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        accountInput.setDeleteSign();
        // The stored account is filled in only when LoginHelper has no prefilled account.
        if (TextUtils.isEmpty(LoginHelper.getInstance().getPrefilledAccount())) {
            accountInput.getInputView().setText(UserManager.getInstance().getAccount());
        }
        if (StringUtils2.isNotEmpty(UserManager.getInstance().getPassword())) {
            // The placeholder is set before the text watcher is added below, so this setText does
            // not count as a user edit.
            passwordInput.getInputView().setText("##vallenix#");
            // The button is enabled directly because the box already holds text.
            passwordLoginBtn.setEnabled(true);
            savedPasswordFilled = true;
        }
        // While the placeholder is shown, the visibility toggle is hidden so the placeholder
        // cannot be revealed.
        passwordInput.setSignVisible(!savedPasswordFilled);
        passwordInput.setInputSign(R.drawable.account_login_password_invisible);
        // Each tap swaps the icon and input type, moves the cursor to the end, then flips the
        // flag. Starting from false, the first tap shows the text and sets the flag to true.
        passwordInput.setDelegate(() -> {
            passwordInput.setInputSign(passwordVisible ? R.drawable.account_login_password_invisible : R.drawable.account_login_password_visible);
            passwordInput.getInputView().setInputType(passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordInput.getInputView().setSelection(passwordInput.getInputText().length());
            passwordVisible = !passwordVisible;
        });
        passwordInput.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the placeholder, whether a typed character or a deletion, clears the
                // whole box, so the user starts from empty instead of editing the placeholder.
                if (isSavedPasswordFilled(PasswordLoginActivity.this)) {
                    editable.clear();
                    setSavedPasswordFilled(PasswordLoginActivity.this, false);
                }
            }
        });
        privacyCheckbox.setOnClickListener(view -> {
            privacyCheckbox.setSelected(!privacyCheckbox.isSelected());
            privacyCheckbox.setImageResource(privacyCheckbox.isSelected() ? R.drawable.checkbox_checked_new : R.drawable.checkbox_normal_new);
            LoginUtils.savePrivacyChecked(privacyCheckbox.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        passwordLoginBtn.setRelatedInputView(accountInput, passwordInput, imageCaptchaInput);
        // The button only starts submitLogin; validation and the request happen there.
        passwordLoginBtn.setOnClickListener(view -> {
            submitLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // This screen finishes after opening verification-code login, so back does not return
        // here.
        verifyLoginBtn.setOnClickListener(view -> {
            StatisticsLogger.trackWithId(50013004L);
            LoginRouter2.openLoginVerification(this.getSelf());
            this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        retrievePassword.setOnClickListener(view -> {
            StatisticsLogger.trackWithId(50013005L);
            Router.getInstance().open(this.getSelf(), "/account/login/password/retrieve");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        agreementLink.setOnClickListener(view -> {
            LoginRouter2.openUserAgreement(this.getSelf());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        privacyLink.setOnClickListener(view -> {
            LoginRouter2.openPrivacyPolicy(this.getSelf());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
