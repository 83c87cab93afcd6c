/*
 * A transparent entry activity registered for two routes at priority 1. It lists the user's jams
 * for tiCourse, and if one is marked selected it opens that jam's exam straight away. Otherwise it
 * forwards to "/interview_mock/buy/local" (JAMSaleCenterActivity), carrying tiCourse and
 * selectedGuideId. A progress dialog covers the request, and onFinish dismisses it and closes this
 * activity.
 */
package com.vallenix.android.module.interview_jams.buy;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_jams.prepare.data.UserJam;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.ExamLauncher;
import unnamed.InterviewJamApi;
import unnamed.RouteRequest;
import unnamed.Router;

@Route(value = {"/interview_mock/buy", "/sale/guide/center/interviewjam"}, priority = 1)
public class JAMSaleCenterRouter extends BaseActivity {

    // Defaults to "gwyms"; it is used both for the jam list and for the forwarded route.
    @RequestParam
    public String tiCourse = "gwyms";

    // Stays 0 when absent; it is only forwarded to the sale center and never read here.
    @RequestParam
    public int selectedGuideId;

    @Override
    public int getWindowBackgroundColor() {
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
        // Shown before the request and dismissed in onFinish.
        dialogManager.showDialog(this, "");
        // Uses the same 0 and 2000 arguments as the history source in JAMSaleCenterActivity.
        InterviewJamApi.getInstance().listUserJams(tiCourse, 0, 2000).subscribe(new ApiObserverNew<BaseRsp<List<UserJam>>>() {
            @Override
            public void onData(@NonNull BaseRsp<List<UserJam>> rsp) {
                // A null or empty list skips the loop and goes to the sale center.
                if (CollectionUtils2.isNotEmpty(rsp.getData())) {
                    for (UserJam userJam : rsp.getData()) {
                        // The first selected jam in list order wins; for example, with [A, B
                        // selected, C selected], B is launched, and the return skips the
                        // sale-center route.
                        if (userJam.isSelected()) {
                            ExamLauncher.launch(JAMSaleCenterRouter.this.getActivity(), tiCourse, userJam, false);
                            return;
                        }
                    }
                }
                // Reached only when no jam is marked selected.
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                RouteRequest request = builder.uri("/interview_mock/buy/local")
                        .addParam("tiCourse", tiCourse)
                        .addParam("selectedGuideId", selectedGuideId)
                        .build();
                Router.getInstance().route(JAMSaleCenterRouter.this.getActivity(), request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissDialog();
                // Closes this router after the request ends, whichever branch ran.
                finish();
            }
        });
    }

}
