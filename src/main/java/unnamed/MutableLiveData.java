package unnamed;

import androidx.lifecycle.LiveData;

/**
 * {@link LiveData} which publicly exposes its value-setting methods {@link #m} and {@link #p}.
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
    public void m(T value) {
        super.m(value);
    }

    @Override
    public void p(T value) {
        super.p(value);
    }
}
