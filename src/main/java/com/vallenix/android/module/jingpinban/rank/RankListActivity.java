/*
 * Screen of a lecture ranking that shows one day, or the last DAYS days as tabs. onCreate sets the
 * titles, shows the history entry only for rank type 0, and builds a list of day timestamps
 * anchored at dateTimestamp or the current time. A pager adapter then creates one RankListFragment
 * per day, passing on the lecture ids, rankId and rankType. The pager opens on the last day, and
 * the tab row is hidden in single-day mode.
 */
package com.vallenix.android.module.jingpinban.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Rankings of a 精品班 lecture (rankType 0 daily study report, 1 challenge, 2 study room, 3 drill
 * room). A single-day ranking shows one list; otherwise the last seven days are tabs, today last.
 */
@Route("/jingpinban/ranklist")
public class RankListActivity extends BaseActivity {
    /**
     * Number of days, and so of tabs, shown when the ranking is not a single day.
     */
    public static final int DAYS = 7;

    /**
     * Router-injected request parameters. They are already filled by the time onCreate runs.
     */
    @RequestParam
    public long userLectureId;
    @RequestParam
    public long lectureId;
    @RequestParam
    public long rankId;
    @RequestParam
    public boolean isSingleDay;
    @RequestParam
    public int rankType;
    @RequestParam
    public String name;
    @RequestParam
    public long dateTimestamp;

    @BindView(R.id.appbar_layout)
    public View header;
    @BindView(R.id.daily_report_header_title)
    public ImageView title;
    @BindView(R.id.daily_report_toolbar)
    public TitleBar titleBar;
    @BindView(R.id.daily_report_tab)
    public TabLayout tabLayout;
    @BindView(R.id.daily_report_list_container)
    public ViewPager viewPager;
    @BindView(R.id.daily_report_header_subtitle)
    public TextView subtitle;
    @BindView(R.id.daily_report_header_history)
    public View history;
    @BindView(R.id.daily_report_header_share)
    public View share;
    @BindView(R.id.daily_report_header_little_title)
    public TextView littleTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_daily_report_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no name, the title bar falls back to "排行榜" and the small title is left empty.
        titleBar.setTitle(name == null ? "排行榜" : name);
        littleTitle.setText(name == null ? "" : name);
        share.setVisibility(View.GONE);
        // Only the daily study report ranking has a history of past reports.
        history.setVisibility(rankType == 0 ? View.VISIBLE : View.GONE);
        // Opens the report history for this user lecture and lecture.
        history.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/jingpinban/dailyreport/history");
            builder.addParam("userLectureId", userLectureId);
            builder.addParam("lectureId", lectureId);
            Router.getInstance().open(this, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A non-positive dateTimestamp means the ranking is anchored at the current time.
        long today = dateTimestamp > 0 ? dateTimestamp : System.currentTimeMillis();
        List<Long> days = new ArrayList<>();
        if (isSingleDay) {
            days.add(today);
        } else {
            // Runs i from 6 down to 0, so days go oldest first and the anchor day is last. For
            // example, an anchor T gives T minus 6 days through T, in fixed 24-hour steps.
            for (int i = DAYS - 1; i >= 0; i--) {
                days.add(today - TimeUnit.DAYS.toMillis(i));
            }
        }
        // One formatter serves both the header subtitle and the tab titles.
        SimpleDateFormat format = new SimpleDateFormat("M月d日", Locale.CHINA);
        subtitle.setText(format.format(new Date(today)));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its own day timestamp together with the shared ids and rankType.
                return RankListFragment.newInstance(days.get(position), userLectureId, lectureId, rankId, rankType);
            }

            @Override
            public int getCount() {
                return days.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The last tab is labelled "今日". Every other tab shows its date, for example
                // "3月5日".
                return position == days.size() - 1 ? "今日" : format.format(new Date(days.get(position)));
            }
        });
        // Tabs are built from the adapter's page titles, so this must run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(isSingleDay ? View.GONE : View.VISIBLE);
        // Opens on the anchor day without a scroll animation. In single-day mode that is the only
        // page, index 0.
        viewPager.setCurrentItem(days.size() - 1, false);
    }
}
