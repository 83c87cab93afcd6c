/*
 * Shows a paged list of weekly reports for the course named in the route arguments, and opens the
 * detail page for a tapped report. The adapter is built in the constructor. createView inflates
 * the list layout through it and wires the title bar. onActivityCreated injects tiCourse, creates
 * the WeeklyReportPager and starts the first load. On a tap, the next list item is sent along as
 * last week's report only when its week equals the date seven days earlier, which
 * computePreviousWeek derives from the 8-digit yyyyMMdd number.
 */
package com.vallenix.android.ti.weeklyreport.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Calendar;
import java.util.Locale;

import unnamed.ArrayListAdapter;
import unnamed.DensityUtils;
import unnamed.HostUrls;
import unnamed.LoadMoreAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.WeeklyReportPager;

public class WeeklyReportsFragment extends FbFragment {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    /**
     * Created in the constructor, so it exists before either createView or onActivityCreated uses
     * it; init later attaches the pager and the load-more adapter.
     */
    public ArrayListAdapter<WeeklyReportItem, Integer, WeeklyReportViewHolder> adapter;
    @PathVariable
    public String tiCourse;
    /**
     * Computed once when the class is initialized, so the host that HostUrls.getDepotHost()
     * returns at that moment is kept from then on.
     */
    public static final String weeklyReportUrl = HostUrls.getDepotHost() + "/vallenix-qa-weekly/index.html";

    public WeeklyReportsFragment() {
        adapter = new ArrayListAdapter<WeeklyReportItem,Integer,WeeklyReportViewHolder>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the pager is built below, because WeeklyReportPager takes tiCourse,
        // which stays null until injection.
        Router.getInstance().inject(getArguments(), this);

        // With clipping turned off, the 15dp top padding leaves a gap above the first row, but
        // rows still draw into that gap while scrolling.
        recyclerView.setPadding(0, DensityUtils.dp2px(15),0, 0);
        recyclerView.setClipToPadding(false);

        WeeklyReportPager dataSource = new WeeklyReportPager(tiCourse);
        LoadMoreAdapter<WeeklyReportItem, WeeklyReportViewHolder> loadMoreAdapter = createAdapter(dataSource);
        adapter.init(this, dataSource, loadMoreAdapter, false);
        // Called after init, so the adapter already holds the pager when the first load starts.
        adapter.refresh();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = adapter.inflate(inflater, container, R.layout.weekly_report_list_fragment);
        TitleBar titleBar = contentView.findViewById(R.id.title_bar);
        titleBar.setListener(new TitleBar.TitleBarListener() {

            @Override
            public boolean onBackClick() {
                // getActivity() returns null once the fragment is detached, so finish is skipped
                // in that case; true is returned either way.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            }

            @Override
            public void onRightClick() {
                // Opens the in-app browser route with a fixed title and the weekly page URL, then
                // logs a statistics event.
                Router.getInstance().open(getContext(), new RouteRequest.RouteRequestBuilder().path("/browser")
                        .param("title", "常见问题")
                        .param("url", getWeeklyReportUrl()).build());
                StatisticsLogger.trackWithId(10012801L);
            }

        });
        return contentView;
    }

    public static String getWeeklyReportUrl() {
        return weeklyReportUrl;
    }

    @NonNull
    public final LoadMoreAdapter<WeeklyReportItem, WeeklyReportViewHolder> createAdapter(WeeklyReportPager dataSource) {
        // Each further page is fetched by calling the pager's loadMore.
        return new LoadMoreAdapter<WeeklyReportItem, WeeklyReportViewHolder>(dataSource::loadMore) {
            @Override
            public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int position, LoadState status) {
                super.bindLoadMoreView(holder, position, status);
                // After the base binding, the footer row's height is set to 0, so the load-more
                // row takes no space whatever LoadState it shows; a row without layout params is
                // left as bound.
                if (holder.itemView.getLayoutParams() != null) {
                    holder.itemView.getLayoutParams().height = 0;
                    holder.itemView.setLayoutParams(holder.itemView.getLayoutParams());
                }
            }

            @Override
            public void bindItemView(@NonNull WeeklyReportViewHolder holder, int position) {
                holder.bind(getItem(position));
                holder.itemView.setOnClickListener(((view) -> {
                    // position is captured when the row is bound, and the item is looked up again
                    // from that position at click time.
                    WeeklyReportItem item = getItem(position);
                    WeeklyReportItem lastItem = null;
                    boolean hasLastItem = false;
                    int nextItemIndex = position + 1;
                    // The next index must be below getItemCount() - 1, so neither the last counted
                    // position nor anything past it is read as the previous report.
                    if (nextItemIndex < getItemCount() - 1) {
                        // 构造上周的报告传入
                        lastItem = getItem(nextItemIndex);
                        // Only a strictly consecutive week counts: for week 20180307 the previous
                        // week is 20180228, so a next item with 20180228 is passed on and one with
                        // 20180221 is not.
                        hasLastItem = lastItem.getWeek() == getPreviousWeek(item.getWeek());
                    }

                    // The route path comes from the course, e.g. tiCourse "x" gives
                    // "/x/weekly/report"; the tapped item is always a parameter, and last week's
                    // item only when hasLastItem is true.
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder().path(String.format(Locale.CHINESE, "/%s/weekly/report", getTiCourse(WeeklyReportsFragment.this)));
                    builder.param("weeklyReportItem", item);
                    if (hasLastItem) {
                        builder.param("lastWeeklyReportItem", lastItem);
                    }
                    Router.getInstance().open(getActivity(), builder.build());
                    StatisticsLogger.trackWithId(10012802L);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }));
            }

            @Override
            public WeeklyReportViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekly_report_item, parent, false);
                return new WeeklyReportViewHolder(view);
            }
        };
    }

    /**
     * Static accessor that the click lambda uses to read tiCourse from the enclosing fragment.
     */
    public static String getTiCourse(WeeklyReportsFragment weeklyReportsFragment) {
        return weeklyReportsFragment.tiCourse;
    }

    /**
     * 通过本周, 计算上周
     */
    public static int getPreviousWeek(int thisWeek) {
        return computePreviousWeek(thisWeek);
    }

    /**
     * 获取上星期， 返回上星期的8位日期数字, 比如上星期是2018年3月7日,
     * 返回20180307
     */
    public static int computePreviousWeek(int today) {
        // Calendar 中的月是从0开始,所以需要将月份减一, 0代表一月
        Calendar cal = Calendar.getInstance();
        // Splits the 8-digit date: for 20180307, y = 2018, m = 307 / 100 = 3 and d = 7.
        int y = today / 10000;
        int m = (today - y * 10000) / 100; // 得到是月
        int d = today % 100;
        // Only year, month and day are set; the time of day from getInstance() is kept and does
        // not change the resulting date.
        cal.set(y, m - 1, d);
        // Adding -7 days lets Calendar roll across month and year ends: 2018-03-07 becomes
        // 2018-02-28, and 2018-01-03 becomes 2017-12-27.
        cal.add(Calendar.DATE, -7);
        int backYear = cal.get(Calendar.YEAR);
        int backMonth = (cal.get(Calendar.MONTH) + 1);
        int backDate = cal.get(Calendar.DATE);
        // Reassembles yyyyMMdd: year 2018, month 2 (MONTH 1 plus one) and day 28 give 20180228.
        return backYear * 10000 + backMonth * 100 + backDate;
    }
}
