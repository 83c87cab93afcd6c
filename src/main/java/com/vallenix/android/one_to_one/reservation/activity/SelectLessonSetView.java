/*
 * Shows an optional half-day label above a four-column, single-choice grid of lesson sets. A
 * caller registers a selection callback with setOnSelectedChangeListener and then calls
 * bindLessonSets, which hands the callback, an item factory and the list to the SelectableGroup.
 * Because the callback is passed only at bind time, it must be set first. clearSelection lets an
 * outside owner reset this group; the activity uses it to keep one pick across several such views.
 * Each cell mirrors its item's selected flag, enabled flag and title.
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
import com.vallenix.android.one_to_one.reservation.data.O2OLessonSet;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

import unnamed.DensityUtils2;
import unnamed.StringUtils;
import unnamed.ViewHolder;
import unnamed.ViewHolderFactory;

public class SelectLessonSetView extends FbLinearLayout {
    @BindView(R.id.label)
    public TextView labelView;
    @BindView(R.id.selectable_group)
    public SelectableGroup<O2OLessonSet> selectableGroup;

    /**
     * Null until setOnSelectedChangeListener is called; bindLessonSets passes its current value to
     * the group.
     */
    public SelectableGroup.SelectionCallback<O2OLessonSet> lessonSetSelectedListener;

    public SelectLessonSetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SelectLessonSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectLessonSetView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.o2o_reservation_duration_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Delegates to the group, so an owner holding several of these views can reset each one.
     */
    public void clearSelection() {
        selectableGroup.clearSelection();
    }

    public void bindLessonSets(String label, @NonNull List<O2OLessonSet> lessonSets) {
        // An empty label collapses the row with GONE.
        if (StringUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);
        }

        SelectableGroup.LayoutConfig.LayoutConfigBuilder builder = new SelectableGroup.LayoutConfig.LayoutConfigBuilder();
        // Four narrower columns with 8dp spacing converted to pixels; multiple and cancelable are
        // off.
        builder.setSpanCount(4);
        builder.setHorizontalSpacing(DensityUtils2.dpToPx(8.0F));
        builder.setMultiple(false);
        builder.setCancelable(false);
        SelectableGroup.LayoutConfig layoutConfig = builder.build();

        // The listener field is captured here, so setOnSelectedChangeListener must run before this
        // bind.
        selectableGroup.setup(new LessonSetViewHolderFactory(R.layout.o2o_selectable_item),
                lessonSetSelectedListener, layoutConfig);
        selectableGroup.setData(lessonSets);
    }

    public void setOnSelectedChangeListener(SelectableGroup.SelectionCallback<O2OLessonSet> durationSelectedListener) {
        this.lessonSetSelectedListener = durationSelectedListener;
    }

    /**
     * Builds one holder per lesson-set cell from the stored layout id.
     */
    public class LessonSetViewHolderFactory implements ViewHolderFactory<O2OLessonSet> {
        public int layoutId;

        public LessonSetViewHolderFactory(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public ViewHolder<O2OLessonSet> createViewHolder(@NonNull ViewGroup viewGroup) {
            return new LessonSetViewHolder(viewGroup, layoutId);
        }

        public class LessonSetViewHolder extends ViewHolder<O2OLessonSet> {

            public LessonSetViewHolder(@NonNull ViewGroup viewGroup, int layoutId) {
                super(viewGroup, layoutId);
            }

            @Override
            public void bindItem(@NonNull O2OLessonSet item) {
                itemView.setSelected(item.isSelected());
                itemView.setEnabled(item.isEnable());

                TextView titleView = itemView.findViewById(R.id.title);
                titleView.setText(item.getTitle());
            }
        }
    }
}
