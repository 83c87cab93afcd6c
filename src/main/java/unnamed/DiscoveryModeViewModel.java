/*
 * Holds one Boolean LiveData that the activity's screens share.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped: whether the discovery page's sticky header is visible. True shows the plain
 * discovery tab icon, false the "back to top" icon.
 */
public class DiscoveryModeViewModel extends ViewModel {

    /**
     * Starts with no value, so observers receive nothing until one is set.
     */
    public final MutableLiveData<Boolean> discoveryModeLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDiscoveryModeLiveData() {
        return discoveryModeLiveData;
    }
}
