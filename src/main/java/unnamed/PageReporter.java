/*
 * Records an elapsed-realtime start time per WebView and, on finish, logs the time passed since
 * then. The WeakHashMap holds WebViews only weakly, so the map does not keep them alive.
 */
package unnamed;

import android.os.SystemClock;
import android.webkit.WebView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reports when a web page starts and finishes loading, with its load time.
 */
public class PageReporter {

    public static final Map<WebView, Long> startTimes = new WeakHashMap<>();

    public static void reportPageStarted(Object source, WebView webView, String url) {
        startTimes.put(webView, SystemClock.elapsedRealtime());
        StatisticsLogger.track("h5_page_started", "url", url);
    }

    public static void reportPageFinished(Object source, WebView webView, String url) {
        Long start = startTimes.remove(webView);
        // -1 is logged when no start was recorded, for example on a second finish after the first
        // one removed the entry.
        long duration = start == null ? -1 : SystemClock.elapsedRealtime() - start;
        StatisticsLogger.track("h5_page_finished", "url", url, "duration", duration);
    }
}
