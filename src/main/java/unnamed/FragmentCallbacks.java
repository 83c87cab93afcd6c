/*
 * Contract for a fragment that owns its own FragmentListener list and reports configuration
 * changes to it; FragmentListeners works against this contract.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;

/** A fragment that tells registered listeners about its configuration changes. */
public interface FragmentCallbacks {
    List<FragmentListener> getListeners();

    void addListener(FragmentListener listener);

    void removeListener(FragmentListener listener);

    void onConfigChanged(Configuration newConfig);
}
