/*
 * Empty static bodies that the default methods of GuideController.Listener call; each takes the
 * listener as its first argument and ignores it.
 */
package unnamed;

import android.app.Dialog;

import java.util.List;

/**
 * What a GuideController.Listener does for the events it does not handle: nothing.
 */
public final class GuideListenerDefaults {

    /**
     * Private, so the class is never instantiated.
     */
    private GuideListenerDefaults() {
    }

    public static void onShow(GuideController.Listener listener) {
    }

    public static void onPageShown(GuideController.Listener listener, Dialog dialog, List<GuideItem> items, int index) {
    }

    public static void onPageChanged(GuideController.Listener listener, Dialog dialog, List<GuideItem> items, int index) {
    }
}
