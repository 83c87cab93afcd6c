/*
 * Holds push settings in one process-wide instance. init stores the Application, the setters store
 * ids and keys, and getUserId reads the signed-in user when it is called.
 */
package unnamed;

import android.app.Application;

/**
 * Push module configuration. No push service is connected here: the device never gets a push
 * registration id.
 */
public class PushHost {

    public static PushHost instance;

    public Application application;
    public String appId;
    public String appKey;
    public String altAppKey;
    public String altAppSecret;

    /**
     * Created on the first call, after which every call returns the same object.
     */
    public static PushHost getInstance() {
        if (instance == null) {
            synchronized (PushHost.class) {
                if (instance == null) {
                    instance = new PushHost();
                }
            }
        }
        return instance;
    }

    /**
     * Only stores the reference, and nothing here requires it to run before the setters.
     */
    public void init(Application application) {
        this.application = application;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAltAppKey(String altAppKey) {
        this.altAppKey = altAppKey;
    }

    public void setAltAppSecret(String altAppSecret) {
        this.altAppSecret = altAppSecret;
    }

    /**
     * The signed-in user the push messages are for, 0 when not signed in.
     */
    public int getUserId() {
        // Read on every call, so the result follows sign-in and sign-out.
        return UserManager.getInstance().getUserIdOrZero();
    }
}
