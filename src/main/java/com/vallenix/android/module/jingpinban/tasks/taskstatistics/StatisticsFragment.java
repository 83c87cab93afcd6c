/*
 * Renders one statistics panel: a three-column grid of figures, three score-scale labels and a
 * horizontal daily score chart, all built from a FragmentUIData passed in the arguments Bundle.
 * newInstance stores that object under "ui_data", and onActivityCreated reads it back, builds the
 * views and logs a page view. The chart is set up only once the list has a nonzero width, because
 * the number of bars that fit decides whether the chart scrolls. Visible bars are refreshed after
 * that layout and again on every onResume. When there is no data, the panel is hidden and a
 * network-error toast is shown.
 */
package com.vallenix.android.module.jingpinban.tasks.taskstatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.List;

import unnamed.DateFormatUtils;
import unnamed.DensityUtils;
import unnamed.NameCache;
import unnamed.ScoreChartAdapter;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

public class StatisticsFragment extends FbFragment {

    public FragmentUIData fragmentData;
    public ScoreChartAdapter scoreAdapter;

    @BindView(R.id.container)
    public View container;

    @BindView(R.id.item_list)
    public RecyclerView itemList;

    @BindView(R.id.score_chart_title)
    public TextView chartTitle;

    @BindView(R.id.max_score)
    public TextView scoreMax;

    @BindView(R.id.middle_score)
    public TextView scoreMiddle;

    @BindView(R.id.min_score)
    public TextView scoreMin;

    @BindView(R.id.score_list)
    public RecyclerView scoreListView;


    /**
     * One figure in the grid: an icon resource, a title, a value that is formatted before display,
     * and an optional tip that makes the finish-count cell tappable.
     */
    public static class ItemData implements Serializable {
        public int icon;
        public String title;
        public String value;
        public String countTip;

        public ItemData(int icon, String title, String value, String countTip) {
            this.icon = icon;
            this.title = title;
            this.value = value;
            this.countTip = countTip;
        }
    }

    /**
     * 练习统计面板入参: 用于构建练习统计面板
     */
    public static class FragmentUIData implements Serializable {

        /**
         * This object travels in the arguments Bundle, so ItemData and DailyStat implement
         * Serializable as well. data supplies the task type and name used for logging.
         */
        public final TaskStatistics.StatisticsData data;
        public final long lectureId;
        public String fragmentTitle;
        public List<ItemData> itemDataList;
        public List<String> scoreSign;
        public String chartTitle;
        public List<DailyStat> chartStats;

        public FragmentUIData(TaskStatistics.StatisticsData data, long lectureId, String fragmentTitle,
                              List<ItemData> itemDataList, List<String> scoreSign, String chartTitle, List<DailyStat> chartStats) {
            this.data = data;
            this.lectureId = lectureId;
            this.fragmentTitle = fragmentTitle;
            this.itemDataList = itemDataList;
            this.scoreSign = scoreSign;
            this.chartTitle = chartTitle;
            this.chartStats = chartStats;
        }

        public String getFragmentTitle() {
            return fragmentTitle;
        }
    }

    public static StatisticsFragment newInstance(FragmentUIData fragmentUIDataList) {
        Bundle args = new Bundle();
        args.putSerializable("ui_data", fragmentUIDataList);
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public final void initViews() {
        // With no arguments, or no "ui_data" entry, fragmentData is null; the panel is then hidden
        // and nothing else is built.
        if (fragmentData == null) {
            showNetworkError();
            return;
        }
        itemList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        itemList.setAdapter(new ItemAdapter(fragmentData.itemDataList));

        chartTitle.setText(fragmentData.chartTitle);

        // Needs at least three entries, read as the max, middle and min labels in that order; with
        // fewer entries, all three labels are left untouched.
        if (fragmentData.scoreSign != null && fragmentData.scoreSign.size() >= 3) {
            scoreMax.setText(fragmentData.scoreSign.get(0));
            scoreMiddle.setText(fragmentData.scoreSign.get(1));
            scoreMin.setText(fragmentData.scoreSign.get(2));
        }

        scoreListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout pass can happen before the list is measured. Returning while the width
                // is zero keeps the listener for a later pass, and removing it afterwards makes
                // this setup run only once.
                if (scoreListView.getWidth() == 0) {
                    return;
                }
                scoreListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Counts how many 45dp slots fit across the list. Example: a width of 1080 px at
                // 3x density gives 1080 / 135 = 8, so 10 daily stats make the chart scrollable.
                int maxCount = scoreListView.getWidth() / DensityUtils.dp2px(45.0F);
                boolean needScrollable = fragmentData.chartStats != null && fragmentData.chartStats.size() > maxCount;

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        // Horizontal scrolling is blocked when every bar fits, so the chart stays
                        // fixed.
                        return needScrollable;
                    }
                };
                scoreListView.setLayoutManager(linearLayoutManager);

                // Tapping a bar only logs a detail click; the tapped DailyStat itself is not used.
                scoreAdapter = new ScoreChartAdapter(fragmentData.chartStats, maxCount,
                        (dayStat) -> {
                            trackDetailClick(fragmentData);
                        });
                scoreListView.setAdapter(scoreAdapter);

