/*
 * Shows the study report for one class, chosen by the numeric id in the route. It fetches a
 * UserStudyReport and fills in question progress, correct rate, and exercise and live durations,
 * then wires the back and share buttons. onCreate makes the status bar transparent in light mode,
 * starts the load and logs a page event, and an API error shows a toast and closes the screen.
 * Sharing builds its content per chosen channel from the optional shareInfo and tiCourse request
 * parameters, falling back to the report's own text. It logs when the dialog opens and when
 * channel 5 succeeds.
 */
package com.vallenix.android.module.shuatiban.report;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.module.shuatiban.common.ShuatiDetail;
import com.vallenix.android.module.shuatiban.common.UserStudyReport;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.DateFormatUtils2;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.ShuatibanApi;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

/**
 * 刷题班学习汇报页
 */
@Route("/shuatiban/study/report/{id:\\d+}")
public class STBReportActivity extends BaseActivity {
    @PathVariable
    public long id;

    /**
     * tiCourse is appended to the home jump URL in the share extra, so a null value becomes the
     * text null in that URL.
     */
    @RequestParam
    public String tiCourse;
    /**
     * shareInfo is optional; share falls back to the report's share description when it is absent.
     */
    @RequestParam
    public ShuatiDetail.ShareInfo shareInfo;

