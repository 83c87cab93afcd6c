/*
 * Holds a reload counter as live data that starts at 0. Each reload() call raises it by one, and
 * every observing page reloads whenever the value changes.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Tells the pages of a screen to load their content again (e.g. after the user came back from
 * buying or signing in); pages observe the counter.
 */
public class PageViewModel extends ViewModel {

    public final MutableLiveData<Integer> reloadCount = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getReloadCount() {
        return reloadCount;
    }

    public void reload() {
        Integer count = reloadCount.getValue();
        // setValue must run on the main thread. The field is public, so it can be set to null; a
        // null value restarts the count at 1.
        reloadCount.setValue(count == null ? 1 : count + 1);
    }
}
