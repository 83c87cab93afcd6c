package unnamed;

import androidx.lifecycle.Observer;

/**
 * Single-method callback receiving one value; as a LiveData observer each change is passed to
 * accept.
 */
public interface Callback2<T> extends Observer<T> {
    void accept(T value);

    @Override
    default void onChanged(T value) {
        accept(value);
    }
}
