/*
 * Fetches one exercise report from the ChapterApi service cached under the course's base URL and
 * publishes it on the main thread through a LiveData that the caller observes. Every call to load
 * sends a new request but returns the same LiveData, so repeated calls replace its value instead
 * of creating new holders.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the report of a camp exercise; the live data gets the report once it arrives. */
public class ShenlunExerciseReportRequest {

    public final String tiCourse;
    public final int productId;
    public final int exerciseId;
    public final MutableLiveData<ShenlunExerciseReport> reportLiveData = new MutableLiveData<>();

    public ShenlunExerciseReportRequest(String tiCourse, int productId, int exerciseId) {
        this.tiCourse = tiCourse;
        this.productId = productId;
        this.exerciseId = exerciseId;
    }

    public LiveData<ShenlunExerciseReport> load() {
        RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(tiCourse), ChapterApi.class)
                .getReport(exerciseId, 30, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<ShenlunExerciseReport>() {
                    // Only onData is overridden, so a failed request leaves the LiveData's value
                    // unchanged.
                    @Override
                    public void onData(ShenlunExerciseReport report) {
                        reportLiveData.setValue(report);
                    }
                });
        return reportLiveData;
    }
}
