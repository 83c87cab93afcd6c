/*
 * Builds the quest feature's dialogs: the bonus rules sheet, the start reminder with a live
 * countdown, the calendar-permission and close-reminder alerts, the red-packet result card, the
 * share sheet and the challenge-count explanation. Most are anonymous BaseDialog subclasses that
 * inflate a layout in onCreate, fill it through ViewHelper2 and report clicks to the analytics
 * helpers. The flows chain into each other: showBonusRule fetches a BonusRule and then opens
 * bonusRuleDialog; the reminder's open button goes through enableQuestReminder, which may fall
 * back to showCalendarPermissionDialog; showRefundDialog and showRefundReminder open
 * showRedPacketDialog, whose card opens showShareDialog. Network calls are bracketed by
 * dialogManager.showDialog and dismissDialog.
 */
package com.vallenix.android.module.pk.quest.home;

import androidx.transition.TransitionManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.quest.history.Bonus;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import unnamed.AppContext;
import unnamed.BaseDialog;
import unnamed.CommentServiceProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.QuestNotificationHelper;
import unnamed.QuestTimeUtils;
import unnamed.ResultFunction;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.SlideEndListener;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

/**
 * All members are static and each call builds its own dialog, so no state is shared between calls.
 */
public class QuestDialogUtils {

    /**
     * The dialog is returned unshown, so the caller must call show() on it.
     */
    public static BaseDialog bonusRuleDialog(Activity activity, DialogManager dialogManager, BonusRule bonusRule) {
        return newBonusRuleDialog(activity, dialogManager, bonusRule);
    }

