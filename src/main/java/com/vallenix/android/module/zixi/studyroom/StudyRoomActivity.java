/*
 * Hosts one study-room lesson, routed by zixiId and lessonId, and switches among video, exercise
 * and report fragments to follow the view model's roomState. onCreate builds StudyRoomViewModel,
 * observes roomState and error messages, starts loadRoomData, and then restores exercise state
 * after recreation. Through the StudyRoomCallback methods, onEnterRoom either forwards to playback
 * or, once permission is requested, enters the live room and starts the snapshot if an exercise is
 * still open. Submitting stops the snapshot and moves to REPORT. The QA state hands off to a
 * separate QA route. currentFragment keeps the first screen shown and steers back navigation.
 */
package com.vallenix.android.module.zixi.studyroom;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.studyroom.exercise.ExerciseFragment;
import com.vallenix.android.module.zixi.studyroom.report.ReportFragment;
import com.vallenix.android.module.zixi.studyroom.video.VideoFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import java.util.Locale;

import unnamed.AnswerCardLauncher;
import unnamed.ExerciseApi;
import unnamed.StudyRoomPermissionDialogListener;
import unnamed.PermissionRequest;
import unnamed.PermissionResultCallback;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.StudyRoomCallback;
import unnamed.StudyRoomLogger;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewStateHelper;

@Route("/studyroom/room/{zixiId}/{lessonId}")
public class StudyRoomActivity extends BaseRoomActivity implements StudyRoomCallback {

    /**
     * Created in onCreate only when zixiId is nonzero; onDestroy and stopRoomTimer check it for
     * null because onCreate can finish before creating it.
     */
    public StudyRoomViewModel viewModel;
    /**
     * Assigned only while null, so it holds the first fragment any show method handled, or the one
     * prepareStateRestore found; switchToFragment and both back handlers compare against it.
     */
    public Fragment currentFragment;

    /**
     * Filled from the {zixiId} and {lessonId} segments of the route path above.
     */
    @PathVariable
    public long zixiId;
    @PathVariable
    public long lessonId;
    /**
     * Optional query values; tiCourse is forwarded unchanged to the playback route.
     */
    @RequestParam
    public long bizId;
    @RequestParam
    public String tiCourse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check must come before the factory is built, since everything after it depends on a
        // real zixiId.
        if (zixiId == 0) {
            // 课程不存在
            showIllegalCallAndFinish();
            return;
        }
        StudyRoomViewModel.ViewModelFactory factory = new StudyRoomViewModel.ViewModelFactory(
                this, zixiId, lessonId, bizId);
        // Passing the activity as owner keeps the same StudyRoomViewModel across configuration
        // changes instead of reloading a new one.
        viewModel = new ViewModelProvider(this, factory).get(StudyRoomViewModel.class);

        // 监听roomState
        viewModel.roomState.observe(this, state -> {
            // Each state maps to one screen; QA leaves for the QA route, and END shows a dialog
            // whose confirm button closes the activity.
            switch (state) {
                case IDLE:
                    showVideo();
                    break;
                case EXERCISE:
                    showExercise();
                    break;
                case REPORT:
                    showReport();
                    break;
                case QA:
                    openQaExercise();
                    break;
                case END:
                    showCourseEndedDialog();
                    break;
            }
        });

        // 加载失败，提示后关闭页面
        viewModel.getErrorMessage().observe(this, errorMsg -> {
            // Any error emission closes the screen, even an empty one; the toast is only shown
            // when there is text.
            StudyRoomLogger.logErrorMessage(zixiId, viewModel.getEpisodeId(), "study_room", errorMsg);
            if (!StringUtils.isEmpty(errorMsg)) {
                ViewStateHelper.toast(errorMsg);
            }
            finish();
        });

