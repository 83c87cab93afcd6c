/*
 * Shows the training-camp daily check-in flow: showCheckInNotifyDialog decides from the check-in
 * status and a per-product, per-day preference flag whether to show a reminder dialog, and that
 * dialog's check-in button opens a share sheet through showShareDialog. Share success and share
 * completion may each send the check-in request, coordinated by a flag created per tap. The
 * finishing step closes the reminder and opens showCheckInSuccessDialog, either directly or
 * through the request subscriber. The success dialog shows today's and tomorrow's rewards,
 * switches to final-reward styling near the last camp day, and routes to the check-in page.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.checkin.CheckInData;
import com.vallenix.android.training_camp.checkin.CheckInDialogUtils$1$1;
import com.vallenix.android.training_camp.checkin.CheckInDialogUtils$1$2;
import com.vallenix.android.training_camp.checkin.CheckInStatus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CheckInDialogHelper {

    public static void showCheckInSuccess(final Activity activity, final DialogManager dialogManager, final CheckInStatus checkInStatus) {
        showCheckInSuccessDialog(activity, dialogManager, checkInStatus);
    }

    /**
     * Reads the flag under "KEY_SHOW_CHECK_IN_<productId>_<day>", default false, where day counts
     * whole days since the epoch. Integer division makes day roll over at midnight UTC: with now
     * at 2.5 days in milliseconds, day is 2. The key must match the one built in
     * showCheckInNotifyDialog.
     */
    public static boolean hasShownCheckInToday(int productId) {
        long now = System.currentTimeMillis();
        long oneDay = TimeUnit.DAYS.toMillis(1);
        long day = now / oneDay;
        return SharedPrefs.get("com.vallenix.android.training_camp.pref", String.format(Locale.CHINESE, "%s_%s_%d",
                "KEY_SHOW_CHECK_IN", productId, day), false);
    }

    /**
     * @param status 当前打卡状态
     */
    public static void showCheckInNotifyDialog(final FragmentActivity activity, final CheckInStatus status) {
        // Same day index and key format as hasShownCheckInToday, so the flag written here is the
        // one that method reads.
        long now = System.currentTimeMillis();
        long oneDay = TimeUnit.DAYS.toMillis(1);
        long day = now / oneDay;
        String key = String.format(Locale.CHINESE, "%s_%s_%d", "KEY_SHOW_CHECK_IN", status.getProductId(), day);
        // A user who already checked in today gets the flag set with no dialog, so later calls the
        // same day also return early.
        if (status.isCheckInToday()) {
            SharedPrefs.put("com.vallenix.android.training_camp.pref", key, true);
            return;
        }
        if (hasShownCheckInToday(status.getProductId())) {
            return;
        }
        DialogManager notifyDialogManager = new DialogManager(activity.getLifecycle(), false);

        // The flag is written before the dialog shows, so the reminder appears at most once per
        // product per UTC day even if it is closed without checking in.
        SharedPrefs.put("com.vallenix.android.training_camp.pref", key, true);

        final BaseDialog notifyDialog = new BaseDialog(activity, notifyDialogManager, null) {

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Tapping anywhere on the root layout dismisses the reminder; the check_in button
                // gets its own listener below.
                View layoutView = getLayoutInflater().inflate(R.layout.camp_check_in_notify_dialog, null);
                layoutView.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(layoutView);

                CheckInData.CheckInReward todayReward = status.getTodayCheckInAward();

                // Built once per dialog from today's reward and the course; the same instance is
                // handed to the share sheet.
                final ShareInfo shareInfo = new ShareInfo();
                shareInfo.setFrom(412);
                shareInfo.setTitle(status.getShareContent());
                shareInfo.setText(status.getShareContent());
                shareInfo.setImageUrl(todayReward.getShareUrl());
                // For tiCourse "abc" the native URL is "/abc/trainingCamp/home?source=daka".
                String shareWeb = String.format("/%s/trainingCamp/home?source=daka", status.getTiCourse());
                shareInfo.setNativeUrl(shareWeb);
                shareInfo.setExtraInfo(CheckInUtils.buildShareExtra(status.getShareTitle(), status
                                .getShareExplain(), status.getShareButton(), status.getShareIcon(),
                        shareWeb));

                ViewHelper2 indicatorViewHolder = new ViewHelper2(layoutView);
                // The current day is zero-padded to two digits, e.g. 3 becomes "03".
                indicatorViewHolder.setText(R.id.days, String.format(Locale.CHINESE, "%02d", status.getCurrentDays()));
                indicatorViewHolder.setText(R.id.content, todayReward.getTitle());

                indicatorViewHolder.setImageResource(R.id.content_icon, CheckInUtils.rewardIcon(todayReward.getCheckInType(), false));
                indicatorViewHolder.setOnClickListener(R.id.check_in, v -> {
                    // A new flag per tap links the two share callbacks: it goes to the subscriber
                    // of the request sent on share success, and the completion callback reads it
                    // to decide whether to send the check-in request itself.
                    final AtomicBoolean hasCheckedIn = new AtomicBoolean();
                    // Inside these lambdas this is the reminder dialog, which is what the request
                    // subscribers receive.
                    showShareDialog(
                            activity,
                            notifyDialogManager,
                            shareInfo,
                            () -> CheckInApi.get().checkIn(status.getTiCourse(), status.getProductId(), status.getCurrentDays(), 1)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckInDialogUtils$1$1(this, activity, hasCheckedIn)),
                            () -> {
                                // endCall closes the reminder, opens the success dialog with the
                                // same DialogManager and status, and logs the check-in.
                                Runnable endCall = () -> {
                                    dismiss();
                                    showCheckInSuccess(activity, notifyDialogManager, status);

                                    StatisticsLogger.trackWithId(10013254L, "course", status.getTiCourse());
                                    CheckInLogger.logCheckIn(status);
                                };
                                // A set flag means the check-in counts as done; otherwise the same
                                // checkIn request is sent here and endCall is handed to its
                                // subscriber.
                                if (hasCheckedIn.get()) {
                                    endCall.run();
                                } else {
                                    CheckInApi.get().checkIn(status.getTiCourse(), status.getProductId(), status.getCurrentDays(), 1)
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new CheckInDialogUtils$1$2(this, activity, endCall));

                                    StatisticsLogger.trackWithId(10013252L, "course", status.getTiCourse());
                                }
                            });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        notifyDialog.show();
        StatisticsLogger.trackWithId(10013251L, "course", status.getTiCourse());
    }

    /**
     * Opens a share sheet over the given channels; successCall runs after a share succeeds and
     * finishCall after a share completes and the sheet is dismissed. Either runnable may be null.
     */
    public static void showShareDialog(Activity activity, DialogManager dm, ShareInfo shareInfo, final Runnable successCall, final Runnable finishCall) {
        // Channel ids in display order, passed unchanged to ShareDialog.
        int[] channels = new int[]{5, 0, 1, 2, 4};
        ShareDialog wxShareDialog = new ShareDialog(activity, dm, channel -> {
            // Each time a channel is resolved, the shared ShareInfo's image URL is rewritten
            // through withShowQr, with the flag false only for channel 5, before a provider for
            // that channel is built.
            shareInfo.setImageUrl(ShareUtils.withShowQr(shareInfo.getImageUrl(), channel != 5));
            return ShareHelper.providerOf(shareInfo, channel);
        }, channels) {

            @Override
            public ShareTarget.ShareTargetItem createShareCallback(final int channel) {
                // Each channel's callback wraps the default one, so default handling runs first
                // and the extra runnables after it.
                return new DelegatingShareCallback(super.createShareCallback(channel)) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        super.onSuccess(shareInfo);
                        if (successCall != null) {
                            successCall.run();
                        }
                    }

                    @Override
                    public void onComplete(ShareInfo shareInfo) {
                        super.onComplete(shareInfo);
                        // The sheet is dismissed before finishCall runs, and the channel name is
                        // logged last.
                        dismiss();
                        if (finishCall != null) {
                            finishCall.run();
                        }
                        StatisticsLogger.trackWithId(10013253L, "way", ShareHelper.shareChannelNames.get(channel));
                    }
                };
            }
        };
        wxShareDialog.showDialog(false);
    }

    /**
     * Builds and shows the result dialog from today's and tomorrow's rewards; tomorrow's reward
     * may be null.
     */
    public static void showCheckInSuccessDialog(final Activity activity, DialogManager dm, final CheckInStatus checkInStatus) {
        BaseDialog successDialog = new BaseDialog(activity, dm, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View layoutView = getLayoutInflater().inflate(R.layout.camp_check_in_success_dialog, null);
                layoutView.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(layoutView);

                CheckInData.CheckInReward todayReward = checkInStatus.getTodayCheckInAward();
                CheckInData.CheckInReward tomorrowReward = checkInStatus.getTomorrowCheckInAward();

                // One builder is shared by every click listener in this dialog; initPosition is
                // added only when a button is tapped.
                final RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
                // For tiCourse "abc" and productId 12 the path is "/abc/checkin/12".
                routeRequestBuilder.setPath(String.format(Locale.CHINESE, "/%s/checkin/%d", checkInStatus.getTiCourse(), checkInStatus.getProductId()));
                // campDay prefers the camp home status day and falls back to the current day when
                // that status is null.
                routeRequestBuilder.addParam("campDay", checkInStatus.getCampHomeStatus() != null ? checkInStatus.getCampHomeStatus().getDay() : checkInStatus.getCurrentDays());

                ViewHelper2 indicatorViewHolder = new ViewHelper2(layoutView);
                // The shown count includes today's check-in: checkInDays 4 gives td 5, displayed
                // as "05".
                int td = checkInStatus.getCheckInDays() + 1;
                indicatorViewHolder.setText(R.id.days, String.format(Locale.CHINESE, "%02d", td));
                indicatorViewHolder.setImageResource(R.id.today_content_icon, CheckInUtils.rewardIcon(todayReward.getCheckInType(), true));
                indicatorViewHolder.setText(R.id.today_content, todayReward.getTitle());

                // Default button action: close and open the check-in page at the current day.
                indicatorViewHolder.setOnClickListener(R.id.check_in, v -> {
                    dismiss();
                    routeRequestBuilder.addParam("initPosition", checkInStatus.getCurrentDays());
                    RouteRequest routeRequest = routeRequestBuilder.build();
                    Router.getInstance().route(activity, routeRequest);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // INVISIBLE hides the tomorrow group but keeps its space in the layout.
                if (tomorrowReward == null) {
                    indicatorViewHolder.setVisibility(R.id.tomorrow_group, View.INVISIBLE);
                } else {
                    indicatorViewHolder.setVisibility(R.id.tomorrow_group, View.VISIBLE);
                    indicatorViewHolder.setImageResource(R.id.tomorrow_content_icon, CheckInUtils.rewardIcon(tomorrowReward.getCheckInType(), false));
                    indicatorViewHolder.setText(R.id.tomorrow_content, tomorrowReward.getTitle());
                }

                // With maxCheckInDay 7 and checkInDays 6, td is 7 and the final-reward style
                // applies, but only when a tomorrow reward exists; the else branch covers the
                // current day being the last day while td is not.
                if (td == checkInStatus.getMaxCheckInDay()) {
                    if (tomorrowReward != null) {
                        //已打卡时样式
                        indicatorViewHolder.setImageResource(R.id.tomorrow_content_notch, R.drawable.camp_check_in_reward_final_disable);
                        indicatorViewHolder.setImageResource(R.id.bg, R.drawable.camp_check_in_final_dialog_bg);
                        indicatorViewHolder.setText(R.id.check_in, "查看终极奖励");
                        // This listener on check_in routes with initPosition -1 instead of the
                        // current day.
                        indicatorViewHolder.setOnClickListener(R.id.check_in, v -> {
                            dismiss();
                            routeRequestBuilder.addParam("initPosition", -1);
                            RouteRequest routeRequest = routeRequestBuilder.build();
                            Router.getInstance().route(activity, routeRequest);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                } else if (checkInStatus.getCurrentDays() == checkInStatus.getMaxCheckInDay()) {
                    // Locked final style: tomorrow's slot gets a disabled icon and a hint text,
                    // and the button also routes with initPosition -1.
                    indicatorViewHolder.setImageResource(R.id.tomorrow_content_notch, R.drawable.camp_check_in_reward_final_locked_notch);
                    indicatorViewHolder.setImageResource(R.id.bg, R.drawable.camp_check_in_final_locked_dialog_bg);
                    indicatorViewHolder.setText(R.id.tomorrow_content, "解锁全部奖励后才可获得终极奖励哦");
                    indicatorViewHolder.setImageResource(R.id.tomorrow_content_icon, R.drawable.camp_check_in_reward_pdf_disable);
                    indicatorViewHolder.setOnClickListener(R.id.check_in, v -> {
                        dismiss();
                        routeRequestBuilder.addParam("initPosition", -1);
                        RouteRequest routeRequest = routeRequestBuilder.build();
                        Router.getInstance().route(activity, routeRequest);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        };
        successDialog.show();
    }
}
