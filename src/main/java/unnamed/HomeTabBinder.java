/*
 * Listens for two local broadcasts and dims or restores the home tab bar in response. The
 * constructor registers the receiver and adds the binder as an observer of the activity's
 * lifecycle. onDestroy unregisters the receiver, so registration lasts as long as the activity.
 * setTabsEnabled changes the container's alpha and every child's enabled state together, so the
 * look and the behaviour stay in step.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.module.home.HomeTabManager;

/**
 * Binds the home tab bar to the pages' requests: while the lecture tab shows a panel over the
 * page ("home.tab.mask.on") the tab bar is dimmed and takes no taps, until "home.tab.mask.remove".
 */
public class HomeTabBinder implements DefaultLifecycleObserver {
    /**
     * Alpha of the tab bar while it is masked; it goes back to 1 when the tabs are enabled.
     */
    public static final float MASK_ALPHA = 0.4f;

    public final FragmentActivity activity;
    public final TabNameProvider tabNameProvider;
    public final HomeTabManager tabManager;

    public final BroadcastReceiver maskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every action other than mask-on re-enables the tabs, and the filter lets only
            // mask-remove through as the other action. A remove is honoured whatever tab is
            // current, so a remove sent after switching away still restores the bar.
            if ("home.tab.mask.on".equals(intent.getAction())) {
                // The mask comes from the lecture page; once another tab is current it is ignored.
                if (!"lecture".equals(tabManager.currentTab)) {
                    return;
                }
                setTabsEnabled(false);
            } else {
                setTabsEnabled(true);
            }
        }
    };

    public HomeTabBinder(FragmentActivity activity, TabNameProvider tabNameProvider, HomeTabManager tabManager) {
        this.activity = activity;
        this.tabNameProvider = tabNameProvider;
        this.tabManager = tabManager;
        // Only these two actions reach the receiver; any other local broadcast is filtered out
        // before onReceive.
        IntentFilter filter = new IntentFilter("home.tab.mask.on");
        filter.addAction("home.tab.mask.remove");
        LocalBroadcastManager.getInstance(activity).registerReceiver(maskReceiver, filter);
        activity.getLifecycle().addObserver(this);
    }

    public final void setTabsEnabled(boolean enabled) {
        ViewGroup tabs = tabManager.tabContainer;
        // Before the tab container exists the call does nothing, and a mask-on that arrives at
        // that point is not applied later.
        if (tabs == null) {
            return;
        }
        tabs.setAlpha(enabled ? 1f : MASK_ALPHA);
        // Only direct children are disabled; views nested deeper inside a tab keep their own
        // enabled state.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(maskReceiver);
    }
}
