/*
 * Exposes one MutableLiveData string. The getter returns the mutable type, so any holder of the
 * view model can both set and observe it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the search screen and its tabs: carries the course set whose search statuses have
 * just been fetched, so each tab can look up its own status.
 */
public class SearchStatusViewModel extends ViewModel {
    public final MutableLiveData<String> statusLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getStatusLiveData() {
        return statusLiveData;
    }
}
