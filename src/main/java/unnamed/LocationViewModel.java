/*
 * ViewModel holding a LiveData list of locations. The static getter returns the given instance's
 * field and does not create or load anything.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.ke.home.location.Location;

import java.util.List;

/**
 * Holds the provinces a course can be filtered by.
 */
public class LocationViewModel extends ViewModel {
    /**
     * Starts with no value, so observers receive nothing until a caller sets a list.
     */
    public final MutableLiveData<List<Location>> locationsData = new MutableLiveData<>();

    public static MutableLiveData<List<Location>> getLocationsData(LocationViewModel viewModel) {
        return viewModel.locationsData;
    }
}
