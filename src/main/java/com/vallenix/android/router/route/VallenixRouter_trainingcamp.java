/*
 * Builds the route list for twenty-one training-camp screens. Each call to routeList creates a new
 * list of ACTIVITY entries. Several patterns share one class: six summary variants open
 * CampSummaryActivity, and two sale paths open CampSaleCenterActivity. The leading course
 * placeholder is named tiCourse in most patterns and coursePrefix in the note, task and home
 * patterns. The two sale-center entries pass 1, and every other entry passes Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.training_camp.buy.CampPayActivity;
import com.vallenix.android.training_camp.buy.CampSaleCenterActivity;
import com.vallenix.android.training_camp.challege.CampChallengeActivity;
import com.vallenix.android.training_camp.challege.CampChallengeRankActivity;
import com.vallenix.android.training_camp.challege.CampChallengeResultActivity;
import com.vallenix.android.training_camp.challege.exercise.CampMathExerciseActivity;
import com.vallenix.android.training_camp.challege.exercise.CampMathReportActivity;
import com.vallenix.android.training_camp.checkin.CheckInActivity;
import com.vallenix.android.training_camp.exercise.CampSubjectReportActivity;
import com.vallenix.android.training_camp.home.TrainingCampHomeActivity;
import com.vallenix.android.training_camp.rank.CampRankActivity;
import com.vallenix.android.training_camp.summary.CampSummaryActivity;
import com.vallenix.android.training_camp.summary.note.CampEditNoteActivity;
import com.vallenix.android.training_camp.task.TasksActivity;
import com.vallenix.android.training_camp.web.CampCapacityWebActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_trainingcamp implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> ret = new ArrayList<>();
        ret.add(new RouteMeta("/{tiCourse}/checkin/{productId}",
                Integer.MAX_VALUE, CheckInActivity.class, RouteMeta.Type.ACTIVITY));
        // The six summary patterns here and below differ only in one optional segment after
        // trainingCamp. All of them open CampSummaryActivity with the same productId and
        // exerciseId names.
        ret.add(new RouteMeta("/{tiCourse}/trainingCamp/summary/{productId}/{exerciseId}",
                Integer.MAX_VALUE, CampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/trainingCamp/hell/summary/{productId}/{exerciseId}",
                Integer.MAX_VALUE, CampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/trainingCamp/sub/summary/{productId}/{exerciseId}",
                Integer.MAX_VALUE, CampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/trainingCamp/ultimate/summary/{productId}/{exerciseId}",
                Integer.MAX_VALUE, CampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/trainingCamp/mnks/summary/{productId}/{exerciseId}",
                Integer.MAX_VALUE, CampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/trainingCamp/xingzhengzhifa/summary/{productId}/{exerciseId}",
                Integer.MAX_VALUE, CampSummaryActivity.class, RouteMeta.Type.ACTIVITY));
        // This pattern names its first segment coursePrefix instead of tiCourse, as do the task
        // and home patterns. The placeholder name therefore differs from the summary routes even
        // though the path shape is similar.
        ret.add(new RouteMeta("/{coursePrefix}/trainingCamp/note/{productId}/{exerciseId}",
                Integer.MAX_VALUE, CampEditNoteActivity.class, RouteMeta.Type.ACTIVITY));
        // Both sale-center entries pass 1 as the int argument instead of Integer.MAX_VALUE, like
        // the sale-center entries in VallenixRouter_shuatiban.
        ret.add(new RouteMeta("/{tiCourse}/trainingCamp/buy",
                1, CampSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/sale/guide/center/shuati",
                1, CampSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/trainingCamp/pay",
                Integer.MAX_VALUE, CampPayActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/trainingCamp/rank",
                Integer.MAX_VALUE, CampRankActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{coursePrefix}/trainingCamp/task/{productId}/{classId}",
                Integer.MAX_VALUE, TasksActivity.class, RouteMeta.Type.ACTIVITY));
        // The challengeId in the result pattern on the next entry has no :\d+ suffix, while the
        // rank pattern further down puts \d+ on its ids.
        ret.add(new RouteMeta("/{tiCourse}/challenge/{productId}",
                Integer.MAX_VALUE, CampChallengeActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/challenge/result/{challengeId}",
                Integer.MAX_VALUE, CampChallengeResultActivity.class, RouteMeta.Type.ACTIVITY));
        // The literal report has no digits, so it does not satisfy the \d+ on exerciseId in the
        // next pattern. The report path also has one more segment than the exercise path.
        ret.add(new RouteMeta("/exercise/camp/math/report/{exerciseId:\\d+}",
                Integer.MAX_VALUE, CampMathReportActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/exercise/camp/math/{exerciseId:\\d+}",
                Integer.MAX_VALUE, CampMathExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // Both challengeId and subChallengeId carry the \d+ suffix, which the Java string writes
        // as \\d+.
        ret.add(new RouteMeta("/{tiCourse}/challenge/rank/{challengeId:\\d+}/{subChallengeId:\\d+}",
                Integer.MAX_VALUE, CampChallengeRankActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{tiCourse}/camp/capacity/{productId}",
                Integer.MAX_VALUE, CampCapacityWebActivity.class, RouteMeta.Type.ACTIVITY));
        // Here exerciseId has no :\d+ suffix, unlike the camp math patterns above, and it sits
        // before a fixed report segment.
        ret.add(new RouteMeta("/{tiCourse}/camp/subject/exercise/{exerciseId}/report",
                Integer.MAX_VALUE, CampSubjectReportActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{coursePrefix}/trainingCamp/home",
                Integer.MAX_VALUE, TrainingCampHomeActivity.class, RouteMeta.Type.ACTIVITY));
        return ret;
    }
}
