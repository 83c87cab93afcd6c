/*
 * Runs the one-tap phone-number login screen. onCreate sets up the auth helper, may show a message
 * dialog, and then subscribes to the login-guide strategy. When that stream ends,
 * routeByAccountType sends email accounts to password login, or opens the SDK auth page, or falls
 * back to exitLoginPage. The auth page draws its custom layout through LoginViewDelegate, which
 * holds this activity only weakly. The token listener turns a token into a quickLogin request, and
 * parse, cancel, empty-token and server failures all end in exitLoginPage or finish.
 */
package com.vallenix.android.module.account.login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.abtest.data.LoginGuideStrategy;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.Const;
import com.vallenix.android.module.account.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;
import unnamed.AccountApi;
import unnamed.AgreementConfig;
import unnamed.AppServiceProvider;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import unnamed.LogEventUtils;
import unnamed.LoginCallback;
import unnamed.LoginHelper;
import unnamed.LoginRouter2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewHelper2;

@Route({"/login/router"})
public class LoginRouter extends BaseActivity {

    // Stays false until the guide strategy emits, and is forced false on error. Routing runs only
    // after the stream ends, so LoginViewDelegate reads the final value when configAuthUi builds
    // it.
    public boolean guideHit;
    // Empty means no dialog is shown and routing starts at once.
    @RequestParam
    public String message = "";
    // Disposed in onDestroy, so a late emission or completion cannot route an activity that is
    // already destroyed.
    public Disposable disposableGuide;
    // Rebuilt on every configAuthUi call; onDestroy clears its weak reference to this activity.
    public LoginViewDelegate loginView;
    // Set from a 600000 token result; quickLogin treats null or empty as failure and exits.
    public String loginToken;
    @RequestParam
    public boolean fromWelcomePage = false;
    // Created in initAuthHelper during onCreate; finish, onDestroy and routeByAccountType still
    // guard against null.
    public PhoneNumberAuthHelper authHtp;
    // Read once when the activity is constructed and passed to setAuthSDKInfo.
    public final String AGREEMENTS = AgreementConfig.getInstance().getUserAgreement();
    // Captured at construction. It picks bindTourist or quickLogin, the close-button behaviour,
    // the cancel handling and the target of exitLoginPage.
    public final boolean isTourist = LoginHelper.getInstance().isTourist();
    // Set true only by a 600001 result, when the auth page has been shown. It picks the event id
    // for later failures, and exitLoginPage passes its inverse as isNewUser for tourists.
    public boolean hasLoginSuccess = false;

    // Supplies the custom layout of the SDK-hosted auth page. The two flags are copied once in the
    // constructor, so later changes to the activity's fields are not seen. Every click goes
    // through routerRef and does nothing once the activity has been collected or onDestroy has
    // cleared it.
    public static class LoginViewDelegate extends AbstractPnsViewDelegate {
        public final boolean isTouristFlag;
        public final WeakReference<LoginRouter> routerRef;
        public final boolean guideHitFlag;
        /**
         * Bottom margin in pixels for verify_login: 37% of screen height, computed in
         * configAuthUi.
         */
        public final int loginHeight;

        public LoginViewDelegate(LoginRouter router, int height) {
            routerRef = new WeakReference<>(router);
            guideHitFlag = LoginRouter.isGuideHit(router);
            isTouristFlag = LoginRouter.isTouristMode(router);
            loginHeight = height;
        }

        public static WeakReference<LoginRouter> getRouterRef(LoginViewDelegate delegate) {
            return delegate.routerRef;
        }

