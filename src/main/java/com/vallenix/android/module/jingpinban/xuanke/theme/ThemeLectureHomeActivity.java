/*
 * Lets the user pick or change the lecture session booked for a theme, and returns the choice to
 * the caller as a JSON result. onCreate and every later reload go through refresh, which fetches
 * the theme summary and passes it to bindTheme. bindTheme fills the header, the booked-session
 * card and the brief, then loadIntervalsForDay fetches one day's sessions, caches them in
 * intervalsByDay and hands them to showIntervals for grouping and display. The current pick lives
 * in the selected flag of the cached LectureInterval objects, so findSelectedInterval, the item
 * click handler and updateSubmitButton all read the same state. Changing the theme opens another
 * route with request code 2021, whose result sets pendingTheme and reloads.
 */
package com.vallenix.android.module.jingpinban.xuanke.theme;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.databinding.JpbXuankeYuyueActivityBinding;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.IntervalResult;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.LectureInterval;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.ThemeIntervals;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.ThemeSummary;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimeUtils2;
import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.DateStripAdapter;
import unnamed.DayTimeUtils;
import io.reactivex.disposables.Disposable;
import unnamed.DensityUtils;
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ScreenUtils;
import unnamed.ThemeReservationApi;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

@Route({"/jingpinban/lessonArrangement/themeReservation"})
public class ThemeLectureHomeActivity extends BaseActivity {

    // Theme as it was when the screen opened; its reservation id is the from-id of every submitted
    // result, and onCreate shows a toast and finishes when it is null.
    @RequestParam
    public XuankeDetail.Theme originTheme;
    // Passed to both API calls, the confirm dialog and the theme-change route path.
    @RequestParam
    public long taskId;
    @RequestParam
    public boolean userConfirmed;
    // Sessions per day, keyed by the day time they were requested for. Keys ignore the theme, so
    // the map is cleared whenever the theme or the booked session changes. The selected flags set
    // by clicks live on these cached objects, so clearing the map also drops any pick.
    public final Map<Long, ThemeIntervals> intervalsByDay = new HashMap<>();
    // Zero means unset: refresh then takes the booked session's day, or the summary's first
    // available day.
    public long selectedDayTime;
    // Theme whose booking is shown; starts as originTheme and becomes the target theme after a
    // submit.
    public XuankeDetail.Theme currentTheme;
    // Theme chosen on the theme-change route but not yet submitted; while non-null it takes
    // precedence over currentTheme for loading and submitting.
    public XuankeDetail.Theme pendingTheme;
    // Replaced on configuration change, so views are always reached through this field.
    public JpbXuankeYuyueActivityBinding binding;

    // Scans every cached day and returns the first interval flagged selected, or null. The click
    // handler clears the previous flag before setting a new one, which keeps one pick across all
    // days.
    @Nullable
    public final LectureInterval findSelectedInterval() {
        for (ThemeIntervals value : intervalsByDay.values()) {
            for (LectureInterval interval : value.getIntervals()) {
                if (interval != null && interval.isSelected()) {
                    return interval;
                }
            }
        }
        return null;
    }

    // The container is hidden only when currentTheme has a booked session that can no longer be
    // changed. The label reads 确认变更 when something is already booked, otherwise 确定.
    public final void updateSubmitButton(XuankeDetail.Theme origin) {
        boolean canChange = true;
        if (currentTheme.getSelectedInterval() != null) {
            canChange = currentTheme.getSelectedInterval().isCanChange();
        }
        binding.submitBtnContainer.setVisibility(canChange ? View.VISIBLE : View.GONE);
        binding.submitBtn.setText(currentTheme.getSelectedInterval() != null ? "确认变更" : "确定");

        // Blue with a shadow when the pick differs from origin's booked session, grey otherwise.
        // This only changes the look; the click handler below is attached either way and makes its
        // own checks.
        boolean enable = !LectureInterval.equals(origin.getSelectedInterval(), findSelectedInterval());
        binding.submitBtn.withBackgroundColor(enable ? 0xFF3C7CFC : 0xFFC6CBD7);
        binding.submitBtn.withShadow(DensityUtils.dpToPx(6), 0, 0, DensityUtils.dpToPx(4), enable ? 0x333C7CFC : 0x00000000);
        binding.submitBtn.setOnClickListener(v -> {
            LectureInterval selectedInterval = findSelectedInterval();
            // Picking the already booked session gives a toast; with no pick at all, a click does
            // nothing.
            if (selectedInterval != null && LectureInterval.equals(selectedInterval, origin.getSelectedInterval())) {
                ToastUtils.showMessage("请选择要变更的场次");
                return;
            }
            if (selectedInterval != null) {
                SubmitHelper.showConfirmTimeDialog(this, taskId, userConfirmed, currentTheme, pendingTheme, selectedInterval, this::onIntervalSubmitted);
            }
        });
    }

