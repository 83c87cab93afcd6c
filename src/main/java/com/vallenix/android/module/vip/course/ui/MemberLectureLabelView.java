/*
 * Binds a title-and-description row into a multitype RecyclerView list: Data carries the two
 * strings, onCreateViewHolder inflates the row, and onBindViewHolder copies the strings into the
 * holder's text views.
 */
package com.vallenix.android.module.vip.course.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip.R;

import com.drakeet.multitype.ItemViewBinder;

public class MemberLectureLabelView extends ItemViewBinder<MemberLectureLabelView.Data,
        MemberLectureLabelView.LabelViewHolder> {

    public static class Data extends BaseData {
        public String title;
        public String description;

        public Data(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descriptionView;

        /**
         * Finds both text views once per holder, so each bind only sets text.
         */
        public LabelViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, @NonNull Data data) {
        // A null title or description leaves that text view empty.
        holder.titleView.setText(data.title);
        holder.descriptionView.setText(data.description);
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new LabelViewHolder(inflater.inflate(R.layout.vip_member_lecture_label, parent, false));
    }
}
