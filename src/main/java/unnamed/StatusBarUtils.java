/*
 * Status-bar helpers that set the bar's color, let content draw under it, and switch between dark
 * and light icons by editing window flags and system UI flags. Every flag change is added to or
 * removed from the current flags, so settings made elsewhere are kept. A later color call clears
 * the translucent flag that setTranslucent sets, so which of them runs last decides the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look of a window: its color, whether the page draws under it, and dark or light
 * status icons.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Window window, int color) {
        // A translucent status bar ignores setStatusBarColor, so that flag is cleared first. The
        // window must also draw its own bar background, or the color has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Another name for setStatusBarColor.
     */
    public static void setColor(Window window, int color) {
        setStatusBarColor(window, color);
    }

    /** The page is laid out under a transparent status bar. */
    public static void setTransparent(Window window) {
        setStatusBarColor(window, Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets the same when the bar's visibility changes. Layouts may need
        // getStatusBarHeight as top padding.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Height of the status bar in pixels, 0 when the system gives none. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource does not exist, which is why the result falls
        // back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The page is laid out under a half-dark status bar. */
    public static void setTranslucent(Window window) {
        // This only adds the flag. A later setStatusBarColor, setTransparent or setFullScreen call
        // clears it again.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Dark status icons, for a light status bar. */
    public static void setDarkStatusIcons(Window window) {
        View decor = window.getDecorView();
        // The light-status-bar flag means the icons are dark, which is what keeps them readable on
        // a light background.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status icons, for a dark status bar. */
    public static void setLightStatusIcons(Window window) {
        View decor = window.getDecorView();
        // Only this one bit is cleared; all other UI visibility flags are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Another name for setDarkStatusIcons, in the "light bar" sense.
     */
    public static void setLightMode(Window window) {
        setDarkStatusIcons(window);
    }

    public static void setLightStatusBar(Window window) {
        setDarkStatusIcons(window);
    }

    /** The window fills the screen, laid out under a transparent status bar. */
    public static void setFullScreen(Window window) {
        // A null window is ignored. The other helpers here have no such check.
        if (window == null) {
            return;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setTransparent(window);
    }
}
