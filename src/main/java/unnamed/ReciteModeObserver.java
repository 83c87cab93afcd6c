/*
 * observe removes the previous LiveData and observer pair before registering the new one with the
 * owner. That way at most one observer from this holder is active at a time. On the first call
 * both fields are null, so it only registers.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.vallenix.android.module.recite.keypoints.data.ReciteMode;

/**
 * Holds the mode observer of one bound page: observing again drops the observer of the earlier
 * bind, so a rebound page reacts only to its current model.
 */
public class ReciteModeObserver {
    public LiveData<ReciteMode> liveData;
    public Observer<ReciteMode> observer;

    public void observe(LifecycleOwner owner, LiveData<ReciteMode> liveData, Observer<ReciteMode> observer) {
        if (this.liveData != null && this.observer != null) {
            this.liveData.removeObserver(this.observer);
        }
        this.liveData = liveData;
        this.observer = observer;
        // The new observer is tied to the owner's lifecycle, so it is also removed when that owner
        // is destroyed.
        liveData.observe(owner, observer);
    }
}
