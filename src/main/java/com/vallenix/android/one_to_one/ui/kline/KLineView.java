/*
 * A horizontal score chart. initLayout inflates the layout, binds the max and min labels and the
 * list, and installs a KLineAdapter with a horizontal layout manager. setData shows the axis
 * labels at once but gives max, min and the entries to the adapter only on the next global layout.
 * Selection changes go to the adapter in both directions: setOnSelectedChangeListener for taps and
 * setSelectedItem for programmatic choice. Entity holds each bar's title, its start and end
 * scores, and the UI flags that the item holder changes.
 */
package com.vallenix.android.one_to_one.ui.kline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.one_to_one.R;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.KLineAdapter;

public class KLineView extends FbLinearLayout {
    @BindView(R.id.max)
    public TextView maxView;
    @BindView(R.id.min)
    public TextView minView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public KLineAdapter adapter;

    public KLineView(Context context) {
        super(context);
    }

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.k_line_view, this);
        ButterKnife.bind(this);
        adapter = new KLineAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void setData(final double max, final double min, final List<Entity> entities) {
        // "#.#" keeps at most one decimal and drops a trailing zero, so 87.0 shows as "87".
        DecimalFormat df = new DecimalFormat("#.#");
        maxView.setText(df.format(max));
        minView.setText(df.format(min));
        // The items size themselves from the parent, so data is handed over after layout.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adapter.setData(max, min, entities);
                // The listener removes itself so later layouts don't feed the same data again;
                // each setData call registers a fresh one.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setOnSelectedChangeListener(KLineItemViewHolder.OnItemSelectedListener listener) {
        adapter.setOnSelectedChangeListener(listener);
    }

    /**
     * Scrolls first in any case, and only updates the adapter when the position actually differs
     * from the current selection.
     */
    public void setSelectedItem(int position) {
        recyclerView.smoothScrollToPosition(position);
        if (null != adapter && adapter.getSelectedPosition() != position) {
            adapter.setSelectedPosition(position);
        }
    }

    public static class Entity extends BaseData {
        public String title;
        /**
         * A negative start or end marks the entry as having no range, and it is then drawn as a
         * neutral default-height bar with no diff label.
         */
        public double start;
        public double end;
        /**
         * Set by the item holder after the entry animation, so later rebinds skip it.
         */
        public boolean animPlayed;
        /**
         * Set by the item holder when the item is tapped; it drives the highlight and the diff
         * label.
         */
        public boolean selected;

        public double getEnd() {
            return end;
        }

        public double getStart() {
            return start;
        }

        public String getTitle() {
            return title;
        }

        public boolean isAnimPlayed() {
            return animPlayed;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setAnimPlayed(boolean animPlayed) {
            this.animPlayed = animPlayed;
        }

        public void setEnd(double end) {
            this.end = end;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setStart(double start) {
            this.start = start;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
