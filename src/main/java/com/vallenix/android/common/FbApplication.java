/*
 * Deprecated base Application that runs the runtime initializer, registers one local-broadcast
 * receiver and records itself in a static field. The receiver forwards every intent it gets to
 * onBroadcast, but only for actions a subclass adds in initBroadcastFilter. Started and stopped
 * activities are counted. When the count goes from zero to one after more than BACKGROUND_TIME
 * with no activity started, a local "app.backgroundToForeground" broadcast is sent.
 */
package com.vallenix.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.BroadcastRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.RuntimeInitializer;

@Deprecated
public abstract class FbApplication extends Application implements BroadcastRegistry.Callback {
    /**
     * In milliseconds: 10 * 1000 is ten seconds in the background before a return counts as coming
     * to the foreground.
     */
    public static final long BACKGROUND_TIME = 10 * 1000;
    public static FbApplication me;
    public BroadcastReceiver appScopeReceiver;
    public int activityCount;
    /**
     * Starts at construction time, so the first activity of a fresh launch usually starts within
     * BACKGROUND_TIME and sends no broadcast.
     */
    public long lastStopTime = System.currentTimeMillis();

    public static FbApplication getInstance() {
        return me;
    }

    public abstract void initRuntime();

    public void initBroadcastFilter(IntentFilter intentFilter) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        RuntimeInitializer.getInstance().init();

        appScopeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FbApplication.this.onBroadcast(intent);
            }
        };

        IntentFilter filter = new IntentFilter();
        // Subclasses fill the filter before registration; if they add no actions, the receiver
        // matches nothing.
        initBroadcastFilter(filter);

        LocalBroadcastManager.getInstance(this).registerReceiver(appScopeReceiver, filter);

        // me is set only after initialization and receiver registration, so getInstance returns
        // null to code running inside those steps.
        me = this;

        initActivityLifeCallback();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appScopeReceiver);
    }

    public abstract void initDataSource();

    /**
     * 初始化应用程序单例对象工厂
     */
    public abstract void initSingletonFactory();

    public abstract void initAppConfig();

    public void memLeakCheck(Object ref) {
    }

    private void initActivityLifeCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the zero-to-one change checks the gap. Example: with the last stop at t=0,
                // a start at t=12s gives 12000 > 10000 and the broadcast is sent; a start at t=8s
                // sends nothing.
                if (activityCount == 0) {
                    if (System.currentTimeMillis() - lastStopTime > BACKGROUND_TIME) {
                        Intent intent = new Intent("app.backgroundToForeground");
                        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
                    }
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Each stop records its time, so the stop that brings the count to zero marks when
                // the app went to the background.
                lastStopTime = System.currentTimeMillis();

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void onBroadcast(Intent intent) {

    }

    public boolean hasPermission(String permission) {
        // Goes through the static me, so it needs onCreate to have run.
        return me.getPackageManager().checkPermission(permission, me.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
