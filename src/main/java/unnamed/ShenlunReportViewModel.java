/*
 * View model exposing an exercise report LiveData through a static accessor. The field starts
 * null, so the accessor returns null until something assigns it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

public class ShenlunReportViewModel extends ViewModel {
    public MutableLiveData<ShenlunExerciseReport> exerciseReport;

    public static MutableLiveData<ShenlunExerciseReport> getReportLiveData(ShenlunReportViewModel viewModel){
        return viewModel.exerciseReport;
    }
}
