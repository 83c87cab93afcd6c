/*
 * Logback appender that turns each logging event into an Aliyun log record and hands it to an
 * AliLogClient. start creates the client from the configured logStore and maxCacheTime, so both
 * must be set before start. buildAliLog writes the identity MDC keys as top-level fields, the
 * level, marker params as JSON, the message with any stack trace, and a device_info JSON object
 * built from the device MDC keys plus the current device time. The event's ExternalMarker name, if
 * any, becomes the upload topic.
 */
package com.vallenix.android.log.logback.aliyun;

import android.content.Context;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.aliyun.sls.android.producer.Log;
import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.vallenix.android.log.logback.AndroidContext;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.LogMdc;

public class AliyunAppender extends AppenderBase<LoggingEvent> {

    public static final String KEY_DEVICE = "device";
    public static final String KEY_APP = "app";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_IP = "ip";
    public static final String KEY_UID = "uid";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DEVICE_BRAND = "brand";
    public static final String KEY_DEVICE_MODEL = "model";
    public static final String KEY_DEVICE_OS_VERSION = "os_version";
    public static final String KEY_DEVICE_API_VERSION = "api_version";
    public static final String KEY_DEVICE_SCREEN_PX = "screen_px";
    public static final String KEY_DEVICE_SCREEN_INCH = "screen_inch";
    public static final String KEY_DEVICE_ABI = "abi";
    public static final String KEY_DEVICE_MEMORY = "memory";
    public static final String KEY_DEVICE_EXTERNAL_STORAGE = "storage";
    public static final String KEY_DEVICE_ROM = "rom";
    public static final String KEY_DEVICE_NETWORK = "network";

    public static final String KEY_LEVEL = "level";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_DEVICE_TIME = "device_time";

    /**
     * Pretty-printed output keeps null values, writes longs as strings and leaves HTML characters
     * unescaped.
     */
    public Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .serializeNulls()
            .setLongSerializationPolicy(
                    LongSerializationPolicy.STRING)
            .disableHtmlEscaping()
            .create();
    public ILogStore logStore;

    /**
     * Copied as separate top-level fields when non-empty.
     */
    public static String[] MDC_KEYS = new String[] {
            KEY_DEVICE_ID,
            KEY_UID,
            KEY_DEVICE,
            KEY_APP,
            KEY_APP_VERSION,
            KEY_IP
    };

    /**
     * Collected into the device_info JSON object instead of separate fields.
     */
    public static String[] DEVICE_KEYS = new String[] {
            KEY_DEVICE_BRAND,
            KEY_DEVICE_MODEL,
            KEY_DEVICE_OS_VERSION,
            KEY_DEVICE_API_VERSION,
            KEY_DEVICE_SCREEN_PX,
            KEY_DEVICE_SCREEN_INCH,
            KEY_DEVICE_ABI,
            KEY_DEVICE_MEMORY,
            KEY_DEVICE_EXTERNAL_STORAGE,
            KEY_DEVICE_NETWORK,
            KEY_DEVICE_ROM
    };

    public AliLogClient aliLogClient;

    /**
     * Passed to AliLogClient as the packet timeout; 0 or less keeps the producer default.
     */
    public int maxCacheTime;

    public void setMaxCacheTime(int maxCacheTime) {
        this.maxCacheTime = maxCacheTime;
    }

    public AliyunAppender() {

    }

    @Override
    public void start() {
        super.start();
        Context context = AndroidContext.getInstance().getApplicationContext();
        // The client constructor subscribes to logStore at once, so logStore has to be set before
        // start.
        aliLogClient = new AliLogClient(context, logStore, maxCacheTime);
    }

    /**
     * SimpleDateFormat is not thread-safe; AppenderBase synchronizes doAppend, so calls to append
     * do not overlap.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
    @Override
    public void append(LoggingEvent event) {
        if (logStore == null) {
           addWarn("Aliyun empty log store");
           return;
        }

        // Markers other than ExternalMarker give the empty topic.
        String topic = event.getMarker() instanceof ExternalMarker ? event.getMarker().getName() : "";
        aliLogClient.addLog(topic, buildAliLog(event));
    }

    private Log buildAliLog(LoggingEvent event) {
        Log log = new Log();
        for (String key : MDC_KEYS) {
            putIfNotEmpty(log, key, LogMdc.get(key));
        }
        log.putContent(KEY_LEVEL, event.getLevel().levelStr);

        if (event.getMarker() instanceof ExternalMarker && !ObjectUtils.isEmpty(((ExternalMarker) event.getMarker()).getParams())) {
            log.putContent(KEY_PARAMS, gson.toJson(((ExternalMarker) event.getMarker()).getParams()));
        }

        // The message always starts with a space, so it is never empty and a throwable is always
        // placed after a newline; for example, "boom" with an exception gives " boom\n" followed
        // by the stack trace.
        String message = " ";
        if (!ObjectUtils.isEmpty(event.getFormattedMessage())) {
            message = " " + event.getFormattedMessage();
        }
        if (event.getThrowableProxy() != null) {
            if (!ObjectUtils.isEmpty(message)) {
                message += "\n";
            }
            message += ThrowableProxyUtil.asString(event.getThrowableProxy());
        }
        log.putContent(KEY_MESSAGE, message);

        Map<String, String> deviceInfo = new HashMap<>();
        for (String key : DEVICE_KEYS) {
            String value = LogMdc.get(key);
            if (!ObjectUtils.isEmpty(value)) {
                deviceInfo.put(key, value);
            }
        }
        // device_time is always added, so the emptiness check below always passes and device_info
        // is present on every record, even when no device keys are set.
        deviceInfo.put(KEY_DEVICE_TIME, timeFormat.format(new Date()));
        if (!ObjectUtils.isEmpty(deviceInfo)) {
            log.putContent(KEY_DEVICE_INFO, gson.toJson(deviceInfo));
        }
        return log;
    }

    /**
     * Skips values ObjectUtils reports empty, so an unset key is left out instead of written
     * blank.
     */
    public static void putIfNotEmpty(Log log, String key, String value) {
        if (ObjectUtils.isEmpty(value)) {
            return;
        }
        log.putContent(key, value);
    }
}
