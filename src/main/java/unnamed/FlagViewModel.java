/*
 * Holds a single Boolean LiveData flag that callers can both set and observe.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class FlagViewModel extends ViewModel {
    public MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getFlagLiveData() {
        return flagLiveData;
    }
}