    // showIntervals with EMPTY runs first, so rows from a previous day or theme are cleared and
    // the button is set before the possibly asynchronous day load.
    public final void bindTheme(XuankeDetail.Theme origin, ThemeSummary summary, long selectedDayTime) {
        bindSummary(origin, summary, selectedDayTime);
        updateSelectedIntervalInfo(origin);
        bindLessonBrief(summary);
        showIntervals(origin, ThemeIntervals.EMPTY);
        loadIntervalsForDay(origin, selectedDayTime);
    }

    public final void bindSummary(XuankeDetail.Theme originTheme, ThemeSummary summary, long selectedDayTime) {
        binding.titleBar.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setTitle(summary.getTitle());
        // Each date tap loads that day for the theme passed in, and the strip starts on
        // selectedDayTime.
        DateStripAdapter.attach(binding.dayTimeList, summary.getIntervalDayTimes(), dayTime -> loadIntervalsForDay(originTheme, dayTime))
                .selectDate(selectedDayTime);
    }

    public final void fillIntervalFlow(XuankeDetail.Theme theme, List<LectureInterval> list, FbFlowLayout flowLayout, View emptyView, Consumer<LectureInterval> onClickListener) {
        flowLayout.removeAllViews();
        flowLayout.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        int elementWidth = DensityUtils.dpToPx(87);
        // Number of items per row; the leftover width is shared out as spacing between them.
        int spaceHorizontal = ((ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(30)) / elementWidth);
        // For example, a 1080px-wide screen at density 3 gives 990px usable and 261px items, so 3
        // fit per row and (990 - 783) / 2 = 103px goes between them.
        flowLayout.setHorizontalSpacing(((ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(30)) - spaceHorizontal * elementWidth) / (spaceHorizontal - 1));
        emptyView.setVisibility(CollectionUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
        for (LectureInterval interval : list) {
            View child = LayoutInflater.from(flowLayout.getContext())
                    .inflate(R.layout.jpb_xuanke_yuyue_interval_lecture_item, flowLayout, false);
            // The tag lets the click handler find this view again with findViewWithTag and restyle
            // it.
            child.setTag(interval);
            child.setOnClickListener(v -> {
                onClickListener.accept(interval);
            });
            styleIntervalItem(child, theme, interval);
            flowLayout.addView(child);
        }
    }

    public final void styleIntervalItem(@Nullable View view, XuankeDetail.Theme theme, @Nullable LectureInterval item) {
        if (view == null || item == null) {
            return;
        }
        RoundCornerButton time = view.findViewById(R.id.time);
        RoundCornerButton corner = view.findViewById(R.id.flag);
        time.setText(TimeUtils2.formatHourMinute(item.getStartTime()));
        // The session the theme already has booked: white with blue text and no corner badge,
        // whatever its count or start time.
        if (LectureInterval.equals(item, theme.getSelectedInterval())) {
            corner.setVisibility(View.GONE);
            time.withBackgroundColor(0xFFFFFFFF);
            time.withBorderWidth(DensityUtils.dpToPx(1));
            time.withBorderColor(0xFFE8E8E8);
            time.setTextColor(0xFF3C7CFC);
        } else if (item.getRemainingCount() == 0 || item.getStartTime() < System.currentTimeMillis()) {
            corner.setVisibility(item.getRemainingCount() == 0 ? View.VISIBLE : View.GONE);
            corner.withGradient(0xFFF77036, 0xFFFF9658, 0);
            corner.withShadow(DensityUtils.dpToPx(3), 0, 0, DensityUtils.dpToPx(2), 0x33F09C5B);
            corner.setText("满员");
            time.withBackgroundColor(0xFFEEF1F6);
            time.withBorderWidth(0);
            time.setTextColor(0xFFC3CADF);
        } else {
            // Bookable session: filled blue when picked, white with a border otherwise; the
            // remaining-count badge shows only when the interval asks for it.
            time.withBackgroundColor(item.isSelected() ? 0xFF3C7CFC : 0xFFFFFFFF);
            time.withBorderWidth(item.isSelected() ? 0 : DensityUtils.dpToPx(1));
            time.withBorderColor(item.isSelected() ? 0 : 0xFFE8E8E8);
            time.setTextColor(item.isSelected() ? 0xFFFFFFFF : 0xFF3C464F);
            if (item.isNeedShowRemaining()) {
                corner.withGradient(0xFFEEA331, 0xFFF2C364, 0);
                corner.withShadow(DensityUtils.dpToPx(3), 0, 0, DensityUtils.dpToPx(2), 0x33F0BF5B);
                corner.setVisibility(View.VISIBLE);
                corner.setText(String.format("剩%s", item.getRemainingCount()));
            } else {
                corner.setVisibility(View.GONE);
            }
        }
    }

    public final void showIntervals(XuankeDetail.Theme theme, ThemeIntervals value) {
        updateSubmitButton(theme);
        // Sorts the given list in place, nulls first, then by start time; nulls are skipped below.
        Collections.sort(value.getIntervals(), (o1, o2) -> {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            return Long.compare(o1.getStartTime(), o2.getStartTime());
        });

        List<LectureInterval> morning = new ArrayList<>();
        List<LectureInterval> afternoon = new ArrayList<>();
        List<LectureInterval> night = new ArrayList<>();
        // Buckets are relative to the interval day: with dayTime at midnight, a 14:30 start is
        // past noon and before 18:00, so it goes to afternoon.
        long noon = value.getDayTime() + 12 * 60 * 60 * 1000L;
        long eveningBegin = value.getDayTime() + 18 * 60 * 60 * 1000L;
        for (LectureInterval interval : value.getIntervals()) {
            if (interval == null) {
                continue;
            }
            if (interval.getStartTime() < noon) {
                morning.add(interval);
            } else if (interval.getStartTime() < eveningBegin) {
                afternoon.add(interval);
            } else {
                night.add(interval);
            }
        }

        Consumer<LectureInterval> onItemClickListener = (interval) -> {
            LectureInterval selectedInterval = theme.getSelectedInterval();
            // Clicks are ignored if the booked session cannot be changed, or if the tapped session
            // is already picked, full or already started.
            if ((selectedInterval != null && !selectedInterval.isCanChange())
                    || interval.isSelected()
                    || interval.getRemainingCount() <= 0
                    || interval.getStartTime() < System.currentTimeMillis()) {
                return;
            }
            LectureInterval lectureInterval = findSelectedInterval();
            if (lectureInterval != null) {
                lectureInterval.setSelected(false);
            }
            interval.setSelected(true);
            // Restyles the old pick first (styleIntervalItem returns early when it is null), then
            // the new one, so only two views are redrawn.
            styleIntervalItem(binding.intervalsItem.getRoot().findViewWithTag(lectureInterval), theme, lectureInterval);
            styleIntervalItem(binding.intervalsItem.getRoot().findViewWithTag(interval), theme, interval);
            updateSubmitButton(theme);
        };

        fillIntervalFlow(theme, morning, binding.intervalsItem.morningList, binding.intervalsItem.morningEmpty, onItemClickListener);
        fillIntervalFlow(theme, afternoon, binding.intervalsItem.afternoonList, binding.intervalsItem.afternoonEmpty, onItemClickListener);
        fillIntervalFlow(theme, night, binding.intervalsItem.nightList, binding.intervalsItem.nightEmpty, onItemClickListener);
    }

    // With no booked session the time card is hidden and the tip block is pulled up by 10dp;
    // otherwise it is pulled up by 40dp in portrait and 10dp in landscape.
    public final void updateSelectedIntervalInfo(XuankeDetail.Theme origin) {
        if (origin.getSelectedInterval() == null) {
            binding.lectureTimeItem.getRoot().setVisibility(View.GONE);
            ViewUtils.setTopMargin(binding.selectTipItem.getRoot(), -DensityUtils.dpToPx(10));
            return;
        }
        LectureInterval interval = origin.getSelectedInterval();
        binding.lectureTimeItem.getRoot().setVisibility(View.VISIBLE);
        ViewUtils.setTopMargin(binding.selectTipItem.getRoot(), -DensityUtils.dpToPx(ScreenUtils.isLandscape() ? 10 : 40));
        String time = "上课时间："
                + TimeUtils2.formatDateShort(interval.getDayTime())
                + " "
                + TimeUtils2.formatHourMinute(interval.getStartTime())
                + "-"
                + TimeUtils2.formatHourMinute(interval.getEndTime());
        binding.lectureTimeItem.chosenTime.setText(time);
        binding.lectureTimeItem.changeThemeText.setVisibility(interval.isCanChange() ? View.VISIBLE : View.GONE);
        binding.lectureTimeItem.getRoot().setOnClickListener(v -> {
            // The card stays tappable when changes are used up, but then it only shows a toast.
            if (!interval.isCanChange()) {
                ToastUtils.showMessage("可修改次数已用完");
                return;
            }
            // Request code 2021 is the one onActivityResult matches to read the newly chosen
            // theme.
            Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                    .setUrl("/jingpinban/lessonArrangement/" + taskId)
                    .addParam("changingThemeId", origin.getReservationThemeId())
                    .setRequestCode(2021).build());
        });
    }

