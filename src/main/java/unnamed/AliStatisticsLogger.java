/*
 * Builds analytics events and sends them to an Aliyun log store. Each event has flat string params
 * and a JSON message. The params are an event id, page and control ids, the shared device params
 * from setDeviceInfo and a ts stamp, and the message holds the page, previous-page and control ext
 * maps. sendLog creates the log client on first use, with a provider that fetches the store's
 * connection info over HTTP. Each event is also printed to logcat. setDeviceInfo must run before
 * the first event, or those events lack the device fields.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.vallenix.android.tracker.view.ViewEvent;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AliStatisticsLogger {
    private static final String TAG = "Statistics";
    public Gson gson = new Gson();
    /**
     * A ConcurrentHashMap lets any thread add params, but it rejects nulls, so putCommonParam with
     * a null value throws NullPointerException.
     */
    public ConcurrentHashMap<String, String> commonParams = new ConcurrentHashMap<>();
    /**
     * Static and shared; sendLog creates it on first use.
     */
    public static AliLogClient logClient;

    public static AliStatisticsLogger instance;


    public static AliStatisticsLogger getInstance() {
        if (instance == null) {
            synchronized (AliStatisticsLogger.class) {
                if (instance == null) {
                    instance = new AliStatisticsLogger();
                }
            }
        }
        return instance;
    }

    public void setDeviceInfo(String app) {
        putCommonParam("device", "android");
        putCommonParam("device_model", Build.MODEL);
        putCommonParam("version", FbAppConfig.getInstance().getVersionName());
        // The SDK level is sent as a string, such as "30".
        putCommonParam("os_version", Build.VERSION.SDK_INT + "");
        putCommonParam("app", app);
    }

    public static void putCommonParam(String key, String value) {
        getInstance().commonParams.put(key, value);
    }

    public static void addCommonParams(Map<String, String> params) {
        // The shared params overwrite any caller entries with the same key, and ts is set last in
        // milliseconds.
        params.putAll(getInstance().commonParams);
        params.put("ts", System.currentTimeMillis() + "");
    }

    /**
     * Emits one LogStoreInfo, then completes; a failing request or parse goes to the subscriber as
     * an error, because create turns exceptions thrown in its body into onError.
     */
    public static class AliLogStoreProvider implements ILogStore {
        @Override
        public Observable<AliLogClient.LogStoreInfo> getLogStore() {
            return Observable.<AliLogClient.LogStoreInfo>create(emitter -> {
                // A new OkHttpClient is built for each fetch.
                OkHttpClient client = new OkHttpClient();
                String url = "https://login.service.example/android/getalitoken";
                Request request = new Request.Builder().url(url).build();
                Response response = client.newCall(request).execute();
                // Runs a blocking call inside the emitter, so it relies on the scheduler passed to
                // t0; a missing key makes toString throw a NullPointerException.
                Map map = new Gson().fromJson(response.body().string(), Map.class);
                AliLogClient.LogStoreInfo info = new AliLogClient.LogStoreInfo(
                        "https://" + map.get("endPoint").toString(),
                        map.get("project").toString(),
                        map.get("infoLogStore").toString(),
                        map.get("accessKeyID").toString(),
                        map.get("accessKeySecret").toString(),
                        map.get("securityToken").toString());

                emitter.onNext(info);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io());
        }
    }


    public static void printLog(Map<String, String> params, Map<String, Object> message) {
        Map map = new HashMap();
        map.putAll(params);
        // The message map is nested whole under the message key, so the printed JSON shows it as
        // an object.
        map.put("message", message);
        // Debug output only; the same params and message that went to the log client are printed
        // as JSON.
        Log.d(TAG, getInstance().gson.toJson(map));
    }

    /**
     * synchronized so that logClient is created at most once when several threads log at the same
     * time.
     */
    public synchronized static void sendLog(String topic, Map<String, String> params, String messagee) {
        if (logClient == null) {
            logClient = new AliLogClient(AppContext.get(), new AliLogStoreProvider());
        }
        com.aliyun.sls.android.producer.Log log = new com.aliyun.sls.android.producer.Log();
        // Every param, including the common ones and ts, becomes its own field of the log entry.
        for (String key : params.keySet()) {
            log.putContent(key, params.get(key));
        }
        // The message is only added when it is non-empty; every log is sent with an empty topic.
        if (CollectionUtils2.isNotEmpty(messagee)) {
            log.putContent("message", messagee);
        }
        logClient.addLog(topic, log);
    }

    /**
     * Sends event 60002 for a page the user has entered; a page with tracking disabled sends
     * nothing.
     */
    public static void logPageEnter(PageTracker.Page page, PageTracker.Page prevPage) {
        if (page.isTrackingDisabled()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "60002");
        params.put("page_id", page.getPageId());
        if (prevPage != null) {
            params.put("prev_page", prevPage.getPageId());
        }
        addCommonParams(params);
        Map<String, Object> map = new HashMap<>();
        // The page's ext goes into the message only when it is non-empty, so the message can be
        // the empty object "{}".
        if (!CollectionUtils2.isEmptyMap(PageExtRegistry.getInstance().getExt(page))) {
            map.put("ext", PageExtRegistry.getInstance().getExt(page));
        }
        // prev_ext is added only when there is a previous page and its ext map is non-empty.
        if (prevPage != null && !CollectionUtils2.isEmptyMap(PageExtRegistry.getInstance().getExt(prevPage))) {
            map.put("prev_ext", PageExtRegistry.getInstance().getExt(prevPage));
        }
        sendLog("", params, getInstance().gson.toJson(map));
        printLog(params, map);
    }

    /**
     * Event 60003 reuses logEvent, with the control id and the click's ext map as the message.
     */
    public static void logControlClick(PageTracker.Page page, ViewEvent input) {
        // The click's controlExt is reported as control_ext, together with the page's registered
        // ext.
        logEvent(page, "60003", input.controlId, input.controlExt);
    }

    /**
     * Sends event 60001 when the user moves from prevPage to page; when input is null, control_id
     * and control_ext are both left out.
     */
    public static void logPageTransition(PageTracker.Page page, PageTracker.Page prevPage, ViewEvent input) {
        if (page.isTrackingDisabled()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "60001");
        params.put("page_id", page.getPageId());
        // prevPage is used without a null check here, unlike in logPageEnter.
        params.put("prev_page", prevPage.getPageId());
        if (input != null) {
            params.put("control_id", input.controlId);
        }
        addCommonParams(params);
        Map<String, Object> message = new HashMap<>();
        if (!CollectionUtils2.isEmptyMap(PageExtRegistry.getInstance().getExt(page))) {
            message.put("ext", PageExtRegistry.getInstance().getExt(page));
        }
        if (!CollectionUtils2.isEmptyMap(PageExtRegistry.getInstance().getExt(prevPage))) {
            message.put("prev_ext", PageExtRegistry.getInstance().getExt(prevPage));
        }
        if (input != null && !CollectionUtils2.isEmptyMap(input.controlExt)) {
            message.put("control_ext", input.controlExt);
        }
        sendLog("", params, getInstance().gson.toJson(message));
        printLog(params, message);
    }

    /**
     * eventName is sent as event_id, and the page's registered ext is attached as ext.
     */
    public static void logEvent(PageTracker.Page page, String eventName, String controlId, Map<String, Object> message) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("event_id", eventName);
        eventMap.put("page_id", page.getPageId());
        eventMap.put("control_id", controlId);
        logEventWithExt(eventMap, PageExtRegistry.getInstance().getExt(page), message);
    }

    public static void logEventWithExt(Map<String, String> params, Map pageExt, Map<String, Object> message) {
        // The caller's params map is filled in place, so after the call it also holds the common
        // params and ts.
        addCommonParams(params);
        Map<String, Object> map = new HashMap<>();
        if (!CollectionUtils2.isEmptyMap(pageExt)) {
            map.put("ext", pageExt);
        }
        if (!CollectionUtils2.isEmptyMap(message)) {
            map.put("control_ext", message);
        }
        sendLog("", params, getInstance().gson.toJson(map));
        printLog(params, map);
    }


}
