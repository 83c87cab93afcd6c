/*
 * Shows reservations for one user lesson as a row of date tabs over a pager, with one page per day
 * entry. onCreate shows a loading dialog, fetches the reservation detail, and then uses its
 * startTime and days to fetch the day list. When both arrive, the dialog closes and setupViewPager
 * builds the tabs and pages. An error also closes the dialog. Each tab has a custom view:
 * setTabTexts fills its week and date labels, and highlightTab recolours them when a tab is
 * selected. Both methods index the times list by tab position.
 */
package com.vallenix.android.gwy.mkjxk.reservation;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.ReservationDetail;
import com.vallenix.android.gwy.mkjxk.data.ReservationTime;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.ReservationService;

@Route("/mkds/userJamAnalysisLesson/reservation/{userLessonId}")
public class JamReservationActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Route path segment, used for both API calls and passed to every page fragment.
     */
    @PathVariable
    public int userLessonId;

    @Override
    public int getLayoutResId() {
        return R.layout.mkds_jam_reservation_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog stays up until the observer's data or error callback dismisses it.
        getDialogManager().showDialog(this, "");
        // The second request needs the detail's startTime and days, so it runs inside flatMap
        // after the first one completes.
        ReservationService.api().getReservationDetail(userLessonId).flatMap(reservationDetailBaseRsp -> {
            ReservationDetail detail = reservationDetailBaseRsp.getData();
            // Pairs the detail with the day list so onData receives both in one value.
            return ReservationService.api().getReservationTimes(userLessonId, detail.startTime, detail.days).map(listBaseRsp -> new Pair<>(detail, listBaseRsp.getData()));
        }).subscribe(new ApiObserverNew<Pair<ReservationDetail, List<ReservationTime>>>(this) {
            @Override
            public void handleError(Throwable e) {
                // Calls the base handler first, then closes the loading dialog.
                super.handleError(e);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(Pair<ReservationDetail, List<ReservationTime>> data) {
                getDialogManager().dismissDialog();
                setupViewPager(data.first, data.second);
            }
        });
    }

    public final void setupViewPager(ReservationDetail detail, List<ReservationTime> times) {
        // Tabs built by this creator get the custom week, date and divider layout, and a TabView
        // that recolours the row when the tab is selected.
        tabLayout.setTabCreator(new TabLayout.TabCreator() {
            @Override
            public TabLayout.TabView createTabView(TabLayout.Tab tab) {
                tab.setCustomView(getLayoutInflater().inflate(R.layout.mkds_jam_reservation_tab_item, null));
                return tabLayout.new TabView(JamReservationActivity.this) {
                    @Override
                    public void setSelected(boolean selected) {
                        super.setSelected(selected);
                        // Tabs with a negative position are skipped. Only selection triggers a
                        // recolour, and deselection does not.
                        if (tab.getPosition() >= 0 && selected) {
                            highlightTab(tab.getPosition(), times);
                        }
                    }
                };
            }
        });

        viewPager.setAdapter(new ReservationPagerAdapter(userLessonId, detail, times));
        // setTabTexts and highlightTab index times by tab index, so the tab count must not exceed
        // times.size().
        tabLayout.setupWithViewPager(viewPager);

        // Runs after the pager is attached, because it fills the custom views of the tabs.
        setTabTexts(times);
    }

    /**
     * Creates one JamReservationFragment per day entry. Each gets the lesson, the shared detail
     * and that day's time.
     */
    public class ReservationPagerAdapter extends BaseFragmentPagerAdapter {
        public int lessonId;
        public ReservationDetail detail;
        public List<ReservationTime> times;

        public ReservationPagerAdapter(int lessonId, ReservationDetail detail, List<ReservationTime> times) {
            super(getSupportFragmentManager());
            this.lessonId = lessonId;
            this.detail = detail;
            this.times = times;
        }

        @Override
        public int getCount() {
            // An empty day list gives a pager with no pages.
            return times.size();
        }

        @Override
        public Fragment getItem(int position) {
            return JamReservationFragment.createInstance(lessonId, detail, times.get(position));
        }
    }

    /**
     * The selected tab's week and date labels get one colour. On the other tabs, the date label
     * gets a second colour, and the week label's colour depends on whether reservationDailyStatus
     * is 2. Example: with three tabs and position 1, tab 1 is highlighted and tabs 0 and 2 take
     * the unselected colours.
     */
    public final void highlightTab(int position, List<ReservationTime> times) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            TextView weekView = customView.findViewById(R.id.week);
            TextView dateView = customView.findViewById(R.id.date);
            ReservationTime time = times.get(i);
            if (position == i) {
                weekView.setTextColor(getResources().getColor(R.color.mkds_color_3c7cfc));
                dateView.setTextColor(getResources().getColor(R.color.mkds_color_3c7cfc));
            } else {
                if (time.reservationDailyStatus == 2) {
                    weekView.setTextColor(getResources().getColor(R.color.mkds_color_3c464f));
                } else {
                    weekView.setTextColor(getResources().getColor(R.color.mkds_color_b1b5b9));
                }
                dateView.setTextColor(getResources().getColor(R.color.mkds_color_b1b5b9));
            }
        }
    }

    public final void setTabTexts(List<ReservationTime> times) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            TextView weekView = customView.findViewById(R.id.week);
            TextView dateView = customView.findViewById(R.id.date);
            View dividerView = customView.findViewById(R.id.divider);
            ReservationTime time = times.get(i);
            // The weekday name follows the default locale. In Chinese, "星期一" becomes "周一" after
            // the replace. Names without that prefix are left as they are.
            SimpleDateFormat weekDateFormat = new SimpleDateFormat("EEEE");
            weekView.setText(weekDateFormat.format(time.dayTime).replace("星期", "周"));
            // Example: a day on 5 March is formatted as 03/05.
            SimpleDateFormat dateDateFormat = new SimpleDateFormat("MM/dd");
            dateView.setText(dateDateFormat.format(time.dayTime));
            // Only the last tab hides its divider, so dividers appear only between tabs.
            if (i == tabLayout.getTabCount() - 1) {
                dividerView.setVisibility(View.GONE);
            }
        }

    }
}