                if (needScrollable) {
                    // Opens a scrollable chart at its last entry, which is index 9 in the 10-stat
                    // example.
                    scoreListView.scrollToPosition(fragmentData.chartStats.size() - 1);
                }
                // Change animations take zero time, so the range refreshes redraw the bars at
                // once.
                scoreListView.getItemAnimator().setChangeDuration(0L);
                // Posting waits until the new layout manager has laid out the items, so the first
                // and last visible positions are real.
                scoreListView.post(() -> {
                    if (scoreAdapter != null) {
                        scoreAdapter.refreshRange(linearLayoutManager.findFirstVisibleItemPosition(),
                                linearLayoutManager.findLastVisibleItemPosition());
                    }
                });
            }
        });
    }

    /**
     * INVISIBLE hides the container while it keeps its space in the layout.
     */
    public final void showNetworkError() {
        ToastUtils.show(R.string.network_error);
        container.setVisibility(View.INVISIBLE);
    }

    public final void showCountTipDialog(String msg) {
        // A one-button dialog with no negative button. It is cancelable and is shown through the
        // host activity's dialog manager.
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(getActivity());
        alertBuilder.setTitle(getString(R.string.jpb_finish_count_tip));
        alertBuilder.setMessage(msg);
        alertBuilder.setNegativeText(null);
        alertBuilder.setPositiveText(R.string.btn_know);
        alertBuilder.setCancelable(true);
        alertBuilder.setManager(getFbActivity().getDialogManager());
        alertBuilder.build().show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after createView, so the views exist when initViews uses them.
        if (getArguments() != null) {
            fragmentData = (FragmentUIData) getArguments().getSerializable("ui_data");
        }
        initViews();

        // Logged once per activity creation; it returns silently when there is no data.
        trackPageView(fragmentData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the global-layout setup has run, the list has no layout manager and there is no
        // adapter, so nothing is refreshed. After setup, the visible bars are refreshed every time
        // the fragment resumes.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) scoreListView.getLayoutManager();
        if (scoreAdapter != null && linearLayoutManager != null) {
            scoreAdapter.refreshRange(linearLayoutManager.findFirstVisibleItemPosition(),
                    linearLayoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jpb_detail_statistics_fragment, container, false);
    }


    /**
     * Fills the grid with ItemData cells; a null list shows no cells.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ItemData> items;

        public ItemAdapter(List<ItemData> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemData item = items.get(position);
            ((ImageView) holder.itemView.findViewById(R.id.item_icon)).setImageResource(item.icon);
            TextView titleView = holder.itemView.findViewById(R.id.item_title);
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(item.title);
            // Only a cell whose title equals the finish-count string and that carries a tip gets
            // the tip icon appended. Such a cell is logged as shown with id 60010090, and tapping
            // it opens the tip dialog and logs 60010091.
            boolean hasFinished = TextUtils.equals(item.title, holder.itemView.getResources().getString(R.string.jpb_title_finish_count))&& !TextUtils.isEmpty(item.countTip);
            if (hasFinished) {
                spanUtils.appendImage(R.drawable.jpb_finish_count_tip, 2);
                StatisticsLogger.trackWithId(60010090);
            }
            titleView.setText(spanUtils.create());
            if (hasFinished) {
                holder.itemView.setOnClickListener((v) -> {
                    showCountTipDialog(item.countTip);
                    StatisticsLogger.trackWithId(60010091);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            TextView val = holder.itemView.findViewById(R.id.item_value);
            val.setText(DateFormatUtils.format(item.value));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_detail_statistics_data_item, parent, false);

            return new RecyclerView.ViewHolder(itemView) {
            };
        }
    }

    /**
     * score chart
     */
    public static class DailyStat implements Serializable {
        /**
         * One bar of the score chart, holding the day, a ratio and a display value; the whole list
         * is handed to ScoreChartAdapter.
         */
        public long getDayTime() {
            return dayTime;
        }

        public long dayTime;

        public float getRatio() {
            return ratio;
        }

        public float ratio;

        public String getValue() {
            return value;
        }

        public String value;

        public DailyStat(long dayTime, float ratio, String value) {
            this.dayTime = dayTime;
            this.ratio = ratio;
            this.value = value;
        }

    }


    public final void trackDetailClick(FragmentUIData fragmentData) {
        // Logs event 60010059 for task types 2, 4 and 12, event 60010060 for type 3, and nothing
        // for any other type. Each event carries the lecture's cached name as "course" and the
        // statistics name as "content".
        if (fragmentData == null || fragmentData.data == null) {
            return;
        }
        int taskType = fragmentData.data.getTaskType();
        if (taskType == 2 || taskType == 4 || taskType == 12) {
            StatisticsLogger.trackWithId(60010059,
                    "course", NameCache.getInstance().getName(fragmentData.lectureId),
                    "content", fragmentData.data.getName());
        } else if (taskType == 3) {
            StatisticsLogger.trackWithId(60010060,
                    "course", NameCache.getInstance().getName(fragmentData.lectureId),
                    "content", fragmentData.data.getName());
        }
    }

    public final void trackPageView(FragmentUIData fragmentData) {
        // Has the same shape as trackDetailClick but logs page-view events: 60010039, 60010040
        // and, for type 8, 60010075.
        if (fragmentData == null || fragmentData.data == null) {
            return;
        }
        int taskType = fragmentData.data.getTaskType();
        if (taskType == 2 || taskType == 4 || taskType == 12) {
            StatisticsLogger.trackWithId(60010039,
                    "course", NameCache.getInstance().getName(fragmentData.lectureId),
                    "content", fragmentData.data.getName());
        } else if (taskType == 3) {
            StatisticsLogger.trackWithId(60010040,
                    "course", NameCache.getInstance().getName(fragmentData.lectureId),
                    "content", fragmentData.data.getName());
        } else if (taskType == 8) {
            StatisticsLogger.trackWithId(60010075,
                    "course", NameCache.getInstance().getName(fragmentData.lectureId),
                    "content", fragmentData.data.getName());
        }
    }

}
