/*
 * Routes an exercise link to one of three student pages depending on the exercise's server status.
 * The router fills kePrefix and exerciseId from the path, and handle validates them and requires
 * an FbActivity. It then fetches the exercise detail on the io scheduler, showing a loading dialog
 * while the request runs. Once the detail arrives on the main thread, it opens the matching page
 * with the original request code and flags, then dismisses the dialog.
 */
package com.vallenix.android.module.interview_qa.student;

import unnamed.InterviewQaService;
import unnamed.InterviewQaApis;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ActivityUtils;
import unnamed.RouterCallback;
import unnamed.ToastUtils;
import io.reactivex.disposables.Disposable;
import unnamed.RetrofitServiceCache;
import unnamed.RouteHandler;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;

/**
 * 路由到 习题批改界面、描述界面或者答案上传界面
 */
@Route({"/{kePrefix}/mnms/student/exercise/{exerciseId}",
        "/jingpinban/simulateInterview/{kePrefix}/{exerciseId}"
})
public class ExerciseRouter implements RouteHandler {
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long exerciseId;

    @Override
    public boolean handle(Context context, final RouteRequest request, RouterCallback routerCallback) {

        // An exerciseId of 0 counts as missing, just like an empty prefix. The route is rejected
        // with a tip.
        if (TextUtils.isEmpty(kePrefix) || exerciseId == 0) {
            ToastUtils.showShortTip(R.string.illegal_call);
            return false;
        }
        Activity activity = ActivityUtils.getActivityFromContext(context);
        // The loading dialog and response observer need an FbActivity, so any other context
        // declines the route.
        if (!(activity instanceof FbActivity)) {
            return false;
        }
        final FbActivity fbActivity = (FbActivity) activity;
        // The base URL depends on kePrefix, so each prefix gets its own service instance from the
        // cache.
        RetrofitServiceCache.getDefault()
                .getService(InterviewQaApis.getBaseUrl(kePrefix), InterviewQaService.class)
                .getExerciseDetail(exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRspObserver<ExerciseDetail>(fbActivity) {
                    @Override
                    public void onRspData(@NonNull ExerciseDetail detail) {
                        String url;
                        // Statuses 3 through 7 go to the correction page.
                        if (3 == detail.getStatus() ||
                                4 == detail.getStatus() ||
                                5 == detail.getStatus() ||
                                6 == detail.getStatus() ||
                                7 == detail.getStatus()) {
                            url = String.format("/%s/interview/qa/student/correction?exerciseId=%s", kePrefix, exerciseId);
                        } else if (2 == detail.getStatus()) {
                            url = String.format("/%s/mnms/student/exercise/%s/upload", kePrefix, exerciseId);
                        } else {
                            url = String.format("/%s/mnms/student/exercise/%s/desc", kePrefix, exerciseId);
                        }
                        // Passing the request code and flags through lets the caller receive a
                        // result from the target page as if it had opened that page directly.
                        Router.getInstance().openWithFlags(fbActivity, url, request.getRequestCode(), request.getFlags());
                        fbActivity.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The dialog appears as soon as the request is subscribed, and it is
                        // dismissed after navigation in onRspData.
                        fbActivity.getDialogManager().showDialog(fbActivity, "");
                    }
                });
        // Returns true before the response arrives, so the route counts as handled even though
        // navigation happens later.
        return true;
    }
}
