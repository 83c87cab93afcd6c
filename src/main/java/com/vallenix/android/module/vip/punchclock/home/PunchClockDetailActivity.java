/*
 * Shows the detail screen for one punch-clock activity and routes its buttons to the report,
 * summary, ranking, history, calendar and payment pages. Each onResume fetches the activity's
 * detail by activityId and caches the result in detail. renderActivityDetail then fills the
 * streak, total, lottery and today-task views from it. The click handlers read that cached object,
 * so the ones that need it (go-punch, member tip, calendar) do nothing until the first fetch
 * succeeds. Analytics are sent through StatisticsLogger ids and through trackAffairEvent, which
 * builds its event after an asynchronous member-state lookup.
 */
package com.vallenix.android.module.vip.punchclock.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.PunchClockDetail;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.vip.punch.data.Payload;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;
import unnamed.EventBuilder;
import unnamed.PunchApi;
import unnamed.PunchClockRouter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.BaseDialog;
import unnamed.VipMemberManager;
import unnamed.ViewHelper2;
import unnamed.StatusBarUtils;

@Route("/userMember/punchClock/detail")
public class PunchClockDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.rank)
    public ImageView rank;
    @BindView(R.id.calendar)
    public ImageView calendar;
    @BindView(R.id.continue_punch)
    public TextView continuePunch;

    @BindView(R.id.continue_punch_tip_group)
    public Group continuePunchTipGroup;
    @BindView(R.id.total_punch)
    public TextView totalPunch;
    @BindView(R.id.lottery_tip)
    public TextView lotteryTip;
    @BindView(R.id.today_task_content)
    public View todayTaskContent;
    @BindView(R.id.today_no_task)
    public View todayNoTask;
    @BindView(R.id.today_punch_count_container)
    public View todayPunchCountContainer;
    @BindView(R.id.today_task_title)
    public TextView todayTaskTitle;
    @BindView(R.id.go_punch_clock)
    public TextView goPunchClock;
    @BindView(R.id.today_task_finish_num)
    public TextView todayTaskFinishNum;
    @BindView(R.id.member_tip)
    public View memberTip;
    @BindView(R.id.recent_calendar)
    public SimpleCalendarView recentCalendar;

    /**
     * Both values come from route request parameters. activityId keys the detail fetch, the
     * calendar load and every route path built here. memberType, when positive, overrides the
     * member type that trackAffairEvent reports.
     */
    @RequestParam
    public int activityId;
    @RequestParam
    public int memberType;
    /**
     * Stays null until the first fetch returns non-null data, and is replaced on later resumes.
     * The null check is what limits the loading dialog and the pageview event to the first load.
     */
    public PunchClockDetail detail;

    @Override
    public int getLayoutResId() {
        return R.layout.punch_clock_detail_activity;
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
    }

    @OnClick
    public void onGoPunchClock(View view) {
        if (detail == null || detail.todayTask == null) {
            return;
        }

        // Only status 2 opens the report; every other status takes the punch path below.
        if (detail.todayTask.status == 2) {
            // 查看报告
            StatisticsLogger.trackWithId(10013027L);
            PunchClockDetail.TodayTask todayTask = detail.todayTask;
            // The report route needs the task payload's exercise prefix and id, so a status-2 task
            // is expected to carry a payload with content.
            Payload.Exercise exercise = todayTask.payload.content;
            PunchClockRouter.openReport(getBaseContext(), exercise.tikuPrefix, exercise.tikuExerciseId,
                    activityId,
                    todayTask.taskId, true);
        } else {
            // 去打卡
            StatisticsLogger.trackWithId(10013026L);
            // A non-member sees a purchase dialog for the first offered member type instead of the
            // summary page. If memberTypes is empty nothing is shown. The early return also skips
            // the affair event below.
            if (!detail.member) {
                if (detail.memberTypes != null && detail.memberTypes.size() > 0) {
                    showMemberDialog(getString(R.string.punch_buy_member_punch), detail.memberTypes.get(0));
                }
                return;
            }
            PunchClockRouter.openNewsSummary(getBaseContext(),
                    activityId, detail.todayTask.taskId, true);
        }

        // Reached only after the report was opened or a member opened the summary.
        trackAffairEvent("fb_vip_affair_clock", detail, memberType);
    }

    @OnClick
    public void onMemberTip(View view) {
        // The pay route needs a member type, so the tap is ignored without one.
        if (detail == null || detail.memberTypes == null || detail.memberTypes.size() == 0) {
            return;
        }

        StatisticsLogger.trackWithId(10013008L);
        Router router = Router.getInstance();
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.uri("/member/pay");
        builder.addParam("memberType", detail.memberTypes.get(0));
        router.open(getBaseContext(), builder.build());
    }

    @OnClick
    public void onBack(View view) {
        onBackPressed();
    }

    @OnClick
    public void onCalendar(View view) {
        openPunchCalendar();
    }

    @OnClick
    public void onRank(View view) {
        StatisticsLogger.trackWithId(10013025L);
        Router router = Router.getInstance();
        RouteRequest.Builder builder = new RouteRequest.Builder();
        // The activity id is formatted into the path, e.g. activityId 15 gives
        // "/member/punch_clock/punch_rank/15".
        builder.uri(String.format("/member/punch_clock/punch_rank/%d", activityId));
        router.open(getBaseContext(), builder.build());
    }

    @OnClick
    public void onContinuePunchTxt(View view) {
        // Flips between GONE and VISIBLE; INVISIBLE counts as shown, so the next tap makes it
        // GONE.
        continuePunchTipGroup.setVisibility(continuePunchTipGroup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onGoAllTask(View view) {
        StatisticsLogger.trackWithId(10013028L);
        Router router = Router.getInstance();
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.uri(String.format("/member/punch_clock/punch_history/%d", activityId));
        router.open(getBaseContext(), builder.build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The member type name is resolved asynchronously and logged with the page-view id once it
        // arrives.
        VipMemberManager.getInstance().getMemberName(memberType).subscribe(new ApiObserverNew<String>(this) {
            @Override
            public void onData(String name) {
                StatisticsLogger.trackWithId(10013023L, "member_type", name);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The loading dialog appears only before the first load; later resumes refresh silently
        // over the old content.
        if (detail == null) {
            getDialogManager().showDialog(this, "");
        }
        // Refetching on every resume picks up status changes made on the report or summary pages.
        PunchApi.getInstance().fetchDetail(activityId).subscribe(
                new ApiObserverNew<BaseRsp<PunchClockDetail>>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // Dismissing on error keeps a first-load dialog from staying open after a
                        // failed fetch.
                        PunchClockDetailActivity.this.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<PunchClockDetail> rsp) {
                        PunchClockDetailActivity.this.getDialogManager().dismissDialog();
                        PunchClockDetail res = rsp.getData();
                        // Null data is ignored, so a previously loaded detail stays on screen.
                        if (res != null) {
                            // Sends the pageview once per activity instance, on the first non-null
                            // response.
                            if (detail == null) {
                                trackAffairEvent("fb_vip_affair_pageview", res, memberType);
                            }

                            detail = res;
                            renderActivityDetail(detail);
                        }
                    }
                });

        // The calendar click callback goes through openPunchCalendar, which ignores taps until
        // detail and its userStat have loaded.
        recentCalendar.loadCalendar(activityId, this, () -> openPunchCalendar());
    }

    /**
     * Dereferences userStat without a check, so the response must include it. Visibility of the
     * task and no-task views is switched on each call, so a refresh that loses the task hides the
     * old one.
     */
    public final void renderActivityDetail(PunchClockDetail activityDetail) {
        {
            // SpanUtils styles apply to the segment appended just before them: the day count is
            // drawn at 36 and the unit at 15.
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(String.valueOf(activityDetail.userStat.continuousDays));
            spanUtils.setFontSize(36, true);
            spanUtils.append(getString(R.string.punch_day_unit));
            spanUtils.setFontSize(15, true);
            continuePunch.setText(spanUtils.create());
        }

        {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(String.valueOf(activityDetail.userStat.totalDays));
            spanUtils.setFontSize(36, true);
            spanUtils.append(getString(R.string.punch_day_unit));
            spanUtils.setFontSize(15, true);
            totalPunch.setText(spanUtils.create());
        }

        {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("连续打卡 ");
            spanUtils.setForegroundColor(getResources().getColor(R.color.punch_693c11));
            // The required day count is shown in its own accent colour between two plain segments,
            // with a gift icon at the end.
            spanUtils.append(activityDetail.needPunchClockDays + getString(R.string.punch_day_unit));
            spanUtils.setForegroundColor(getResources().getColor(R.color.punch_ff4a18));
            spanUtils.append(" 就能参与抽奖");
            spanUtils.setForegroundColor(getResources().getColor(R.color.punch_693c11));
            spanUtils.appendImage(R.drawable.punch_report_gift_small, 2);
            lotteryTip.setText(spanUtils.create());
        }

        if (activityDetail.todayTask != null) {
            todayTaskContent.setVisibility(View.VISIBLE);
            todayNoTask.setVisibility(View.GONE);
            todayPunchCountContainer.setVisibility(View.VISIBLE);

            todayTaskTitle.setText(activityDetail.todayTask.title);

            // 根据状态展示不同信息
            int todayTaskStatus = activityDetail.todayTask.status;
            String todayText;
            // Statuses 0 and 1 both say today is not punched and differ only in the button label.
            // Any other value shows the report label and the punched text.
            if (todayTaskStatus == 0) {
                goPunchClock.setText(R.string.punch_to_punch);
                todayText = getString(R.string.punch_today_not_punch);
            } else if (todayTaskStatus == 1) {
                goPunchClock.setText(R.string.punch_continue_punch);
                todayText = getString(R.string.punch_today_not_punch);
            } else {
                goPunchClock.setText(R.string.punch_view_report);
                todayText = getString(R.string.punch_today_has_punch);
            }

            // Builds the status icon, the status text, then the punched-user count in a second
            // colour, then the suffix, e.g. count 120 renders the status, " / ", "120" and "
            // 人已打卡".
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.appendImage(R.drawable.punch_detail_today_status, 2);
            spanUtils.append(todayText + " / ");
            spanUtils.setForegroundColor(getResources().getColor(R.color.punch_eaa94f));
            spanUtils.append(String.valueOf(activityDetail.todayTask.punchClockCount));
            spanUtils.setForegroundColor(getResources().getColor(R.color.punch_ef7b59));
            spanUtils.append(" 人已打卡");
            spanUtils.setForegroundColor(getResources().getColor(R.color.punch_eaa94f));
            todayTaskFinishNum.setText(spanUtils.create());
        } else {
            todayTaskContent.setVisibility(View.GONE);
            todayNoTask.setVisibility(View.VISIBLE);
            todayPunchCountContainer.setVisibility(View.GONE);
        }
        // 非会员时展示会员提示
        memberTip.setVisibility(activityDetail.member ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks the member type in three steps: a positive memberType wins; otherwise the first entry
     * of detail.memberTypes is used; otherwise the original value (zero or negative) is passed on.
     * For example, memberType 0 with memberTypes [3, 5] reports 3. The event is built in the
     * lookup callback, and the vip_* fields are added only when a status was returned. The title
     * and cycle fields are always taken from the given detail.
     */
    public static void trackAffairEvent(final String event, final PunchClockDetail detail, final int memberType) {
        int tmpMemberType = (memberType > 0) ? memberType
                : CollectionUtils2.isNotEmpty(detail.memberTypes) ? detail.memberTypes.get(0) : memberType;
        VipEventUtils.loadMemberState(tmpMemberType, vipStatus -> {
            EventBuilder eventBuilder = EventBuilder.obtain();
            if (vipStatus != null) {
                eventBuilder.putNumber("vip_type", vipStatus.getMemberType());
                eventBuilder.putString("vip_status", vipStatus.isMember() ? "会员" : "非会员");
                eventBuilder.putDate("vip_enddate", vipStatus.getExpireTime());
            }
            eventBuilder.putString("vip_rights_module", "时政打卡");

            eventBuilder.putString("affair_title", detail.title);
            eventBuilder.putNumber("clock_cycle", detail.needPunchClockDays);

            eventBuilder.sendAndRecycleLocal(event);
        });
    }

    /**
     * The dialog content is built in the dialog's own onCreate. The more button dismisses the
     * dialog and opens the pay page for memberType. A tap elsewhere on the content, a tap outside,
     * or back only dismisses it.
     */
    public void showMemberDialog(String text, int memberType) {
        final BaseDialog dialog = new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = getLayoutInflater().inflate(R.layout.punch_more_about_member, null);
                ViewHelper2 helper = new ViewHelper2(view);
                helper.setText(R.id.text, text);
                helper.setOnClickListener(R.id.more, v -> {
                    dismiss();
                    Router router = Router.getInstance();
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.uri("/member/pay");
                    builder.addParam("memberType", memberType);
                    router.open(getContext(), builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                view.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(view);

                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };
        dialog.show();
    }



    /**
     * Ignores taps until detail and userStat exist, because the calendar route is given the user's
     * streak, total, month count, today flag and membership as parameters.
     */
    public final void openPunchCalendar() {
        if (detail == null || detail.userStat == null) {
            return;
        }

        StatisticsLogger.trackWithId(10013024L);
        // With no task today, 0 is sent as the task id.
        int taskId = detail.todayTask != null ? detail.todayTask.taskId : 0;
        Router router = Router.getInstance();
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.uri(String.format("/member/punch_clock/punch_calendar/%d", activityId));
        builder.addParam("taskId", taskId);
        builder.addParam("continuePunchDays", detail.userStat.continuousDays);
        builder.addParam("totalPunchDays", detail.userStat.totalDays);
        builder.addParam("monthPunchDays", detail.userStat.monthTotalDays);
        builder.addParam("hasPunchToday", detail.userStat.hasTodayPunchClock);
        builder.addParam("isMember", detail.member);
        router.open(getBaseContext(), builder.build());
    }
}
