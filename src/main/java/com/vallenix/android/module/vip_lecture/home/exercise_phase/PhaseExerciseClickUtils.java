/*
 * Decides what a tap on a phase exercise opens. A finished exercise (status 10) opens in review
 * mode, one in progress (status 5) reopens for answering, and any other case first asks the server
 * to create an exercise and then opens it for answering. Creation is subscribed on an io scheduler
 * and observed on the scheduler from MainThreadScheduler. The create response supplies the prefix
 * and id that the open call needs. Both open paths hand off to EpisodeVideoNavigator and pass the
 * manual-review flag through unchanged.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.module.vip_lecture.home.data.ExerciseCreateResult;
import com.vallenix.android.module.vip_lecture.home.data.UserExercise;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;

import unnamed.EpisodeVideoNavigator;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtils;
import unnamed.VIPLectureApi;
import unnamed.ViewStateHelper;

public class PhaseExerciseClickUtils {
    public static void openExercise(Context ctx, String tikuPrefix, long tikuExerciseId, boolean manualReviewed) {
        startExercise(ctx, tikuPrefix, tikuExerciseId, manualReviewed);
    }

    /**
     * The request is sent as given; the callbacks below either toast or navigate, so a failed
     * creation never opens any screen.
     */
    public static void createExerciseAndOpen(Context ctx, VIPLecturePhaseExerciseRequest request, boolean manualReviewed) {
        VIPLectureApi.getInstance().createExercise(request)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<ExerciseCreateResult>() {
                    @Override
                    public void onFailure(BaseRsp<ExerciseCreateResult> rsp) {
                        // super.onFailure runs before the toast, so any handling in RspObserver
                        // happens first.
                        super.onFailure(rsp);
                        // Shows the server's message when it is non-empty and otherwise a fixed
                        // failure text; a blank message falls back as well.
                        ViewStateHelper.toast(StringUtils.isEmpty(rsp.getMsg()) ? "创建练习失败" : rsp.getMsg());
                    }

                    @Override
                    public void onRspData(@NonNull ExerciseCreateResult resp) {
                        // The newly created exercise always opens in answering mode, using the
                        // prefix and id from the create result and the flag captured from the
                        // caller.
                        PhaseExerciseClickUtils.openExercise(ctx, resp.getTikuPrefix(), resp.getTikuExerciseId(), manualReviewed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport or parse errors always show the fixed text, because no server
                        // message is available here.
                        ViewStateHelper.toast("创建练习失败");
                    }
                });

    }

    public static void openUserExercise(Context ctx, long userLectureId, long dayPlanModuleItemId, UserExercise exercise) {
        // Counts as finished only if tikuExercise exists and holds at least one of the two
        // exercise kinds. Status 10 with no tikuExercise falls through to the create branch.
        if (exercise.getStatus() == 10 && exercise.getTikuExercise() != null && (exercise.getTikuExercise().getExercise() != null || exercise.getTikuExercise().getShenlunExercise() != null)) {// 已完成
            UserExercise.XingceExercise xingceExercise = exercise.getTikuExercise().getExercise();
            UserExercise.ShenlunExercise shenlunExercise = exercise.getTikuExercise().getShenlunExercise();
            // The xingce exercise wins when both kinds are present. When it is null, the condition
            // above guarantees the shenlun one is not, so this cannot dereference null.
            long tikuExerciseId = xingceExercise != null ? xingceExercise.getTikuExerciseId() : shenlunExercise.getTikuExerciseId();
            String tikuPrefix = xingceExercise != null ? xingceExercise.getTikuPrefix() : shenlunExercise.getTikuPrefix();
            startReviewExercise(ctx, tikuPrefix, tikuExerciseId, exercise.isManualReviewed());
        } else if (exercise.getStatus() == 5 && exercise.getTikuExercise() != null && (exercise.getTikuExercise().getExercise() != null || exercise.getTikuExercise().getShenlunExercise() != null)){ // 做题中
            UserExercise.XingceExercise xingceExercise = exercise.getTikuExercise().getExercise();
            UserExercise.ShenlunExercise shenlunExercise = exercise.getTikuExercise().getShenlunExercise();
            long tikuExerciseId = xingceExercise != null ? xingceExercise.getTikuExerciseId() : shenlunExercise.getTikuExerciseId();
            String tikuPrefix = xingceExercise != null ? xingceExercise.getTikuPrefix() : shenlunExercise.getTikuPrefix();
            startExercise(ctx, tikuPrefix, tikuExerciseId, exercise.isManualReviewed());
        } else { // 创建新练习
            // Reached for every other status, and for status 5 or 10 without exercise data. For
            // example, status 10 with tikuExercise null creates a fresh exercise from the lecture
            // and module item ids.
            VIPLecturePhaseExerciseRequest request = new VIPLecturePhaseExerciseRequest();
            request.setUserLectureId(userLectureId);
            request.setDayPlanModuleItemId(dayPlanModuleItemId);
            // exercise must be non-null here and above, since every branch reads from it.
            createExerciseAndOpen(ctx, request, exercise.isManualReviewed());
        }
    }

    public static void startExercise(Context ctx, String prefix, long id, boolean manualReviewed) {
        EpisodeVideoNavigator.openExercise(ctx, prefix, id, manualReviewed);
    }

    public static void startReviewExercise(Context ctx, String prefix, long id, boolean manualReviewed) {
        EpisodeVideoNavigator.openReviewExercise(ctx, prefix, id, manualReviewed);
    }
}