    public final void bindLessonBrief(ThemeSummary summary) {
        String text = "课程时长：" + TimeUtils2.formatDuration(summary.getLessonDuration());
        binding.selectTipItem.lectureDuration.setText(text);
        WebView webView = binding.selectTipItem.selectTipView;
        // Wraps the theme brief in a minimal HTML page with small text and images capped at the
        // view width.
        String text1 = "<html><header><meta http-equiv='Content-Type' content='text/html;charset=utf-8'>"
                + "<meta name='viewport' content='width=device-width, initial-scale=1.0'><style>"
                + "*{margin:0px; font-size: 12px; font-color:#B1B5B9; line-height=130%} "
                + "body{margin:0px; background:#FFFFFF; word-wrap:break-all;} "
                + "img{max-width:100%;}</style></header><body>" + summary.getThemeBrief()
                + "</body></html>";
        webView.loadDataWithBaseURL(null, text1, "text/html", "utf-8", null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
    }

    // Callback from the confirm dialog once a pick has been submitted.
    public final void onIntervalSubmitted(LectureInterval selectedInterval) {
        Intent intent = new Intent();
        // The submit applies to the pending theme when one was chosen, otherwise to the current
        // one.
        XuankeDetail.Theme toTheme = pendingTheme != null ? pendingTheme : currentTheme;
        toTheme.setSelectedInterval(selectedInterval);
        // Clearing drops the cached days along with their selected flags, so refresh refetches
        // them against the new booking.
        intervalsByDay.clear();
        IntervalResult result = new IntervalResult(
                originTheme.getReservationThemeId(),
                toTheme.getReservationThemeId(),
                selectedInterval
        );
        intent.putExtra("req_result_interval", JsonUtils2.toJson(result));
        // -1 is RESULT_OK; the extra carries the origin theme id, the target theme id and the
        // chosen session.
        setResult(-1, intent);
        currentTheme = toTheme;
        pendingTheme = null;
        // selectedDayTime is kept, so the reload stays on the same day.
        refresh();
    }

    // On a cached day the dialog is dismissed and the day shown at once. Otherwise the fetch shows
    // the loading dialog on subscribe, stores the reply, then calls this method again, which now
    // takes the cached branch.
    public final void loadIntervalsForDay(XuankeDetail.Theme theme, long dayTime) {
        if (intervalsByDay.containsKey(dayTime)) {
            selectedDayTime = dayTime;
            dialogManager.dismissDialog();
            showIntervals(theme, intervalsByDay.get(dayTime));
            return;
        }
        ThemeReservationApi.getInstance().getThemeIntervals(taskId, theme.getReservationThemeId(), dayTime)
                .subscribe(new BaseRspObserver<ThemeIntervals>(this) {
                    @Override
                    public void onRspData(@NonNull ThemeIntervals rsp) {
                        intervalsByDay.put(dayTime, rsp);
                        loadIntervalsForDay(theme, dayTime);
                    }

                    @Override
                    public void onErrorResult(int code, Throwable e) {
                        super.onErrorResult(code, e);
                        dialogManager.dismissDialog();
                        // On failure the day shows empty lists instead of stale ones.
                        showIntervals(theme, ThemeIntervals.EMPTY);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialogManager.showDialog(getSelf(), getString(R.string.loading));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the theme-change route opened with request code 2021.
        if (requestCode == 2021 && resultCode == RESULT_OK && data != null) {
            pendingTheme = JsonUtils2.fromJson(data.getStringExtra("req_result_to_theme"), XuankeDetail.Theme.class);
            // Resetting the day lets refresh pick the day of the new theme's booked session, or
            // its first available day.
            selectedDayTime = 0L;
            // Cached days belong to the previous theme, since keys ignore the theme.
            intervalsByDay.clear();
            refresh();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new binding and a full refresh let the landscape-dependent margin be recomputed;
        // cached days and their picks are kept.
        binding = JpbXuankeYuyueActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (originTheme == null) {
            ToastUtils.showMessageRes(R.string.illegal_call);
            finish();
            return;
        }
        binding = JpbXuankeYuyueActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentTheme = originTheme;
        refresh();
    }

    // Loads the summary for pendingTheme if set, else currentTheme; any error closes the screen.
    public final void refresh() {
        dialogManager.showDialog(this, getString(R.string.loading));
        XuankeDetail.Theme channel = pendingTheme != null ? pendingTheme : currentTheme;
        ThemeReservationApi.getInstance().getThemeSummary(taskId, channel.getReservationThemeId())
                .subscribe(new BaseRspObserver<ThemeSummary>(this) {
                    @Override
                    public void onErrorResult(int code, Throwable e) {
                        super.onErrorResult(code, e);
                        finish();
                    }

                    @Override
                    public void onRspData(@NonNull ThemeSummary summary) {
                        if (!CollectionUtils.isEmpty(summary.getIntervalDayTimes())) {
                            List<Long> intervalDayTimes = summary.getIntervalDayTimes();
                            // The summary's day list is sorted in place, and each entry is
                            // replaced by its DayTimeUtils.normalize value before it feeds the
                            // date strip, whose picks become request days and cache keys.
                            Collections.sort(intervalDayTimes);
                            for (int i = 0; i < intervalDayTimes.size(); i++) {
                                intervalDayTimes.set(i, DayTimeUtils.normalize(intervalDayTimes.get(i)));
                            }
                        }
                        // Only an unset day is filled in, so reloads after a submit or a rotation
                        // keep the day the user was on.
                        if (selectedDayTime == 0) {
                            selectedDayTime = channel.getSelectedInterval() != null
                                    ? channel.getSelectedInterval().getDayTime()
                                    : summary.getFirstAvailableDayTime();
                        }
                        bindTheme(channel, summary, selectedDayTime);
                    }
                });
    }
}