        // restoreExerciseState runs on every create, and with a null bundle on first launch it
        // does nothing.
        viewModel.loadRoomData();
        // 恢复练习状态
        restoreExerciseState(savedInstanceState);
    }

    @Override
    public void showVideo() {
        // The lookup by class-name tag reuses the fragment the manager already holds, so a
        // repeated state or a recreation does not add a second copy; a new one is added to
        // android.R.id.content only when none is found.
        VideoFragment videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag(VideoFragment.class.getName());
        if (videoFragment == null) {
            videoFragment = new VideoFragment();
            AnswerCardLauncher.showFragment(getSupportFragmentManager(), videoFragment,
                    android.R.id.content, R.anim.activity_in, false);
        }
        if (currentFragment == null) {
            currentFragment = videoFragment;
        }
        switchToFragment(videoFragment);
        // Light icons sit over the video, while the report and exercise screens switch to dark
        // icons.
        StatusBarUtils.setLightStatusIcons(getWindow());
    }

    @Override
    public void showReport() {
        ReportFragment reportFragment = (ReportFragment) getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());
        if (reportFragment == null) {
            reportFragment = new ReportFragment();
            AnswerCardLauncher.showFragment(getSupportFragmentManager(), reportFragment,
                    android.R.id.content, R.anim.activity_in, false);
        }
        if (currentFragment == null) {
            currentFragment = reportFragment;
        }
        switchToFragment(reportFragment);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }

    @Override
    public void showExercise() {
        ExerciseFragment exerciseFragment = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag(ExerciseFragment.class.getName());
        if (exerciseFragment == null) {
            exerciseFragment = new ExerciseFragment();
            AnswerCardLauncher.showFragment(getSupportFragmentManager(), exerciseFragment,
                    android.R.id.content, R.anim.activity_in, false);
        }
        if (currentFragment == null) {
            currentFragment = exerciseFragment;
        }
        switchToFragment(exerciseFragment);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }

    @Override
    public void onEnterRoom() {
        StudyRoomLogger.logEnterRoom(zixiId, viewModel.getEpisodeId(), "study_room");
        // Closes the progress dialog before either branch opens the playback screen or the
        // permission prompt.
        dismissProgress();
        // 先判断是否是回放，回放直接跳回放页
        ZixiLesson lesson = viewModel.lessonState.getValue();
        // If lessonState has no value yet, the live-room branch runs.
        if (lesson != null && lesson.getStudyRoom().getStatus() == 3) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For example, lesson id 12 and lessonId 34 give "/studyroom/playback/12/34".
            builder.url(String.format(Locale.CHINESE, "/studyroom/playback/%d/%s", lesson.getId(), lessonId));
            builder.addParam("zixiRoomDetail", lesson);
            builder.addParam("tiCourse", tiCourse);
            RouteRequest request = builder.build();
            Router.getInstance().open(this, request);
            // Finishing here keeps back navigation from playback from landing on this screen.
            finish();
        } else {
            // Inside the runnable the order is: show progress, join the live room, start the
            // snapshot for a pending exercise, then enterRoom; onEnterRoomSuccess or
            // onEnterRoomFailed later dismiss the progress.
            requestAvPermission(() -> {
                showProgress();
                viewModel.enterLiveRoom(StudyRoomActivity.this);
                submitUnsubmittedExercise();
                viewModel.enterRoom();
            });
        }
    }

    @Override
    public void onEnterRoomSuccess() {
        StudyRoomLogger.logEnterRoomSuccess(zixiId, viewModel.getEpisodeId(), "study_room");
        dismissProgress();
    }

    @Override
    public void onEnterRoomFailed() {
        StudyRoomLogger.logEnterRoomFailed(zixiId, viewModel.getEpisodeId(), "study_room");
        dismissProgress();
        // showError passes no description, and its dialog finishes the activity on confirm.
        showError("进入教室失败，请稍后重试");
    }

    @Override
    public void onExerciseSubmitted(long tiExerciseId) {
        StudyRoomLogger.logExerciseSubmitted(zixiId, tiExerciseId, viewModel.getExerciseId(), "study_room");
        // Stops the snapshot that submitUnsubmittedExercise started, before leaving the exercise.
        stopRoomTimer();
        // 保存练习id，用于QA提交
        if (viewModel != null && viewModel.exerciseState.getValue() != null) {
            viewModel.exerciseState.getValue().tikuExerciseId = tiExerciseId;
            // 切换为报告页
            viewModel.roomState.setValue(StudyRoomViewModel.RoomState.REPORT);
        }

        // 退出到报告页
        ExerciseFragment exerciseFragment = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag(ExerciseFragment.class.getName());
        // Setting REPORT above already ran the observer and showed the report; the exercise
        // fragment is then removed rather than hidden, so a later EXERCISE state creates a fresh
        // one.
        if (exerciseFragment != null) {
            AnswerCardLauncher.removeFragment(exerciseFragment, R.anim.activity_out);
        }
        viewModel.roomState.setValue(StudyRoomViewModel.RoomState.REPORT);
    }

    @Override
    public void onSubmitSuccess() {
        StudyRoomLogger.logSubmitSuccess(zixiId, viewModel.getEpisodeId(), viewModel.getExerciseId(), "study_room");
        stopRoomTimer();
        // 退出到报告页
        ExerciseFragment exerciseFragment = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag(ExerciseFragment.class.getName());
        if (exerciseFragment != null) {
            // The fragment is notified before it is removed, while it is still attached.
            exerciseFragment.onSubmitSuccess();
            AnswerCardLauncher.removeFragment(exerciseFragment, R.anim.activity_out);
        }
        // 切换为报告页
        viewModel.roomState.setValue(StudyRoomViewModel.RoomState.REPORT);
    }

    @Override
    public void onLoadFailed(String message) {
        StudyRoomLogger.logLoadFailed(zixiId, viewModel.getEpisodeId(), "study_room", message);
        dismissProgress();
        // The message goes to the dialog as its description under a fixed title; confirming
        // finishes the activity.
        showErrorDialog("数据加载失败", message);
    }

    @Override
    public void onBackFromReport() {
        ReportFragment reportFragment = (ReportFragment) getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());
        // This finishes when the report was the first screen shown. It also finishes when no
        // report fragment exists and currentFragment is still null, because both sides are null;
        // otherwise video is shown.
        if (currentFragment == reportFragment) {
            finish();
        } else {
            showVideo();
        }
    }

    public void showCourseEndedDialog() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(StudyRoomActivity.this);
        builder.setManager(getDialogManager());
        builder.setTitle("课程已结束");
        // Not cancelable, so the only way out is the confirm button, which finishes the activity.
        builder.setCancelable(false);
        builder.setPositiveText(com.vallenix.android.module.video.R.string.ok);
        builder.setNegativeText("");
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                StudyRoomActivity.this.finish();
            }
        });
        builder.build().show();
    }

    @Override
    public void onBackPressedFromVideo() {
        VideoFragment videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag(VideoFragment.class.getName());
        // When video was opened over another first screen, the recorded screen is shown again and
        // video slides out, since switchToFragment animates a target equal to currentFragment with
        // fade-in and activity_out. When video is the first screen or nothing is recorded, the
        // activity finishes.
        if (currentFragment != videoFragment && currentFragment != null) {
            switchToFragment(currentFragment);
            StatusBarUtils.setLightStatusIcons(getWindow());
        } else {
            finish();
        }
    }

    /**
     * Only checks and logs; nothing is requested here, and a log entry is written only when audio
     * or camera is missing.
     */
    public final void checkAvPermissions() {
        boolean audioGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean videoGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!audioGranted || !videoGranted) {
            StudyRoomLogger.logAvPermission(zixiId, viewModel.getEpisodeId(), "study_room", audioGranted, videoGranted);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null && viewModel.exerciseState.getValue() != null) {
            // The exercise's tiku prefix is saved under "tiCourse", which is the key
            // restoreExerciseState reads after recreation.
            outState.putString("tiCourse", viewModel.exerciseState.getValue().getTikuPrefix());
        }
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            // Pausing the snapshot before super keeps it from running after the screen is torn
            // down.
            viewModel.pauseSnapshot();
        }
        super.onDestroy();
    }

    public void openQaExercise() {
        PrefixEpisode episode = viewModel.lessonState.getValue().getStudyRoom().getEpisode();
        ZixiLesson.Exercise exercise = viewModel.exerciseState.getValue();
        long tikuExerciseId = exercise.getTikuExerciseId();
        String tikuPrefix = exercise.getTikuPrefix();
        // With a stored exercise id the QA route opens at once; otherwise one is created through
        // submitRoomExercise and the id it returns is used, and openExerciseRoute rejects it if it
        // is not positive.
        if (tikuExerciseId > 0) {
            openExerciseRoute(episode, tikuPrefix, tikuExerciseId);
        } else {
            ExerciseApi.get().submitRoomExercise(tikuPrefix, exercise.tiSheetId, 115, "ubb")
                    .subscribe(new ApiObserverNew<BaseRsp<Exercise>>() {
                        @Override
                        public void onData(BaseRsp<Exercise> data) {
                            openExerciseRoute(episode, tikuPrefix, data.getData().getId());
                        }
                    });
        }
    }

    public final void openExerciseRoute(PrefixEpisode episode, String tiCourse, long exerciseId) {
        // A nonpositive id only shows a toast and leaves this screen open.
        if (exerciseId <= 0) {
            ToastUtils.show("练习创建失败，请尝试重新进入自习室");
            return;
        }
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // For example, ke prefix "abc" and episode id 5 give "/zixi/qa/abc/5".
        builder.url(String.format("/zixi/qa/%s/%s", episode.getKePrefix(), episode.getId()));
        builder.addParam("bizId", episode.getBizId());
        builder.addParam("bizType", episode.getBizType());
        builder.addParam("tiCourse", tiCourse);
        builder.addParam("exerciseId", exerciseId);
        // 问答不支持收藏题目
        builder.addParam("favoriteEnable", Boolean.FALSE);
        // For example, zixiId 7, lessonId 8 and tiCourse "x" give
        // "/studyroom/playback/7/8?tiCourse=x".
        builder.addParam("endClassRedirectUrl", String.format("/studyroom/playback/%s/%s?tiCourse=%s", zixiId, lessonId, tiCourse));
        router.open(this, builder.build());
        // This screen closes after the QA route opens, so the QA screen replaces it.
        finish();
    }

    @Override
    public void showProgress() {
        getDialogManager().showDialog(this, "");
    }

    @Override
    public void dismissProgress() {
        getDialogManager().dismissDialog();
    }

    /**
     * When allowed, it logs any missing audio or camera grant and runs the runnable at once.
     * Otherwise a non-cancelable dialog passes the runnable to StudyRoomPermissionDialogListener,
     * which decides whether it runs.
     */
    public void runIfPermitted(final Runnable runnable, boolean allowed) {
        if (allowed) {
            checkAvPermissions();
            runnable.run();
            return;
        }
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setMessage("此功能需要允许录音、存储和视频权限");
        builder.setCancelable(false);
        builder.setPositiveText("申请权限");
        builder.setNegativeText("拒绝");
        builder.setCallback(new StudyRoomPermissionDialogListener(this, runnable));
        builder.build().show();
    }

    @Override
    public void showError(@NonNull String errMsg) {
        showErrorDialog(errMsg, null);
    }

    public void showErrorDialog(@NonNull String errMsg, String desc) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setTitle(errMsg);
        builder.setCancelable(false);
        builder.setNegativeText(null);
        builder.setPositiveText("确定");
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                StudyRoomActivity.this.finish();
            }
        });
        if (StringUtils.isEmpty(desc)) {
            builder.setMessage(desc);
        }
        builder.build().show();
    }

    public void stopRoomTimer() {
        if (viewModel != null) {
            // Does nothing when onCreate returned early without creating a view model.
            viewModel.stopSnapshot();
        }
    }

    public void submitUnsubmittedExercise() {
        ZixiLesson.Exercise exercise = viewModel.exerciseState.getValue();
        // isSubmit 为 true 说明已提交
        if (exercise != null && !exercise.isSubmit && viewModel != null) {
            viewModel.startSnapshot();
        }
    }

    public final void switchToFragment(Fragment target) {
        int in, out;
        // Re-showing currentFragment fades it in while the others slide out; any other target
        // slides in with activity_in while the others fade out.
        if (target == currentFragment) {
            in = android.R.anim.fade_in;
            out = R.anim.activity_out;
        } else {
            in = R.anim.activity_in;
            out = android.R.anim.fade_out;
        }

        FragmentManager manager = getSupportFragmentManager();
        // Every other visible fragment is hidden, so only the target stays on screen over
        // android.R.id.content.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != target && fragment.isVisible()) {
                AnswerCardLauncher.hideFragment(fragment, out);
            }
        }

        AnswerCardLauncher.showFragment(manager, target, in);
        final View contentViewGroup = findViewById(android.R.id.content);
        // Posted so insets are requested after the fragment change; the translucent status bar set
        // in initTitleBar needs insets passed down again. requestApplyInsets exists from API 20,
        // and older versions use requestFitSystemWindows.
        contentViewGroup.post(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                contentViewGroup.requestApplyInsets();
            } else {
                contentViewGroup.requestFitSystemWindows();
            }
        });
    }

    public final void restoreExerciseState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs only when the saved bundle holds a nonempty tiCourse. It recovers
            // currentFragment, then builds an ExerciseViewModel from that prefix in this
            // activity's ViewModel store, or reuses the one already there.
            String tiCourse = savedInstanceState.getString("tiCourse");
            if (!TextUtils.isEmpty(tiCourse)) {
                prepareStateRestore();
                new ViewModelProvider(this,
                        new ExerciseViewModel.ExerciseViewModelFactory(tiCourse))
                        .get(ExerciseViewModel.class);
            }
        }
    }

    /**
     * After recreation the fragment manager has already put the screens back, but currentFragment
     * is lost; the first screen that was added becomes it again, as the show methods set it.
     */
    public final void prepareStateRestore() {
        if (currentFragment != null) {
            return;
        }
        // Only the three screen types count, so any other fragment is skipped; if none matches,
        // currentFragment stays null.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment || fragment instanceof ReportFragment
                    || fragment instanceof ExerciseFragment) {
                currentFragment = fragment;
                return;
            }
        }
    }

    public final void requestAvPermission(Runnable successRunnable) {
        PermissionRequest request = PermissionRequest.with(this);
        // Asks for audio, camera and storage in one request; whether successRunnable runs is up to
        // PermissionResultCallback.
        request.permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.request(new PermissionResultCallback(this, successRunnable));
    }
}
