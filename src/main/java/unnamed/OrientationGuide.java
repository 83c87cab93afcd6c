/*
 * Keeps a shown flag in the "video.guide" shared prefs. Callers check shouldShow before calling
 * show, because show does not check it itself. show sets the flag, then displays a GuideOverlay
 * pointing at the orientation view, with onClose passed to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Shown once per install: points at the orientation switch of the mp4 player.
 */
public class OrientationGuide {

    static final String KEY = "video.mp4.orientation.guide.shown";

    public final Activity activity;
    public final View orientationView;
    public final Runnable onClose;

    public OrientationGuide(Activity activity, View orientationView, Runnable onClose) {
        this.activity = activity;
        this.orientationView = orientationView;
        this.onClose = onClose;
    }

    static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("video.guide", Context.MODE_PRIVATE);
    }

    public static boolean shouldShow() {
        // Until the flag is first written, the default false makes this return true.
        return !prefs().getBoolean(KEY, false);
    }

    public void show() {
        // The flag is written before the overlay appears, so the guide is not shown again even if
        // the overlay never closes normally.
        prefs().edit().putBoolean(KEY, true).apply();
        new GuideOverlay(activity, onClose)
                .point(orientationView, "点击这里切换横竖屏")
                .show();
    }
}
