/*
 * Lazily created singleton that forwards to UserManager and the Router. Every login entry point
 * ends in toLogin and opens the same route. The state queries read the current user from
 * UserManager on each call instead of caching it. The only state held here is verifiedScenes,
 * which verify and markVerified fill.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the login flow (/login/router) and answers the tourist-session questions from UserManager's
 * store. Tourist login is allowed when a tourist token has been saved.
 */
public class LoginHelper {
    /**
     * Shared with LoginRouter, which opens the same path with extra route parameters.
     */
    public static final String LOGIN_PATH = "/login/router";

    public static LoginHelper instance;

    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }

    public static UserManager getUserManager() {
        return UserManager.getInstance();
    }

    /**
     * The flag is the caller's "login required" hint; the login page itself decides whether the
     * tourist entry shows (isLoginOptional), so both forms open the same page.
     */
    public static boolean toLogin(Context context, boolean required) {
        // The result is whatever Router.open reports for this path.
        return Router.getInstance().open(context, LOGIN_PATH);
    }

    public static boolean toLogin(Context context) {
        return toLogin(context, false);
    }

    public static boolean login(Context context, boolean required) {
        return toLogin(context, required);
    }

    public static boolean login(Context context) {
        return toLogin(context, false);
    }

    public static boolean startLogin(Context context, boolean required) {
        return toLogin(context, required);
    }

    public static boolean startLogin(Context context) {
        return toLogin(context, false);
    }

    public static boolean launchLogin(Context context, boolean required) {
        return toLogin(context, required);
    }

    public static boolean launchLogin(Context context) {
        return toLogin(context, false);
    }

    public static boolean launch(Context context, boolean required) {
        return toLogin(context, required);
    }

    public static boolean gotoLogin(Context context) {
        return toLogin(context, false);
    }

    public static void setLoginGuideShown(Context context, boolean shown) {
        // Written to the preference store named by UserManager.PREF, under the same key for every
        // caller.
        SharedPrefs.putBoolean(UserManager.PREF, "login_guide_shown", shown);
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLoggedIn();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isGuest() {
        return UserManager.getInstance().isGuest();
    }

    public boolean isTourist() {
        return isGuest();
    }

    public String getTouristToken() {
        return UserManager.getInstance().getTouristToken();
    }

    public void saveTouristToken(String touristToken) {
        UserManager.getInstance().saveTouristToken(touristToken);
    }

    public boolean canLoginAsTourist() {
        // A null or empty saved token means tourist login is unavailable, and isLoginOptional
        // returns this same answer.
        return !StringUtils.isEmpty(getTouristToken());
    }

    public boolean isLoginOptional() {
        return canLoginAsTourist();
    }

    public String getPrefilledAccount() {
        return UserManager.getInstance().getAccount();
    }

    /**
     * Held per instance and in memory only, so every scene must be verified again after the
     * process restarts.
     */
    public final java.util.Set<String> verifiedScenes = new java.util.HashSet<>();

    /**
     * A feature (scene) that needs a signed-in user: guests and signed-out users are sent to the
     * login page and false is returned; otherwise the scene is marked passed, onVerified runs the
     * first time, and true is returned.
     */
    public boolean verify(android.app.Activity activity, String scene, Runnable onVerified) {
        if (!isLogin() || isGuest()) {
            toLogin(activity, true);
            return false;
        }
        // Set.add returns true only for a new scene, so onVerified runs on the first successful
        // verify of each scene. Later calls return true without running it. Example: verify(a,
        // "chat", r) called twice runs r once.
        if (verifiedScenes.add(scene) && onVerified != null) {
            onVerified.run();
        }
        return true;
    }

    public void markVerified(String scene) {
        // Unlike verify, this never opens the login page; for a guest or signed-out user it does
        // nothing.
        if (isLogin() && !isGuest()) {
            verifiedScenes.add(scene);
        }
    }
}
