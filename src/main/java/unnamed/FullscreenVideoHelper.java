/*
 * Swaps an activity's normal content for a full-screen custom view, such as a WebChromeClient
 * video, and swaps it back. enterFullscreen forces landscape if the device is in portrait, sets
 * the fullscreen UI flag, hides the content view, shows the container and adds the video view to
 * it, and stores the callback. exitFullscreen undoes these steps, forcing portrait from landscape.
 * Through the stored callback it tells the web client the custom view is gone, then it empties and
 * hides the container.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

public class FullscreenVideoHelper {
    public final Activity activity;
    public final View contentView;
    public final ViewGroup container;
    /**
     * Null until enterFullscreen runs; exitFullscreen checks for null, so calling exit first skips
     * the notification.
     */
    public WebChromeClient.CustomViewCallback viewCallback;

    public FullscreenVideoHelper(Activity activity, View contentView, ViewGroup container) {
        this.activity = activity;
        this.contentView = contentView;
        this.container = container;
    }

    public void exitFullscreen() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View decorView = activity.findViewById(android.R.id.content);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        if (viewCallback != null) {
            // Tells the WebChromeClient its custom view was hidden, so the page can end its own
            // fullscreen state.
            viewCallback.onCustomViewHidden();
        }
        contentView.setVisibility(View.VISIBLE);
        // Removing all views drops the video view added on enter, so the next enter starts from an
        // empty container.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public void enterFullscreen(View videoView, WebChromeClient.CustomViewCallback callback) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        View decorView = activity.findViewById(android.R.id.content);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        contentView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.addView(videoView);
        viewCallback = callback;
    }
}
