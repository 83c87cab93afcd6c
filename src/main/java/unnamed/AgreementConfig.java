/*
 * Holds shared settings for the agreement pages: user agreement and service URLs, a privacy URL, a
 * string-to-string function for extra parameters, an activity supplier, a key and a WeChat app id.
 * getInstance lazily creates one shared object, and callers fill it through the setters before
 * others read it through the getters. Only the privacy URL falls back to a default when it is
 * unset.
 */
package unnamed;

import android.app.Activity;

/**
 * 协议链接及额外参数的配置项
 */
public class AgreementConfig {
    public String userAgreement;
    public String serviceUrl;
    public String privacyUrl;
    public ClickLogFunction<String, String> extraParams;

    /**
     * Double-checked creation: the outer null test avoids taking the lock once the object exists,
     * and the inner test under the class lock stops two threads that both saw null from each
     * creating an object.
     */
    public static AgreementConfig getInstance() {
        if (instance == null) {
            synchronized (AgreementConfig.class) {
                if (instance == null) {
                    instance = new AgreementConfig();
                }
            }
        }
        return instance;
    }

    public static AgreementConfig instance;

    // 未设置时使用默认隐私政策链接
    public String getPrivacyUrl() {
        // A null or empty privacyUrl, as judged by StringUtils.isEmpty, yields the built-in
        // default URL. Any other value is returned unchanged.
        return StringUtils.isEmpty(privacyUrl) ?"https://depot.acme.example/privacy/index.html" : privacyUrl;
    }

    /**
     * Unlike getPrivacyUrl, this and the other getters have no fallback and return null until
     * their setter has run.
     */
    public String getUserAgreement() {
        return userAgreement;
    }

    public ClickLogFunction<String, String> getExtraParams() {
        return extraParams;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public void setExtraParams(ClickLogFunction<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public ActivityProvider activityProvider;
    public String key;
    public String wechatAppId;

    /**
     * Gives the activity in front, where the agreement pages are opened from.
     */
    public void setActivityProvider(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    public ActivityProvider getActivityProvider() {
        return activityProvider;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    /**
     * Stores a supplier instead of an Activity, so each get() call returns whatever activity the
     * implementation gives at that moment.
     */
    public interface ActivityProvider {
        Activity get();
    }
}
