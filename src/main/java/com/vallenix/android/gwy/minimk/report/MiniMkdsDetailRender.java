/*
 * Renders the mini mock report's detail card and shares the report. createView reuses one
 * MiniMkdsDetailView and returns it at once. An asynchronous avatar fetch later calls bindData
 * with the user's nickname and the avatar URL, or with no URL if the fetch fails. bindData gives
 * the view the report figures and two click callbacks: one finds the hosting activity and calls
 * shareReport, the other shows an explanation alert. shareReport builds a lazy share info provider
 * for each chosen target and opens a ShareDialog.
 */
package com.vallenix.android.gwy.minimk.report;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.minimk.R;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.ActivityUtils;
import unnamed.AvatarUrlManager;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import unnamed.ResultFunction;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShareTarget;
import unnamed.ShareTargetProviders;
import unnamed.UserManager;

public class MiniMkdsDetailRender extends ReportRender<MiniMkdsDetailRender.Data> {

    /**
     * Created on the first createView call and reused after that. bindData writes into this view,
     * so bindData must not run before createView.
     */
    public MiniMkdsDetailView detailView;

    public MiniMkdsDetailRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    @Override
    public View createView(final Data data) {
        if (detailView == null) {
            detailView = new MiniMkdsDetailView(context);
        }
        // The view is returned before this fetch completes, so its content fills in only when the
        // fetch succeeds or fails, on the main thread.
        AvatarUrlManager.fetchAvatarUrlObservable(false)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onApiException(ApiException exception) {
                        // A failed fetch still binds the report, just without an avatar URL.
                        bindData(data, UserManager.getInstance().getNickname2(), null);
                    }

                    @Override
                    public void onData(String avatarUrl) {
                        bindData(data, UserManager.getInstance().getNickname2(), avatarUrl);
                    }
                });
        return detailView;
    }

    public final void bindData(Data data, String name, String avatarUrl) {
        ExerciseReport report = data.report;
        detailView.bindReportView(
                name,
                avatarUrl,
                report.getSubmitRank(),
                report.getBeatPercentage(),
                report.getTotalCount(),
                report.getGetReportTime(),
                () -> {
                    Activity activity = ActivityUtils.getActivityFromContext(context);
                    // Sharing needs a BaseActivity for its dialog manager; from any other host the
                    // click does nothing.
                    if (!(activity instanceof BaseActivity)) {
                        return;
                    }
                    shareReport((BaseActivity) activity, report, data.tiCourse);
                },
                () -> {
                    Activity activity = ActivityUtils.getActivityFromContext(context);
                    // The explanation alert has the same guard, because it needs an FbActivity's
                    // dialog manager.
                    if (!(activity instanceof FbActivity)) {
                        return;
                    }
                    FbActivity fbActivity = (FbActivity) activity;
                    AlertDialog.AlertDialogFactory.create(fbActivity, fbActivity.getDialogManager(), "", context.getResources().getString(R.string.mini_mkds_explaination_detail), "", "", true, null).show();
                }
        );
    }

    public static class Data extends BaseData {
        public final String tiCourse;
        public ExerciseReport report;

        public Data(String tiCourse, ExerciseReport report) {
            this.tiCourse = tiCourse;
            this.report = report;
        }
    }

    public static void shareReport(BaseActivity activity, ExerciseReport report, String tiCourse) {
        // If the report has not loaded yet, no dialog opens.
        if (report == null) return;
        long exerciseId = report.getExerciseId();
        // Each share target's integer code is passed in, and its ShareInfo is built only when the
        // provider is asked for it.
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> shareCallback = (integer) -> ShareHelper.lazyProviderOf(() -> {
            ShareInfo info = new ShareInfo();
            info.setImageUrl(ShareUtils.withShowQr(report.getShareUrl(), true));

            // Only target 5 gets a native jump link, plus a token request body and an image URL
            // without the QR flag. For example, tiCourse xingce and exercise 42 give
            // /xingce/report/minimkds/42, which is the first route of the report activity.
            if (integer == 5) {
                info.setJumpText("查看报告详情");
                info.setNativeUrl(String.format("/%s/report/minimkds/%s", tiCourse, exerciseId));
                ShareUtils.RequestBody requestBody = new ShareUtils.RequestBody(2);
                // For the shenlun course the paper id is sent as sheetId; for other courses the
                // sheet id is sent.
                if (TextUtils.equals(tiCourse, "shenlun")) {
                    requestBody.add("sheetId", report.getPaperId());
                } else {
                    requestBody.add("sheetId", report.getSheetId());
                }
                requestBody.add("exerciseId", report.getExerciseId());
                ShareUtils.appendTokenToNativeUrl(tiCourse, info, requestBody);
                info.setImageUrl(ShareUtils.withShowQr(report.getShareUrl(), false));
            }

            info.setFrom(404);
            return info;
        }, integer);
        new ShareDialog(activity,
                activity.getDialogManager(),
                shareCallback,
                ShareTargetProviders.DEFAULT).showDialog(false);
    }
}
