/*
 * Opens the screen that belongs to a training step. openStep checks the lock state and dispatches
 * on the step type to helpers that build router paths or RouteRequests. Several helpers first
 * record the step as viewed in TrainingProgressStore, and on that first view they either show a
 * dialog or report it through their return value. Return values mostly pass on the router's
 * result; the exceptions are noted on each helper.
 */
package unnamed;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.article_training.R;
import com.vallenix.android.module.article_training.home.data.TrainingStep;
import com.vallenix.android.module.article_training.home.data.TrainingTaskDetail;

public class TrainingNavigator {

    /**
     * @param pageTitle    页面标题
     * @param title        标题
     * @param teacher      老师
     * @param time         评论时间，0表示学习小结
     * @param displayText  正文
     * @param displayVideo 视频
     */
    public static boolean openTextVideo(FbFragment fragment,
                                        String pageTitle,
                                        String title,
                                        Teacher teacher,
                                        long time,
                                        String displayText,
                                        String displayVideo) {
        // Passes every argument as a route parameter under its own name, including the teacher
        // object.
        return Router.getInstance().navigateFromFragment(fragment, new RouteRequest.RouteRequestBuilder()
                .uri("/articleTraining/displayTextVideo")
                .addParam("pageTitle", pageTitle)
                .addParam("title", title)
                .addParam("teacher", teacher)
                .addParam("time", time)
                .addParam("displayText", displayText)
                .addParam("displayVideo", displayVideo)
                .build());
    }

    public static boolean openEpisodePlay(FbFragment fragment, PrefixEpisode episode) {
        if (episode == null) {
            return false;
        }
        // The path is built from the episode's prefix and id, and favourites are always turned off
        // for this screen.
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                .uri(String.format("/%s/episode/%s/play", episode.getKePrefix(), episode.getId()))
                .addParam("favoriteEnable", false)
                .addParam("bizId", episode.getBizId())
                .addParam("bizType", episode.getBizType());
        // A missing watch record counts as 0, and watchedProgress is sent only when positive, so
        // an unwatched episode opens without it.
        int progress = episode.getEpisodeWatch() == null ? 0 : episode.getEpisodeWatch().getWatchedLength();
        if (progress > 0) {
            builder.addParam("watchedProgress", progress);
        }

        return Router.getInstance().navigateFromFragment(fragment, builder.build());
    }

    public static boolean openExercise(FbFragment fragment, TrainingStep.ExercisePayload.ExerciseSummary exercise) {
        // Review type 1 routes to the prime_manual exercise path; every other value opens the
        // standard exercise path.
        if (exercise.getReviewType() == 1) {
            return Router.getInstance().navigateFromFragmentByPath(fragment,
                    String.format("/%s/prime_manual/exercise/%s", exercise.getTikuPrefix(), exercise.getTikuExerciseId()));
        } else {
            return Router.getInstance().navigateFromFragmentByPath(fragment,
                    String.format("/%s/exercise/%s/open", exercise.getTikuPrefix(), exercise.getTikuExerciseId()));
        }
    }

    public static boolean openExerciseStep(FbFragment fragment, TrainingStep step) {
        // The step info must be an ExercisePayload or the cast throws. A finished step opens its
        // report, an unfinished one the exercise.
        TrainingStep.ExercisePayload.ExerciseSummary exercise = ((TrainingStep.ExercisePayload) step.getStepInfo()).getExercise();
        return step.isFinished() ?
                openExerciseReport(fragment, exercise) :
                openExercise(fragment, exercise);
    }

    /**
     * 学习奖励
     */
    public static boolean openRewardStep(FbFragment fragment, TrainingTaskDetail task, TrainingStep step) {
        TrainingStep.VallenixRewardPayload reward = (TrainingStep.VallenixRewardPayload) step.getStepInfo();
        // A zero or negative amount gives no dialog and no navigation.
        if (reward.getAmount() <= 0) {
            return false;
        }
        // The first call marks the step viewed and shows the reward dialog, whose button opens the
        // points page, and returns false. Later calls go straight to that page and return the
        // router's result.
        if (!TrainingProgressStore.isStepViewed(task.getId(), step.getId())) {
            TrainingProgressStore.setStepViewed(task.getId(), step.getId());
            TrainingRewardDialog dialog = new TrainingRewardDialog(fragment.getFbActivity());
            dialog.setIcon(R.drawable.article_training_phase_reward);
            // The amount and the word after it are spanned separately, with spans built from 25dp
            // and 18dp pixel values.
            dialog.setTitle(new SpanUtils()
                    .append(String.valueOf(reward.getAmount()))
                    .setSpans(new StyledReplacementSpan(DensityUtils.dpToPx(25.0F), -40157, true))
                    .append(" ")
                    .append("粉币")
                    .setSpans(new StyledReplacementSpan(DensityUtils.dpToPx(18.0F), -14999258, true))
                    .create());
            dialog.setSubTitle("奖励将在24小时内自动到账");
            dialog.setContent(String.format("恭喜你完成了“%s”阶段的学习！本阶段，你的表现非常好，获得了%s等级，送给你%s粉币！",
                    task.getPhaseTitle(), reward.getLevelName(), reward.getAmount()));

            dialog.setButtonText("前往粉笔商城");
            dialog.setButtonClickListener(v -> Router.getInstance().navigateFromFragmentByPath(fragment, "/my/points"));
            dialog.show();
            return false;
        } else {
            return Router.getInstance().navigateFromFragmentByPath(fragment, "/my/points");
        }
    }