    @NonNull
    public static BaseDialog newBonusRuleDialog(Activity activity, DialogManager dialogManager, BonusRule bonusRule) {
        // The anonymous dialog captures activity, dialogManager and bonusRule and reads both rule
        // lists in onCreate, so both lists must be non-null by then or size() throws.
        return new BaseDialog(activity, dialogManager, null) {

            // Amount goes through QuestTimeUtils.formatDecimal and is followed by the yuan suffix
            // 元.
            public final CharSequence formatBonus(BonusRule.Detail detail) {
                return String.format("%s元", QuestTimeUtils.formatDecimal(detail.getBonus()));
            }

            // Equal bounds give a single rank, e.g. low 1 and high 1 give 第1名：, while low 4 and
            // high 10 give 第4-10名：.
            public final CharSequence formatDayRank(BonusRule.Detail detail) {
                if (detail.getLowRank() == detail.getHighRank()) {
                    return String.format("第%d名：", detail.getLowRank());
                } else {
                    return String.format("第%d-%d名：", detail.getLowRank(), detail.getHighRank());
                }
            }

            // Same shape as formatDayRank but labelled by win count, e.g. low 5 and high 7 give
            // 胜利5-7场：.
            public final CharSequence formatWeekRank(BonusRule.Detail detail) {
                if (detail.getLowRank() == detail.getHighRank()) {
                    return String.format("胜利%d场：", detail.getLowRank());
                } else {
                    return String.format("胜利%d-%d场：", detail.getLowRank(), detail.getHighRank());
                }
            }

            @Override
            public void onAttachedToWindow() {
                // The post defers the slide to a later pass of the message loop, after attachment,
                // so beginDelayedTransition has a container to watch and animates the switch to
                // VISIBLE as a slide from the bottom.
                super.onAttachedToWindow();

                final View content = findViewById(R.id.content);
                content.post(() -> {
                    ViewGroup container = findViewById(R.id.container);
                    Transition transition = new Slide(Gravity.BOTTOM);
                    TransitionManager.beginDelayedTransition(container, transition);
                    content.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                View rootView = LayoutInflater.from(activity).inflate(R.layout.quest_reward_rule_view, null);
                setContentView(rootView);

                // Shared close path for the backdrop and the close button: the content slides out
                // to the bottom, and SlideEndListener, which receives this dialog, is attached to
                // act once that slide ends.
                View.OnClickListener onClickListener = v -> {
                    View content = findViewById(R.id.content);
                    Transition transition = new Slide(Gravity.BOTTOM);
                    transition.addListener(new SlideEndListener(this));
                    final ViewGroup container = findViewById(R.id.container);
                    TransitionManager.beginDelayedTransition(container, transition);
                    content.setVisibility(View.GONE);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                };
                // Tapping the root view runs the same close path as the close button.
                rootView.setOnClickListener(onClickListener);

                ViewHelper2 vieHelper2 = new ViewHelper2(rootView);
                vieHelper2.setOnClickListener(R.id.close, onClickListener);
                TableLayout dayTable = vieHelper2.getView(R.id.day);
                // 每行两列：前一半放左列，后一半放右列
                int lineSize = (bonusRule.getDayRankInfoList().size() + 1) / 2;
                for (int index = 0; index < lineSize; index++) {
                    // Inflated against the table without attaching, so TableLayout params apply,
                    // then added explicitly.
                    View child = layoutInflater.inflate(R.layout.quest_day_bonus_rule, dayTable, false);
                    dayTable.addView(child);
                    BonusRule.Detail detail = bonusRule.getDayRankInfoList().get(index);
                    ViewHelper2 itemViewHelper = new ViewHelper2(child);
                    itemViewHelper.setText(R.id.title1, formatDayRank(detail));
                    itemViewHelper.setText(R.id.bonus1, formatBonus(detail));

                    int nextIndex = index + lineSize;
                    // Only the last row of an odd-sized list passes the end; its right cells are
                    // set INVISIBLE rather than GONE so they still take up space.
                    if (nextIndex >= bonusRule.getDayRankInfoList().size()) {
                        itemViewHelper.setVisibility(R.id.title2, View.INVISIBLE);
                        itemViewHelper.setVisibility(R.id.bonus2, View.INVISIBLE);
                    } else {
                        detail = bonusRule.getDayRankInfoList().get(nextIndex);
                        itemViewHelper.setText(R.id.title2, formatDayRank(detail));
                        itemViewHelper.setText(R.id.bonus2, formatBonus(detail));
                    }
                }

                TableLayout weekTable = vieHelper2.getView(R.id.week);
                // Weekly tiers get one full row each, in list order.
                for (BonusRule.Detail detail : bonusRule.getWeekRankInfoList()) {
                    View child = layoutInflater.inflate(R.layout.quest_week_bonus_rule, weekTable, false);
                    weekTable.addView(child);
                    ViewHelper2 itemViewHelper = new ViewHelper2(child);
                    itemViewHelper.setText(R.id.title, formatWeekRank(detail));
                    itemViewHelper.setText(R.id.bonus, formatBonus(detail));
                }
            }
        };
    }

    /**
     * Asks QuestNotificationHelper for calendar access; in the result it dismisses the given
     * dialog if there is one, then on a grant runs callback with the quest state and shows a
     * toast, and on a refusal opens the settings alert. The result lambda returns TRUE in both
     * cases.
     */
    public static void enableQuestReminder(FragmentActivity activity, DialogManager dialogManager, Dialog dialog, QuestState questState, ResultFunction<QuestState, Boolean> callback) {
        QuestNotificationHelper.requestCalendarPermission(activity, questState, enable -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (enable) {
                callback.apply(questState);
                ToastUtils.show("试炼营开始后会进行提醒，每天参加将会有机会赢得更多奖金哦！");
            } else {
                showCalendarPermissionDialog(activity, dialogManager);
            }
            return Boolean.TRUE;
        });
    }

    /**
     * Shows dialogManager's dialog while the request runs; the error and data paths both dismiss
     * it first, and a null body shows nothing. runOnUiThread builds the rules dialog on the main
     * thread whatever thread onData runs on. The view-rules event is logged when the request
     * starts, not when the dialog appears.
     */
    public static void showBonusRule(Activity activity, DialogManager dialogManager, String bonusReq) {
        dialogManager.showDialog(activity, null);
        CommentServiceProvider.getCommentService().getBonusRule(bonusReq)
                .subscribe(new ApiObserver<BonusRule>() {
                    @Override
                    public void onApiException(ApiException e) {
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onData(BonusRule bonusRule) {
                        dialogManager.dismissDialog();
                        if (bonusRule == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> bonusRuleDialog(activity, dialogManager, bonusRule).show());
                    }
                });
        // 查看规则
        StatisticsLogger.trackWithId(10013214L);
    }

    /**
     * On confirm, quest notifications are turned off and callback receives null; only the positive
     * button is handled here.
     */
    public static void showCloseQuestConfirm(Activity activity, DialogManager dialogManager, ResultFunction<QuestState, Boolean> callback) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setMessage("确认要关闭试练营提醒吗？");
        builder.setTitle(null);
        builder.setNegativeText("取消");
        builder.setPositiveText("确定");
        builder.setManager(dialogManager);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {

            @Override
            public void onPositiveClick() {
                QuestNotificationHelper.disableQuestNotification();
                callback.apply(null);
            }
        });
        builder.build().show();
    }