        /**
         * Runs when the SDK inflates the auth layout, so every view lookup here targets that
         * layout and not the activity.
         */
        @Override
        public void onViewCreated(View view) {
            ViewHelper2 helper = new ViewHelper2(view);
            helper.setImageResource(R.id.logo, guideHitFlag ? R.drawable.account_login_logo_new : R.drawable.account_login_logo);

            helper.setVisible(R.id.intro_text, guideHitFlag);
            helper.setText(R.id.intro_text, new SpanUtils()
                    .append("超 ")
                    .append(getContext().getResources().getString(R.string.account_login_user_number))
                    .setForegroundColor(0xFF3C7CFC)
                    .append(" 用 户 信 赖")
                    .setForegroundColor(0xFF3C464F)
                    .create());

            // Visible when the guide hit or in tourist mode. A guide hit without tourist mode
            // starts a tourist login, and tourist mode cancels and finishes. With neither flag the
            // button is hidden, so the listener has no branch for that case.
            helper.setVisible(R.id.close, guideHitFlag || isTouristFlag);
            helper.setOnClickListener(R.id.close, v -> {
                if (guideHitFlag && !isTouristFlag) {
                    startTouristLogin();
                } else if (isTouristFlag) {
                    LoginUtils.cancelLogin();
                    LoginRouter router = routerRef.get();
                    if (router != null) {
                        router.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Shown exactly when close is hidden (neither flag set), so one of the two exits is
            // always on screen.
            helper.setVisible(R.id.tourist_area, !guideHitFlag && !isTouristFlag);
            helper.setOnClickListener(R.id.tourist_area, v -> {
                StatisticsLogger.trackWithId(50011004L);
                startTouristLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            helper.setText(R.id.password_login, "验证码或密码登录");
            // Opens the verification or password login page with isNewUser false, while the auth
            // page stays up.
            helper.setOnClickListener(R.id.password_login, v -> {
                StatisticsLogger.trackWithId(50011005L);
                LoginRouter router = routerRef.get();
                if (router != null) {
                    LoginRouter.startLoginPage(router, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // INVISIBLE keeps both views in the layout, so the constraint below can still place
            // verify_login.
            helper.setVisibility(R.id.verify_login, View.INVISIBLE);
            helper.setVisibility(R.id.agreement_area, View.INVISIBLE);

            // 将 verify_login 的底部与容器底部对齐，间距为 loginHeight
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.login_container);
            // Cloning copies the current constraints so only verify_login's bottom edge changes.
            // Here 0 is ConstraintSet.PARENT_ID. Example: a 2000px-tall display gives loginHeight
            // 740, so the bottom of verify_login sits 740px above the container's bottom.
            ConstraintSet builder = new ConstraintSet();
            builder.clone(constraintLayout);
            builder.connect(R.id.verify_login, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, loginHeight);
            builder.applyTo(constraintLayout);
        }

        public final void startTouristLogin() {
            LoginRouter router = routerRef.get();
            if (router != null) {
                LoginUtils.fetchTouristLogin(router);
            }
        }
    }

    // With a message, routing waits until the user dismisses the dialog and onDismiss starts the
    // guide flow; without one it starts immediately.
    public final void showLoginMessage() {
        if (!TextUtils.isEmpty(message)) {
            new AlertDialog.AlertBuilder(this)
                    .setManager(dialogManager)
                    .setMessage(message)
                    .setCancelable(true)
                    .setNegativeText(null)
                    .setCallback(new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onDismiss() {
                            LoginRouter.retryGuideFlow(LoginRouter.this);
                        }
                    })
                    .build()
                    .show();
        } else {
            subscribeGuideStrategy();
        }
    }


    // The listener and UI config must be in place before getLoginToken, or the SDK's results and
    // custom layout would not apply. Both token callbacks dismiss the progress dialog shown here.
    public final void startOneKeyLogin() {
        dialogManager.showDialog(getSelf(), "");
        setTokenListener();//设置监听器
        configAuthUi();
        authHtp.getLoginToken(this, 2000);
    }

    // The listener passed to getInstance is null; setTokenListener attaches the real one just
    // before the token request.
    public final void initAuthHelper() {
        authHtp = PhoneNumberAuthHelper.getInstance(this, null);
        authHtp.setAuthSDKInfo(AGREEMENTS);
    }

    // Clears any earlier xml and view registrations on the helper before this activity's delegate
    // is added.
    public final void configAuthUi() {
        authHtp.removeAuthRegisterXmlConfig();
        authHtp.removeAuthRegisterViewConfig();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixels, not dp; for example 2400 × 0.37 gives 888. The delegate uses it for
        // verify_login's bottom margin.
        int login_height = (int)(displayMetrics.heightPixels * 0.37);
        loginView = new LoginViewDelegate(this, login_height);
        authHtp.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                // 授权页界面
                .setLayout(R.layout.account_login_select_activity, loginView)
                .build());
        // Only code 700002 is tracked; every other UI event code is ignored.
        authHtp.setUIClickListener((s, context, s1) -> {
            if ("700002".equals(s)) {
                StatisticsLogger.trackWithId(50011002L);
            }
        });


        // 授权页配置
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // On API 26 the SDK page uses BEHIND instead of sensor portrait, just as onCreate skips
        // locking portrait on that version.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // Both _B offsets are converted from pixels with px2dp. The number field sits at a 50%
        // share of the height, and the button uses the same 37% share as loginHeight.
        int marginTop_b = DensityUtils2.px2dp(displayMetrics.heightPixels * 0.5f);
        int btn_offyset_y_b = DensityUtils2.px2dp(displayMetrics.heightPixels * 0.37f);
        // Image, background and animation settings below are given as resource names, not ids.
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setNumFieldOffsetY_B(marginTop_b)
                .setNumberSize(20)
                .setNumberColor(getResources().getColor(R.color.fb_black))
                .setLogBtnText(getString(R.string.account_login_quick_login))
                .setLogBtnWidth(275)
                .setLogBtnHeight(50)
                .setLogBtnTextSize(17)
                .setLogBtnTextColor(getResources().getColor(R.color.white_default))
                .setLogBtnBackgroundPath("btn_blue_round")
                .setLogBtnOffsetY_B(btn_offyset_y_b)
                .setAppPrivacyOne("《隐私政策》", AgreementConfig.getInstance().getPrivacyUrl())
                .setAppPrivacyTwo("《用户协议》", "https://depot.example/user-agreement/index.html")
                .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setPrivacyOffsetY_B(25)
                .setPrivacyBefore(getString(R.string.account_login_privacy_link_prefix))
                .setAppPrivacyColor(getResources().getColor(R.color.fb_gray), getResources().getColor(R.color.fb_blue))
                .setCheckboxHidden(false)
                .setCheckBoxWidth(30)
                .setCheckBoxHeight(30)
                .setCheckedImgPath("account_quick_login_checkbox_checked")
                .setUncheckedImgPath("account_quick_login_checkbox_normal")
                .setVendorPrivacyPrefix("《")   // 运营商名称前符号
                .setVendorPrivacySuffix("》")   // 运营商名称后符号
                .setSloganHidden(true)
                .setNavHidden(true)
                .setSwitchAccHidden(true)
                .setScreenOrientation(orientation)
                .setWebNavColor(getResources().getColor(R.color.white_default))
                .setWebNavTextColor(getResources().getColor(R.color.black_default))
                .setAuthPageActIn("activity_in_bottom_up", "")
                .setAuthPageActOut("", "activity_out_top_down")
                .setWebNavReturnImgPath("title_bar_back")
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .create();
        // 配置授权页
        authHtp.setAuthUIConfig(authUIConfig);
    }

    // This getter and getSuccessDialogManager return the same dialogManager; the anonymous
    // listener reaches this activity's state through these static accessors.
    public static DialogManager getFailDialogManager(LoginRouter router) {
        return router.dialogManager;
    }

    public static boolean isTouristMode(LoginRouter router) {
        return router.isTourist;
    }

    public static boolean isLoginSucceeded(LoginRouter router) {
        return router.hasLoginSuccess;
    }

    // Returns the value just assigned.
    public static boolean setLoginSucceeded(LoginRouter router, boolean success) {
        return router.hasLoginSuccess = success;
    }

    public static DialogManager getSuccessDialogManager(LoginRouter router) {
        return router.dialogManager;
    }

    public static boolean isGuideHit(LoginRouter router) {
        return router.guideHit;
    }

    // With no intent the builder comes back unchanged. Otherwise the previous-page and
    // original-button values are copied from the extras, which may be null.
    public static RouteRequest.RouteRequestBuilder appendPageSource(Activity activity, RouteRequest.RouteRequestBuilder builder) {
        if (activity.getIntent() == null) {
            return builder;
        }
        Bundle extras = activity.getIntent().getExtras();
        builder.put("com.vallenix.android.log.event.prev_page", LogEventUtils.getPrevPage(extras));
        builder.put("com.vallenix.android.log.event.original_button", LogEventUtils.getOriginalButton(extras));
        return builder;
    }

    // Ignores a null activity. For any other it opens the customized verification login, whatever
    // the method name suggests.
    public static void openMainPageOrLogin(Activity activity, boolean isNewUser) {
        if (activity == null) {
            return;
        }
        LoginRouter2.openLoginVerificationCustomized(activity, isNewUser, new LoginCallback(activity));
    }

    public static void startLoginPage(Activity activity, boolean isNewUser) {
        openMainPageOrLogin(activity, isNewUser);
    }

    public static BaseActivity prepareAndReturn(LoginRouter router) {
        router.getSelf();
        return router;
    }

    public static void retryGuideFlow(LoginRouter router) {
        router.subscribeGuideStrategy();
    }

    public static void finishLoginFlow(LoginRouter router) {
        router.exitLoginPage();
    }

    // Returns the assigned token.
    public static String setLoginToken(LoginRouter router, String token) {
        return router.loginToken = token;
    }

    public static void runQuickLogin(LoginRouter router) {
        router.quickLogin();
    }

    // Each callback dismisses the progress dialog from startOneKeyLogin first. If the JSON cannot
    // be parsed, exitLoginPage runs and ret stays null, so no branch below executes.
    public final void setTokenListener() {
        // 设置拉起授权页回调监听
        authHtp.setAuthListener(new TokenResultListener() {

            @Override
            public void onTokenSuccess(String json) {
                DialogManager dm = LoginRouter.getSuccessDialogManager(LoginRouter.this);
                dm.dismissDialog();
                TokenRet ret = null;
                try {
                    ret = TokenRet.fromJson(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoginRouter.finishLoginFlow(LoginRouter.this);
                }
                // 600000 starts the server login. 600001 only means the page is shown: it tracks
                // the event, sets hasLoginSuccess and broadcasts the page-started event. Any other
                // success code is ignored.
                if (ret != null) {
                    switch (ret.getCode()) {
                    // 获取 token 成功
                    case "600000":
                        LoginRouter.setLoginToken(LoginRouter.this, ret.getToken());
                        LoginRouter.runQuickLogin(LoginRouter.this);
                        break;
                    // 授权页已拉起
                    case "600001":
                        StatisticsLogger.trackWithId(50011001L, "state", LoginRouter.isTouristMode(LoginRouter.this) ? "游客" : "新用户");
                        StatisticsLogger.trackWithId(50011000L, "result", "成功");
                        setLoginSucceeded(LoginRouter.this, true);
                        LoginUtils.markLoginPageStarted();
                        break;
                    }
                }
            }

            @Override
            public void onTokenFailed(String json) {
                LoginRouter.getFailDialogManager(LoginRouter.this).dismissDialog();
                TokenRet ret = null;
                try {
                    ret = TokenRet.fromJson(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoginRouter.finishLoginFlow(LoginRouter.this);
                }
                if (ret != null) {
                    // 用户取消登录
                    if ("700000".equals(ret.getCode())) {
                        if (LoginRouter.isTouristMode(LoginRouter.this)) {
                            LoginUtils.cancelLogin();
                            finish();
                        } else {
                            finishAffinity();
                        }
                    } else {
                        // A code missing from ERROR_MESSAGES gives a null msg. The raw code is
                        // then tracked as the result and a null reason is logged. The event id
                        // depends on whether the auth page had already been shown.
                        String msg = Const.ERROR_MESSAGES.get(ret.getCode());
                        StatisticsLogger.trackWithId(LoginRouter.isLoginSucceeded(LoginRouter.this) ? 50011003L : 50011000L, "result", TextUtils.isEmpty(msg) ? ret.getCode() : msg);
                        LoginUtils.logLoginFailed("quickLogin", msg);
                        LoginRouter.finishLoginFlow(LoginRouter.this);
                    }
                }
            }
        });
    }

    // The common fallback. Tourists go to the verification login with isNewUser true unless the
    // auth page had been shown; others go to the login select page. Both then finish, which also
    // quits the SDK page.
    public final void exitLoginPage() {
        dialogManager.dismissDialog();
        if (isTourist) {
            openMainPageOrLogin(getSelf(), !hasLoginSuccess);
        } else {
            LoginRouter2.openLoginSelect(getSelf());
        }
        finish();
    }

    // An empty token skips the network call. The privacy flag is saved as checked before the
    // request is made.
    public final void quickLogin() {
        if (TextUtils.isEmpty(loginToken)) {
            exitLoginPage();
            return;
        }
        LoginUtils.savePrivacyChecked(true);
        ApiObserverNew<BaseRsp<User>> apiObserverNew = new ApiObserverNew<BaseRsp<User>>() {
            @Override
            public void handleError(Throwable e) {
                ToastUtils.show(e.getMessage());
                StatisticsLogger.trackWithId(50011003L, "result", "服务端失败");
                LoginRouter.finishLoginFlow(LoginRouter.this);
            }

            @Override
            public void onData(BaseRsp<User> rsp) {
                // Empty data falls back without a toast or a tracking event.
                if (ObjectUtils.isEmpty(rsp.getData())) {
                    LoginRouter.finishLoginFlow(LoginRouter.this);
                } else {
                    LoginUtils.logLoginSuccess("quick", rsp.getData());
                    User user = rsp.getData();
                    // Status 1 counts as a new user, both for tracking and for the route
                    // navigateAfterLogin takes (subject selection rather than home).
                    StatisticsLogger.trackWithId(50011003L, "result", 1 == user.getStatus() ? "新用户成功" : "老用户成功");
                    // The session is recorded before the account is saved, and both are keyed by
                    // the phone from the response.
                    UserManager.getInstance().onLoginSuccess(user.getPhone(), user);
                    UserManager.getInstance().saveAccount(user.getPhone());
                    LoginRouter router = LoginRouter.this;
                    LoginRouter.prepareAndReturn(router);
                    LoginUtils.navigateAfterLogin(router, user.getStatus() == 1);
                }
            }
        };
        // Tourists send both the one-tap token and the stored tourist token to bindTourist; others
        // send only the one-tap token to quickLogin. The first two arguments are empty in both
        // calls.
        if (isTourist) {
            AccountApi.getApi().bindTourist("", "", loginToken, LoginHelper.getInstance().getTouristToken()).subscribe(apiObserverNew);
        } else {
            AccountApi.getApi().quickLogin("", "", loginToken).subscribe(apiObserverNew);
        }
    }

    // An email account skips one-tap login and opens password login. With no auth helper the flow
    // falls back to exitLoginPage.
    public final void routeByAccountType() {
        String account = UserManager.getInstance().getAccount();
        RegUtils.AccountType accountType = RegUtils.getAccountType(account);
        if (accountType == RegUtils.AccountType.EMAIL) {
            LoginRouter2.openPasswordLogin(getSelf());
            finish();
        } else if (authHtp != null) {
            startOneKeyLogin();
        } else {
            exitLoginPage();
        }
    }

    // Routing runs in onComplete, or on an error, which sets guideHit to false and then routes.
    public final void subscribeGuideStrategy() {
        // onNext only stores the flag, so with several emissions the last one wins. A stream that
        // never completes or errors never routes.
        disposableGuide = AppServiceProvider.getInstance().getLoginGuideStrategy()
                .map(LoginGuideStrategy::hit)
                .subscribe(hit -> guideHit = hit,
                        error -> {
                            guideHit = false;
                            routeByAccountType();
                        },
                        this::routeByAccountType);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getWindowBackgroundColor() {
        return R.color.transparent;
    }

    @Override
    public boolean shouldRedirectToHome() {
        return false;
    }

    @Override
    public void finish() {
        if (authHtp != null) {
            authHtp.quitLoginPage();
        }
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Router.getInstance().inject(this);
        if (fromWelcomePage) {
            setTheme(R.style.Account_Login_Translucent_Fullscreen);
        }
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        initAuthHelper();
        showLoginMessage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposableGuide != null && !disposableGuide.isDisposed()) {
            disposableGuide.dispose();
        }
        if (authHtp != null) {
            authHtp.setAuthListener(null);
        }
        if (loginView != null) {
            if (LoginViewDelegate.getRouterRef(loginView) != null) {
                LoginViewDelegate.getRouterRef(loginView).clear();
            }
        }
    }
}
