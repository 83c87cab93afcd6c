/*
 * Turns classroom exercise events from the video engine into exercise actions and result dialogs.
 * The constructor registers an engine callback, and each engine event routes through showSheet.
 * showSheet stores the sheet and, after 300 ms, fetchExercise loads it from KeTangApi. The loaded
 * exercise goes to the action helper, which binds a report action for status 1 or a practice
 * action otherwise. When results are published, fetchStatistics also runs and shows one dialog.
 * The helper and every dialog share dialogRef, and orientation changes are forwarded to the
 * helper.
 */
package com.vallenix.android.module.video.ketang.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.TrumanShuaTiRoomInfo;
import com.vallenix.android.module.video.data.TrumanUserInfo;
import com.vallenix.android.module.video.data.TrumanZixiRoomInfo;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.helper.KeTangExerciseActionHelper;
import com.vallenix.android.module.video.ketang.statistics.StatResult;
import com.vallenix.android.module.video.ketang.statistics.dialog.KeTangStatisticsDialog;
import com.vallenix.android.module.video.refact.webrtc.live.LiveActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.retrofit.observer.RspObserver;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActionPanel;
import unnamed.ApiService;
import unnamed.ModuleApiServiceFactory;
import unnamed.AppContext;
import unnamed.AppContextHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.GroupStatDialog;
import unnamed.KeTangApi;
import unnamed.KeyWordSheetDialog;
import unnamed.MainThreadScheduler;
import unnamed.OrientationListener;
import unnamed.ViewUtils;
import unnamed.RetrofitServiceCache;
import unnamed.ToastLogger;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.WordRatioDialog;
import io.reactivex.schedulers.Schedulers;

public class KeTangExercisePresenter implements OrientationListener {
    public FbActivity activity;
    public KeTangExerciseActionHelper actionHelper;
    public BaseEngine engine;
    public long lessonId;
    public KeTangExercise exercise;
    public TrumanZixiRoomInfo.SheetInfo sheetInfo;
    /**
     * Given to the action helper and to every statistics dialog, so all of them work through this
     * one shared Dialog slot.
     */
    public AtomicReference<Dialog> dialogRef = new AtomicReference<>();
    public ViewGroup container;
    public long courseId;
    /**
     * Passed unchanged to both KeTangApi requests and to the helper's bind calls.
     */
    public int type;
    public boolean liveMode;

    public KeTangExercisePresenter(FbActivity fbActivity, ActionPanel.Listener listener, boolean showActions, ViewGroup viewGroup, long courseId, long lessonId, int type, boolean liveMode, BaseEngine baseEngine) {
        this.activity = fbActivity;
        this.container = viewGroup;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.type = type;
        this.liveMode = liveMode;
        this.engine = baseEngine;
        // The helper is built around dialogRef before init runs, so any dialog it opens lands in
        // the same slot the statistics dialogs use.
        KeTangExerciseActionHelper keTangExerciseActionHelper = new KeTangExerciseActionHelper(this.dialogRef);
        this.actionHelper = keTangExerciseActionHelper;
        keTangExerciseActionHelper.init(fbActivity, listener, showActions);
        // Runs last, after every field is set, because callbacks may read them as soon as the
        // engine fires; the engine must be non-null here.
        registerEngineCallback();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        KeTangExerciseActionHelper actionHelper = this.actionHelper;
        if (actionHelper != null) {
            actionHelper.updateOrientation(ViewUtils.isLandscapeOrientation(orientation));
        }
    }

    /**
     * A status of 1 leads to a report action and any other value to a practice action; isOnline
     * only affects whether practice auto-starts. A null sheet hides the action and keeps the
     * previously stored sheetInfo.
     */
    public final void showSheet(TrumanZixiRoomInfo.SheetInfo sheetInfo, int status, boolean isOnline) {
        if (sheetInfo == null) {
            this.actionHelper.hideAction();
            return;
        }
        this.sheetInfo = sheetInfo;
        // The lambda reads this.sheetInfo when it runs, not the argument. If a second call
        // replaces the sheet within 300 ms, both delayed fetches load the newer sheet. The
        // no-argument Handler needs a thread with a Looper.
        new Handler().postDelayed(() -> fetchExercise(this.sheetInfo, status, isOnline), 300L);
    }

