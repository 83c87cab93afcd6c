/*
 * A static wrapper around the Sensors Data analytics SDK. init has to run first, on the main
 * thread. It configures auto tracking, crash tracking and SDK logging, optionally starts with
 * collection off, and registers the platform and app name as super properties attached to later
 * events. The other methods forward to the SDK singleton. When debug was passed to init, the track
 * and timer calls also write to Log.e under the "Sensors" tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalytics {
    /**
     * Set only by init; until then it stays false, so nothing is logged.
     */
    public static boolean debugLog = false;

    public static void enableFragmentAutoTrack(Class<?> cls) {
        SensorsDataAPI.sharedInstance().enableAutoTrackFragment(cls);
    }

    public static void enableDataCollect() {
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    /**
     * 在主线程初始化
     */
    @MainThread
    public static void init(Context context, String serverUrl, String appName, boolean debug, boolean dataSwitch) {
        debugLog = debug;
        // All options are set before startWithConfigOptions, which applies them when the SDK
        // starts.
        SAConfigOptions configOptions = new SAConfigOptions(serverUrl);
        // 15: 启动、退出、点击、浏览页面全部自动采集
        configOptions.setAutoTrackEventType(15).enableTrackAppCrash()
                .enableJavaScriptBridge(false)
                .enableAutoAddChannelCallbackEvent(true)
                .enableLog(debug);
        // With the switch off, the SDK starts but does not collect until enableDataCollect is
        // called.
        if (!dataSwitch) {
            configOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(context, configOptions);

        JSONObject properties = new JSONObject();
        try {
            // If a put throws, registration is skipped and neither property is attached.
            properties.put("platform_type", "Android");
            properties.put("app", appName);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void logDebug(String eventName, JSONObject properties) {
        // Prints the event name and its properties JSON between a line of 30 '+' and a line of 30
        // '-'.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            stringBuilder.append('+');
        }
        stringBuilder.append("\n");
        stringBuilder.append(eventName + " ==> " + properties);
        stringBuilder.append("\n");
        for (int i = 0; i < 30; i++) {
            stringBuilder.append('-');
        }
        Log.e("Sensors", stringBuilder.toString());
    }

    public static void setLoginSuperProperty(boolean login) {
        JSONObject properties = new JSONObject();
        try {
            // Stored as the string "true" or "false" rather than as a JSON boolean.
            properties.put("is_login", String.valueOf(login));
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void loginOrLogout(int userId) {
        // 0 means no user and logs out. Any other id becomes the login id as a decimal string; for
        // example, 123 becomes "123".
        if (userId == 0) {
            SensorsDataAPI.sharedInstance().logout();
        } else {
            SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
        }
    }

    public static void track(String id, JSONObject attributes) {
        // The debug output is written before forwarding, whatever the SDK then does with the
        // event.
        if (debugLog) {
            logDebug(id, attributes);
        }
        SensorsDataAPI.sharedInstance().track(id, attributes);
    }

    public static void trackAppInstall(String channel) {
        // Any exception from building or sending the properties is printed and swallowed, so
        // callers never see a failure.
        try {
            JSONObject properties = new JSONObject();
            properties.put("download_channel", channel);
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Use the same id across startTimer, pauseTimer, resumeTimer and this call. This call sends
     * the event with the given attributes.
     */
    public static void trackTimerEnd(String id, JSONObject attributes) {
        if (debugLog) {
            logDebug(id, attributes);
            Log.e("Sensors", "Track timer end ===> " + id);
        }
        SensorsDataAPI.sharedInstance().trackTimerEnd(id, attributes);
    }

    public static void pauseTimer(String id) {
        if (debugLog) {
            Log.e("Sensors", "Track timer pause ===> " + id);
        }
        SensorsDataAPI.sharedInstance().trackTimerPause(id);
    }

    public static void resumeTimer(String id) {
        if (debugLog) {
            Log.e("Sensors", "Track timer resume ===> " + id);
        }
        SensorsDataAPI.sharedInstance().trackTimerResume(id);
    }

    public static void startTimer(String id) {
        if (debugLog) {
            Log.e("Sensors", "Track timer start ===> " + id);
        }
        SensorsDataAPI.sharedInstance().trackTimerStart(id);
    }

    public static void trackScreen(Object dest) {
        // A Fragment goes to the Object overload and an Activity to the Activity overload; any
        // other type is ignored.
        if (dest instanceof Fragment) {
            SensorsDataAPI.sharedInstance().trackViewScreen(dest);
        } else if (dest instanceof Activity) {
            SensorsDataAPI.sharedInstance().trackViewScreen((Activity) dest);
        }
    }
}
