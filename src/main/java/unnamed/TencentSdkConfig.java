/*
 * Static, unsynchronised holder; appId stays null until setAppId is called.
 */
package unnamed;

/**
 * Holds the QQ (Tencent) app id set by ShareConfig.init.
 */
public class TencentSdkConfig {

    public static String appId;

    public static void setAppId(String appId) {
        TencentSdkConfig.appId = appId;
    }
}