    public final void registerEngineCallback() {
        this.engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onPublishExerciseResult() {
                KeTangExercisePresenter keTangExercisePresenter = KeTangExercisePresenter.this;
                // Re-shows the stored sheet with status 1, so the helper switches to the report
                // action. If no sheet was ever stored, this hides the action instead.
                keTangExercisePresenter.showSheet(keTangExercisePresenter.sheetInfo, 1, false);
                // Also delayed by 300 ms, so the exercise request and the statistics request start
                // at about the same time, and their responses may arrive in either order.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeTangExercisePresenter keTangExercisePresenter2 = KeTangExercisePresenter.this;
                        keTangExercisePresenter2.fetchStatistics(keTangExercisePresenter2.sheetInfo);
                    }
                }, 300L);
            }

            @Override
            public void onStudentEndExercise(TrumanUserInfo trumanUserInfo) {
                // Only reacts when the ended student is the current user, comparing ids as
                // returned by getUserIdOrZero.
                if (trumanUserInfo != null && trumanUserInfo.getUserId() == UserManager.getInstance().getUserIdOrZero()) {
                    KeTangExercisePresenter keTangExercisePresenter = KeTangExercisePresenter.this;
                    // Status 0 with isOnline false binds the practice action without auto-start,
                    // so the student sees the sheet again but it does not open by itself.
                    keTangExercisePresenter.showSheet(keTangExercisePresenter.sheetInfo, 0, false);
                    ToastLogger.logStudentEndExercise("ketang");
                }
            }

            @Override
            public void onAimedShuaTiRoomInfo(TrumanShuaTiRoomInfo trumanShuaTiRoomInfo) {
                if (trumanShuaTiRoomInfo == null) {
                    return;
                }
                KeTangExercisePresenter.this.showSheet(trumanShuaTiRoomInfo.getSheetInfo(), trumanShuaTiRoomInfo.getStatus(), false);
            }

            @Override
            public void onExerciseStart(TrumanZixiRoomInfo trumanZixiRoomInfo) {
                if (trumanZixiRoomInfo == null) {
                    return;
                }
                // isOnline is true only when the current activity is a LiveActivity. Only there
                // can a newly started, unfinished exercise auto-start.
                KeTangExercisePresenter.this.showSheet(trumanZixiRoomInfo.getSheetInfo(), 0, AppContextHolder.getInstance().getCurrentActivity() instanceof LiveActivity);
            }

            @Override
            public void onExerciseEnd() {
                // This force-submit broadcast is sent on every exercise end, even when no exercise
                // has been loaded.
                LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(new Intent("video.force.submit"));
                // Submit the unfinished exercise on behalf of the student when the teacher collects papers
                if (KeTangExercisePresenter.this.exercise != null && !KeTangExercisePresenter.this.exercise.isFinished() && (AppContextHolder.getInstance().getCurrentActivity() instanceof LiveActivity)) {
                    ToastUtils.show("老师开始收卷");
                    (TextUtils.equals(KeTangExercisePresenter.this.exercise.getTikuPrefix(), "shenlun") ? ModuleApiServiceFactory.getService(KeTangExercisePresenter.this.exercise.getTikuPrefix()).submitExerciseWithPayRule(KeTangExercisePresenter.this.exercise.getTikuExerciseId(), 1, 1) : RetrofitServiceCache.getDefault().getService(ModuleApiServiceFactory.buildUrl(KeTangExercisePresenter.this.exercise.getTikuPrefix()), ApiService.class).submitExerciseStatus(KeTangExercisePresenter.this.exercise.getTikuExerciseId(), 1)).subscribeOn(Schedulers.io()).subscribe();
                }
                KeTangExercisePresenter keTangExercisePresenter = KeTangExercisePresenter.this;
                // Runs whether or not a submit happened, moving the view to the report action.
                keTangExercisePresenter.showSheet(keTangExercisePresenter.sheetInfo, 1, false);
            }
        });
    }

    public final void fetchExercise(TrumanZixiRoomInfo.SheetInfo sheetInfo, final int status, final boolean isOnline) {
        if (sheetInfo == null) {
            return;
        }
        // The request is keyed by the sheet's tiCourse and sheetId plus the presenter's courseId,
        // lessonId and type. Results are observed on the main thread because the helper binds
        // views. On an error or a failed response, the user gets a toast and the current action
        // stays as it was.
        KeTangApi.getInstance().getExercise(sheetInfo.tiCourse, this.courseId, this.lessonId, this.type, sheetInfo.sheetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RspObserver<KeTangExercise>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.show("获取练习信息失败");
            }

            @Override
            public void onFailure(BaseRsp<KeTangExercise> baseRsp) {
                super.onFailure(baseRsp);
                ToastUtils.show("获取练习信息失败");
            }

            @Override
            public void onRspData(@NonNull KeTangExercise keTangExercise) {
                // Trace: if onExerciseStart arrives in a LiveActivity with an unfinished exercise,
                // then isOnline is true and the exercise is not finished, so autoStart stays true.
                // If the same exercise is already finished, or the call comes with isOnline false,
                // autoStart becomes false.
                boolean autoStart = true;
                if (KeTangExercisePresenter.this.liveMode) {
                    ToastLogger.logExerciseResult(keTangExercise);
                }
                // Stored before branching, even for status 1, so reload and onExerciseEnd always
                // see the latest loaded exercise.
                KeTangExercisePresenter.this.exercise = keTangExercise;
                if (status == 1) {
                    // The report branch returns early, so autoStart only matters for practice.
                    KeTangExercisePresenter.this.actionHelper.bindReportAction(KeTangExercisePresenter.this.liveMode, sheetInfo.tiCourse, keTangExercise, KeTangExercisePresenter.this.container, KeTangExercisePresenter.this.courseId, KeTangExercisePresenter.this.lessonId, KeTangExercisePresenter.this.type, sheetInfo.sheetId);
                    return;
                }
                KeTangExerciseActionHelper keTangExerciseActionHelper = KeTangExercisePresenter.this.actionHelper;
                boolean live = KeTangExercisePresenter.this.liveMode;
                String tiCourse = sheetInfo.tiCourse;
                ViewGroup viewGroup = KeTangExercisePresenter.this.container;
                long courseId = KeTangExercisePresenter.this.courseId;
                long lessonId = KeTangExercisePresenter.this.lessonId;
                int type = KeTangExercisePresenter.this.type;
                long sheetId = sheetInfo.sheetId;
                if (!isOnline || keTangExercise.isFinished()) {
                    autoStart = false;
                }
                keTangExerciseActionHelper.bindPracticeAction(live, tiCourse, keTangExercise, viewGroup, courseId, lessonId, type, sheetId, autoStart);
            }
        });
    }

    public final void fetchStatistics(TrumanZixiRoomInfo.SheetInfo sheetInfo) {
        if (sheetInfo == null) {
            return;
        }
        // Errors from the request and from the response code both arrive in onErrorResult, which
        // shows a toast and opens no dialog.
        KeTangApi.getInstance().getStatResult(sheetInfo.tiCourse, this.courseId, this.lessonId, this.type, sheetInfo.sheetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRspObserver<StatResult>() {
            @Override
            public void onErrorResult(int code, Throwable throwable) {
                super.onErrorResult(code, throwable);
                ToastUtils.show("获取练习统计失败");
            }

            @Override
            public void onRspData(StatResult statResult) {
                // Only the first non-null field is shown, checked in the order tikuKeyWordSheet,
                // statistics, wordRatios, liveGroupStat, keyWordSheet. For example, a result with
                // both statistics and wordRatios shows only the statistics dialog. If every field
                // is null, no dialog opens.
                if (statResult.tikuKeyWordSheet != null) {
                    KeyWordSheetDialog.show(KeTangExercisePresenter.this.activity, statResult.tikuKeyWordSheet, KeTangExercisePresenter.this.dialogRef);
                } else if (statResult.statistics != null) {
                    if (KeTangExercisePresenter.this.liveMode) {
                        ToastLogger.logStatisticsResult(statResult.statistics);
                    }
                    KeTangStatisticsDialog.show(KeTangExercisePresenter.this.activity, statResult.statistics, KeTangExercisePresenter.this.dialogRef);
                } else if (statResult.wordRatios != null) {
                    WordRatioDialog.show(KeTangExercisePresenter.this.activity, statResult.wordRatios, KeTangExercisePresenter.this.dialogRef);
                } else if (statResult.liveGroupStat != null) {
                    GroupStatDialog.show(KeTangExercisePresenter.this.activity, statResult.liveGroupStat, KeTangExercisePresenter.this.dialogRef);
                } else if (statResult.keyWordSheet != null) {
                    KeyWordSheetDialog.show(KeTangExercisePresenter.this.activity, statResult.keyWordSheet, KeTangExercisePresenter.this.dialogRef);
                }
            }
        });
    }

    /**
     * Does nothing until an exercise has loaded once. After that it refetches the stored sheet
     * right away, without the 300 ms delay, as status 0 with isOnline false, so it binds practice
     * without auto-start.
     */
    public void reload() {
        if (this.exercise == null) {
            return;
        }
        fetchExercise(this.sheetInfo, 0, false);
    }
}
