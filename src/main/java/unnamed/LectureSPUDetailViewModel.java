/*
 * Holds the SPU detail of one prefix and id as LiveData, so the page and its parts observe the
 * same value and it outlives configuration changes. Params is the factory that passes prefix and
 * id into the model. ViewModelProvider calls create only when no model is stored for the owner
 * yet, so a later Params with other values doesn't replace the existing model.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.ke.detail.LectureSPUDetail;

public class LectureSPUDetailViewModel extends ViewModel implements LectureDetailHost.Model {
    public final String kePrefix;
    public final long id;
    public final MutableLiveData<LectureSPUDetail> detail = new MutableLiveData<>();

    public LectureSPUDetailViewModel(String kePrefix, long id) {
        this.kePrefix = kePrefix;
        this.id = id;
    }

    public MutableLiveData<LectureSPUDetail> getDetail() {
        return detail;
    }

    public void setDetail(LectureSPUDetail spu) {
        // LiveData.setValue must be called on the main thread; observers receive the new detail,
        // and a null is passed on as it is.
        detail.setValue(spu);
    }

    @Override
    public LiveData<LectureSPUDetail> getLectureDetail() {
        return detail;
    }

    public static class Params implements ViewModelProvider.Factory {
        public final String kePrefix;
        public final long id;

        public Params(String kePrefix, long id) {
            this.kePrefix = kePrefix;
            this.id = id;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The unchecked cast assumes modelClass is this model's class.
            return (T) new LectureSPUDetailViewModel(kePrefix, id);
        }
    }
}
