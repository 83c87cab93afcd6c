// Stand-in for the Aliyun phone-number-auth SDK (com.mobile.auth.gatewayauth, not served): one-key login through the
// carrier. There is no carrier gateway here, so every token request fails, on the main thread, with the SDK's
// "terminal does not support authentication" result (600024) and the auth page is never shown. Callers then take their
// normal login path.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final String CODE_ENV_CHECK_FAIL = "600024";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        if (listener != null) {
            instance.tokenListener = listener;
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    /**
     * timeoutMillis and the context are ignored, and the failure is posted at once. The SDK
     * instead waits up to that long for the carrier before it reports.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_ENV_CHECK_FAIL);
        ret.setMsg("终端环境检查失败之终端不支持认证");
        String json = ret.toJsonString();
        mainHandler.post(() -> {
            if (tokenListener != null) {
                tokenListener.onTokenFailed(json);
            }
        });
    }

    /**
     * Does nothing here, since no auth page is ever shown; in the SDK it closes the open auth
     * page.
     */
    public void quitLoginPage() {
    }
}
