/*
 * Keeps the lecture's prefix and id alongside the SPU detail LiveData. getSpuDetail gives the
 * loader the mutable form to set, while getLectureDetail hands observers the same object
 * read-only. The nested Factory builds it from the two values, since the class has no no-argument
 * constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.ke.detail.LectureSPUDetail;

public class LectureDetailViewModel extends ViewModel implements LectureDetailHost.Model {
    public final String kePrefix;
    public final long lectureId;
    public final MutableLiveData<LectureSPUDetail> spuDetail = new MutableLiveData<>();

    public LectureDetailViewModel(String kePrefix, long lectureId) {
        this.kePrefix = kePrefix;
        this.lectureId = lectureId;
    }

    public MutableLiveData<LectureSPUDetail> getSpuDetail() {
        return spuDetail;
    }

    @Override
    public LiveData<LectureSPUDetail> getLectureDetail() {
        return spuDetail;
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final String kePrefix;
        public final long lectureId;

        public Factory(String kePrefix, long lectureId) {
            this.kePrefix = kePrefix;
            this.lectureId = lectureId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every requested class receives this type, so the cast holds only when the provider
            // asks for LectureDetailViewModel, as the loader does.
            return (T) new LectureDetailViewModel(kePrefix, lectureId);
        }
    }
}
