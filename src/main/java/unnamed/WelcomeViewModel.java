/*
 * Collects welcome-view anchors keyed by their index in LiveData, so observers see the whole map
 * after each addition.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.module.jingpinban.home.welcome.WelcomeViewAnchor;

import java.util.HashMap;
import java.util.Map;

public class WelcomeViewModel extends ViewModel {
    public MutableLiveData<Map<Integer, WelcomeViewAnchor>> anchors = new MutableLiveData<>();

    public MutableLiveData<Map<Integer, WelcomeViewAnchor>> getAnchorsLiveData() {
        return anchors;
    }

    public void addAnchor(WelcomeViewAnchor anchor) {
        Map<Integer, WelcomeViewAnchor> map = anchors.getValue();
        // Before the first anchor there is no value, so a new map is started. An anchor whose
        // index already exists replaces the earlier one, and setValue requires addAnchor to run on
        // the main thread.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(anchor.index, anchor);
        anchors.setValue(map);
    }
}
