/*
 * Sends client log entries through an AliLogClient that is created on first use, with its
 * log-store endpoint and credentials fetched over HTTP on an IO thread. The nested cache keeps the
 * last preset analytics properties from SensorsDataAPI. refresh() rebuilds the client context when
 * the static userId has changed, when ten minutes have passed, or when any property differs. Each
 * rebuild creates a new context id and sends it, together with every property, as a
 * "client_context_id" log. The static enabled flag gates refreshing, so it and userId need to be
 * set before refresh() for the context to match the current user.
 */
package unnamed;

import okio.ByteString;

import com.aliyun.sls.android.producer.Log;
import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AliLogReporter {

    public static AliLogReporter sInstance;

    public final PresetContextCache presetCache = new PresetContextCache();

    public AliLogClient logClient;

    public static long userId;
    public static boolean enabled = false;

    /**
     * Double-checked creation: the outer null test skips the class lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building an instance.
     */
    public static AliLogReporter getInstance() {
        if (sInstance == null) {
            synchronized (AliLogReporter.class) {
                if (sInstance == null) {
                    sInstance = new AliLogReporter();
                }
            }
        }
        return sInstance;
    }

    /**
     * Does nothing while reporting is disabled.
     */
    public void refresh() {
        presetCache.refreshIfChanged();
    }

    /**
     * Null until a context has been built, and again after an update whose properties were null or
     * empty.
     */
    public String getClientContextId() {
        return presetCache.getClientContextId();
    }

    public static class LogStoreProvider implements ILogStore {
        @Override
        public Observable<AliLogClient.LogStoreInfo> getLogStore() {
            return Observable.<AliLogClient.LogStoreInfo>create(emitter -> {
                Request request = new Request.Builder().url("https://login.service.example/android/getalitoken").build();
                Response response = new okhttp3.OkHttpClient().newCall(request).execute();
                Map response_map = new Gson().fromJson(response.body().string(), Map.class);
                AliLogClient.LogStoreInfo logStoreInfo = new AliLogClient.LogStoreInfo(
                    "https://" + response_map.get("endPoint").toString(),
                    response_map.get("project").toString(),
                    response_map.get("sensorLogStore").toString(),
                    response_map.get("accessKeyID").toString(),
                    response_map.get("accessKeySecret").toString(),
                    response_map.get("securityToken").toString()
                );

                emitter.onNext(logStoreInfo);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io());
        }
    }

    /**
     * Synchronized so the client is created once per instance and adds do not interleave; each map
     * entry is copied into the Log, and an empty map queues a log with no content.
     */
    public final synchronized void sendLog(String topic, Map<String, String> content) {
        if (logClient == null) {
            logClient = new AliLogClient(AppContext.getApp(), new LogStoreProvider());
        }

        Log log = new Log();
        for (String key : content.keySet()) {
            log.putContent(key, content.get(key));
        }
        logClient.addLog(topic, log);
    }

    /**
     * Writes the static flag, so it affects every instance.
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void sendWith(AliLogReporter client, String key, Map<String, String> content) {
        client.sendLog(key, content);
    }

    public static class PresetContextCache {
        /**
         * Ten minutes, i.e. 600000 ms.
         */
        public static final long TTL = TimeUnit.MINUTES.toMillis(10);
        public JSONObject presetProperties;
        public String clientContextId;
        public long cachedAt;
        /**
         * User id captured at the last update, compared with AliLogReporter.userId to detect a
         * user switch.
         */
        public long uid;

        public static String buildContextId(long userId, long ts, String anonymousId) {
            // MD5 of the decimal concatenation: userId 42, anonymousId "a" and ts 1000 hash the
            // string "42a1000"; the hex digest is then cut to its first 20 characters.
            String baseId = ByteString.encodeUtf8(userId + anonymousId + ts).md5().hex();
            if (baseId.length() <= 20) {
                return baseId;
            }
            return baseId.substring(0, 20);
        }

        public void refreshIfChanged() {
            if (!AliLogReporter.isEnabled()) {
                return;
            }

            // The first call (cache still null) and a user switch both rebuild straight away.
            if (uid != AliLogReporter.userId || presetProperties == null) {
                updateContext(SensorsDataAPI.sharedInstance().getPresetProperties());
                return;
            }

            // Even with unchanged properties the context is rebuilt once it is older than TTL, so
            // the id changes at least every ten minutes while refresh keeps being called.
            if (System.currentTimeMillis() - cachedAt > TTL) {
                updateContext(SensorsDataAPI.sharedInstance().getPresetProperties());
                return;
            }

            JSONObject latest = SensorsDataAPI.sharedInstance().getPresetProperties();
            try {
                // A different key count counts as a change without comparing values.
                if (presetProperties.length() != latest.length()) {
                    updateContext(latest);
                    return;
                }

                Iterator<String> keys = latest.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object latestVal = latest.get(key);
                    // JSONObject.get throws for a key the cached object lacks, which sends control
                    // to the catch below as a change.
                    Object prevVal = presetProperties.get(key);
                    // The reference test accepts the same object cheaply, and equals covers equal
                    // values; the first difference triggers one update and ends the loop.
                    if (latestVal != prevVal && !latestVal.equals(prevVal)) {
                        updateContext(SensorsDataAPI.sharedInstance().getPresetProperties());
                        break;
                    }
                }
            } catch (JSONException ignore) {
                updateContext(SensorsDataAPI.sharedInstance().getPresetProperties());
            }
        }

        public String getClientContextId() {
            return clientContextId;
        }

        public final void updateContext(JSONObject props) {
            // Time, properties and user are recorded before the empty check, so empty properties
            // still reset the TTL and leave the id null.
            presetProperties = props;
            cachedAt = System.currentTimeMillis();
            clientContextId = null;
            uid = userId;
            if (props == null || props.length() <= 0) {
                return;
            }

            String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
            long ts = System.currentTimeMillis();
            // The same ts feeds both the id and the "ts" entry, so the sent record matches its id.
            clientContextId = buildContextId(uid, ts, anonymousId);
            Map<String, String> properties = new HashMap<>();
            properties.put("client_context_id", clientContextId);
            properties.put("anonymous_id", anonymousId);
            // For example userId 7 gives is_login "true" and uid "7", while userId 0 gives "false"
            // and no uid entry.
            properties.put("is_login", String.valueOf(userId > 0));
            if (userId != 0) {
                properties.put("uid", String.valueOf(userId));
            }
            properties.put("ts", String.valueOf(ts));
            try {
                Iterator<String> it = props.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // Preset keys are put after the fixed ones, so a preset key with the same name
                    // overwrites them; values become strings through String.valueOf.
                    properties.put(key, String.valueOf(props.get(key)));
                }
            } catch (JSONException ignore) {
            }
            // Goes through the singleton, whose sendLog creates the log client if needed.
            AliLogReporter.sendWith(AliLogReporter.getInstance(), "client_context_id", properties);
        }
    }
}
