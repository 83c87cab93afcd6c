package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

public class ShenlunReportViewModel extends jd {
    public bd<ShenlunExerciseReport> exerciseReport;

    /**
     * Static accessor that hands back the view model's report holder field.
     */
    public static bd<ShenlunExerciseReport> getReportLiveData(ShenlunReportViewModel viewModel){
        return viewModel.exerciseReport;
    }
}
