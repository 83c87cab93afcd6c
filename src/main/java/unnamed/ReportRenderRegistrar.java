/*
 * Registers the exercise report's render types with GenericAdapter, pairing each data class with
 * the render class that displays it. getInstance lazily creates one shared registrar under a class
 * lock, and registerReportRenders makes all eleven pairings in a single pass.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.CapacityChangeRender;
import com.vallenix.android.gwy.question.exercise.report.DividerRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.PositionStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreDistributionRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.SpaceRender;
import com.vallenix.android.gwy.question.exercise.report.TimeAnalysisRender;

public class ReportRenderRegistrar {

    public static ReportRenderRegistrar instance;

    /**
     * The null check is repeated inside the lock so that two threads which both saw null still
     * create only one instance.
     */
    public static ReportRenderRegistrar getInstance() {
        if (instance == null) {
            synchronized (ReportRenderRegistrar.class) {
                if (instance == null) {
                    instance = new ReportRenderRegistrar();
                }
            }
        }
        return instance;
    }

    /**
     * Each register call keys a render class by its data class; the divider uses DividerData,
     * while every other render uses its nested Data class.
     */
    public void registerReportRenders(Context context) {
        GenericAdapter.register(AdvertRender.Data.class, AdvertRender.class);
        GenericAdapter.register(AnswerCardRender.Data.class, AnswerCardRender.class);
        GenericAdapter.register(ExerciseSummaryRender.Data.class, ExerciseSummaryRender.class);
        GenericAdapter.register(DividerRender.DividerData.class, DividerRender.class);
        GenericAdapter.register(PositionStatisticsRender.Data.class, PositionStatisticsRender.class);
        GenericAdapter.register(ScoreDistributionRender.Data.class, ScoreDistributionRender.class);
        GenericAdapter.register(ScoreRender.Data.class, ScoreRender.class);
        GenericAdapter.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        GenericAdapter.register(SpaceRender.Data.class, SpaceRender.class);
        GenericAdapter.register(CapacityChangeRender.Data.class, CapacityChangeRender.class);
        GenericAdapter.register(TimeAnalysisRender.Data.class, TimeAnalysisRender.class);
    }
}
