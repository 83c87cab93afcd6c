/*
 * Process-wide holder of the Application and the WeChat app id, created lazily. init and setAppId
 * must run before getWxAppId is read, or it returns null.
 */
package unnamed;

import android.app.Application;

/**
 * WeChat SDK configuration: the app id used for sharing, mini programs and subscriptions.
 */
public class WxHost {

    public static WxHost instance;

    public Application application;
    public String wxAppId;

    public static WxHost getInstance() {
        // The second null check inside the lock keeps two threads from both creating an instance.
        if (instance == null) {
            synchronized (WxHost.class) {
                if (instance == null) {
                    instance = new WxHost();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setAppId(String appId) {
        this.wxAppId = appId;
    }

    public String getWxAppId() {
        return wxAppId;
    }
}
