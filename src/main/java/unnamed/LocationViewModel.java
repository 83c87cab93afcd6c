package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.ke.home.location.Location;
import com.vallenix.android.ke.home.location.LocationViewModel$1;

import java.util.List;

/**
 * Holds the provinces a course can be filtered by; loadLocations replaces them with the server's
 * list.
 */
public class LocationViewModel extends ViewModel {
    public final MutableLiveData<List<Location>> locationsData = new MutableLiveData<>();

    public static MutableLiveData<List<Location>> getLocationsData(LocationViewModel viewModel) {
        return viewModel.locationsData;
    }

    public void loadLocations(String kePrefix) {
        LocationViewModel$1 observer = new LocationViewModel$1();
        observer.locationsHolder = this;
        ApiFactory.getService().getProvinces(kePrefix).subscribe(observer);
    }
}
