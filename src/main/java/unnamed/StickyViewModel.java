/*
 * Holds whether the sticky header is shown, as observable LiveData that survives configuration
 * changes.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-wide state of the discovery page's sticky header: true while it is shown.
 */
public class StickyViewModel extends ViewModel {
    /**
     * No initial value is set, so the value stays null until it is first set, and observers must
     * treat null as "not known yet".
     */
    public final MutableLiveData<Boolean> stickyLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getStickyLiveData() {
        return stickyLiveData;
    }
}
