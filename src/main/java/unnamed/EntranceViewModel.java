/*
 * Gives the pages of the entrance screen one shared LiveData holding a course's prime entrance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.sundries.jpserverlist.data.PrimeEntrance;

/**
 * The prime service entrance of a course, shared by the pages of the entrance screen.
 */
public class EntranceViewModel extends ViewModel {

    public final MutableLiveData<PrimeEntrance> primeEntranceLiveData = new MutableLiveData<>();

    public MutableLiveData<PrimeEntrance> getPrimeEntranceLiveData() {
        return primeEntranceLiveData;
    }

    /**
     * Always builds a new EntranceViewModel whatever modelClass asks for, so it is meant for
     * requests of that class.
     */
    public static class Factory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new EntranceViewModel();
        }
    }
}
