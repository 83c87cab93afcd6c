/*
 * A singleton plus static hooks. The app installs a FragmentHandler and an app id through the
 * static setters, and route or openFromFragment then delegate link opening to that handler. All
 * state lives in static fields, so INSTANCE and the static methods see the same values.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Hooks of the log screens: where their share links are opened and the QQ app id they share with.
 */
public final class LogHost {

    public static FragmentHandler fragmentHandler;
    public static String qqAppId;

    public static final LogHost INSTANCE = new LogHost();

    private LogHost() {
    }

    public static LogHost getInstance() {
        return INSTANCE;
    }

    /**
     * Opens a link from a fragment through the installed handler; false if none took it.
     */
    public boolean route(Fragment fragment, String url) {
        return openFromFragment(fragment, url);
    }

    public static void setFragmentHandler(FragmentHandler handler) {
        fragmentHandler = handler;
    }

    public static void setQqAppId(String appId) {
        qqAppId = appId;
    }

    public static boolean openFromFragment(Fragment fragment, String url) {
        // With no handler installed this returns false without opening anything; otherwise it
        // returns the handler's answer.
        return fragmentHandler != null && fragmentHandler.open(fragment, url);
    }

    public interface FragmentHandler {
        boolean open(Fragment fragment, String url);
    }
}
