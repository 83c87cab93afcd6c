/*
 * Holds app, device, user and session strings plus free-form extras, handing each string out raw
 * or URL-encoded as UTF-8 on request. Extras are serialized to a JSON object only when asked for.
 * The ready and started flags are read and written through synchronized accessors. clone gives a
 * copy whose extras map can change without affecting the original.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatConfig implements Cloneable {
    public String appId = "";
    public String appVersion = "";
    public Context context;
    public String deviceId = "";
    public HashMap<String, String> extras = new HashMap<>();
    public volatile boolean ready = false;
    public String sessionId = "";
    public volatile boolean started = false;
    public String token = "";
    public String userName = "";

    /**
     * UTF-8 is always supported, so the empty-string fallback is not reached in practice; a null
     * value makes URLEncoder throw.
     */
    public final String encodeUrl(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies fields shallowly, so the extras map is rebuilt below; without
            // that, both objects would share and mutate one map.
            StatConfig statConfig = (StatConfig) super.clone();
            HashMap copy = new HashMap<>();
            for (Map.Entry entry : statConfig.extras.entrySet()) {
                copy.put(entry.getKey(), entry.getValue());
            }
            statConfig.extras = copy;
            return statConfig;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getAppId(boolean encode) {
        return encode ? encodeUrl(this.appId) : this.appId;
    }

    public String getAppVersion(boolean encode) {
        return encode ? encodeUrl(this.appVersion) : this.appVersion;
    }

    public Context getContext() {
        return this.context;
    }

    public String getDeviceId(boolean encode) {
        return encode ? encodeUrl(this.deviceId) : this.deviceId;
    }

    /**
     * Returns an empty string when there are no extras or any entry fails to go into the JSON; for
     * example extras {a=1} give {"a":"1"}, which encodes to %7B%22a%22%3A%221%22%7D.
     */
    public String getExtrasJson(boolean encode) {
        if (this.extras.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : this.extras.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                return "";
            }
        }
        return encode ? encodeUrl(json.toString()) : json.toString();
    }

    public String getSessionId(boolean encode) {
        return encode ? encodeUrl(this.sessionId) : this.sessionId;
    }

    public String getToken(boolean encode) {
        return encode ? encodeUrl(this.token) : this.token;
    }

    public String getUserName(boolean encode) {
        return encode ? encodeUrl(this.userName) : this.userName;
    }

    public synchronized boolean isReady() {
        return this.ready;
    }

    public synchronized boolean isStarted() {
        return this.started;
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    public synchronized void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Valid only when a context is set and appId, appVersion and token are all non-empty;
     * deviceId, sessionId and userName are not checked.
     */
    public boolean isValid() {
        return (this.context == null || TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.appVersion) || TextUtils.isEmpty(this.token)) ? false : true;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContext(Context context) {
        // Keeps the application context instead of the given one, so an activity passed here is
        // not retained; a null argument throws.
        this.context = context.getApplicationContext();
    }

    public void setToken(String token) {
        this.token = token;
    }
}
