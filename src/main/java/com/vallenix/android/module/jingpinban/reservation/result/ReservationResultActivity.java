/*
 * Shows the lesson times chosen in one reservation. onCreate inflates the view and requests the
 * reservation detail by the id taken from the route path. bind fills the title bar and the
 * arrangement header, flattens every day's intervals into one list, writes a count hint, and hands
 * the list to IntervalAdapter. Each row repeats the reservation title and shows its start and end
 * time.
 */
package com.vallenix.android.module.jingpinban.reservation.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.databinding.JpbReservationResultActivityBinding;
import com.vallenix.android.module.jingpinban.databinding.JpbReservationResultItemBinding;
import com.vallenix.android.module.jingpinban.reservation.data.DayInterval;
import com.vallenix.android.module.jingpinban.reservation.data.ReservationDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ReservationApi;

/**
 * The lesson times a reservation ended with, day by day.
 */
@Route("/jingpinban/reservation/result/{userReservationId}")
public class ReservationResultActivity extends BaseActivity {

    /**
     * Filled by the router from the {userReservationId} segment of the route.
     */
    @PathVariable
    public int userReservationId;

    public JpbReservationResultActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JpbReservationResultActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ReservationApi.getInstance().getReservationDetail(userReservationId).subscribe(new ApiObserverNew<BaseRsp<ReservationDetail>>(this) {
            @Override
            public void handleError(Throwable e) {
                // After the base handling, the error message replaces the hint text.
                super.handleError(e);
                binding.hint.setText(e.getMessage());
            }

            @Override
            public void onData(BaseRsp<ReservationDetail> rsp) {
                // Null data binds nothing, so the views keep their layout defaults.
                if (rsp.getData() != null) {
                    bind(rsp.getData());
                }
            }
        });
    }

    public void bind(ReservationDetail detail) {
        binding.titleBar.setTitle(detail.getTitle());
        // A missing arrangement or type leaves those header views unchanged.
        if (detail.getLessonArrangement() != null) {
            binding.title.setText(detail.getLessonArrangement().getTitle());
            if (detail.getLessonArrangement().getType() != null) {
                binding.typeName.setText(detail.getLessonArrangement().getType().getTypeName());
            }
        }
        // Flattens the days in order and skips days whose interval list is null. For example, days
        // with 2 and 3 intervals give 5 rows and the hint "已选5个课时".
        List<DayInterval.Interval> intervals = new ArrayList<>();
        if (detail.getDayIntervals() != null) {
            for (DayInterval day : detail.getDayIntervals()) {
                if (day.getIntervals() == null) {
                    continue;
                }
                for (DayInterval.Interval interval : day.getIntervals()) {
                    intervals.add(interval);
                }
            }
        }
        binding.hint.setText(intervals.isEmpty() ? "暂无已选课时" : "已选" + intervals.size() + "个课时");
        // A new adapter is set on each bind, and every row shows the reservation title.
        binding.recyclerContent.setAdapter(new IntervalAdapter(detail.getTitle(), intervals));
    }

    public static class IntervalAdapter extends RecyclerView.Adapter<IntervalAdapter.Holder> {
        public final String title;
        public final List<DayInterval.Interval> intervals;
        /**
         * The start is formatted with its date and the end with its time only, so a row reads like
         * "3月5日 09:00-10:30". Both use the default time zone.
         */
        public final SimpleDateFormat day = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
        public final SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINA);

        public IntervalAdapter(String title, List<DayInterval.Interval> intervals) {
            this.title = title;
            this.intervals = intervals;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(JpbReservationResultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DayInterval.Interval interval = intervals.get(position);
            holder.binding.title.setText(title);
            // Start and end times are treated as epoch milliseconds, since they go straight into
            // Date.
            holder.binding.time.setText(day.format(new Date(interval.getStartTime())) + "-" + time.format(new Date(interval.getEndTime())));
        }

        @Override
        public int getItemCount() {
            return intervals.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final JpbReservationResultItemBinding binding;

            public Holder(JpbReservationResultItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
