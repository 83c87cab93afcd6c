/*
 * Lazily created singleton that only stores what init receives. The fields stay null until init
 * runs, and a later init overwrites all three.
 */
package unnamed;

import android.app.Application;

/**
 * Customer service (kefu) sign-in configuration: the app key and tenant its IM account uses.
 */
public class LoginSdk {

    public static LoginSdk instance;

    public Application application;
    public String appId;
    public String tenantId;

    public static LoginSdk getInstance() {
        if (instance == null) {
            synchronized (LoginSdk.class) {
                if (instance == null) {
                    instance = new LoginSdk();
                }
            }
        }
        return instance;
    }

    public void init(Application application, String appId, String tenantId) {
        this.application = application;
        this.appId = appId;
        this.tenantId = tenantId;
    }
}
