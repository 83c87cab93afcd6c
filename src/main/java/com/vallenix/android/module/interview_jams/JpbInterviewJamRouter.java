/*
 * A transparent activity with no layout of its own that opens one of the user's interview jams by
 * id. The router fills the id from the path and the other fields from request parameters. onCreate
 * locks portrait, rejects a non-positive id, shows a progress dialog and fetches the UserJam.
 * onData hands the jam to ExamLauncher, and onFinish dismisses the dialog and closes this
 * activity.
 */
package com.vallenix.android.module.interview_jams;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_jams.prepare.data.UserJam;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.ExamLauncher;
import unnamed.InterviewJamApi;
import unnamed.ToastUtils;

/**
 * 根据 userInterviewJamId 加载用户的模拟面试并进入，入口在精品班。
 */
@Route(value = "/jingpinban/interviewJam/{userInterviewJamId}")
public class JpbInterviewJamRouter extends BaseActivity {

    /**
     * Bound to the {userInterviewJamId} segment of the route; only values above zero pass the
     * check in onCreate.
     */
    @PathVariable
    public long userInterviewJamId;

    /**
     * Also accepted under the parameter name tikuPrefix; it keeps "gwyms" when the request
     * supplies neither name.
     */
    @RequestParam(alternate = "tikuPrefix")
    public String tiCourse = "gwyms";

    /**
     * Passed unchanged to ExamLauncher; true unless the request overrides it.
     */
    @RequestParam
    public boolean fromJingpinban = true;

    @Override
    public int getWindowBackgroundColor() {
        // The transparent background and the zero layout id leave nothing visible while the jam is
        // loading.
        return android.R.color.transparent;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android 8.0 上不锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // For example, a path id of 0 shows the illegal-call toast and finishes, and the return
        // skips the dialog and the request.
        if (userInterviewJamId <= 0) {
            ToastUtils.toast(R.string.illegal_call);
            finish();
            return;
        }
        // The dialog stays up until onFinish dismisses it.
        dialogManager.showDialog(this, "");
        InterviewJamApi.getInstance().getUserJam(userInterviewJamId)
                .subscribe(new ApiObserverNew<BaseRsp<UserJam>>(this) {
                               @Override
                               public void onData(@NonNull BaseRsp<UserJam> rsp) {
                                   ExamLauncher.launch(JpbInterviewJamRouter.this.getActivity()
                                           , tiCourse, rsp.getData(), fromJingpinban);
                               }

                               @Override
                               public void onFinish() {
                                   super.onFinish();
                                   dialogManager.dismissDialog();
                                   // Finishing in onFinish rather than in onData closes this
                                   // router once the request ends.
                                   finish();
                               }
                           }
                );
    }

}
