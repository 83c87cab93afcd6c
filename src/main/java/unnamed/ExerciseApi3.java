package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;

public interface ExerciseApi3 {
    /**
     * {tiCourse} is filled from the path parameter. The Java parameter named context is sent under
     * the key "format".
     */
    @npb("/android/{tiCourse}/room/exercises")
    Observable<BaseRsp<Exercise>> submitRoomExercise(@rpb("tiCourse") String tiCourse,
                                                     @spb("sheetId") long sheetId,
                                                     @spb("type") int type,
                                                     @spb("format") String context);

    /**
     * The report comes back unwrapped, not inside BaseRsp. Both path placeholders must be filled.
     */
    @fpb("/android/{coursePrefix}/exercises/{exerciseId}/report/v2")
    Observable<ExerciseReport> getExerciseReport(@rpb("coursePrefix") String coursePrefix,
                                                 @rpb("exerciseId") long exerciseId,
                                                 @spb("paramToken") String paramToken);
}
