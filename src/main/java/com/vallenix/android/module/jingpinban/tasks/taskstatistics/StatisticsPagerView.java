/*
 * Builds a statistics screen from a TaskStatistics: the data becomes a list of FragmentUIData
 * pages, which a StatisticsPagerAdapter shows in the view pager. setStatistics is the entry point.
 * buildFragmentDataList decides how many pages there are, and buildFragmentData fills each page's
 * summary rows, chart labels, chart title and daily points according to the task type. The
 * createItem helpers choose each row's icon by its index. After the adapter is set, the tab layout
 * is linked to the pager and the filter view receives the product id, the listener and the task
 * name.
 */
package com.vallenix.android.module.jingpinban.tasks.taskstatistics;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.filter.TaskFilterView;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.TimeUtils2;
import unnamed.ContextUtils;
import unnamed.DateFormatUtils;
import unnamed.DensityUtils;
import unnamed.ViewContextUtils;
import androidx.fragment.app.FragmentPagerAdapter;

public class StatisticsPagerView extends LinearLayout {
    /**
     * Both fields are filled by ButterKnife.bind in the constructor and stay null before that
     * call.
     */
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.task_filter_view)
    public TaskFilterView taskFilterView;

    public StatisticsPagerView(Context context) {
        this(context, null);
    }

    public StatisticsPagerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticsPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before ButterKnife.bind, because the binding looks up view_pager
        // and task_filter_view among the children inflated here, with this view as their root.
        LayoutInflater.from(context).inflate(R.layout.jpb_detail_statiscs_tiku_pager_item, this);
        ButterKnife.bind(this);
    }

    public void setStatistics(TaskStatistics taskStatistics, TabLayout tabLayout, long productId, TaskFilterView.OnFilterChangedListener listener) {
        // The activity is cast to FbActivity, so a host activity of any other class throws a
        // ClassCastException here.
        FragmentActivity activity = (FbActivity) ContextUtils.getActivity(getContext());
        // An invalid context ends the call early, which leaves the pager, the tabs and the filter
        // untouched.
        if (!ViewContextUtils.isContextValid(activity)) {
            return;
        }
        // A new adapter is built on every call; its fresh id base keeps fragments cached under the
        // previous adapter from being reused.
        viewPager.setAdapter(new StatisticsPagerAdapter(activity.getSupportFragmentManager(), buildFragmentDataList(taskStatistics, productId)));
        // Only type 3, which can show two subject pages, gets a visible tab indicator; every other
        // type gets height 0.
        if (taskStatistics.getTaskType() != 3) {
            tabLayout.setSelectedTabIndicatorHeight(0);
        } else {
            //模考高度为3
            tabLayout.setSelectedTabIndicatorHeight(DensityUtils.dp2px(3.0F));
        }
        // The link runs on the tab layout's message queue after this method returns, and by then
        // the adapter is attached, so the tabs can read the page titles.
        tabLayout.post(() -> {
            tabLayout.setupWithViewPager(viewPager);
        });
        // The listener receives filter changes; the name comes from the top-level task data, not
        // from any subject page.
        taskFilterView.setFilterParams(productId, listener,taskStatistics.getTaskData().getName());
    }

    /**
     * Delegates with an empty description, so the row gets the same icon choice as one built with
     * a description.
     */
    public final StatisticsFragment.ItemData createItem(int index, String name, String num) {
        return createItemWithDesc(index, name, num, "");
    }

    public final StatisticsFragment.ItemData createItemWithDesc(int index, String name, String num, String desc) {
        int icon;
        // Index 0 gets the first icon and index 1 the second; any other index, including a
        // negative one, falls to the third.
        switch (index) {
            case 0:
                icon = R.drawable.jpb_detail_statistics_icon_first;
                break;
            case 1:
                icon = R.drawable.jpb_detail_statistics_icon_second;
                break;
            default:
                icon = R.drawable.jpb_detail_statistics_icon_third;
                break;
        }
        return new StatisticsFragment.ItemData(icon, name, num, desc);
    }

    public final StatisticsFragment.FragmentUIData buildFragmentData(TaskStatistics.StatisticsData taskData, String title, long productId) {
        // An empty or null title falls back to the data's own name. Types 1, 101, 4, 8, 12 and 13
        // overwrite it below, so it survives only for types 3 and 2 and for unmatched types.
        String fragmentTitle = TextUtils.isEmpty(title) ? taskData.getName() : title;
        List<StatisticsFragment.ItemData> items = new ArrayList<>();
        List<String> chartLabel = new ArrayList<>();
        List<StatisticsFragment.DailyStat> stats = new ArrayList<>();

        String chartTitle = "";
        // The switch reads the sub-data's own type, and each case casts to the matching subclass,
        // so a type whose object is of another class throws a ClassCastException. An unmatched
        // type yields a page with no rows, no labels, no points and an empty chart title.
        switch (taskData.getTaskType()) {
            case 3:
                TaskStatistics.JamSubData jamData = (TaskStatistics.JamSubData) taskData;
                items.add(createFinishCountItem(taskData));
                items.add(createItem(1, "最高分", String.valueOf(jamData.getHighestScore())));
                items.add(createItem(2, "模考解析课次数", String.valueOf(jamData.getJamEpisodeCount())));
                chartLabel = Arrays.asList(new String[]{"100", "60", "20"});
                //统计数据
                for (TaskStatistics.DailyRatioStat dailyStat : jamData.getDailyStats()) {
                    // The ratio is the bar height, and the text is the ratio times 100 truncated,
                    // so 0.879 gives "87".
                    StatisticsFragment.DailyStat stat = new StatisticsFragment.DailyStat(dailyStat.getDayTime(), dailyStat.getScoreRatio(), String.valueOf((int) (dailyStat.getScoreRatio() * 100)));
                    stats.add(stat);
                }
                chartTitle = "模考成绩统计图";
                break;
            case 101:
            case 1:
                //名师直播课
                TaskStatistics.EpisodeData episodeData = (TaskStatistics.EpisodeData) taskData;
                items.add(createFinishCountItem(taskData));
                items.add(createItem(1, "听课时长", TimeUtils2.formatDuration(episodeData.getEpisodeListenTime())));
                items.add(createItem(2, "参加直播次数", String.valueOf(episodeData.getLiveCount())));
                chartLabel = Arrays.asList(new String[]{"5h", "3h", "1h"});
                for (TaskStatistics.DailyTimeStat dailyStat : episodeData.getDailyStats()) {
                    // The height is a fraction of five hours, matching the top label "5h". For
                    // example, 9,000,000 ms (2.5 h) divided by 18,000,000 gives 0.5; more than
                    // five hours gives a value above 1.
                    StatisticsFragment.DailyStat stat = new StatisticsFragment.DailyStat(dailyStat.getDayTime(), dailyStat.getStudyTime() / (60f * 60 * 5 * 1000), TimeUtils2.formatDuration(dailyStat.getStudyTime()));
                    stats.add(stat);
                }
                fragmentTitle = "名师直播课";
                chartTitle = "听课时长统计图";
                break;

            case 4:
                TaskStatistics.ShuatibanData shuatibanData = (TaskStatistics.ShuatibanData) taskData;
                items.add(createFinishCountItem(taskData));
                items.add(createItem(1, "学习时长", TimeUtils2.formatDuration(shuatibanData.getEpisodeListenTime())));
                // The cast to int truncates, so 0.856 becomes "85%".
                items.add(createItem(2, "最高正确率", (int) (shuatibanData.getHighestCorrectRatio() * 100) + "%"));
                chartLabel = Arrays.asList(new String[]{"100%", "60%", "20%"});
                //统计数据
                for (TaskStatistics.CorrectRatio ratio : shuatibanData.getLiveExerciseStats()) {
                    StatisticsFragment.DailyStat stat = new StatisticsFragment.DailyStat(ratio.getDayTime(), ratio.getCorrectRatio(), (int) (ratio.getCorrectRatio() * 100) + "%");
                    stats.add(stat);
                }
                fragmentTitle = "精品专项突破";
                chartTitle = "正确率统计图";
                break;
            case 2:
                TaskStatistics.StudyRoomData studyRoomData = (TaskStatistics.StudyRoomData) taskData;
                items.add(createFinishCountItem(taskData));
                items.add(createItem(1, "学习时长", TimeUtils2.formatDuration(studyRoomData.getStudyTime())));
                items.add(createItem(2, "学霸称号", String.valueOf(studyRoomData.getBestCount())));
                chartLabel = Arrays.asList(new String[]{"100%", "60%", "20%"});
                //统计数据
                for (TaskStatistics.DailyRatioStat dailyStat : studyRoomData.getDailyStats()) {
                    // Here the displayed text is the server's percentRatio string as given, while
                    // scoreRatio sets the height.
                    StatisticsFragment.DailyStat stat = new StatisticsFragment.DailyStat(dailyStat.getDayTime(), dailyStat.getScoreRatio(), dailyStat.getPercentRatio());
                    stats.add(stat);
                }
                chartTitle = "正确率统计图";
                break;
            case 8:
                TaskStatistics.ManualReview manualReview = (TaskStatistics.ManualReview) taskData;
                items.add(createFinishCountItem(taskData));
                items.add(createItem(1, "学习时长", TimeUtils2.formatDuration(manualReview.getEpisodeListenTime())));
                // Unlike types 4, 12 and 13, the highest ratio is shown as the string it arrives
                // as, with no multiplying.
                items.add(createItem(2, "最高得分率", manualReview.getHighestPercentRatio()));
                chartLabel = Arrays.asList(new String[]{"100%", "60%", "20%"});
                for (TaskStatistics.DailyRatioStat dailyStat : manualReview.getDailyStats()) {
                    StatisticsFragment.DailyStat stat = new StatisticsFragment.DailyStat(dailyStat.getDayTime(), dailyStat.getScoreRatio(), dailyStat.getPercentRatio());
                    stats.add(stat);
                }
                fragmentTitle = "精品人工批改";
                chartTitle = "历史得分率";
                break;
            case 12:
                TaskStatistics.ChallengeStatistic challengeStatistic = (TaskStatistics.ChallengeStatistic) taskData;
                items.add(createFinishCountItem(taskData));
                items.add(createItem(1, "上榜次数", String.valueOf(challengeStatistic.getWinningCount())));
                items.add(createItem(2, "最高正确率", (int) (challengeStatistic.getHighestScoreRatio() * 100) + "%"));
                chartLabel = Arrays.asList(new String[]{"100%", "60%", "20%"});
                //统计数据
                for (TaskStatistics.DailyRatioStat dailyStat : challengeStatistic.getDailyStats()) {
                    StatisticsFragment.DailyStat stat = new StatisticsFragment.DailyStat(dailyStat.getDayTime(), dailyStat.getScoreRatio(), dailyStat.getPercentRatio());
                    stats.add(stat);
                }
                fragmentTitle = "精品挑战";
                chartTitle = "历史得分率";
                break;
            case 13:
                TaskStatistics.TrainingStatistic trainingStatistic = (TaskStatistics.TrainingStatistic) taskData;
                items.add(createFinishCountItem(taskData));
                // The milliseconds are divided as longs, which drops the remainder, so 90,500 ms
                // is formatted as 90 seconds.
                items.add(createItem(1, "学习时长", DateFormatUtils.formatDurationSeconds(trainingStatistic.getStudyTime() / 1000)));
                items.add(createItem(2, "最高得分率", (int) (trainingStatistic.getHighestScoreRatio() * 100) + "%"));
                chartLabel = Arrays.asList(new String[]{"100%", "60%", "20%"});
                //统计数据
                for (TaskStatistics.DailyRatioStat dailyStat : trainingStatistic.getDailyStats()) {
                    StatisticsFragment.DailyStat stat = new StatisticsFragment.DailyStat(dailyStat.getDayTime(), dailyStat.getScoreRatio(), dailyStat.getPercentRatio());
                    stats.add(stat);
                }
                fragmentTitle = "精品训练";
                chartTitle = "得分率统计图";
                break;
            default:
        }

        return new StatisticsFragment.FragmentUIData(taskData, productId, fragmentTitle, items, chartLabel, chartTitle, stats);
    }

    /**
     * A type other than 3 always gives exactly one page. Type 3 gives one page per non-null
     * subject stat, so it can give zero, one or two pages; with zero, getCount is 0 and the pager
     * stays empty.
     */
    public final List<StatisticsFragment.FragmentUIData> buildFragmentDataList(TaskStatistics taskStatistics, long productId) {
        List<StatisticsFragment.FragmentUIData> fragments = new ArrayList<>();
        String title = "";
        //模考是需要区分科目
        if (taskStatistics.getTaskType() != 3) {
            fragments.add(buildFragmentData(taskStatistics.getTaskData(), title, productId));
        } else {
            TaskStatistics.JamAllData jamAllData = (TaskStatistics.JamAllData) taskStatistics.getTaskData();
            if (jamAllData.getXingceStat() != null) {
                // The tab title is the subject's course name when there is a course; otherwise a
                // fixed label is used. The same rule applies to the second subject below.
                title = jamAllData.getXingceStat().getTikuCourse() != null ? jamAllData.getXingceStat().getTikuCourse().name : "行测";
                fragments.add(buildFragmentData(jamAllData.getXingceStat(), title, productId));
            }

            if (jamAllData.getShenlunStat() != null) {
                title = jamAllData.getShenlunStat().getTikuCourse() != null ? jamAllData.getShenlunStat().getTikuCourse().name : "申论";
                fragments.add(buildFragmentData(jamAllData.getShenlunStat(), title, productId));
            }
        }

        return fragments;
    }

    public final StatisticsFragment.ItemData createFinishCountItem(TaskStatistics.StatisticsData statisticsData) {
        // The row always takes index 0, so it gets the first icon. Its value reads finished over
        // total, so 3 finished out of 10 shows "3/10", and the service explanation becomes the
        // row's description.
        return createItemWithDesc(0, getContext().getString(R.string.jpb_title_finish_count), statisticsData.getFinishCount() + "/" + statisticsData.getTotalCount(), statisticsData.getServiceExplanation());
    }

    /**
     * The argument is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setTaskFilterVisible(int taskFilterVisible) {
        taskFilterView.setVisibility(taskFilterVisible);
    }

    public static class StatisticsPagerAdapter extends FragmentPagerAdapter {
        /**
         * The counter is shared by all adapters and grows by one per construction; it is not
         * synchronized.
         */
        private static long sGeneration;
        private final long itemIdBase;
        public List<StatisticsFragment.FragmentUIData> fragmentDataList;

        public StatisticsPagerAdapter(FragmentManager fm, List<StatisticsFragment.FragmentUIData> fragmentDataList) {
            super(fm);
            this.fragmentDataList = fragmentDataList;
            // The generation is shifted into the upper 32 bits, which gives each adapter its own
            // id range. The first adapter's ids start at 4,294,967,296 and the second's at
            // 8,589,934,592. FragmentPagerAdapter tags fragments by item id, so this keeps a new
            // adapter from picking up fragments left by the previous one.
            this.itemIdBase = (++sGeneration) << 32;
        }

        @Override
        public long getItemId(int position) {
            // Position fills the low bits, so ids stay distinct as long as a page count is far
            // below 2^32.
            return itemIdBase + position;
        }

        @Override
        public int getCount() {
            return fragmentDataList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentDataList.get(position).getFragmentTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made only when the FragmentManager has none under this position's
            // id.
            return StatisticsFragment.newInstance(fragmentDataList.get(position));
        }
    }
}
