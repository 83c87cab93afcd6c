/*
 * Static login helpers shared by the account screens. They cover navigation after login, the
 * assistant-entrance check, the password-login request body, file-logged login and logout markers,
 * tourist sign-in, and app-wide login events. The navigation helpers show the activity's progress
 * dialog. Of these, only fetchTouristLogin dismisses it, in onFinish.
 */
package com.vallenix.android.module.account.login;

import android.content.Intent;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.ConfigApis;
import unnamed.LogInitializer;
import unnamed.PasswordCrypto;
import unnamed.Router;
import unnamed.ServiceLocator5;
import unnamed.SharedPrefs;
import unnamed.StringUtils;
import unnamed.UserManager;

public class LoginUtils {
    /**
     * Shows the progress dialog and does not dismiss it here. A new user is routed to subject
     * selection; anyone else goes home.
     */
    public static void navigateAfterLogin(FbActivity activity, boolean isNewUser) {
        activity.getDialogManager().showDialog(activity, "");
        if (isNewUser) {
            Router.getInstance().open(activity, "/register/selectSubject");
        } else {
            AppContextHolder.getInstance().openHome(activity);
        }
    }

    /**
     * The two ids are sent only when both are non-empty; otherwise the request carries an empty
     * map. Any error opens home. An entrance that is hidden, or a link the router cannot open,
     * also falls back to home. A link that does open starts with NEW_TASK and CLEAR_TASK,
     * replacing the current task.
     */
    public static void checkAssistantEntrance(FbActivity activity, String tiCourseSetsStr, String quizIdsStr) {
        activity.getDialogManager().showDialog(activity, "");
        Map<String, String> paramMap = new HashMap<>();
        if (!StringUtils.isEmpty(tiCourseSetsStr) && !StringUtils.isEmpty(quizIdsStr)) {
            paramMap.put("tiCourseSetsStr", tiCourseSetsStr);
            paramMap.put("quizIdsStr", quizIdsStr);
        }
        ConfigApis.getInstance().getAssistantEntrance("18", paramMap).subscribe(new ApiObserverNew<BaseRsp<AssistantEntranceInfo>>(activity) {
            @Override
            public void handleError(Throwable e) {
                AppContextHolder.getInstance().openHome(activity);
            }

            @Override
            public void onData(BaseRsp<AssistantEntranceInfo> rsp) {
                if (!rsp.getData().isShow()
                        || !Router.getInstance().openWithFlags(activity, rsp.getData().getLink(), 0, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
                    AppContextHolder.getInstance().openHome(activity);
                }
            }
        });
    }

    /**
     * Email accounts go under "email" and mobile accounts under "phone". Any other account type
     * returns an immutable empty map with no password at all. Example: an email-form account with
     * captcha "" gives email, the encrypted password and persistent "true", with no captcha key.
     */
    public static Map<String, String> buildLoginParams(String account, String password, String captcha) {
        Map<String, String> body = new HashMap<>();
        RegUtils.AccountType accountType = RegUtils.getAccountType(account);
        if (accountType == RegUtils.AccountType.EMAIL) {
            body.put("email", account);
        } else if (accountType == RegUtils.AccountType.MOBILE) {
            body.put("phone", account);
        } else {
            return Collections.emptyMap();
        }
        // This exact value is swapped for UserManager's stored password, used as-is without
        // PasswordCrypto. Any other value is encrypted, and an encryption failure is rethrown
        // unchecked.
        if ("##vallenix#".equals(password)) {
            password = UserManager.getInstance().getPassword();
        } else {
            try {
                password = PasswordCrypto.encrypt(password);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        body.put("password", password);
        if (!StringUtils.isBlank(captcha)) {
            body.put("captcha", captcha);
        }
        body.put("persistent", "true");
        return body;
    }

    /**
     * failMsg may be null, as when quick login gets a code missing from the message map; HashMap
     * keeps the null value.
     */
    public static void logLoginFailed(String methodName, String failMsg) {
        HashMap<String, String> marker = new HashMap<>();
        marker.put("where", methodName);
        marker.put("reason", failMsg);
        LogInitializer.fileLogger.debug(ExternalMarker.create("login", marker), "login failed");
    }

    public static void logLoginSuccess(String loginType, User user) {
        HashMap<String, String> marker = new HashMap<>();
        marker.put("loginType", loginType);
        // A null user is logged as "null user" rather than throwing.
        marker.put("loginUid", user != null ? String.valueOf(user.getId()) : "null user");
        LogInitializer.fileLogger.debug(ExternalMarker.create("login", marker), "login success");
    }

    public static void logLogout(String reason) {
        HashMap<String, String> marker = new HashMap<>();
        marker.put("uid", String.valueOf(UserManager.getInstance().getUserIdOrZero()));
        marker.put("reason", reason);
        LogInitializer.fileLogger.debug(ExternalMarker.create("login", marker), "logout");
    }


    /**
     * onFinish dismisses the dialog shown here. A null TouristInfo logs no one in and navigates
     * nowhere. Otherwise the user is logged in by id and tourist token, then routed as a new user,
     * which shows the dialog again.
     */
    public static void fetchTouristLogin(FbActivity activity) {
        activity.getDialogManager().showDialog(activity, "");
        ServiceLocator5.getService().getTouristInfo("")
                .subscribe(new ApiObserver<TouristInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(TouristInfo touristInfo) {
                        if (touristInfo != null) {
                            UserManager.getInstance().loginById(touristInfo.getUserId(), touristInfo.getTouristToken());
                            navigateAfterLogin(activity, true);
                        }
                    }
                });
    }

    public static void cancelLogin() {
        AppContextHolder.getInstance().sendEvent("login.canceled");
    }

    /**
     * Persisted under the "module.account" preference group; quickLogin sets it to true before
     * each server request.
     */
    public static void savePrivacyChecked(boolean checked) {
        SharedPrefs.putBoolean("module.account", "key_login_privacy_checked", checked);
    }

    public static void markLoginPageStarted() {
        AppContextHolder.getInstance().sendEvent("login.page.started");
    }
}
