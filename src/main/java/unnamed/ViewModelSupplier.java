/*
 * Extends LectureDetailHost with a typed model, a source string, event logging and a detail
 * request that takes a cache flag.
 */
package unnamed;

import com.vallenix.android.ke.detail.LectureSPUDetail;

public interface ViewModelSupplier<T extends LectureDetailHost.Model> extends LectureDetailHost {
    /**
     * Narrows get() to the model type T.
     */
    @Override
    T get();

    T getViewModel();

    String getSource();

    void logLectureEvent(int eventId, long lectureId);

    void requestDetail(LectureSPUDetail spu, DetailInfo detailInfo, boolean isCache);
}
