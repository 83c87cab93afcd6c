/*
 * Shows one week's report as five vertically swiped pages. onCreate calls loadData, which either
 * uses a WeeklyReportItem already provided or, given a nonzero currentWeek, fetches the reports
 * for currentWeek and lastWeek and picks out the matching items. setupReport then builds the pager
 * and requests tips for the week; when that request succeeds or fails the pager is built again, so
 * tips reach pages first shown without them. currentPage, the page callback and the adapter's
 * click listener together let a tap advance to the next page.
 */
package com.vallenix.android.ti.weeklyreport.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;
import com.vallenix.android.ti.weeklyreport.ui.AnswerCountViewHolder;
import com.vallenix.android.ti.weeklyreport.ui.AnswerSpeedViewHolder;
import com.vallenix.android.ti.weeklyreport.ui.CorrectRateViewHolder;
import com.vallenix.android.ti.weeklyreport.ui.MemberWeeklyReportViewHolder;
import com.vallenix.android.ti.weeklyreport.ui.ProvinceRankViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.ListUtils;
import unnamed.RequestParams;
import unnamed.StatusBarUtils;
import unnamed.TipsTypeToken;
import unnamed.WeeklyReportApi;
import unnamed.WeeklyReportBinder;
import unnamed.WeeklyReportsTypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(priority = 1, value = {"/{tiCourse}/weekly/report"})
public class WeeklyReportActivity extends BaseActivity {
    @BindView(R.id.back_view)
    public ImageView backView;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    // Tracks the visible page. onPageSelected updates it on every swipe and the adapter's click
    // listener pre-increments it, so taps and swipes share one counter.
    public int currentPage = 0;
    @RequestParam
    public long currentWeek;
    @RequestParam
    public long lastWeek;
    @RequestParam
    public WeeklyReportItem weeklyReportItem;
    @RequestParam
    public WeeklyReportItem lastWeeklyReportItem;
    @PathVariable
    public String tiCourse;
    public WeeklyReportAdapter adapter;
    public List<String> tips;

    @Override
    public int getLayoutResId() {
        return R.layout.weekly_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    @Override
    public void initTitleBar() {
        // The status bar is made translucent with color 0, which as an ARGB int is fully
        // transparent, so the pages draw behind it.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
    }

    // Builds a fresh adapter from whatever weeklyReportItem, lastWeeklyReportItem and tips hold at
    // that moment and hands it to the pager. It runs once from setupReport and again when the tips
    // request ends.
    public final void initPager() {
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
            }
        });
        adapter = new WeeklyReportAdapter();
        // The click listener stores currentPage + 1 before scrolling to it, then reports the click
        // to the analytics tracker.
        adapter.setData(weeklyReportItem, lastWeeklyReportItem, tips, v -> {
            scrollToPage(++currentPage);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewPager.setAdapter(adapter);
    }

    public final void setupReport(WeeklyReportItem current, WeeklyReportItem last) {
        // A null current report cannot fill any page, so the screen is closed; a null last report
        // is passed on to the adapter as is.
        if (current == null) {
            showIllegalCallAndFinish();
            finish();
            return;
        }
        // The pager is shown at once without tips, then rebuilt by loadTips when the tips request
        // finishes.
        initPager();
        loadTips();
    }

    public final void loadTips() {
        // Requests the tip strings for weeklyReportItem's week, which setupReport has already
        // checked is non-null. Success and error both rebuild the pager on the main thread; the
        // error path keeps whatever tips were there before.
        BlockingApiClient.<List<String>>create(() -> BlockingApiClient.request(WeeklyReportApi.tipsUrl(tiCourse, weeklyReportItem.getWeek()), null, new TipsTypeToken(this).getType(), false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> tips) {
                        super.onNext(tips);
                        WeeklyReportActivity.this.tips = tips;
                        initPager();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        initPager();
                    }
                });
    }

    public final void scrollToPage(int page) {
        if (page >= 0 && page <= adapter.getItemCount()) {
            viewPager.setCurrentItem(page, true);
        }
    }

    public final void loadData() {
        // The back button is wired before any branch, so it works even while the report is
        // loading.
        backView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A report already provided is used directly, with no request.
        if (weeklyReportItem != null) {
            setupReport(weeklyReportItem, lastWeeklyReportItem);
            return;
        }
        // With no report and a currentWeek of zero there is nothing to fetch, so the call is
        // treated as illegal.
        if (currentWeek == 0) {
            showIllegalCallAndFinish();
            return;
        }
        dialogManager.showDialog(this, getString(R.string.loading));
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the loading dialog is dismissed.
        BlockingApiClient.<List<WeeklyReportItem>>create(() -> BlockingApiClient.request(WeeklyReportApi.reportsUrl(tiCourse, currentWeek, lastWeek), new RequestParams(), new WeeklyReportsTypeToken(this).getType(), false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<WeeklyReportItem>>() {
                    @Override
                    public void onData(List<WeeklyReportItem> data) {
                        dialogManager.dismissDialog();
                        // Null entries are skipped. An item whose week equals currentWeek becomes
                        // the current report, one equal to lastWeek becomes the previous one, and
                        // a later match overwrites an earlier one. If nothing matches currentWeek,
                        // weeklyReportItem stays null and setupReport closes the screen.
                        for (WeeklyReportItem item : data) {
                            if (item != null && item.getWeek() == currentWeek) {
                                weeklyReportItem = item;
                            }
                            if (item != null && item.getWeek() == lastWeek) {
                                lastWeeklyReportItem = item;
                            }
                        }
                        setupReport(weeklyReportItem, lastWeeklyReportItem);
                    }
                });
    }

    public static class WeeklyReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public WeeklyReportItem currentItem;
        public WeeklyReportItem lastItem;
        public List<String> tips;
        public View.OnClickListener clickListener;

        @Override
        public int getItemCount() {
            // The five fixed pages exist only once a current report is set; with none the pager is
            // empty.
            return currentItem != null ? 5 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives each of the five pages its own holder
            // class, created in onCreateViewHolder.
            return position;
        }

        public void setData(
                WeeklyReportItem weeklyReportItem,
                WeeklyReportItem lastItem,
                List<String> tips,
                View.OnClickListener clickListener
        ) {
            this.currentItem = weeklyReportItem;
            this.lastItem = lastItem;
            this.tips = tips;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 0 to 3 map to their own holders; every other type, which in practice is page
            // 4, gets AnswerSpeedViewHolder.
            switch (viewType) {
                case 0:
                    return new MemberWeeklyReportViewHolder(parent);
                case 1:
                    return new ProvinceRankViewHolder(parent);
                case 2:
                    return new AnswerCountViewHolder(parent);
                case 3:
                    return new CorrectRateViewHolder(parent);
                default:
                    return new AnswerSpeedViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders that do not implement WeeklyReportBinder are left unbound.
            if (holder instanceof WeeklyReportBinder) {
                // Tips are offset by one page: page 0 gets no tip, page 1 gets tips[0] and page 4
                // gets tips[3]. An empty list or an out-of-range index yields an empty string. The
                // last-page flag is true only for page 4.
                String tip = "";
                int tipsIndex = position - 1;
                if (!ListUtils.isEmpty(tips) && tipsIndex >= 0 && tipsIndex < tips.size()) {
                    tip = tips.get(tipsIndex);
                }
                ((WeeklyReportBinder) holder).bind(currentItem, lastItem, tip, clickListener, position == getItemCount() - 1);
            }
        }
    }
}
