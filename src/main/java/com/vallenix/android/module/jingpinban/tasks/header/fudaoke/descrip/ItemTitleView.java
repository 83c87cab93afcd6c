/*
 * Renders a phase heading row in the multi-type list. The binder makes a holder whose bind shows
 * the phase title, an optional expiry-type label, a valid-until line and a remaining/total time
 * line. The label's text comes from FudaokeTimeDes.ExpireTypeText. The time line is built with
 * SpanUtils so that its prefix and its value get different colours.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;

import com.drakeet.multitype.ItemViewBinder;

public class ItemTitleView extends ItemViewBinder<ItemTitleView.ItemTitle, ItemTitleView.ViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ItemTitle item) {
        viewHolder.bind(item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.expire_type)
        public TextView expireType;
        @BindView(R.id.valid_time)
        public TextView validTime;
        @BindView(R.id.left_time)
        public TextView leftTime;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_fudaoke_time_item_title, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(ItemTitle item) {
            title.setText(item.phaseTitle);
            // Expire type 1 hides the label, and any other value shows it with text from
            // expireTypeDesc; visibility is set in both branches so a recycled holder never keeps
            // the previous row's state.
            if (item.phaseExpireType == 1) {
                expireType.setVisibility(View.GONE);
            } else {
                expireType.setVisibility(View.VISIBLE);
                expireType.setText(FudaokeTimeDes.ExpireTypeText.expireTypeDesc(item.phaseExpireType));
            }
            // phaseEndTime is concatenated as is, so a null end time shows as the literal text
            // null.
            validTime.setText("有效期至：" + item.phaseEndTime);

            // SpanUtils applies each setter to the segment appended just before it, so the setter
            // calls must follow their append: the prefix is grey, and the value is dark and bold.
            // With remain "10" and total "20" the line reads 剩余时长：10/20.
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("剩余时长：");
            spanUtils.setForegroundColor(itemView.getResources().getColor(R.color.jpb_aeb6c2));
            spanUtils.append(item.phaseRemainTime + "/" + item.phaseTotalTime);
            spanUtils.setForegroundColor(itemView.getResources().getColor(R.color.jpb_3c464f));
            spanUtils.setBold();
            leftTime.setText(spanUtils.create());
        }
    }

    public static class ItemTitle extends BaseData {
        public String phaseTitle;
        public String phaseEndTime;
        /**
         * Compared only with 1 in bind; other values are passed on to expireTypeDesc for the
         * label.
         */
        public int phaseExpireType;
        public String phaseRemainTime;
        public String phaseTotalTime;

        public ItemTitle(String phaseTitle, String phaseEndTime, int phaseExpireType, String phaseRemainTime, String phaseTotalTime) {
            this.phaseTitle = phaseTitle;
            this.phaseEndTime = phaseEndTime;
            this.phaseExpireType = phaseExpireType;
            this.phaseRemainTime = phaseRemainTime;
            this.phaseTotalTime = phaseTotalTime;
        }

    }
}
