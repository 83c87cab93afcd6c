/*
 * Handles the reply to a request that creates an exercise. On success it opens the new exercise,
 * using the context and manual flag given when the observer was built. On a server failure or a
 * transport error it shows a toast.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.module.vip_lecture.home.data.ExerciseCreateResult;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;

import unnamed.VipLectureEvaluationRouter;
import unnamed.ViewStateHelper;
import unnamed.CollectionUtils2;

public final class EvaluationExerciseClickUtils$1 extends RspObserver<ExerciseCreateResult> {
    public Context context;
    public boolean isManual;

    EvaluationExerciseClickUtils$1(Context context, boolean isManual) {
        this.context = context;
        this.isManual = isManual;
    }

    @Override
    public void onRspData(@NonNull ExerciseCreateResult result) {
        // The prefix and exercise id come from the server result, while isManual is passed on
        // unchanged from the constructor.
        VipLectureEvaluationRouter.openExercise(this.context, result.getTikuPrefix(), result.getTikuExerciseId(),
                this.isManual);
    }

    @Override
    public void onFailure(BaseRsp<ExerciseCreateResult> rsp) {
        super.onFailure(rsp);
        // Shows the server's message when CollectionUtils2.isEmptyText reports it usable, otherwise the fixed fallback
        // text.
        ViewStateHelper.toast(!CollectionUtils2.isEmptyText(rsp.getMsg()) ? rsp.getMsg() : "创建练习失败");
    }

    @Override
    public void onError(Throwable e) {
        // There is no response object here, so after the superclass handling the fixed fallback
        // text is shown every time.
        super.onError(e);
        ViewStateHelper.toast("创建练习失败");
    }
}
