/*
 * Renders one subject row of a time table in a multi-type list. The binder creates a holder for
 * each row and passes each ItemContent to the holder's bind, which fills the title, total, used
 * and remaining time text. The item's index alone decides the styling. Index 0 is drawn grey and
 * non-bold, and every other index bold and dark. Even indices also get a rounded shaded
 * background, while odd ones get none, which gives alternating stripes.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;

import com.drakeet.multitype.ItemViewBinder;

public class ItemContentView extends ItemViewBinder<ItemContentView.ItemContent, ItemContentView.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ItemContent item) {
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

        @BindView(R.id.total_time)
        public TextView totalTime;

        @BindView(R.id.used_time)
        public TextView usedTime;

        @BindView(R.id.left_time)
        public TextView leftTime;

        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still lets the layout's own layout params resolve.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_fudaoke_time_item_content, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(ItemContent item) {
            // Styling follows index, not the adapter position, so callers must number rows from 0:
            // index 0 gives a normal grey title, and index 3 gives a bold dark one.
            if (item.index == 0) {
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                title.setTextColor(itemView.getResources().getColor(R.color.jpb_aeb6c2));
                totalTime.setTextColor(itemView.getResources().getColor(R.color.jpb_aeb6c2));
                usedTime.setTextColor(itemView.getResources().getColor(R.color.jpb_aeb6c2));
                leftTime.setTextColor(itemView.getResources().getColor(R.color.jpb_aeb6c2));
            } else {
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                title.setTextColor(itemView.getResources().getColor(R.color.jpb_3c464f));
                totalTime.setTextColor(itemView.getResources().getColor(R.color.jpb_3c464f));
                usedTime.setTextColor(itemView.getResources().getColor(R.color.jpb_3c464f));
                leftTime.setTextColor(itemView.getResources().getColor(R.color.jpb_3c464f));
            }


            // Both branches set the background because holders are recycled: if it were not
            // cleared, an odd row reusing an even row's holder would keep the stripe. Indices 0, 2
            // and 4 are shaded; 1 and 3 are not.
            if (item.index % 2 == 0) {
                itemView.setBackgroundResource(R.drawable.jpb_circle_f8f9fa_3_bg);
            } else {
                itemView.setBackground(null);
            }

            // The four strings are shown exactly as given; no units or formatting are added here.
            title.setText(item.subjectTitle);
            totalTime.setText(item.subjectTotalTime);
            usedTime.setText(item.subjectUsedTime);
            leftTime.setText(item.subjectRemainTime);
        }
    }

    /**
     * Plain data for one row; the binder reads all five fields on every bind.
     */
    public static class ItemContent extends BaseData {
        public String subjectTitle;
        public String subjectTotalTime;
        public String subjectUsedTime;
        public String subjectRemainTime;
        /**
         * Used only for the styling choices in bind; nothing here checks that it matches where the
         * row actually sits.
         */
        public int index;

        public ItemContent(String subjectTitle, String subjectTotalTime, String subjectUsedTime, String subjectRemainTime, int index) {
            this.subjectTitle = subjectTitle;
            this.subjectTotalTime = subjectTotalTime;
            this.subjectUsedTime = subjectUsedTime;
            this.subjectRemainTime = subjectRemainTime;
            this.index = index;
        }

    }
}
