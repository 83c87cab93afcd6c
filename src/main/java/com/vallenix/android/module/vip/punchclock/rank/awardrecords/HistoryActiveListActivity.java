/*
 * Shows a paged list of past punch-clock activities, where tapping a row opens that activity's
 * rank records. The activity builds its paging helper when it is constructed. In onCreate it gives
 * the helper the content view, then a new view model and an adapter whose load-more callback goes
 * back into that view model. Pages come from the view model, and the adapter turns each item into
 * a row showing the title and the formatted start–end range.
 */
package com.vallenix.android.module.vip.punchclock.rank.awardrecords;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.PunchActive;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArrayListAdapter;
import unnamed.LoadMoreAdapter;
import unnamed.PunchClockRouter;
import unnamed.PunchTimeUtils;
import unnamed.ViewUtils;

@Route({"/member/punch_clock/history_active_list"})
public class HistoryActiveListActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.punch_history_active_list_activity;
    }

    // The helper is created in the constructor, so it exists before onCreate calls initView and
    // init on it.
    public ArrayListAdapter<PunchActive, Integer, RecyclerView.ViewHolder> pagingHelper;

    public HistoryActiveListActivity() {
        pagingHelper = new ArrayListAdapter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper gets its view before init hands it the view model and adapter.
        pagingHelper.initView(findViewById(R.id.content));
        HistoryActiveListViewModel viewModel = new HistoryActiveListViewModel();
        pagingHelper.init(
                this,
                viewModel,
                new HistoryActiveListAdapter(viewModel::loadMore)
        );
    }

    public static class HistoryActiveListAdapter extends LoadMoreAdapter<PunchActive, RecyclerView.ViewHolder> {
        public HistoryActiveListAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new PunchTaskViewHolder(parent);
        }

        @Override
        public void bindItemView(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // createItemView builds a PunchTaskViewHolder for every view type, so the cast below
            // holds for holders made there.
            PunchActive record = getItem(position);
            ((PunchTaskViewHolder) viewHolder).bind(record);
        }
    }

    public static class PunchTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.time)
        public TextView time;

        public PunchTaskViewHolder(@NonNull ViewGroup parent) {
            // Passing false inflates the row without attaching it to the parent, which the
            // RecyclerView does itself.
            super(ViewUtils.inflateView(
                    parent,
                    R.layout.punch_history_active_list_item,
                    false
            ));
            ButterKnife.bind(this, itemView);
        }

        public void bind(PunchActive activeInfo) {
            title.setText(activeInfo.title);
            time.setText(
                    PunchTimeUtils.formatTimeRange(activeInfo.startTime, activeInfo.endTime)
            );
            // The listener is replaced on every bind, so a recycled holder opens the record it
            // shows now, not an earlier one.
            itemView.setOnClickListener(v -> {
                        PunchClockRouter.openRankRecords(
                                itemView.getContext(),
                                activeInfo.id,
                                activeInfo.title
                        );
                        // The click is reported to the analytics helper after the route is opened.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
        }
    }
}