    /**
     * Single-button, cancelable alert that points the user to the system settings; nothing runs
     * after it closes.
     */
    public static void showCalendarPermissionDialog(Activity activity, DialogManager dialogManager) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setMessage("请在“设置->应用程序->示例应用->权限”中开启日历功能");
        builder.setTitle(null);
        builder.setNegativeText(null);
        builder.setPositiveText("我知道了");
        builder.setCancelable(true);
        builder.setManager(dialogManager);
        builder.build().show();
    }

    /**
     * Keeps the layout's own text when content is null or empty, otherwise replaces the text of
     * content_container; the ok button dismisses. The event is logged as soon as show() is called.
     */
    public static void showQuestTodoDialog(Activity activity, DialogManager dialogManager, String content) {
        new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater layoutInflater = LayoutInflater.from(activity);

                View rootView = LayoutInflater.from(activity).inflate(R.layout.quest_todo_view, null);
                if (!TextUtils.isEmpty(content)) {
                    new ViewHelper2(rootView).setText(R.id.content_container, content);
                }
                setContentView(rootView);
                new ViewHelper2(rootView).setOnClickListener(R.id.ok, v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }.show();
        StatisticsLogger.trackWithId(10013213L);
    }

    /**
     * Returns true only when it shows the countdown reminder. It returns false when the quest user
     * is disabled, the current task has no open time, or that start time has passed; when
     * notifications are already on, where it only re-checks calendar permission and alerts on a
     * refusal; and when this start was already notified and isForce is false.
     */
    public static boolean remindQuestStart(FragmentActivity activity, DialogManager dialogManager, QuestState state, boolean isForce, ResultFunction<QuestState, Boolean> callback) {
        QuestState.OpenTime openTime = QuestTimeUtils.getCurrentOpenTime(state.getQuestUser().getCurrentTask());
        long currentTime = System.currentTimeMillis();
        // Tested before startTime is read, so openTime is non-null from here on.
        if (!state.getQuestUser().enable() || openTime == null || openTime.getStartTime() < currentTime) {
            return false;
        }

        // The reminder is already enabled, so no prompt is shown, but a revoked calendar
        // permission still brings up the settings alert.
        if (QuestNotificationHelper.isQuestNotificationOpen()) {
            QuestNotificationHelper.requestCalendarPermission(activity, state, enable -> {
                // 日历权限未开启
                if (!enable) {
                    showCalendarPermissionDialog(activity, dialogManager);
                }
                return true;
            });
            return false;
        }

        long startTime = openTime.getStartTime();
        // 如果处于强制提醒 或者 没有进行过提醒
        // BaseDialog has a callback field of its own, so the result callback is named apart here.
        final ResultFunction<QuestState, Boolean> resultCallback = callback;
        // With isForce true, checkQuestNotified is never called, so the dialog appears even after
        // an earlier reminder for the same start time.
        if (isForce || !QuestNotificationHelper.checkQuestNotified(state.getQuestUser().getCurrentTask(), startTime, true)) {
            new BaseDialog(activity, dialogManager, null) {
                // Holds the countdown tick; onStop sets it to null so the tick stops rescheduling
                // itself.
                public Runnable tickRunnable;

                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);

                    View rootView = LayoutInflater.from(activity).inflate(R.layout.quest_notify_view, null);
                    ViewHelper2 viewHelper2 = new ViewHelper2(rootView);
                    // SpanUtils styles the most recently appended piece, so the red colour, bold
                    // and 1.6x size apply only to the 50.
                    viewHelper2.setText(R.id.text, new SpanUtils()
                            .append("参加试炼场挑战最高赢 ")
                            .append(String.valueOf(50))
                            .setForegroundColor(AppContext.get().getResources().getColor(R.color.fb_red))
                            .setBold()
                            .setFontProportion(1.6f)
                            .append(" 元现金奖励，快开启提醒，千万不要错过赢奖金的机会哟！")
                            .create()
                    );

                    viewHelper2.setOnClickListener(R.id.wait, view -> {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });

                    // This dialog is handed to enableQuestReminder, which dismisses it once the
                    // permission result arrives, so it stays up until then.
                    viewHelper2.setOnClickListener(R.id.open, v -> {
                        enableQuestReminder(activity, dialogManager, this, state, resultCallback);
                        StatisticsLogger.trackWithId(10013241L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    setContentView(rootView);
                    startCountdown(rootView, viewHelper2);
                }

                public final void startCountdown(View root, ViewHelper2 viewHelper2) {
                    // Each tick renders startTime minus now and reposts itself one second later on
                    // the root view, e.g. 90,500 ms left shows formatDuration(90500) and the next
                    // tick about 89,500; it stops once the start time has passed.
                    tickRunnable = () -> {
                        long dt = startTime - System.currentTimeMillis();
                        // The null check ends the loop after onStop: a tick already posted runs
                        // once more, sees null and does not repost.
                        if (dt < 0 || tickRunnable == null) {
                            return;
                        }

                        SpannableStringBuilder builder = new SpanUtils()
                                .append("距离试炼场开启还有 ").append(QuestTimeUtils.formatDuration(dt)).setFontProportion(1.6f)
                                .create();
                        viewHelper2.setText(R.id.title, builder);
                        root.postDelayed(tickRunnable, TimeUnit.SECONDS.toMillis(1));
                    };
                    // The first tick runs at once, so the title is filled before the dialog first
                    // draws.
                    tickRunnable.run();
                }

                @Override
                public void onStop() {
                    // Cleared before super.onStop so any pending tick ends the loop.
                    tickRunnable = null;
                    super.onStop();
                }
            }.show();
            // 开赛提醒弹窗
            StatisticsLogger.trackWithId(10013240L);
            return true;
        } else {
            return false;
        }
    }

    public static Dialog showRefundDialog(Activity activity, DialogManager dialogManager, Bonus bonus, ResultFunction<Integer, Boolean> callback) {
        // A refund type of 2 selects the weekly wording; autoShare is passed as false.
        return showRedPacketDialog(activity, dialogManager, bonus.getShareUrl(), bonus.getRefundMoney(), bonus.getRefundType() == 2, bonus.getDay(), bonus.getWinCount(), bonus.getRank(), false, callback);
    }

    /**
     * Builds and shows the card at once and returns it. isWeek picks the weekly text with
     * weekWinCount, otherwise the daily text with the formatted dayValue and dayRank; the other
     * value of the pair is ignored. Tapping the container dismisses, and tapping the card
     * dismisses and opens the share sheet for qrCode.
     */
    public static Dialog showRedPacketDialog(Activity activity, DialogManager dialogManager, String qrCode, float bonusMoney, boolean isWeek, int dayValue, int weekWinCount, int dayRank, boolean autoShare, ResultFunction<Integer, Boolean> callback) {
        // BaseDialog has a callback field of its own, so the share callback is named apart here.
        final ResultFunction<Integer, Boolean> shareCallback = callback;
        Dialog dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();

                final View content = findViewById(R.id.content);
                // Same deferred slide-in from the bottom as the rules sheet.
                content.post(() -> {
                    ViewGroup container = findViewById(R.id.container);
                    Transition transition = new Slide(Gravity.BOTTOM);
                    TransitionManager.beginDelayedTransition(container, transition);
                    content.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());

                View rootView = LayoutInflater.from(activity).inflate(R.layout.quest_red_packet_view, null);
                setContentView(rootView);

                // setFontProportion applies to the last appended piece, so only the 元 suffix
                // shrinks, to 0.3556 of the amount's size.
                SpanUtils bonusBuiler = new SpanUtils()
                        .append(QuestTimeUtils.formatDecimal(bonusMoney))
                        .append(" 元")
                        .setFontProportion(0.35555556f);
                SpannableStringBuilder bonusBuilderSpan = bonusBuiler.create();
                // Only the number is enlarged 18/14 and coloured, e.g. daily rank 3 reads
                // 在<date>试炼营挑战中获得第 3 名 and weekly 5 wins reads 在试炼营一周挑战中获得 5 次胜利.
                SpanUtils resultBuiler = new SpanUtils()
                        .append(isWeek ? "在试炼营一周挑战中获得 " : String.format("在%s试炼营挑战中获得第 ", QuestTimeUtils.formatDateNumber(dayValue, ".")))
                        .append(String.valueOf(isWeek ? weekWinCount : dayRank))
                        .setFontProportion(18f / 14f)
                        .setForegroundColor(activity.getResources().getColor(R.color.quest_red))
                        .append(isWeek ? " 次胜利" : " 名");

                SpannableStringBuilder resultBuilderSpan = resultBuiler.create();
                ViewHelper2 viewHelper2 = new ViewHelper2(rootView);
                viewHelper2.setText(R.id.bonus, bonusBuilderSpan);
                viewHelper2.setText(R.id.rank, resultBuilderSpan);

                viewHelper2.setOnClickListener(R.id.container, view -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // Dismissing before opening the share sheet leaves one dialog up; shareCallback
                // and autoShare pass through unchanged.
                viewHelper2.setOnClickListener(R.id.content, view -> {
                    dismiss();
                    showShareDialog(activity, dialogManager, qrCode, shareCallback, autoShare);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        };
        dialog.show();
        // 红包弹窗
        StatisticsLogger.trackWithId(10013226L);
        return dialog;
    }

    /**
     * Does nothing when the reminder is null or its show flag is off. Otherwise it shows the
     * red-packet card with autoShare true, and each successful share runs confirmRefund for
     * refundId with the reminder's type and day, observed on the main thread.
     */
    public static void showRefundReminder(FragmentActivity activity, DialogManager dialogManager, QuestState.QuestRefundReminder refundReminder, String refundId) {
        if (refundReminder == null || !refundReminder.showFlag()) {
            return;
        }
        // Type 2 is the weekly case, the same test showRefundDialog applies to refundType.
        boolean isWeek = refundReminder.getType() == 2;
        int day = refundReminder.getDay();
        String qrCode = refundReminder.getShareUrl();
        int weekWinCount = refundReminder.getWinCount();
        int dayRank = refundReminder.getRank();

        QuestDialogUtils.showRedPacketDialog(activity, dialogManager, qrCode, refundReminder.getBonus(), isWeek, day, weekWinCount, dayRank, true, result -> {
            dialogManager.showDialog(activity, null);
            CommentServiceProvider.getCommentService()
                    .confirmRefund(refundId, refundReminder.getType(), refundReminder.getDay())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<Boolean>(activity) {
                        @Override
                        public void onData(Boolean aBoolean) {
                            dialogManager.dismissDialog();
                        }
                    });
            return Boolean.TRUE;
        });
    }

    /**
     * Same as showShareDialog with autoShare set to true.
     */
    public static void showShareDialogSimple(Activity activity, DialogManager dialogManager, String qrCode, ResultFunction<Integer, Boolean> callback) {
        showShareDialog(activity, dialogManager, qrCode, callback, true);
    }

    /**
     * Returns without showing anything when qrCode is null or empty. Share info is built per
     * channel only when one is picked. A successful share passes the channel to callback, while a
     * failure is only logged with the channel's name.
     */
    public static void showShareDialog(Activity activity, DialogManager dialogManager, String qrCode, ResultFunction<Integer, Boolean> callback, boolean autoShare) {
        if (TextUtils.isEmpty(qrCode)) {
            return;
        }
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> shareInfoCreator = channel -> {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setImageUrl(ShareUtils.withShowQr(qrCode.startsWith("http") ? qrCode : ("http://" + qrCode), channel != 5));
            return ShareHelper.providerOf(shareInfo, channel);
        };
        // ShareDialog has a callback field of its own, so the share callback is named apart here.
        final ResultFunction<Integer, Boolean> shareCallback = callback;
        // The sheet offers the channels in the order 5, 0, 2, 3, 4.
        ShareDialog shareDialog = new ShareDialog(activity, dialogManager, shareInfoCreator,
                new int[]{5, 0, 2, 3, 4}) {
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(final int channel) {
                // Each channel's default item is wrapped, so the base success and fail handling
                // still runs before the extra steps.
                ShareTarget.ShareTargetItem wrapItem = super.createShareCallback(channel);
                return new DelegatingShareCallback(wrapItem) {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {
                        super.onSuccess(shareInfo);
                        if (shareCallback != null) {
                            shareCallback.apply(channel);
                        }
                    }

                    @Override
                    public void onFail(ShareInfo shareInfo, Throwable throwable) {
                        super.onFail(shareInfo, throwable);
                        StatisticsLogger.trackWithId(10013228L, "qudao", ShareHelper.shareChannelNames.get(channel));
                    }
                };
            }
        };
        shareDialog.showDialog(!autoShare);
        // 分享弹窗
        StatisticsLogger.trackWithId(10013227L);
    }

    /**
     * Shows the challenge-count breakdown from vitalityDetail, with the base, first-share and task
     * counts in the text block and the total in the large field; tapping anywhere dismisses.
     */
    public static void showVitalityFaq(Activity activity, DialogManager dialogManager, QuestState.VitalityDetail vitalityDetail) {
        new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.quest_share_faq, null);

                Resources resources = getContext().getResources();
                // Each entry's 13/15 size and smoke colour apply only to its final unit piece,
                // because SpanUtils styles the last appended segment; the paired appendLine calls
                // leave a blank line between entries, and the heading alone is orange.
                SpannableStringBuilder title = new SpanUtils()
                        .appendImage(R.drawable.quest_left_leading, 2)
                        .append("挑战次数说明").setForegroundColor(0xffff9f05)
                        .appendLine().appendLine()
                        .append(" 基础次数: ").append(String.valueOf(vitalityDetail.getCommonVitality())).append("次/天").setFontProportion(13f / 15f).setForegroundColor(resources.getColor(R.color.fb_smoke)).appendLine().appendLine()
                        .append(" 分享奖励: ").append(String.valueOf(vitalityDetail.getFirstShareVitality())).append("次 (每日首次分享)").setFontProportion(13f / 15f).setForegroundColor(resources.getColor(R.color.fb_smoke)).appendLine().appendLine()
                        .append(" 任务奖励: ").append(String.valueOf(vitalityDetail.getExtremeTaskVitality())).append("次 (完成特训营今日目标关卡)").setFontProportion(13f / 15f).setForegroundColor(resources.getColor(R.color.fb_smoke))
                        .create();

                ViewHelper2 viewHelper2 = new ViewHelper2(view);
                viewHelper2.setText(R.id.bottom, title);
                viewHelper2.setText(R.id.vitality, String.valueOf(vitalityDetail.getTotal()));
                view.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(view);
            }
        }.show();
        // 次数说明弹窗
        StatisticsLogger.trackWithId(10013218L);
    }
}
