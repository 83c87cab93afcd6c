/*
 * Confirms and submits a lecture interval choice for a theme. showConfirmTimeDialog builds a
 * title, a message comparing the old and new time ranges (plus themes when a target theme is
 * given), and a tip taken from the theme's modify-limit time or change count, then shows
 * ConfirmTimeDialog. Confirming in that dialog runs submitInterval. submitInterval either changes
 * the existing interval or sets a new one, chains confirmInterval when that succeeds, and hands
 * the resulting LectureInterval to the caller's onConfirmed. A failure at any step of the request
 * chain ends in an alert showing the error message.
 */
package com.vallenix.android.module.jingpinban.xuanke.theme;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.databinding.JpbXuankeConfirmTimeDialogBinding;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.IntervalChangeRequest;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.IntervalSetRequest;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.LectureInterval;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.BaseDialog;
import unnamed.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.XuankeService;

public class SubmitHelper {

    // ====================================================================================
    // --- MAIN ENTRY POINT 主入口点 ---
    // ====================================================================================

    public static void showConfirmTimeDialog(
            @NonNull final FbActivity activity,
            final long xuankeId,
            final boolean isChangeTheme,
            @NonNull final XuankeDetail.Theme current,
            @Nullable final XuankeDetail.Theme targetTheme,
            @NonNull final LectureInterval selectedInterval,
            @NonNull final Consumer<LectureInterval> onConfirmed) {

        // 1. Data Preparation
        final boolean isChangeTime = (current.getSelectedInterval() != null);
        // A theme that already has a selected interval is treated as a time change; otherwise the
        // choice is a first selection.
        final String title = (isChangeTime ? "变更时间" : "确认时间");

        // 2. Format Message Content
        final StringBuilder contentBuilder = new StringBuilder();

        if (isChangeTime) {
            LectureInterval si = current.getSelectedInterval();
            String oldTimeRange = formatTimeRange(si.getStartTime(), si.getEndTime());
            String newTimeRange = formatTimeRange(selectedInterval.getStartTime(), selectedInterval.getEndTime());

            // The message layout depends on targetTheme, not on the isChangeTheme flag. Without a
            // target, only the old and new time ranges are listed; with one, the old and new theme
            // titles are added too.
            if (targetTheme == null) { // ONLY TIME CHANGE
                contentBuilder.append("原上课时间：").append(oldTimeRange).append("\n");
                contentBuilder.append("变更时间：").append(newTimeRange);
            } else { // THEME AND TIME CHANGE
                contentBuilder.append("原主题：").append(current.getTitle()).append("\n");
                contentBuilder.append("原上课时间：").append(oldTimeRange).append("\n");
                contentBuilder.append("变更主题：").append(targetTheme.getTitle()).append("\n");
                contentBuilder.append("变更时间：").append(newTimeRange);
            }
        } else { // NEW TIME SELECTION
            contentBuilder.append("上课时间：").append(formatTimeRange(selectedInterval.getStartTime(), selectedInterval.getEndTime()));
        }

        // 3. Format Tip Content
        final int changeCount = current.getCanChangeThemeCount();
        final long modifyMillis = current.getModifyLimitTime();

        String tip;
        // There are three tip cases. A first selection names the modify window, for example
        // 93,600,000 ms, which formats as 1天2小时. A theme change with an existing interval states
        // the change count. A time-only change gets an empty tip, which ConfirmTimeDialog hides.
        if (!isChangeTime) {
            tip = String.format(Locale.CHINESE, "tips：如需变更上课时间，请在上课前%s完成～", formatDuration(modifyMillis));
        } else if (isChangeTheme) {
            // %s prints the int count through its toString, so the locale does not affect this
            // line.
            tip = String.format("tips：1个主题仅能变更%s次上课时间，请您谨慎操作～", changeCount);
        } else {
            tip = "";
        }

        // 4. Show Confirm Dialog
        ConfirmTimeDialog dialog = new ConfirmTimeDialog(activity, title, contentBuilder.toString(), tip, confirmed -> {
            // The actual submission logic, executed after user confirms in the dialog
            submitInterval(activity, xuankeId, current, targetTheme, selectedInterval, onConfirmed);
        });
        // Nothing is submitted until the dialog's confirm button runs the callback. The Boolean it
        // passes is ignored, and cancel only dismisses the dialog.
        dialog.show();
    }

    /**
     * Splits millis into days, hours and minutes, dropping any zero unit and any remainder under a
     * minute. Example: 90,061,000 ms leaves 3,661,000 after the day, then 61,000 after the hour,
     * giving 1天1小时1分钟. Inputs that are zero, negative or below 60,000 yield an empty string.
     */
    public static String formatDuration(long millis) {
        StringBuilder sb = new StringBuilder();
        int MILLIS_PER_DAY = 86400000; // 24 * 60 * 60 * 1000
        int MILLIS_PER_HOUR = 3600000; // 60 * 60 * 1000
        int MILLIS_PER_MINUTE = 60000; // 60 * 1000
        if (millis >= MILLIS_PER_DAY) {
            long days = millis / MILLIS_PER_DAY;
            sb.append(days).append("天");
        }
        // The modulo also runs when the day branch was skipped; millis is then already below a
        // day, so its value is unchanged.
        millis %= MILLIS_PER_DAY;
        if (millis >= MILLIS_PER_HOUR) {
            long hours = millis / MILLIS_PER_HOUR;
            sb.append(hours).append("小时");
        }
        millis %= MILLIS_PER_HOUR;
        if (millis >= MILLIS_PER_MINUTE) {
            long minutes = millis / MILLIS_PER_MINUTE;
            sb.append(minutes).append("分钟");
        }
        return sb.toString();
    }

