/*
 * Keeps a process-wide cache of the global version and the running status fetched from the API,
 * with one slot each, and reuses a slot while the same sub is asked for within five seconds.
 * getInstance builds the single holder lazily. Its constructor registers a local broadcast
 * receiver, so a login broadcast clears the cached running status and the next getRunningStatus
 * call fetches again. Both getters are synchronized, so concurrent callers wait behind one
 * blocking fetch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Objects;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.RunningStatus;

public class AppStatusHolder {
    public GlobalVersion globalVersion;
    public long globalVersionTime;
    private String globalVersionSub;
    public RunningStatus runningStatus;
    public long runningStatusTime;
    private String runningStatusSub;

    public static AppStatusHolder instance;

    /**
     * Each holder that is constructed registers its own login receiver with the application
     * context.
     */
    public AppStatusHolder() {
        registerLoginReceiver(AppContextHolder.getInstance().getContext());
    }

    public static AppStatusHolder getInstance() {
        if (instance == null) {
            synchronized (AppStatusHolder.class) {
                if (instance == null) {
                    instance = new AppStatusHolder();
                }
            }
        }
        return instance;
    }

    // Cached for five seconds
    public synchronized GlobalVersion getGlobalVersion(String sub) {
        // Refetches when nothing is cached, when the sub differs from the cached one, or when five
        // seconds have passed. For example, a value fetched at t=1000 ms is reused for a call at
        // t=5999 and refetched at t=6000.
        if (globalVersion == null || !Objects.equals(globalVersionSub, sub)
                || System.currentTimeMillis() - globalVersionTime >= 5 * 1000) {
            // blockingFirst blocks the calling thread, while it holds the lock, until the API
            // emits. If the stream errors, the error is thrown out of this method and the three
            // cache fields keep their old values.
            globalVersion = MkdsApiFactory.createApi(sub).getGlobalVersion().blockingFirst();
            globalVersionSub = sub;
            globalVersionTime = System.currentTimeMillis();
        }
        return globalVersion;
    }

    public final void registerLoginReceiver(Context context) {
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("action.account.login");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Dropping the cached value makes the next getRunningStatus call fetch again,
                // whatever the value's age.
                runningStatus = null;
            }
        }, loginFilter);
    }

    // Cached for five seconds
    public synchronized RunningStatus getRunningStatus(String sub) {
        // Uses the same three refetch conditions as getGlobalVersion. The API is always created
        // with the fixed key "shenlun", and sub is only passed as the request argument.
        if (runningStatus == null || !Objects.equals(runningStatusSub, sub)
                || System.currentTimeMillis() - runningStatusTime >= 5 * 1000) {
            // One slot holds the result of the last sub value; a different sub refetches.
            runningStatus = MkdsApiFactory.createApi("shenlun").getRunningStatus(sub).blockingFirst();
            runningStatusSub = sub;
            runningStatusTime = System.currentTimeMillis();
        }
        return runningStatus;
    }

}
