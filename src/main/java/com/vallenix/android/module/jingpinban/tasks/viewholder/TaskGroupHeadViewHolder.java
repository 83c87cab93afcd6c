/*
 * Inflates and binds a task group header row in a RecyclerView, styling it from a UIConfig looked
 * up by group type. Each type maps to a background drawable, a title colour and a vertical bias
 * for the title; unknown types take the SetCustom look.
 */
package com.vallenix.android.module.jingpinban.tasks.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import unnamed.ViewHelper2;

public class TaskGroupHeadViewHolder extends RecyclerView.ViewHolder {

    public TaskGroupHeadViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_group_header_view, parent, false));
    }

    public void bindTaskType(int taskType, String typeText) {
        // Uses the same text for the header label and the title.
        bindHeader(taskType, typeText, typeText);
    }

    public void bindHeader(int groupType, String header, String title) {
        TaskGroupHeadViewHolder.UIConfig config = TaskGroupHeadViewHolder.UIConfig.of(groupType);
        ViewHelper2 vh = new ViewHelper2(itemView);
        vh.setBackgroundRes(R.id.top_bg, config.bgResId);
        vh.setText(R.id.task_type_name, header);
        // The header label shows only for type 199, the SetCustom type; other groups show just the
        // title.
        vh.setVisible(R.id.task_type_name, groupType == 199);
        vh.setTextColor(R.id.task_name, config.titleColor);
        vh.setText(R.id.task_name, title);

        View titleView = itemView.findViewById(R.id.task_name);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        params.verticalBias = config.verticalBias;
        // The bias is changed on the existing params object; setting the params back makes the
        // view request a layout so the new bias takes effect.
        titleView.setLayoutParams(titleView.getLayoutParams());
    }

    /**
     * Colours are ARGB ints with full alpha, and all six entries use a 0.62 vertical bias.
     */
    public enum UIConfig {
        SetCustom(199, R.drawable.jpb_task_set_detail_top_custom, 0xFFFF7641, 0.62f),
        PrimeEvaluation(10, R.drawable.jpb_group_prime_evaluation, 0xFFDA59FF, 0.62f),
        SetLive(101, R.drawable.jpb_task_set_detail_top_live, 0xFFFB523B, 0.62f),
        SetJilei(102, R.drawable.jpb_task_set_detail_top_jilei, 0xFFFF9100, 0.62f),
        SetYuxi(103, R.drawable.jpb_task_set_detail_top_yuxi, 0xFFFF7F5C, 0.62f),
        SetInterviewPractice(104, R.drawable.jpb_task_set_detail_top_interview_practice, 0xFFFF9100, 0.62f)
        ;

        public final int taskType;
        public final int bgResId;
        public final int titleColor;
        public final float verticalBias;

        UIConfig(int type, int bgResId, int titleColor, float verticalBias) {
            this.taskType = type;
            this.bgResId = bgResId;
            this.titleColor = titleColor;
            this.verticalBias = verticalBias;
        }

        /**
         * Linear scan over the entries; no match falls back to SetCustom, so 10 gives
         * PrimeEvaluation while 5 gets SetCustom styling.
         */
        public static UIConfig of(int taskType) {
            for (UIConfig config : values())
                if (config.taskType == taskType)
                    return config;
            return SetCustom;
        }
    }
}
