/*
 * Singleton holding app credentials, channel and app info as plain public fields. init and
 * shutdown forward to the SdkManager singleton, so initialising stores the application there and
 * shutting down clears it.
 */
package unnamed;

import android.app.Application;

import android.content.Context;

/**
 * 应用级别的配置信息（单例）
 */
public class SdkAppConfig {
    public static SdkAppConfig instance;
    public String appSecret;
    public String appId;
    public String channel;

    public static SdkAppConfig getInstance() {
        if (instance == null) {
            synchronized (SdkAppConfig.class) {
                if (instance == null) {
                    // Double-checked locking on a field that is not volatile; setConfig values are
                    // plain fields with no synchronisation.
                    return instance = new SdkAppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭 sdk。
     *
     * @param context
     */
    public void shutdown(Context context) {
        // Only releases the SdkManager; the context argument and the stored config are left
        // untouched.
        SdkManager.getInstance().release();
    }

    /**
     * Overwrites all three values at once; nothing here validates or persists them.
     */
    public void setConfig(String id, String secret, String channel) {
        this.appId = id;
        this.appSecret = secret;
        this.channel = channel;
    }


    public String appName;
    public String product;
    public String version;

    /**
     * Only SdkManager receives the application; this object keeps no reference to it.
     */
    public void init(Application application) {
        SdkManager.getInstance().init(application);
    }

    /**
     * The app's name, product code and version as the SDK reports them.
     */
    public void setAppInfo(String appName, String product, String version) {
        this.appName = appName;
        this.product = product;
        this.version = version;
    }
}
