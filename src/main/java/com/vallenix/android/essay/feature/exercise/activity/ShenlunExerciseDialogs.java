/*
 * Every public method builds its dialog through confirm, which sets the message, the button texts,
 * whether the dialog can be cancelled and the runnable for each button. Notices that must be
 * acknowledged (finished, submitted, time up, not enough corrections, submitted elsewhere) are not
 * cancelable and pass no negative text. The answer-locked dialog is the only one that does work
 * itself. On confirm it uploads the local answers with the forced flag and reports HTTP failures
 * back by status code.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.vip.data.UniUser;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Response;
import unnamed.Consumer;
import unnamed.ExerciseUrls;
import unnamed.JsonUtils2;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import unnamed.ToastUtils;

import java.util.ArrayList;

/**
 * The confirmation and notice dialogs of the shenlun exercise screens.
 */
public class ShenlunExerciseDialogs {

    /**
     * Every dialog here is given the activity's dialog manager before its message.
     */
    private static AlertDialog.AlertBuilder builder(FbActivity activity, String message) {
        return new AlertDialog.AlertBuilder(activity)
                .setManager(activity.getDialogManager())
                .setMessage(message);
    }

    /**
     * A null runnable is skipped, so its button does nothing beyond the dialog's own click
     * handling.
     */
    private static void confirm(FbActivity activity, String message, String positive, String negative,
                                boolean cancelable, Runnable onPositive, Runnable onNegative) {
        builder(activity, message)
                .setPositiveText(positive)
                .setNegativeText(negative)
                .setCancelable(cancelable)
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        if (onPositive != null) {
                            onPositive.run();
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        if (onNegative != null) {
                            onNegative.run();
                        }
                    }
                })
                .build()
                .show();
    }

    public static void showExerciseFinishedDialog(FbActivity activity, Runnable onConfirm) {
        // Not cancelable, so back can't dismiss it; only the positive button runs onConfirm.
        confirm(activity, "本次练习已经交卷，可以查看报告", "查看报告", null, false, onConfirm, null);
    }

    public static void showExerciseSubmittedDialog(FbActivity activity, Runnable onConfirm) {
        confirm(activity, "试卷已经提交", "确定", null, false, onConfirm, null);
    }

    public static void showQuitDialog(FbActivity activity, Runnable onQuit) {
        // Cancelable, and the negative button has no action of its own because its runnable is
        // null.
        confirm(activity, "确定退出练习吗？答案会自动保存", "退出", "继续作答", true, onQuit, null);
    }

    public static void showTimeUpDialog(FbActivity activity, Runnable onSubmit) {
        confirm(activity, "作答时间已到，请交卷", "交卷", null, false, onSubmit, null);
    }

    public static void showIncompleteSubmitDialog(FbActivity activity, Runnable onSubmit) {
        confirm(activity, "还有题目没有作答，确定交卷吗？", "交卷", "继续作答", true, onSubmit, null);
    }

    /**
     * Shows the same dialog as showIncompleteSubmitDialog.
     */
    public static void showUnfinishedSubmitDialog(FbActivity activity, Runnable onSubmit) {
        showIncompleteSubmitDialog(activity, onSubmit);
    }

    public static void showSubmitConfirmDialog(FbActivity activity, Runnable onSubmit) {
        confirm(activity, "确定交卷吗？", "交卷", "取消", true, onSubmit, null);
    }

    public static void showFreeCorrectionSubmitDialog(FbActivity activity, UniUser user, Runnable onSubmit) {
        // The user's remaining free correction count fills the %s; a count of 3 gives
        // "你还有3次免费批改机会，交卷后将使用1次".
        String message = String.format("你还有%s次免费批改机会，交卷后将使用1次", user.getPdpgCorrectCount());
        confirm(activity, message, "交卷", "取消", true, onSubmit, null);
    }

    public static void showPaymentRequiredDialog(FbActivity activity, int sheetType, long questionId, Runnable onClose) {
        // onClose runs on the only button, and back can't dismiss the notice.
        confirm(activity, "批改次数不足，暂时无法交卷", "我知道了", null, false, onClose, null);
    }

    public static void showSubmitConflictDialog(FbActivity activity, Runnable onReport) {
        confirm(activity, "试卷已在其他设备提交", "查看报告", null, false, onReport, null);
    }

    /**
     * The answers were locked by another device; confirming overwrites them with these answers.
     * Errors of the forced save go to onError with their HTTP code.
     */
    public static void showAnswerLockedDialog(FbActivity activity, ShenlunExerciseViewModel.ExerciseState2 state,
                                              String tiCourse, Consumer<Integer> onError) {
        confirm(activity, "答案已在其他设备修改，是否使用当前设备的答案覆盖？", "覆盖", "取消", true, () -> {
            // A missing state or a missing exercise makes confirming do nothing.
            Exercise exercise = state == null ? null : state.getExercise();
            if (exercise == null) {
                return;
            }
            // The values of the user-answer map become one JSON array, which is sent as the
            // request body.
            String json = JsonUtils2.toJson(new ArrayList<>(exercise.getUserAnswers().values()));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
            // Sent to the course's base url with the forced flag 1, on an io thread, with the
            // callbacks on the main thread.
            RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(tiCourse), QuestionApi.class)
                    .submitExerciseIncrForced(exercise.getId(), 1, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserverNew<Response<Void>>(activity) {
                        @Override
                        public void onData(Response<Void> response) {
                            // With Response as the observed type, Retrofit's RxJava adapter
                            // delivers a non-2xx reply here rather than as an error, so the status
                            // is checked here as well as in handleError.
                            if (response.isSuccessful()) {
                                ToastUtils.showToast("答案已保存");
                            } else {
                                onError.accept(response.code());
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {
                            // Failures that carry no HTTP code only get a toast and never reach
                            // onError.
                            if (e instanceof HttpException) {
                                onError.accept(((HttpException) e).code());
                            } else {
                                ToastUtils.showToast("答案上传失败");
                            }
                        }
                    });
        }, null);
    }
}
