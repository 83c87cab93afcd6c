/*
 * Inflates and binds one service tile of the overall page from an Overall.UserPrimeServiceStat.
 * bind fills the icon, name, finished and unfinished counts, and an optional corner hint, and
 * attaches the caller's click listener. TaskConfig maps a task type to an icon resource and to a
 * function that builds the route to that lecture's task list for the type.
 */
package com.vallenix.android.module.jingpinban.overall.primeservice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Overall;

import unnamed.RouteRequest;
import unnamed.ViewHelper2;

/**
 * One service tile of the 精品班 overall page: icon of the task type, service name, finished and
 * open task counts, and an optional corner hint.
 */
public class PrimeServiceViewHolder extends RecyclerView.ViewHolder {

    public PrimeServiceViewHolder(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so RecyclerView can add the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_prime_service_item, parent, false));
    }

    public void bind(Overall.UserPrimeServiceStat stat, View.OnClickListener clickListener) {
        ViewHelper2 views = new ViewHelper2(itemView);
        // TaskConfig.of also builds a route function, but only the icon is used here.
        views.setImageResource(R.id.icon, TaskConfig.of(stat.getTaskType()).iconRes);
        views.setText(R.id.title, stat.getName());
        // Counts are rendered as integers. For example, 3 finished and 2 open give "已完成3 未完成2".
        views.setText(R.id.subtitle, String.format("已完成%d 未完成%d", stat.getFinishCount(), stat.getUnFinishCount()));
        // The corner is shown only for a non-null, non-empty hint. Its text is still set when it
        // is hidden.
        boolean hasHint = !TextUtils.isEmpty(stat.getSpecialHint());
        views.setVisibility(R.id.corner, hasHint ? View.VISIBLE : View.GONE);
        views.setText(R.id.corner, stat.getSpecialHint());
        // The click target is decided by the caller.
        itemView.setOnClickListener(clickListener);
    }

    /**
     * Icon and target page of one task type; the page is the lecture's task list of that type.
     */
    public static class TaskConfig {
        public final int iconRes;
        /**
         * Takes a lecture id and returns the route request for that lecture's task list of this
         * type.
         */
        public final Function<Long, RouteRequest> pageFetcher;

        public TaskConfig(int iconRes, Function<Long, RouteRequest> pageFetcher) {
            this.iconRes = iconRes;
            this.pageFetcher = pageFetcher;
        }

        public static TaskConfig of(int taskType) {
            // The lambda captures taskType. For example, lecture 42 and type 3 give the path
            // "/jingpinban/42/tasks/3".
            return new TaskConfig(iconOf(taskType), lectureId -> new RouteRequest.RouteRequestBuilder()
                    .setPath("/jingpinban/" + lectureId + "/tasks/" + taskType)
                    .build());
        }

        public static int iconOf(int taskType) {
            switch (taskType) {
                // Types 1 and 101 share the live icon. Types not listed, such as 6 or 9, fall to
                // the default icon.
                case 1:
                case 101:
                    return R.drawable.jpb_task_live;
                case 2:
                    return R.drawable.jpb_task_studyroom;
                case 3:
                    return R.drawable.jpb_task_jam;
                case 4:
                    return R.drawable.jpb_task_shuati;
                case 5:
                    return R.drawable.jpb_task_exercise;
                case 7:
                    return R.drawable.jpb_task_material;
                case 8:
                    return R.drawable.jpb_task_prime_manual;
                case 10:
                    return R.drawable.jpb_task_prime_evaluation;
                case 500:
                    return R.drawable.jpb_task_xuanke;
                default:
                    return R.drawable.jpb_home_card_icon_custom;
            }
        }
    }
}
