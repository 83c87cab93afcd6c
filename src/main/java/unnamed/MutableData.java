package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Live value that the owning view model sets and its screen observes.
 */
public class MutableData<T> extends MutableLiveData<T> {
}
