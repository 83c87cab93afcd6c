/*
 * Turns course tasks, exercises, episodes and chat targets into router navigations.
 * openTaskWithCourse dispatches on task type: most types build a path directly, while exercise
 * tasks go through openTaskExercise, openTikuExerciseWithTitle and routeExercise, which chooses
 * among a report, a smart-pen entry or an exercise screen. Episode playback opens the player with
 * request code 1715 and registers a listener on the host activity so the player's reported
 * progress is copied back into the episode. Entries registered on the ExerciseRouteHelper
 * singleton, when present, replace the default report and exercise paths.
 */
package com.vallenix.android.module.jingpinban.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.Locale;

import unnamed.QuestionBankApiUrls;
import unnamed.Consumer;
import unnamed.ExerciseRouteHelper;
import unnamed.MainThreadScheduler;
import unnamed.MaterialTaskHelper;
import unnamed.NameCache;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;
import androidx.core.app.ActivityOptionsCompat;
import unnamed.WeekReportHost;
import io.reactivex.schedulers.Schedulers;

public class RouterUtils {

    /**
     * Same as routeExercise; the shenlun fetch callback uses it to route once the server's
     * submission state is known.
     */
    public static void openExercise(
            Context context, String title, Task.TikuExercise tikuExercise,
            boolean isResolved, Exercise extraExercise) {
        routeExercise(context, title, tikuExercise, isResolved, extraExercise);
    }

    /**
     * If the context is not an ActivityResultHost, it returns without registering, so watch
     * progress is not synced. Each call adds one listener bound to this episode.
     */
    public static void syncEpisodeWatchResult(Context context, Episode core) {
        if (!(context instanceof ActivityResultHost)) {
            return;
        }
        // Copies the progress reported back by the player into the episode
        ((ActivityResultHost) context).registerActivityResultListener((requestCode, resultCode, data) -> {
            // The code must match the 1715 that playEpisode sets on its request.
            if (1715 != requestCode) {
                return false;
            }
            // A cancelled result or missing data is not consumed, so the listener stays registered
            // for a later result.
            if (resultCode != Activity.RESULT_OK || data == null) {
                return false;
            }
            // A missing extra reads as -1. A result for another episode is left to the listener
            // registered for that episode.
            long episodeId = data.getLongExtra("episode_id", -1);
            if (episodeId != core.getId()) {
                return false;
            }

            BaseEpisode.EpisodeWatch watch = core.getEpisodeWatch();
            // Episodes without watch data get a new record, so the progress has somewhere to be
            // stored.
            if (watch == null) {
                watch = new BaseEpisode.EpisodeWatch();
                core.setEpisodeWatch(watch);
            }

            // Missing extras read as 0 and still overwrite the stored values. For example, a
            // result carrying only a percent of 0.5 sets the watched length to 0.
            int watchedSeconds = data.getIntExtra("watched.seconds", 0);
            double watchedPercent = data.getDoubleExtra("watched.percent", 0D);
            watch.setWatchedPercent(watchedPercent);
            watch.setWatchedLength(watchedSeconds);
            return true;
        });
    }

    /**
     * The exercise and its sheet must be non-null. Sheet types 125 and 128 both count.
     */
    public static boolean isShenlunExercise(Exercise exercise) {
        return exercise.getSheet().getType() == 125 || exercise.getSheet().getType() == 128;
    }

    public static void playEpisode(Context context, PrefixEpisode prefixEpisode) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // For example, prefix "abc" and id 42 give "/abc/episode/42/play".
        builder.setPath(String.format("/%s/episode/%s/play", prefixEpisode.getKePrefix(), prefixEpisode.getId()));
        builder.addParam("favoriteEnable", false);
        builder.addParam("bizId", prefixEpisode.getBizId());
        builder.addParam("bizType", prefixEpisode.getBizType());

