/*
 * Collects analytics event properties in a JSONObject and sends them through SensorsAnalytics,
 * reusing builders from a shared pool constructed with 100. A caller obtains a builder and chains
 * put calls. It then calls sendAndRecycle for a timed event, or sendAndRecycleLocal or logEvent
 * for a plain one. Each send resets params and returns the builder to the pool, so the builder
 * must not be touched afterwards. Put methods skip null or empty values and print JSON errors
 * instead of throwing them.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pools;

import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventBuilder {
    public static final Pools.Pool<EventBuilder> POOL = new SynchronizedPool<>(100);

    public JSONObject params = new JSONObject();

    /**
     * 从EventBuilder池中获取一个EventBuilder
     */
    public static EventBuilder obtain() {
        // acquire returns null when the pool holds nothing, and a new builder is made in that
        // case.
        EventBuilder eventBuilder = POOL.acquire();
        if (eventBuilder == null) {
            eventBuilder = new EventBuilder();
        }
        return eventBuilder;
    }

    /**
     * Each report method ignores a null or empty name; this one pauses the event's timer,
     * reportClickEvent resumes it and reportStayEvent starts it.
     */
    public static void reportPageEvent(final String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            SensorsAnalytics.pauseTimer(eventName);
        }
    }

    public static void reportClickEvent(final String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            SensorsAnalytics.resumeTimer(eventName);
        }
    }

    public static void reportStayEvent(final String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            SensorsAnalytics.startTimer(eventName);
        }
    }

    public EventBuilder putDate(String key, long time) {
        return putString(key, TimeUtils.formatTime(time, "yyyy-MM-dd"));
    }

    public void sendAndRecycle(final String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            SensorsAnalytics.trackTimerEnd(eventName, params);
        }
        // A new object replaces params instead of clearing it, so the object just sent is not
        // changed when this builder is reused; recycling happens even when the name was empty and
        // nothing was sent.
        params = new JSONObject();
        POOL.release(this);
    }

    public EventBuilder putIntentExtras(final Intent intent) {
        if (intent == null) {
            return this;
        }

        Bundle extras = intent.getExtras();
        // A null bundle from the intent is passed on and handled as a no-op.
        return putBundleSource(extras);
    }

    public EventBuilder putBundleSource(final Bundle extras) {
        if (extras != null) {
            String prevPage = LogEventUtils.getPrevPage(extras);
            putString("prev_page", prevPage);
            String originalButton = LogEventUtils.getOriginalButton(extras);
            putString("original_button", originalButton);
            // Source falls back from "fb_source" to "vallenix_source" to "from"; the first non-empty
            // one is stored under "fb_source".
            String source = extras.getString("fb_source");
            if (TextUtils.isEmpty(source)) {
                source = extras.getString("vallenix_source");
            }
            if (TextUtils.isEmpty(source)) {
                source = extras.getString("from");
            }
            putString("fb_source", source);
        }
        return this;
    }

    public EventBuilder putNumber(String key, Number value) {
        // JSONObject.put rejects NaN or infinite doubles; that exception is printed and the key is
        // left unset.
        if (value == null) {
            return this;
        }
        try {
            params.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public EventBuilder putString(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return this;
        }
        try {
            params.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public EventBuilder putStringList(String key, Collection<String> values) {
        if (values == null || values.isEmpty()) {
            return this;
        }
        try {
            // Values are copied into a new JSONArray, so later changes to the collection do not
            // reach params.
            JSONArray array = new JSONArray();
            for (String value : values) {
                array.put(value);
            }
            params.put(key, array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void sendAndRecycleLocal(final String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            SensorsAnalytics.track(eventName, params);
        }
        params = new JSONObject();
        POOL.release(this);
    }

    public EventBuilder putCourseInfo() {
        // Without an installed provider, no course keys are added.
        InfoProviderHolder.InfoProvider infoProvider = InfoProviderHolder.infoProvider;
        if (infoProvider == null) {
            return this;
        }
        putString("courseset", infoProvider.getRegion());
        putString("course", infoProvider.getChannel());
        putNumber("quiz", infoProvider.getVersionCode());
        return this;
    }

    public EventBuilder putCourseListInfo() {
        InfoProviderHolder.InfoProvider infoProvider = InfoProviderHolder.infoProvider;
        if (infoProvider == null) {
            return this;
        }
        putStringList("courseset_list", infoProvider.getBlacklist());
        putStringList("course_list", infoProvider.getWhitelist());
        return this;
    }

    /**
     * Drops any params left from an earlier use.
     */
    public EventBuilder reset() {
        params = new JSONObject();
        return this;
    }

    /**
     * Tracks a plain event with the current params and recycles the builder.
     */
    public void logEvent(final String eventName) {
        sendAndRecycleLocal(eventName);
    }
}
