/*
 * Chooses a screen for an evaluation module from its user exercise's status. Status 10 with a tiku
 * exercise opens that exercise's report, and status 5 opens the exercise itself. Any other case
 * opens an evaluation description page through the router, with a request built from the lecture,
 * evaluation and exercise ids. The detail and report helpers hand off to the episode video
 * navigator.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.module.vip_lecture.home.data.UserExercise;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluation;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluationExerciseRequest;

public class VipLectureEvaluationRouter {
    /**
     * Alias that forwards its arguments unchanged to openExerciseDetail.
     */
    public static void openExercise(Context context, String tikuPrefix, long exerciseId, boolean isManual) {
        openExerciseDetail(context, tikuPrefix, exerciseId, isManual);
    }

    public static void openEvaluationExercise(Context context, long userLectureId, long evaluationId,
                                              long subjectEvaluationId, VIPLectureEvaluation.Module module) {
        // module.getUserExercise() is dereferenced without a null check, so the module must carry
        // a user exercise.
        UserExercise userExercise = module.getUserExercise();
        // 状态为 10，取ExerciseId 打开练习报告
        if (userExercise.getStatus() == 10
                && userExercise.getTikuExercise() != null
                && (userExercise.getTikuExercise().getExercise() != null
                || userExercise.getTikuExercise().getShenlunExercise() != null)) {
            UserExercise.XingceExercise exercise = userExercise.getTikuExercise().getExercise();
            UserExercise.ShenlunExercise shenlunExercise = userExercise.getTikuExercise().getShenlunExercise();
            // The first exercise kind wins when both are present; the second is read only when the
            // first is null, and the condition above guarantees it is then non-null.
            long tikuExerciseId = exercise != null ? exercise.getTikuExerciseId() : shenlunExercise.getTikuExerciseId();
            openExerciseReport(context, exercise != null ? exercise.getTikuPrefix() : shenlunExercise.getTikuPrefix(),
                    tikuExerciseId, userExercise.isManualReviewed());
            return;
        }
        // 状态为 5，取ExerciseId 打开练习
        if (userExercise.getStatus() == 5
                && userExercise.getTikuExercise() != null
                && (userExercise.getTikuExercise().getExercise() != null
                || userExercise.getTikuExercise().getShenlunExercise() != null)) {
            UserExercise.XingceExercise exercise = userExercise.getTikuExercise().getExercise();
            UserExercise.ShenlunExercise shenlunExercise = userExercise.getTikuExercise().getShenlunExercise();
            long tikuExerciseId = exercise != null ? exercise.getTikuExerciseId() : shenlunExercise.getTikuExerciseId();
            openExerciseDetail(context, exercise != null ? exercise.getTikuPrefix() : shenlunExercise.getTikuPrefix(),
                    tikuExerciseId, userExercise.isManualReviewed());
            return;
        }
        // 其余情况，跳转评测描述页
        VIPLectureEvaluationExerciseRequest request = new VIPLectureEvaluationExerciseRequest();
        request.setUserLectureId(userLectureId);
        request.setEvaluationId(evaluationId);
        request.setSubjectEvaluationId(subjectEvaluationId);
        request.setExerciseId(userExercise.getExerciseId());
        openEvaluationDesc(context, module.getTitle(), module.getDesc(), request, userExercise.isManualReviewed());
    }

    // 查看练习
    public static void openExerciseDetail(Context context, String tikuPrefix, long exerciseId, boolean isManual) {
        EpisodeVideoNavigator.openExercise(context, tikuPrefix, exerciseId, isManual);
    }

    // 查看评测简述
    public static void openEvaluationDesc(Context context, String title, String desc,
                                          VIPLectureEvaluationExerciseRequest exerciseRequest, boolean isManual) {
        // The built exercise request is passed whole as a route parameter, so the description page
        // receives all four ids together with the manual-review flag.
        Router.getInstance().open(context, new RouteRequest.Builder()
                .uri("/vip_lecture/evaluation/desc")
                .addParam("title", title)
                .addParam("desc", desc)
                .addParam("isManual", isManual)
                .addParam("exerciseRequest", exerciseRequest)
                .requestCode(1)
                .build());
    }

    // 查看练习报告
    public static void openExerciseReport(Context context, String tikuPrefix, long exerciseId, boolean isManual) {
        EpisodeVideoNavigator.openReport(context, tikuPrefix, exerciseId, isManual);
    }

}