        BaseEpisode.EpisodeWatch episodeWatch = prefixEpisode.getEpisodeWatch();
        // Saved progress is passed only when it is positive, so a missing watch record or zero
        // starts from the beginning.
        int watchedProgress = episodeWatch == null ? 0 : episodeWatch.getWatchedLength();
        if (watchedProgress > 0) {
            builder.addParam("watchedProgress", watchedProgress);
        }
        builder.setRequestCode(1715);
        // The listener is registered before the router opens the player, so the 1715 result has a
        // receiver when it comes back.
        syncEpisodeWatchResult(context, prefixEpisode);
        Router.getInstance().open(context, builder.build());

    }

    public static void playEpisodeIfReady(Context context, PrefixEpisode prefixEpisode) {
        // Only play statuses 1 and 3 open the player. Statuses 0, 2 and 4 show their own message,
        // and any other value shows a generic failure message.
        switch (prefixEpisode.getPlayStatus()) {
            case 4:
                ToastUtils.show("直播课已过期");
                break;
            case 1:
            case 3:
                playEpisode(context, prefixEpisode);
                break;
            case 2:
                ToastUtils.show("课时正在准备中，稍后可回放收看");
                break;
            case 0:
                ToastUtils.show("直播课暂未开始");
                break;
            default:
                ToastUtils.show("跳转失败");
                break;
        }
    }

    public static void openTikuExercise(Context context, Task.TikuExercise tikuExercise, boolean isResolved) {
        openTikuExerciseWithTitle(context, "", tikuExercise, isResolved);
    }

    public static void openTaskExercise(Context context, Task task) {
        // Status 10 is passed on as isResolved. The task info must be a Task.Exercise, or the cast
        // throws.
        boolean finished = task.getStatus() == 10;
        Task.Exercise taskInfo = (Task.Exercise) task.getTaskInfo();
        if (taskInfo == null) {
            return;
        }
        Task.TikuExercise tikuExercise = taskInfo.getTikuExercise();
        if (tikuExercise == null) {
            return;
        }
        // Exercise type 1 opens the browse-question screen and ignores the task title and finished
        // state.
        if (tikuExercise.getExerciseType() == 1) {
            openBrowseQuestion(context, tikuExercise);
            return;
        }
        openTikuExerciseWithTitle(context, task.getTitle(), tikuExercise, finished);
    }

    public static void openTikuExerciseWithTitle(
            Context context, String title, Task.TikuExercise tikuExercise, boolean isResolved) {
        // Only resolved shenlun exercises take this network path; everything else routes at once
        // without a fetched exercise.
        if (isResolved && TextUtils.equals("shenlun", tikuExercise.getTikuPrefix())) {
            // 申论需要额外获取交卷字段标记
            boolean isActivity = (context instanceof BaseActivity);
            if (isActivity) {
                ((BaseActivity) context).getDialogManager().showDialog((Activity) context, "正在打开");
            }
            // A context that is not a BaseActivity gets no loading dialog, and the observer
            // receives null in place of an activity.
            final BaseActivity baseActivity = isActivity ? (BaseActivity) context : null;
            // Fetches the exercise on an io thread and delivers it on the main thread, where the
            // dialog is dismissed and routing happens.
            RetrofitServiceCache.getDefault()
                    .getService(QuestionBankApiUrls.getBaseUrl(tikuExercise.getTikuPrefix()), QuestionApi.class)
                    .getExercise(tikuExercise.getTikuExerciseId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiObserver<Exercise>(baseActivity) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).getDialogManager().dismissDialog();
                            }
                        }

                        @Override
                        public void onData(Exercise exercise) {
                            // The server's submitted flag replaces the caller's isResolved. An
                            // unsubmitted exercise then goes to answering instead of the report.
                            RouterUtils.openExercise(context, title, tikuExercise, exercise.isSubmitted(), exercise);
                        }
                    });
        } else {
            routeExercise(context, title, tikuExercise, isResolved, null);
        }
    }

    /**
     * A null tikuExercise does nothing. A resolved or submitted exercise opens a report; otherwise
     * smart-pen exercises open the pen entry and all others the exercise screen.
     */
    public static void routeExercise(
            Context context, String title, Task.TikuExercise tikuExercise,
            boolean isResolved, Exercise extraExercise) {
        if (tikuExercise == null) {
            return;
        }

        ExerciseRouteHelper routeHelper = ExerciseRouteHelper.getInstance();
        if (isResolved || (extraExercise != null && extraExercise.isSubmitted())) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // The report path depends on the sheet: shenlun sheets use the jingpinban shenlun
            // report, and sheet type 201 uses "/{prefix}/report/{id}". For example, prefix "abc"
            // with exercise id 7 gives "/abc/report/7".
            if (extraExercise != null && extraExercise.getSheet() != null && isShenlunExercise(extraExercise)) {
                builder.setPath(
                        String.format(Locale.CHINESE, "/jingpinban/shenlun/report/%d", tikuExercise.getTikuExerciseId()));
            } else if (extraExercise != null
                    && extraExercise.getSheet() != null
                    && extraExercise.getSheet().getType() == 201) {
                builder.setPath(String.format(
                        Locale.CHINA,
                        "/%s/report/%d",
                        tikuExercise.getTikuPrefix(),
                        tikuExercise.getTikuExerciseId()));
            } else {
                // A registered report entry handles the navigation itself and returns early, so
                // the courseId and exerciseId parameters below are not added.
                ExerciseRouteHelper.ReportEntry entry = routeHelper.getReportEntry();
                if (entry != null) {
                    entry.open(context, tikuExercise.getTikuPrefix(), tikuExercise.getTikuExerciseId());
                    return;
                } else {
                    builder.setPath(String.format("/%s/report", tikuExercise.getTikuPrefix()));
                }
            }
            // The courseId and exerciseId parameters are added to all three report paths built
            // here.
            builder.addParam("courseId", tikuExercise.getTikuCourseId());
            builder.addParam("exerciseId", tikuExercise.getTikuExerciseId());
            Router.getInstance().open(context, builder.build());
        } else if (tikuExercise.supportSmartPen) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath(String.format("/smartpen/exercise/%s/%s/entry",
                    tikuExercise.getTikuPrefix(), tikuExercise.getTikuExerciseId()));
            builder.addParam("title", title);
            builder.addParam("bookInfo", tikuExercise.getBookDesc());
            builder.setRequestCode(526);
            Router.getInstance().open(context, builder.build());
        } else {
            // A registered exercise entry takes precedence over the default
            // "/{prefix}/exercise/{id}" route.
            ExerciseRouteHelper.ExerciseEntry exerciseEntry = routeHelper.getExerciseEntry();
            if (exerciseEntry != null) {
                exerciseEntry.open(context, tikuExercise.getTikuPrefix(), tikuExercise.getTikuExerciseId());
            } else {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format(Locale.CHINESE, "/%s/exercise/%d",
                        tikuExercise.getTikuPrefix(), tikuExercise.getTikuExerciseId()));
                builder.setRequestCode(526);
                builder.addParam("supportMultipleMaterials", true);
                Router.getInstance().open(context, builder.build());
            }
        }
    }

    public static void openBrowseQuestion(Context context, Task.TikuExercise tikuExercise) {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The path uses the tiku exercise's getId(), not getTikuExerciseId().
        builder.setPath(String.format("/jingpinban/browseQuestion/%s/%s",
                tikuExercise.getTikuPrefix(), tikuExercise.getId()));
        // Request code 1997 identifies the result that comes back from the browse screen.
        builder.setRequestCode(1997);
        router.open(context, builder.build());
    }

    public static void openMaterialTask(Context context, Task task, Consumer<Boolean> openTips) {
        Task.Material taskInfo = (Task.Material) task.getTaskInfo();
        if (taskInfo == null) {
            return;
        }
        // Local materials open directly. Remote ones need a BaseActivity context, and otherwise
        // nothing happens; openTips is handed only to the remote path.
        if (MaterialTaskHelper.isLocal(taskInfo)) {
            MaterialTaskHelper.openLocal(taskInfo);
        } else {
            if (context instanceof BaseActivity) {
                MaterialTaskHelper.openRemote((BaseActivity) context, taskInfo, openTips);
            }
        }
    }

    /**
     * Task sets skip the type switch. Task types not listed below do nothing. Some cases return on
     * null info and cast directly, while others check instanceof, so info of another type does
     * nothing.
     */
    public static void openTaskWithCourse(Context context, long courseId, Task task, View bindStudyRoomView) {
        if (task.isTaskSet()) {
            openTaskSet(context, task, courseId);

        } else {
            switch (task.getTaskType()) {
                case 1:
                case 9: {
                    // Types 1 and 9 with status 1 only show a message. Any other status falls
                    // through into case 6 and plays the episode.
                    if (task.getStatus() == 1) {
                        ToastUtils.show("直播课暂未开始");
                        return;
                    }
                }
                case 6: {
                    Task.EpisodeTask taskInfo = (Task.EpisodeTask) task.getTaskInfo();
                    if (taskInfo == null) {
                        return;
                    }
                    playEpisode(context, taskInfo.getEpisode());

                    break;
                }
                case 2: {
                    Task.StudyRoom taskInfo = (Task.StudyRoom) task.getTaskInfo();
                    if (taskInfo == null) {
                        return;
                    }
                    // The shared-element transition needs a view and an Activity context for the
                    // cast; without a view the options are null.
                    ActivityOptionsCompat transitionCompat = bindStudyRoomView != null
                            ? ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, bindStudyRoomView, "studyroom_transition")
                            : null;

                    Router router = Router.getInstance();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/studyroom/home");
                    // The course name comes from NameCache. When called through
                    // openTaskWithoutCourse, courseId 0 is looked up.
                    builder.addParam("tiCourse", NameCache.getInstance().getName(courseId));
                    builder.addParam("roomId", taskInfo.getStudyRoomId());
                    builder.addParam("hideHistory", true);
                    builder.setOptions(transitionCompat);
                    router.open(context, builder.build());

                    break;
                }
                case 3: {
                    Task.JamAnalysis taskInfo = (Task.JamAnalysis) task.getTaskInfo();
                    if (taskInfo == null) {
                        return;
                    }
                    Router.getInstance().route(context,
                            String.format(Locale.CHINESE, "/mkds/jamAnalysis/vip/%d", taskInfo.getJamAnalysisId()));

                    break;
                }
                case 4: {
                    Task.ShuatibanTask taskInfo = (Task.ShuatibanTask) task.getTaskInfo();
                    if (taskInfo == null) {
                        return;
                    }

                    Router router = Router.getInstance();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/shuatiban/home");
                    builder.addParam("tiCourse", NameCache.getInstance().getName(courseId));
                    builder.addParam("id", taskInfo.getUserPrimeShuatiId());
                    builder.addParam("targetTaskId", taskInfo.getUserPrimeShuatiModuleId());
                    router.open(context, builder.build());

                    break;
                }
                case 5: {
                    openTaskExercise(context, task);
                    break;
                }
                case 7: {
                    openMaterialTask(context, task, ignore -> {
                    });
                    break;
                }
                case 8: {
                    Task.PrimeManual taskInfo = (Task.PrimeManual) task.getTaskInfo();
                    if (taskInfo == null) {
                        return;
                    }

                    Router router = Router.getInstance();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/prime_manual/home");
                    builder.addParam("id", taskInfo.getUserPrimeManualReviewId());
                    builder.addParam("fromJingpinban", true);
                    router.open(context, builder.build());
                    break;
                }
                case 10: {
                    Task.EvaluationTask taskInfo = (Task.EvaluationTask) task.getTaskInfo();
                    if (taskInfo == null) {
                        return;
                    }
                    Router.getInstance().route(context,
                            String.format(Locale.CHINA, "/jingpinban/evaluation/%d",
                                    taskInfo.getUserEvaluationId()));

                    break;
                }
                case 11: {
                    Task.WeekReport taskInfo = (Task.WeekReport) task.getTaskInfo();
                    if (taskInfo == null) {
                        return;
                    }

                    // A WeekReportHost shows the report in place. Otherwise the report URL opens
                    // in the jingpinban browser route, in dark mode, as its url and darkMode
                    // parameters.
                    if (context instanceof WeekReportHost) {
                        ((WeekReportHost) context).showWeekReport(taskInfo);
                    } else {
                        Router router = Router.getInstance();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.setPath("/jingpinban/browser");
                        builder.addParam("url", taskInfo.getReportUrl());
                        builder.addParam("darkMode", true);
                        router.open(context, builder.build());
                    }
                    break;
                }
                case 12: {
                    if (task.getTaskInfo() instanceof Task.ChallengeTask) {
                        Task.ChallengeTask challengeTask = (Task.ChallengeTask) task.getTaskInfo();
                        Router.getInstance().route(context,
                                String.format("/jingpinban/challenge/%s",
                                        challengeTask.getUserChallengeId()));
                    }
                    break;
                }
                case 13: {
                    if (task.getTaskInfo() instanceof Task.RefineTraining) {
                        Task.RefineTraining challengeTask = (Task.RefineTraining) task.getTaskInfo();
                        Router router = Router.getInstance();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.setPath(String.format("/jingpinban/training/%s",
                                challengeTask.getUserTrainingId()));
                        builder.addParam("userTrainingId", challengeTask.getUserTrainingId());
                        router.open(context, builder.build());
                    }
                    break;
                }
                case 14: {
                    if (task.getTaskInfo() instanceof Task.InterviewJam) {
                        Task.InterviewJam jamTask = (Task.InterviewJam) task.getTaskInfo();
                        Router.getInstance().route(context,
                                String.format("/jingpinban/interviewJam/%s",
                                        jamTask.getUserInterviewJamId()));
                    }
                    break;
                }
                // Types 15 and 17 share one path. For example, course 3 and task 99 give
                // "/jingpinban/interviewTutorship/3/99".
                case 15:
                case 17: {
                    Router.getInstance().route(context,
                            String.format("/jingpinban/interviewTutorship/%s/%s", courseId, task.getId()));
                    break;
                }
                case 16: {
                    if (task.getTaskInfo() instanceof Task.InterviewMnms) {
                        Task.InterviewMnms interviewMnms = (Task.InterviewMnms) task.getTaskInfo();
                        Router.getInstance().route(context,
                                String.format("/jingpinban/simulateInterview/%s/%s",
                                        interviewMnms.getKePrefix(), interviewMnms.getUserInterviewExerciseId()));
                    }
                    break;
                }
                case 18: {
                    if (task.getTaskInfo() instanceof Task.ArticleTraining) {
                        Task.ArticleTraining articleTraining = (Task.ArticleTraining) task.getTaskInfo();
                        Router.getInstance().route(context,
                                String.format("/shenlun/articleTraining/task/%s",
                                        articleTraining.getUserArticleTrainingTaskId()));
                    }
                    break;
                }
                case 19: {
                    if (task.getTaskInfo() instanceof Task.KeypointRecite) {
                        Task.KeypointRecite keypointRecite = (Task.KeypointRecite) task.getTaskInfo();
                        Router router = Router.getInstance();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.setPath(String.format("/reciteExercise/%s", keypointRecite.getReciteExerciseId()));
                        builder.addParam("fromJingpinban", true);
                        router.open(context, builder.build());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Passes course id 0, which reaches the course-name lookups and the task-set path.
     */
    public static void openTaskWithoutCourse(Context context, Task task, View bindStudyRoomView) {
        openTaskWithCourse(context, 0, task, bindStudyRoomView);
    }

    /**
     * For example, course 3, task 99 and type 5 give "/jingpinban/taskSet/3/99/5".
     */
    public static void openTaskSet(Context context, Task task, long kpWithTaskcenterCourseId) {
        Router.getInstance().route(context,
                String.format("/jingpinban/taskSet/%s/%s/%s", kpWithTaskcenterCourseId, task.getId(), task.getTaskType()));
    }

    public static void openChat(Context context, int teacherId) {
        // Chat type 2 is the default.
        openChatWithType(context, teacherId, 2);
    }

    public static void openChatWithType(Context context, int teacherId, int type) {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/im/chat/" + teacherId);
        builder.addParam("type", type);
        // The chat screen opens with request code 255.
        builder.setRequestCode(0xff);
        router.open(context, builder.build());
    }

    /**
     * BaseActivityResultActivity implements this; registered listeners only run if the host
     * dispatches results to them.
     */
    public interface ActivityResultHost {

        void registerActivityResultListener(ActivityResultListener listener);

    }

    /**
     * Returning true consumes the result, and BaseActivityResultActivity then unregisters the
     * listener; returning false keeps it registered.
     */
    public interface ActivityResultListener {

        boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    }
}
