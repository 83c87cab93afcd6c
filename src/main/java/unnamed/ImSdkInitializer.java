/*
 * Initialises the IM SDK at most once. init returns early when TIMManager reports it is already
 * initialised or when no positive app id is found. getAppId tries the system property first and
 * the preferences second, and turns any failure into 0. The user config is set after init so that
 * group events and refreshes reach GroupEventManager.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;

/**
 * Starts the IM SDK once, with the app id from the system property "vallenix.im.appid" or the
 * "im_app_id" value of the "app.env" preferences, and routes group events and refreshes to
 * GroupEventManager. Without an app id IM stays off.
 */
public class ImSdkInitializer {
    public static final String APP_ID_PROPERTY = "vallenix.im.appid";
    public static final String APP_ID_PREF = "im_app_id";

    /**
     * synchronized stops two concurrent calls from both passing the isInited check and
     * initialising twice.
     */
    public static synchronized void init(Application application) {
        if (application == null || TIMManager.getInstance().isInited()) {
            return;
        }
        int appId = getAppId();
        if (appId <= 0) {
            Log.w("ImSdkInitializer", "no IM app id configured, IM stays off");
            return;
        }
        TIMManager.getInstance().init(application, new TIMSdkConfig(appId));
        TIMUserConfig userConfig = new TIMUserConfig()
                .setRefreshListener(GroupEventManager.getInstance())
                .setGroupEventListener(GroupEventManager.getInstance());
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    public static int getAppId() {
        String value = System.getProperty(APP_ID_PROPERTY);
        if (StringUtils.isBlank(value)) {
            try {
                // A RuntimeException while reading the preferences is treated the same as no
                // value.
                value = SharedPrefs.getString(ApiEnvironment.PREF, APP_ID_PREF, null);
            } catch (RuntimeException e) {
                value = null;
            }
        }
        if (StringUtils.isBlank(value)) {
            return 0;
        }
        try {
            // For example, " 1400 " trims to 1400 and "abc" gives 0. "-5" parses, but init turns
            // it away with its check for a value of 0 or less.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
