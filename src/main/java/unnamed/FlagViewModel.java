package unnamed;

import androidx.lifecycle.MutableLiveData;

public class FlagViewModel extends ResourceStore {
    public MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getFlagLiveData() {
        return flagLiveData;
    }
}