    /**
     * 论据资料
     */
    public static boolean openMaterialStep(FbFragment fragment, TrainingTaskDetail task, TrainingStep step) {
        TrainingStep.MaterialPayload material = (TrainingStep.MaterialPayload) step.getStepInfo();
        // An empty material URL opens nothing and returns false.
        if (StringUtils.isEmpty(material.getUrl())) {
            return false;
        }
        // The first call marks the step viewed and offers the PDF through a dialog button; later
        // calls open or download it at once. Both paths return true, even before the button is
        // tapped.
        if (!TrainingProgressStore.isStepViewed(task.getId(), step.getId())) {
            TrainingProgressStore.setStepViewed(task.getId(), step.getId());
            TrainingRewardDialog dialog = new TrainingRewardDialog(fragment.getFbActivity());
            dialog.setIcon(R.drawable.article_training_study_reward);
            dialog.setTitle(material.getBrief());
            dialog.setSubTitle("");
            dialog.setContent("恭喜你完成了本关任务，老师给你准备的论据资料，快打开学习吧！");

            dialog.setButtonText("查看资料");
            dialog.setButtonClickListener(v -> PdfMaterialHelper.openOrDownloadPdf(fragment.getFbActivity(),
                    task.getId(),
                    step.getId(),
                    material.getUrl()));
            dialog.show();
        } else {
            PdfMaterialHelper.openOrDownloadPdf(fragment.getFbActivity(), task.getId(), step.getId(), material.getUrl());
        }
        return true;
    }

    public static boolean openExerciseReport(FbFragment fragment, TrainingStep.ExercisePayload.ExerciseSummary exercise) {
        // Manual exercises use the manualReport path and the rest use the exercise report path,
        // both under the exercise's prefix.
        if (exercise.isManual()) {
            return Router.getInstance().navigateFromFragmentByPath(
                    fragment, String.format("/%s/articleTraining/manualReport/%s", exercise.getTikuPrefix(), exercise.getTikuExerciseId()));
        } else {
            return Router.getInstance().navigateFromFragmentByPath(
                    fragment, String.format("/%s/articleTraining/exercise/%s/report", exercise.getTikuPrefix(), exercise.getTikuExerciseId()));
        }
    }

    public static boolean openStep(FbFragment fragment, TrainingTaskDetail task, TrainingStep step) {
        // A null step or step info returns false before any lookup.
        if (step == null || step.getStepInfo() == null) {
            return false;
        }
        // Guide episodes open even when the step is locked.
        switch (step.getStepInfo().getType()) {
            case 30:
                return openEpisodePlay(fragment, ((TrainingStep.AmideGuidePayload) step.getStepInfo()).getEpisode());
        }

        // A locked step shows a toast asking to finish the previous task first and opens nothing.
        if (step.isLocked()) {
            ToastUtils.show("请先完成上一任务");
            return false;
        }

        switch (step.getStepInfo().getType()) {
            // Type 1 counts as handled without navigating; types not listed fall through to false.
            case 1:
                return true;
            case 10: {
                return openEpisodePlay(fragment, ((TrainingStep.TheoryPayload) step.getStepInfo()).getEpisode());
            }
            case 20: {
                return openExerciseStep(fragment, step);
            }
            case 50: {
                return openMaterialStep(fragment, task, step);
            }
            case 60: {
                return openTeacherComment(fragment, task, step);
            }
            case 80: {
                return openStudySummary(fragment, task, step);
            }
            case 70: {
                return openRewardStep(fragment, task, step);
            }
        }
        return false;
    }

    /**
     * 学习小结
     *
     * @return true：表示是第一次查看
     */
    public static boolean openStudySummary(FbFragment fragment, TrainingTaskDetail task, TrainingStep step) {
        // The step is marked viewed before the summary opens, and the result uses the state read
        // beforehand, so only the first call returns true; the router's result is ignored.
        boolean viewed = TrainingProgressStore.isStepViewed(task.getId(), step.getId());
        if (!viewed) {
            TrainingProgressStore.setStepViewed(task.getId(), step.getId());
        }
        TrainingStep.StudySummaryPayload summary = (TrainingStep.StudySummaryPayload) step.getStepInfo();
        openTextVideo(fragment, "学习小结", task.getMergeTitle(), task.getTeacher(), 0L, summary.getTextIntroduction(), summary.getVideoIntroduction());
        return !viewed;
    }

    /**
     * 教师点评
     *
     * @return true：表示是第一次查看
     */
    public static boolean openTeacherComment(FbFragment fragment, TrainingTaskDetail task, TrainingStep step) {
        // Viewing is recorded even when no comment exists yet, so once the comment arrives, a
        // later call returns false.
        boolean viewed = TrainingProgressStore.isStepViewed(task.getId(), step.getId());
        if (!viewed) {
            TrainingProgressStore.setStepViewed(task.getId(), step.getId());
        }
        TrainingStep.TeacherCommentPayload comment = (TrainingStep.TeacherCommentPayload) step.getStepInfo();
        // Without comment text, a toast says the teacher has received the answer and asks the user
        // to wait, and false is returned.
        if (StringUtils.isEmpty(comment.getComment())) {
            ToastUtils.show("老师已收到你的作答，请耐心等待");
            return false;
        }
        // Uses the comment's own teacher and time rather than the task's, with no video.
        openTextVideo(fragment, "老师点评", task.getMergeTitle(), comment.getTeacher(), comment.getCommentTime(), comment.getComment(), null);
        return !viewed;
    }
}