    private void loadReport(long id) {
        ShuatibanApi.getInstance().getStudyReport(id)
                .subscribe(new RspObserver<UserStudyReport>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.showToast(R.string.network_error);
                        finish();
                    }

                    @Override
                    public void onRspData(@NonNull UserStudyReport report) {
                        renderReport(report);

                    }
                });
    }

    public final void renderReport(UserStudyReport report) {
        ViewHelper2 helper = new ViewHelper2(findViewById(R.id.content));
        // The on-screen back and share buttons only respond once the report has loaded, since
        // their listeners are attached here.
        helper.setOnClickListener(R.id.back, v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.share, v -> {
            share(report);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        helper.setText(R.id.st_count, String.format(Locale.CHINA, "%d/%d",
                report.getFinishedQuestionCount(),
                report.getTotalQuestionCount()));
        // The ratio is a fraction. A ratio of 0.856 puts formatDecimal(85.6) plus % on the label,
        // while the bar below truncates it to 85.
        helper.setText(R.id.correct, DateFormatUtils2.formatDecimal(report.getCorrectRatio() * 100) + "%");
        helper.setText(R.id.exercise_duration, formatDuration(report.getExerciseTime()));
        helper.setText(R.id.live_duration, formatDuration(report.getListenEpisodeTime()));
        ProgressBar progress = (ProgressBar) helper.getView(R.id.st_count_progress);
        // The bar's maximum is the total, so 12 finished out of 40 fills 12/40 of it, matching the
        // 12/40 label.
        progress.setMax(report.getTotalQuestionCount());
        progress.setProgress(report.getFinishedQuestionCount());
        ProgressBar correctProgress = (ProgressBar) helper.getView(R.id.correct_progress);
        correctProgress.setMax(100);
        correctProgress.setProgress((int) (report.getCorrectRatio() * 100));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stb_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
        loadReport(id);
        StatisticsLogger.trackWithId(40011728L);
    }

    public final void share(UserStudyReport report) {
        // The provider runs once a channel is picked and receives that channel code, so the
        // content reflects shareInfo as it is at that moment.
        new ShareDialog(this, dialogManager, integer -> {
            final ShareInfo metaInfo = new ShareInfo();

            String shareDescription;
            // A null shareInfo, or one with an empty title, falls back to the report's share
            // description. Whichever text is chosen is used for the title, the text and the
            // description alike.
            if (shareInfo == null || TextUtils.isEmpty(shareInfo.getTitle())) {
                shareDescription = report.getShareDesc();
            } else {
                shareDescription = shareInfo.getTitle();
            }
            metaInfo.setTitle(shareDescription);
            metaInfo.setText(shareDescription);
            metaInfo.setDescription(shareDescription);
            metaInfo.setExtraInfo(buildExtraInfo(shareInfo, tiCourse));
            // The QR flag is off only for channel 5. With a null shareInfo, the image URL passed
            // in is null.
            metaInfo.setImageUrl(ShareUtils.withShowQr(buildShareUrl(shareInfo), integer != 5));
            return ShareHelper.providerOf(metaInfo, integer);
        }, new int[]{5, 0, 1, 2, 4, 6}){
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(int channel) {
                // Wraps the dialog's default callback so its behavior is kept, adding a statistics
                // event only when sharing through channel 5 succeeds.
                return new DelegatingShareCallback(super.createShareCallback(channel)){
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        super.onSuccess(shareInfo);
                        if (channel == 5) {
                            StatisticsLogger.trackWithId(40011730L);
                        }
                    }
                };
            }
        }.showDialog(false);

        // Logged as soon as the dialog is shown, whether or not anything is shared.
        StatisticsLogger.trackWithId(40011729L);
    }

    public static String buildExtraInfo(ShuatiDetail.ShareInfo shareInfo, String tiCourse) {
        // desc is null when shareInfo is absent. The jump URL always targets the shuatiban home,
        // with tiCourse as its query value.
        return buildJsonExtra(
                "精品专项突破",
                shareInfo != null ? shareInfo.getShareDesc() : null,
                "去看看吧",
                null,
                "/shuatiban/home?tiCourse=" +  tiCourse);
    }

    public static String buildShareUrl(ShuatiDetail.ShareInfo shareInfo) {
        if (shareInfo == null) {
            return null;
        }
        // The host depends on whether the app is configured for the online server. shareId is
        // inserted through %s, so its string form is used.
        return String.format("http://urlimg.%s/api/h5?appname=example-shuatiroom-share&client=iphone&shareId=%s",
                FbAppConfig.getInstance().isOnlineServer() ? "online.example" : "test.example",
                shareInfo.getShareId());
    }

    /**
     * Produces a JSON string with type and jumpUrl at the top level and the four display fields
     * nested under payload. buildExtraInfo always passes null for icon.
     */
    public static String buildJsonExtra(String title, String desc, String actionTitle, String icon, String jumpUrl) {
        JsonObject extra = new JsonObject();
        extra.addProperty("type", "shuatiban");
        extra.addProperty("jumpUrl", jumpUrl);
        JsonObject payload = new JsonObject();
        payload.addProperty("title", title);
        payload.addProperty("desc", desc);
        payload.addProperty("actionTitle", actionTitle);
        payload.addProperty("icon", icon);
        extra.add("payload", payload);
        return extra.toString();
    }

    public static CharSequence formatDuration(long duration) {
        // The duration is in milliseconds. 3,725,000 splits into hour 1, minute 2 and second 5,
        // and because hour is positive the seconds are dropped, giving 1h2m.
        long hour = duration / TimeUnit.HOURS.toMillis(1);
        long minute = duration % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1);
        long second = duration % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1);

        SpanUtils builder = new SpanUtils();
        // Each unit letter is the last text appended, so setFontProportion shrinks that letter to
        // 90% of the normal size.
        if (hour > 0) {
            builder.append(String.valueOf(hour));
            builder.append("h");
            builder.setFontProportion(0.9F);
        }

        if (minute > 0) {
            builder.append(String.valueOf(minute));
            builder.append("m");
            builder.setFontProportion(0.9F);
        }

        // Seconds are shown only below one hour, and always when nothing else was shown
        if (hour <= 0 && (second > 0 || minute <= 0)) {
            // For 65,000 ms this adds 5s after 1m, while exactly 60,000 ms gives just 1m. A
            // duration of 0 yields 0s, so the result is never empty for non-negative input.
            builder.append(String.valueOf(second));
            builder.append("s");
            builder.setFontProportion(0.9F);
        }
        return builder.create();
    }
}
