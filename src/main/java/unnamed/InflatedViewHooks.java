/*
 * Passes each inflated root view to every registered hook, in the order the hooks were added.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hooks that see each root view inflated through FactoryAwareLayoutInflater. */
public class InflatedViewHooks {
    /**
     * A copy-on-write list lets hooks be added or removed while onViewInflated is going through
     * them.
     */
    public static final List<Consumer<View>> hooks = new CopyOnWriteArrayList<>();

    public static void onViewInflated(View view) {
        if (view == null) {
            return;
        }
        for (Consumer<View> hook : hooks) {
            hook.accept(view);
        }
    }
}
