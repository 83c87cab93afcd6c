/*
 * Binds the "profile" tab badge to a RedDotManager: each listener call pushes hasRedDot() to the
 * tab, and an upgrade producer feeds the manager.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import com.vallenix.android.business.upgrade.UpgradeRedDotManager;
import com.vallenix.android.module.home.HomeTabManager;

public class ProfileRedDotBinder {

    public ProfileRedDotBinder(LifecycleOwner lifecycleOwner, Context context, HomeTabManager tabManager) {

        RedDotManager binder = new RedDotManager(lifecycleOwner);

        binder.addListener(() -> {
            tabManager.updateTabBadge("profile", 0, binder.hasRedDot());
        });
        binder.addProducer(new UpgradeRedDotManager.UpgradeRedDotProducer(lifecycleOwner, binder));

        // Sets the badge once now instead of waiting for a listener call.
        tabManager.updateTabBadge("profile", 0, binder.hasRedDot());
    }


}
