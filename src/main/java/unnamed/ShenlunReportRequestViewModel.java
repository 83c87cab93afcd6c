/*
 * Keeps one exercise report in a ViewModel, so the report outlives configuration changes of the
 * screen that observes it. loadReport hands out the same LiveData every time, and requestReport
 * sets that LiveData's value from each report delivered.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

public class ShenlunReportRequestViewModel extends ViewModel {

    /**
     * exerciseId is not final, so a new value is used by the next requestReport.
     */
    public String exerciseId;
    public final int subType;
    public final int pageSize;

    public MutableLiveData<ShenlunExerciseReport> reportLiveData = new MutableLiveData<>();

    public ShenlunReportRequestViewModel(String exerciseId, int subType, int pageSize) {
        this.exerciseId = exerciseId;
        this.subType = subType;
        this.pageSize = pageSize;
    }

    public MutableLiveData<ShenlunExerciseReport> loadReport() {
        // Only the first call with no value requests. Calls made before the first report arrives
        // each start another request.
        if (reportLiveData.getValue() == null) {
            requestReport();
        }
        return reportLiveData;
    }

    public final void requestReport() {
         // The base URL comes from exerciseId, and the request passes pageSize, 30 and subType in
         // that order; no schedulers are applied here, so the calls run on whatever threads the
         // returned observable uses.
         RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(exerciseId), ChapterApi.class).getReport(pageSize, 30, subType)
                .subscribe(new ApiSubscriber<ShenlunExerciseReport>() {
                    @Override
                    public void onNext(ShenlunExerciseReport shenlunReport) {
                        super.onNext(shenlunReport);
                        // The value is replaced by every report delivered, and observers of the
                        // LiveData then see the new report.
                        reportLiveData.setValue(shenlunReport);
                    }

                });
    }

}
