/*
 * get returns the model. Model offers only read access through LiveData, so observers cannot
 * publish a detail themselves.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.ke.detail.LectureSPUDetail;

// An activity showing a lecture detail; the detail tabs observe its detail.
public interface LectureDetailHost {
    Model get();

    interface Model {
        LiveData<LectureSPUDetail> getLectureDetail();
    }
}
