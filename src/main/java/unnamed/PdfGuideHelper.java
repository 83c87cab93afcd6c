/*
 * showGuide and hideGuide change the activity window's status bar as a pair: dimmed with light
 * icons while the guide shows, and back to white with dark icons afterwards.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

/**
 * The status bar while the pdf download guide covers a page: dimmed like the guide, with light
 * icons.
 */
public class PdfGuideHelper {

    public static void showGuide(Activity activity) {
        StatusBarUtils.setStatusBarColor(activity.getWindow(), Color.parseColor("#99000000"));
        StatusBarUtils.setLightStatusIcons(activity.getWindow());
    }

    public static void hideGuide(Activity activity) {
        StatusBarUtils.setStatusBarColor(activity.getWindow(), Color.WHITE);
        StatusBarUtils.setDarkStatusIcons(activity.getWindow());
    }
}
