/*
 * Shows an article training step. loadText wraps the content in an HTML page with a device-width
 * viewport and images capped to the page width, then sets the web view's options. setupVideo sets
 * the player's height to 9/16 of its width.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Text and video of an article training step: html text in a web view, the video player at the
 * screen's width in 16:9.
 */
public class TextVideoHelper {

    public static void loadText(WebView webView, String content) {
        if (webView == null) {
            return;
        }
        String html = "<html><head><meta charset='utf-8'>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0'>" +
                "<style>img {max-width:100%;}</style></head><body>" +
                (content == null ? "" : content) + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html, "text/html", "utf-8", null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
    }

    public static void setupVideo(FbVideoPlayerView playerView) {
        if (playerView == null) {
            return;
        }
        // Posted so the width is read after layout; before layout it is 0.
        playerView.post(() -> {
            int width = playerView.getWidth();
            if (width <= 0) {
                // Still zero after layout means the screen width is used instead.
                width = playerView.getResources().getDisplayMetrics().widthPixels;
            }
            ViewGroup.LayoutParams lp = playerView.getLayoutParams();
            // Integer division rounds down, e.g. width 1080 gives 9720 / 16 = 607.
            lp.height = width * 9 / 16;
            playerView.setLayoutParams(lp);
        });
    }
}
