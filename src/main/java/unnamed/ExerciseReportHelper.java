/*
 * Logs an exercise start, then registers the exercise with ExerciseEventUtils along with a lookup
 * that resolves question ids against the given list.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;

import java.util.List;

public class ExerciseReportHelper {
    public static void reportExerciseEvents(FragmentActivity activity, Exercise exercise, List<ShenlunQuestion> allQuestions) {
        // 统计-记录练习开始
        ExerciseEventUtils.logStartExercise(activity, exercise, activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                exercise != null ? exercise.getUserAnswers() : null);

        // 初始化练习和练习实体类型 监控
        ExerciseEventUtils.initViewModel(activity, exercise, false, questionId -> {
            // The list is scanned at call time, so the lookup sees it as it is when an id is asked
            // for; an empty list, or an id with no match, yields null.
            if (CollectionUtils2.isEmpty(allQuestions)) {
                return null;
            }
            for (BaseQuestion question : allQuestions) {
                if (question.getId() == questionId) {
                    return question;
                }
            }
            return null;
        });
    }
}
