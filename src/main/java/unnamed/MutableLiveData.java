package unnamed;

import androidx.lifecycle.LiveData;

/**
 * {@link LiveData} which publicly exposes its value-setting methods {@link #postValue} and {@link #setValue}.
 *
 * @param <T> The type of data held by this instance
 */
public class MutableLiveData<T> extends LiveData<T> {

    public MutableLiveData(T value) {
        super(value);
    }

    public MutableLiveData() {
        super();
    }

    /**
     * Both overrides only delegate to LiveData and declare the methods public.
     */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
