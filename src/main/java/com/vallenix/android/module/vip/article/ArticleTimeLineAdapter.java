/*
 * Lists timeline entries, each with a name, year and month, and marks the one whose year and month
 * equal the adapter's selection. A row click updates that selection, redraws all rows so only the
 * new entry shows the marker, and then reports the entry to the listener if one is set. The
 * selection is kept by year and month rather than by position, so replacing the list does not
 * reset it.
 */
package com.vallenix.android.module.vip.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.article.data.ArticleTimeLine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ArticleTimeLineAdapter extends RecyclerView.Adapter<ArticleTimeLineAdapter.ViewHolder> {
    public List<ArticleTimeLine> timeLines;

    public ArticleTimeLineAdapter(List<ArticleTimeLine> timeLines) {
        this.timeLines = timeLines;
    }

    public int selectedYear;
    public int selectedMonth;

    @Override
    public int getItemCount() {
        return timeLines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(position, timeLines.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_article_time_line_item, parent, false));
    }

    /**
     * Only swaps the list reference: the caller must call notifyDataSetChanged, and the list must
     * not be null because getItemCount reads its size.
     */
    public void setTimeLines(List<ArticleTimeLine> timeLines) {
        this.timeLines = timeLines;
    }

    /**
     * Declared as an inner class so bindItem can read the adapter's selectedYear and selectedMonth
     * and call back into it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.is_select)
        public View isSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bindItem(int position, ArticleTimeLine timeLine) {
            divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

            title.setText(timeLine.name);

            boolean selected = timeLine.year == selectedYear && timeLine.month == selectedMonth;

            isSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

            itemView.setOnClickListener(v -> {
                ArticleTimeLineAdapter.this.setSelected(timeLine.year, timeLine.month);
                // Every row is redrawn because the previously marked row must also clear its
                // marker, and its position is not tracked.
                ArticleTimeLineAdapter.this.notifyDataSetChanged();
                if (listener != null) {
                    listener.onTimeLineClick(timeLine);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public OnTimeLineClickListener listener;

    public void setListener(OnTimeLineClickListener listener) {
        this.listener = listener;
    }


    public void setSelected(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }



    public interface OnTimeLineClickListener {
        void onTimeLineClick(ArticleTimeLine articleTimeLine);
    }
}
