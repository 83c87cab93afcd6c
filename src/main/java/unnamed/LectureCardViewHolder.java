/*
 * Drives a card that shows a horizontal strip of period tabs above a vertical list of episodes for
 * the selected period, or an empty view when there are no periods. bind stores the periods and
 * course configs, fills the tabs with each period's start time and picks the tab that matches the
 * current time. After short delays it scrolls to that tab and clicks its view. A tab tap records
 * the selection in the static selectedPosition and pushes that period's episodes into the episode
 * adapter, while the two header buttons send tracking events and open routes.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.home.setting.view.MyEpisodeTodayAdapter;
import com.vallenix.android.ke.data.ContentEpisode;
import com.vallenix.android.ke.data.ContentEpisodePeriod;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.data.PeriodEpisodesWrapper;
import com.vallenix.android.setting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LectureCardViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup titleContainer;
    public TextView allLectureButton;
    public TextView myLectureButton;
    public RecyclerView tabContainer;
    public RecyclerView episodeList;
    public EpisodeTabAdapter tabAdapter;
    /**
     * Static, so the selection is shared by every instance of this holder and outlives any single
     * bind.
     */
    public static int selectedPosition;
    public MyEpisodeTodayAdapter episodeAdapter;
    /**
     * Set only by saveWrapper, so it stays null until a bind with non-empty data, and the tab
     * click handler indexes into it.
     */
    public List<ContentEpisodePeriod> periods;
    public Map<Integer, LectureCourse> courseConfigs;
    public View emptyView;
    public LinearLayoutManager layoutManager;

    public LectureCardViewHolder(@NonNull ViewGroup parent,
                                 LifecycleOwner lifecycleOwner,
                                 @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // The stub is inflated first so that its content becomes part of itemView before the
        // findViewById calls below.
        ViewStub epViewStub = itemView.findViewById(R.id.card_my_episode_today);
        epViewStub.inflate();

        titleContainer = itemView.findViewById(R.id.title_container);
        allLectureButton = itemView.findViewById(R.id.all_lecture_btn);
        myLectureButton = itemView.findViewById(R.id.myLecture);
        tabContainer = itemView.findViewById(R.id.tab_container);
        episodeList = itemView.findViewById(R.id.episode_list);
        emptyView = itemView.findViewById(R.id.empty_episodes_container);
        //设置横向滚动的LayoutManager
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabContainer.setLayoutManager(layoutManager);
        // The snap helper settles the horizontal strip on the tab closest to the centre after a
        // fling.
        new LinearSnapHelper().attachToRecyclerView(tabContainer);
        //设置适配器
        tabAdapter = new EpisodeTabAdapter();
        tabAdapter.setOnTabClickListener(position -> {
            // 按相对上次选中项的方向多滚动一格
            int scrollPos = position;
            // Scrolls one tab past the tapped one in the direction of travel, but never past the
            // first or last index. With 10 tabs and selectedPosition 2, tapping 4 scrolls to 5 and
            // tapping 9 stays at 9; tapping 1 from 2 scrolls to 0.
            if (position > selectedPosition && position < tabAdapter.getItemCount() - 1) {
                scrollPos = position + 1;
            } else if (position < selectedPosition && position > 0) {
                scrollPos = position - 1;
            }
            tabContainer.scrollToPosition(scrollPos);
            // 记录选中项
            selectedPosition = position;
            // 更新下方课程列表
            refreshEpisodes(periods.get(position).getEpisodes());
        });

        tabContainer.setAdapter(tabAdapter);

        //创建竖向滚动课程列表的LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        episodeList.setLayoutManager(manager);

        new LinearSnapHelper().attachToRecyclerView(episodeList);

        //设置适配器
        episodeAdapter = new MyEpisodeTodayAdapter();
        episodeList.setAdapter(episodeAdapter);
        //绑定生命周期
        lifecycleOwner.getLifecycle().addObserver(episodeAdapter);
    }

    /**
     * Linear scan that returns true at the first episode whose play status equals status; an empty
     * list gives false.
     */
    public final boolean hasEpisodeWithStatus(List<ContentEpisode> episodes, int status) {
        for(ContentEpisode ce : episodes) {
            if (ce.getEpisode().getPlayStatus() == status) {
                return true;
            }
        }
        return false;
    }

    public void bind(@NonNull PeriodEpisodesWrapper data) {
        titleContainer.setVisibility(View.VISIBLE);
        // Listeners are set again on every bind so they capture the latest data. The tracking id
        // sent depends on whether that data had any periods.
        allLectureButton.setOnClickListener(v -> {
            if (CollectionUtils.isEmpty(data.getPeriodEpisodes())) {
                StatisticsLogger.trackWithId(40010503L);
            } else {
                StatisticsLogger.trackWithId(40010502L);
            }
            // reportExposure opens the lecture route for the current activity, so this click both
            // tracks and navigates.
            reportExposure();
            Analytics.getInstance().reportClick(allLectureButton, "myhome.lecture");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        myLectureButton.setOnClickListener(v -> {
            RouteLauncher.openEpisodeCalendar(v.getContext());
            StatisticsLogger.trackWithId(40011401L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // With no periods the method returns before saveWrapper, so periods and courseConfigs keep
        // the values from an earlier bind and the tabs are not updated.
        if (CollectionUtils.isEmpty(data.getPeriodEpisodes())) {
            StatisticsLogger.trackWithId(40010501L);
            tabContainer.setVisibility(View.GONE);
            episodeList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            StatisticsLogger.trackWithId(40010500L);
            tabContainer.setVisibility(View.VISIBLE);
            episodeList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        saveWrapper(data);

        //获取所有期的开始时间并更新 tabs
        List<Long> startTimes = new ArrayList<>();
        for (ContentEpisodePeriod period : data.getPeriodEpisodes()) {
            startTimes.add(period.getStartTime());
        }

        updateTabs(startTimes);

        // The search assumes the start times are in ascending order. If now is at or before the
        // first start the tab stays 0, and at or after the last start it is the last index.
        // Otherwise it finds the interval where start(i) < now <= start(i+1). With starts 100,
        // 200, 300 and now 250, i is 1: tab 1 is kept only if period 1 has an episode with status
        // 1 or 0 and period 2 has none with status 1, otherwise tab 2. If no interval matches, the
        // tab stays 0.
        int curPos = 0;
        // 当前时间
        long now = System.currentTimeMillis();
        if (now > startTimes.get(0)) {
            if (now >= startTimes.get(startTimes.size() - 1)) {
                curPos =  startTimes.size() - 1;
            } else {
                for (int i = 0; i < startTimes.size() - 1; i++) {
                    if (now > startTimes.get(i) && now <= startTimes.get(i + 1)) {
                        boolean cur = hasEpisodeWithStatus(data.getPeriodEpisodes().get(i).getEpisodes(), 1)
                                || hasEpisodeWithStatus(data.getPeriodEpisodes().get(i).getEpisodes(), 0);

                        boolean next = hasEpisodeWithStatus(data.getPeriodEpisodes().get(i + 1).getEpisodes(), 1);

                        if (cur && !next) {
                            curPos = i;
                        } else {
                            curPos = i + 1;
                        }
                        break;
                    }
                }
            }
        }

        // Both runnables are posted on the calling thread's looper. At 200 ms the strip scrolls to
        // the selected tab, and at 300 ms that tab's view is clicked if the layout manager
        // currently has it. Both read the static selectedPosition when they run, not when they
        // were posted.
        selectedPosition = curPos;
        new Handler().postDelayed(() -> tabContainer.scrollToPosition(selectedPosition), 200);
        new Handler().postDelayed(() ->  {
            View view = layoutManager.findViewByPosition(selectedPosition);
            if (view != null) {
                view.performClick();
            }
        }, 300);
    }

    /**
     * Uses the courseConfigs saved by saveWrapper, so bind must have stored data before a tab tap
     * reaches this.
     */
    public final void refreshEpisodes(List<ContentEpisode> episodes) {
        episodeAdapter.setEpisodes(episodes, courseConfigs);
        episodeAdapter.notifyDataSetChanged();
    }

    public final void saveWrapper(PeriodEpisodesWrapper periodEpisodesWrapper) {
        periods = periodEpisodesWrapper.getPeriodEpisodes();
        courseConfigs = periodEpisodesWrapper.getCourseConfigs();
    }

    public final void updateTabs(List<Long> startTimes) {
        tabAdapter.setStartTimes(startTimes);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the mine-lecture route from whatever activity AppContextHolder reports as current,
     * passing CourseSetManager's prefix.
     */
    public final void reportExposure() {
        Activity activity = AppContextHolder.get().getCurrentActivity();
        RouteLauncher.openMineLecture(activity, CourseSetManager.getInstance().getPrefix());
    }
}
