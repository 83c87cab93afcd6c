/*
 * Shows an optional label above a two-column, single-choice grid of lesson durations. A caller
 * registers a selection callback with setOnSelectedChangeListener and then calls bindDurations.
 * bindDurations shows or hides the label, builds the grid layout config, and hands the callback,
 * an item factory and the list to the SelectableGroup. The callback value is passed over only at
 * bind time, so assigning a new one afterwards does not reach the group until the next bind. Each
 * grid cell comes from the inner factory and mirrors its item's selected flag, enabled flag and
 * title.
 */
package com.vallenix.android.one_to_one.reservation.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.reservation.data.O2OLessonDuration;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

import unnamed.DensityUtils2;
import unnamed.StringUtils;
import unnamed.ViewHolder;
import unnamed.ViewHolderFactory;

public class SelectDurationView extends FbLinearLayout {
    @BindView(R.id.label)
    public TextView labelView;
    @BindView(R.id.selectable_group)
    public SelectableGroup<O2OLessonDuration> selectableGroup;

    /**
     * Null until setOnSelectedChangeListener is called; its current value is what bindDurations
     * passes to the group.
     */
    public SelectableGroup.SelectionCallback<O2OLessonDuration> durationSelectedListener;

    public SelectDurationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SelectDurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDurationView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.o2o_reservation_duration_view, this);
        ButterKnife.bind(this);
    }

    public void bindDurations(String label, @NonNull List<O2OLessonDuration> durations) {
        // An empty label hides the row with GONE, so it takes no space instead of leaving a blank
        // line.
        if (StringUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);
        }

        SelectableGroup.LayoutConfig.LayoutConfigBuilder builder = new SelectableGroup.LayoutConfig.LayoutConfigBuilder();
        // Two columns with 14dp converted to pixels between them; multiple and cancelable are both
        // off, so the group is single choice.
        builder.setSpanCount(2);
        builder.setHorizontalSpacing(DensityUtils2.dpToPx(14.0F));
        builder.setMultiple(false);
        builder.setCancelable(false);
        SelectableGroup.LayoutConfig layoutConfig = builder.build();

        // The listener field is read here, so it must already be set.
        selectableGroup.setup(new DurationViewHolderFactory(R.layout.o2o_selectable_item),
                durationSelectedListener, layoutConfig);
        selectableGroup.setData(durations);
    }

    public void setOnSelectedChangeListener(SelectableGroup.SelectionCallback<O2OLessonDuration> durationSelectedListener) {
        this.durationSelectedListener = durationSelectedListener;
    }

    /**
     * Holds the item layout id and builds one holder per grid cell from it.
     */
    public class DurationViewHolderFactory implements ViewHolderFactory<O2OLessonDuration> {
        public int layoutId;

        public DurationViewHolderFactory(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public ViewHolder<O2OLessonDuration> createViewHolder(@NonNull ViewGroup viewGroup) {
            return new DurationViewHolder(viewGroup, layoutId);
        }

        public class DurationViewHolder extends ViewHolder<O2OLessonDuration> {

            public DurationViewHolder(@NonNull ViewGroup viewGroup, int layoutId) {
                super(viewGroup, layoutId);
            }

            @Override
            public void bindItem(@NonNull O2OLessonDuration item) {
                itemView.setSelected(item.isSelected());
                itemView.setEnabled(item.isEnable());

                TextView titleView = itemView.findViewById(R.id.title);
                titleView.setText(item.getTitle());
            }
        }
    }
}
