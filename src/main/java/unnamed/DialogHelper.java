/*
 * Lets a dialog fragment send DialogAction events to its host. dispatch broadcasts the action's
 * intent through the LocalBroadcastManager of the fragment's activity. The fragment calls the
 * lifecycle hooks; onResume and onPause keep the resumed flag, and the other hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Follows a dialog fragment's lifecycle and delivers its actions to the host as local broadcasts.
 * An action dispatched while the fragment is detached is dropped.
 */
public class DialogHelper {

    public final Fragment fragment;
    public boolean resumed;

    public DialogHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Default of a dialog callback's dismiss: nothing more to do.
     */
    public static void dismiss(Object dialogCallback) {
    }

    public void dispatch(DialogAction action) {
        Context context = fragment.getActivity();
        // getActivity is null once the fragment is detached, so the action is dropped then; a null
        // action is dropped as well.
        if (context == null || action == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(action.getIntent());
    }

    public void post(DialogAction action) {
        // post is the same as dispatch; nothing is queued.
        dispatch(action);
    }

    public boolean handleOptionsItem(MenuItem item) {
        // No menu item is handled here.
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
