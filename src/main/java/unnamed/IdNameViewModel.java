/*
 * Holds an id and a name as observable LiveData; the setters post their values, so callers may be
 * on any thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class IdNameViewModel extends ViewModel {
    public MutableLiveData<Long> idLiveData = new MutableLiveData<>();
    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();

    public MutableLiveData<Long> getIdLiveData() {
        return this.idLiveData;
    }

    public MutableLiveData<String> getNameLiveData() {
        return this.nameLiveData;
    }

    /**
     * Posted values arrive later on the main thread, so reading the LiveData right after this call
     * may still return the old id.
     */
    public void setId(Long id) {
        this.idLiveData.postValue(id);
    }

    public void setName(String name) {
        this.nameLiveData.postValue(name);
    }
}