    public static String formatTimeRange(long from, long to) {

        // New formatters are created on each call, in the default time zone. With the Chinese
        // locale, EEEE gives a full weekday name beginning with 星期, which the replace below
        // shortens to 周.
        SimpleDateFormat fmt = new SimpleDateFormat("MM月dd日(EEEE)", Locale.CHINESE);  // "MM月dd日(EEEE)"
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINESE);  // "HH:mm"
        // DateFormat.format accepts the boxed longs as epoch millis. Only the start date is
        // printed, so an end on a later day shows just its clock time, and the result has the
        // shape MM月dd日(周X)HH:mm-HH:mm.
        return fmt.format(from).replace("星期", "周") + time.format(from) + "-" + time.format(to);
    }

    public static void submitInterval(
            final FbActivity activity,
            final long xkid,
            final XuankeDetail.Theme current,
            final XuankeDetail.Theme target,
            final LectureInterval interval,
            final Consumer<LectureInterval> onConfirmed) {

        // isChangeTheme is derived here from target, independently of the flag that was given to
        // showConfirmTimeDialog.
        final boolean isChangeTime = (current.getSelectedInterval() != null);
        final boolean isChangeTheme = (target != null);

        Observable<BaseRsp<Boolean>> op;

        // An existing interval or a target theme selects the change path. That path reads the
        // current selected interval's id as the one being replaced, so it expects current to hold
        // a selected interval.
        if (isChangeTheme || isChangeTime) {
            // Change Time or Reselect Theme
            long srvid = current.getSelectedInterval().getIntervalId();
            // IntervalChangeRequest takes the old id, then the new id, then xkid.
            // IntervalSetRequest below takes xkid first.
            op = XuankeService.get().changeInterval(new IntervalChangeRequest(srvid, interval.getIntervalId(), xkid));
        } else {
            // New selection
            op = XuankeService.get().setInterval(new IntervalSetRequest(xkid, interval.getIntervalId()));
        }

        // Only a successful response whose data is Boolean.TRUE moves on; false or null data
        // counts as failure. Any failure becomes an ApiRspContentException carrying the server
        // code and message, so it reaches onErrorResult the same way a request failure does.
        op.flatMap(res -> {
                    if (res.isSuccess() && Boolean.TRUE.equals(res.getData())) {
                        // Confirm the interval for the target theme if there is one, else for the current theme
                        long p = isChangeTheme ? target.getReservationThemeId() : current.getReservationThemeId();
                        // The reservation theme id comes from the target when switching themes,
                        // otherwise from the current theme.
                        return XuankeService.get().confirmInterval(xkid, p);
                    }
                    return Observable.error(
                            new ApiRspContentException(res.getCode(), res.getMsg())
                    );
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseRspObserver<LectureInterval>(activity) {
                    // The chain subscribes on the io scheduler and delivers on the main-thread
                    // scheduler, so the dialog calls in these callbacks run on the UI thread.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        activity.getDialogManager().showDialog(activity, activity.getString(R.string.loading));
                    }

                    @Override
                    public void onRspData(@NonNull LectureInterval data) {

                        // The interval returned by confirmInterval is handed to the caller's
                        // onConfirmed.
                        onConfirmed.accept(data);
                    }

                    @Override
                    public void onErrorResult(int errorCode, @NonNull Throwable e) {
                        super.onErrorResult(errorCode, e);
                        // Closes the loading dialog, then shows a non-cancelable alert with the
                        // error's message. No callback is set on the alert, so its button leads to
                        // nothing further in this class.
                        activity.getDialogManager().dismissDialog();
                        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
                        builder.setManager(activity.getDialogManager());
                        builder.setMessage(e.getMessage());
                        builder.setCancelable(false);
                        builder.setNegativeText(null);
                        builder.setPositiveText("重新选择");
                        AlertDialog dl = builder.build();
                        dl.show();
                    }
                });
    }

    // ====================================================================================
    // --- HELPER: Dialog for Confirmation ---
    // ====================================================================================

    public static class ConfirmTimeDialog extends BaseDialog {
        /**
         * The title, message, tip and listener are fixed at construction and applied to the views
         * in onCreate.
         */
        public final String title;
        public final String message;
        public final String tip;
        public final Consumer<Boolean> confirmListener;

        public ConfirmTimeDialog(@NonNull FbActivity activity, String title, String message, String tip, Consumer<Boolean> confirmListener) {
            super(activity, activity.getDialogManager(), null);
            this.title = title;
            this.message = message;
            this.tip = tip;
            this.confirmListener = confirmListener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            JpbXuankeConfirmTimeDialogBinding binding = JpbXuankeConfirmTimeDialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            binding.title.setText(title);
            binding.content.setText(message);
            // A null or empty tip hides the tip view; this is how the time-only change case ends
            // up showing no tip.
            binding.tip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
            binding.tip.setText(tip);

            binding.cancel.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The dialog is dismissed before the listener runs, so it is already closing when the
            // submission starts. The listener always receives true.
            binding.confirm.setOnClickListener(v -> {
                dismiss();
                confirmListener.accept(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
