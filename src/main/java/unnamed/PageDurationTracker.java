/*
 * Measures how long pages stay open. startPage records a start time per page name, and stopPage
 * removes it and stores the elapsed milliseconds with the page name in a JSON event shared by all
 * instances. The static flush passes that event on when it is non-empty and replaces it with an
 * empty one. Start times are kept per instance, so a stop only matches a start made on the same
 * tracker.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 页面停留时间导出
 */
public class PageDurationTracker {
    public static JSONObject pendingEvent = new JSONObject();

    public final Map<String, Long> pageStartTimes = new HashMap<String, Long>();

    public static void flush(Context context) {
        try {
            if (context != null) {
                synchronized (pendingEvent) {
                    if (pendingEvent.length() > 0) {
                        u.aly.w.c(context).i(SessionInfo.current(), pendingEvent, u.aly.w.a.PAGE);
                        pendingEvent = new JSONObject();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the most recently started page.
     */
    public void stopLatestPage() {
        String page = null;
        long latestTime = 0;
        synchronized (pageStartTimes) {
            for (Map.Entry<String, Long> entry : pageStartTimes.entrySet()) {
                // Selects the page with the latest start time
                if (entry.getValue() > latestTime) {
                    latestTime = entry.getValue();
                    page = entry.getKey();
                }
            }
        }
        if (page != null) {
            stopPage(page);
        }
    }

    public void startPage(String page) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        synchronized (pageStartTimes) {
            // Starting a page that is already running resets its start time.
            pageStartTimes.put(page, System.currentTimeMillis());
        }
    }

    public void stopPage(String page) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        Long startTime;
        synchronized (pageStartTimes) {
            startTime = pageStartTimes.remove(page);
        }
        if (startTime == null) {
            // A stop without a matching start records nothing.
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        synchronized (pendingEvent) {
            try {
                // Replaces any event not yet flushed instead of adding to it.
                pendingEvent = new JSONObject();
                pendingEvent.put("page_name", page);
                pendingEvent.put("duration", duration);
            } catch (Throwable e) {
                // ignore
            }
        }
    }
}
