/*
 * Process-wide state that a runtime subclass supplies through the static instance: the Application
 * from init, a weak reference to the current activity and a started-activity count. It also runs
 * code on the main thread and sends app-local broadcasts, which need init to have run first.
 * Account behaviour comes from the abstract hooks, and handleApiError uses them to end the session
 * on a 401.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.common.activity.FbActivity;

import java.lang.ref.WeakReference;

/**
 * Process-wide holder of the application context, the current activity and the account hooks that
 * the app's runtime (UniRuntime) fills in.
 */
public abstract class AppContextHolder {
    /**
     * getInstance and get return this field, so they give null until it has been assigned.
     */
    public static AppContextHolder instance;
    /**
     * The Handler is created on the main looper when the class loads, so posted work always runs
     * on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Application appContext;
    /**
     * The weak reference lets a finished activity be collected even though it is still recorded
     * here.
     */
    public WeakReference<FbActivity> currentActivity;
    /**
     * isForeground reports true whenever this count is above zero.
     */
    public int startedActivities;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static AppContextHolder get() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public void init(Application application) {
        appContext = application;
    }

    public Application getApplication() {
        return appContext;
    }

    public Application getApp() {
        return appContext;
    }

    public Context getContext() {
        return appContext;
    }

    public Context getAppContext() {
        return appContext;
    }

    public Context getApplicationContext() {
        return appContext;
    }

    public FbActivity getCurrentActivity() {
        // Null both when no activity was set and when the recorded one has been collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(FbActivity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getTopActivity() {
        // The activity stack is asked first; the recorded current activity is the fallback when
        // the stack is empty.
        Activity top = ActivityStack.getTopActivity();
        return top != null ? top : getCurrentActivity();
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    public void onActivityStart(FbActivity activity) {
    }

    public void onActivityStop(FbActivity activity) {
    }

    public void post(Runnable runnable) {
        // Always queues the runnable, even on the main thread, unlike runOnUiThread.
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, otherwise it is queued, so the caller may
        // return before it has run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void postToMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Tells the app that something happened (e.g. "buy.success"), as a local broadcast of that
     * action.
     */
    public void post(String action) {
        // The action is sent as a local broadcast, so only receivers in this process hear it.
        sendBroadcast(new Intent(action));
    }

    public void sendBroadcast(Intent intent) {
        // LocalBroadcastManager is built from appContext, so init must have run before any
        // broadcast.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    public void sendLocalBroadcast(Intent intent) {
        sendBroadcast(intent);
    }

    /** Sends an app-local broadcast whose action is the event name. */
    public void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    public void sendEvent(String action) {
        sendBroadcast(action);
    }

    public void broadcast(String action) {
        sendBroadcast(action);
    }

    /**
     * Like trackEvent below, it only sends a local broadcast with this action.
     */
    public void logEvent(String action) {
        sendBroadcast(action);
    }

    public void trackEvent(String action) {
        sendBroadcast(action);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public String getUserDirName() {
        // The user id is used as the directory name as is.
        return getUserId();
    }

    public void openHome(Activity activity) {
        HomeLauncher.launch(activity, true);
    }

    public void redirectToHome(Activity activity) {
        openHome(activity);
    }

    public void toHome(Activity activity) {
        openHome(activity);
    }

    /** The session is no longer valid: drop it and open the login page. */
    public void handleAuthFailure() {
        // The session is dropped before navigating, so the login page opens logged out.
        logout();
        Activity activity = getTopActivity();
        // With no activity the app context is used for navigation.
        Router.getInstance().navigateByPath(activity != null ? activity : appContext, "/login/router");
    }

    /** Returns true when the API error was handled here (a 401 ends the session). */
    public boolean handleApiError(int status, Throwable e) {
        // Only status 401 is handled; every other status returns false for the caller to handle.
        if (status == 401) {
            handleAuthFailure();
            return true;
        }
        return false;
    }

    /**
     * The subclass supplies the account state; isLogin, getUserDirName and handleAuthFailure rely
     * on these hooks.
     */
    public abstract String getUserId();

    public abstract boolean isLoggedIn();

    public abstract void logout();

    public abstract void refreshUser();
}
