/*
 * Callers chain register calls to map actions to callbacks, then call registerReceiver when the
 * page starts and unregisterReceiver when it ends. A single receiver covers all actions and
 * dispatches each broadcast by its action name.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app-local broadcasts a page listens to, by action. Registered with the local broadcast
 * manager while the page lives; each broadcast goes to the callback registered for its action.
 */
public class BroadcastRegistry {
    /**
     * Kept in insertion order; a second register for the same action replaces the first callback.
     */
    public final Map<String, Callback> callbacks = new LinkedHashMap<>();
    public BroadcastReceiver receiver;

    public BroadcastRegistry register(String action, Callback callback) {
        callbacks.put(action, callback);
        return this;
    }

    public void registerReceiver(Context context) {
        // Returns without registering when nothing is registered or a receiver is already in
        // place, so repeated calls don't deliver twice.
        if (callbacks.isEmpty() || receiver != null) {
            return;
        }
        // The filter holds only the actions present now; an action registered later is not
        // received until the receiver is unregistered and registered again.
        IntentFilter filter = new IntentFilter();
        for (String action : callbacks.keySet()) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Callback callback = callbacks.get(intent.getAction());
                if (callback != null) {
                    callback.onBroadcast(intent);
                }
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(Context context) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            // Cleared so a later registerReceiver can register again.
            receiver = null;
        }
    }

    public interface Callback {
        void onBroadcast(Intent intent);
    }

    /** A component (fragment, dialog) that tells which broadcasts it wants while it lives. */
    public interface Receiver extends Callback {
        BroadcastRegistry getBroadcastRegistry();
    }
}
