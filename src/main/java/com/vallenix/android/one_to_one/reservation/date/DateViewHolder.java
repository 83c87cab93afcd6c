/*
 * Shows one selectable date in a list as a weekday name over a month-day label. bind formats the
 * Date, copies its selection flag onto the item view and sets a click handler. The handler selects
 * a date that is not yet selected and then reports it to the callback.
 */
package com.vallenix.android.one_to_one.reservation.date;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.one_to_one.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;

import unnamed.ResultFunction;

public class DateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.week_view)
    public TextView weekView;
    @BindView(R.id.date_view)
    public TextView dateView;

    public DateViewHolder(@NonNull ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_date_item, parent, false));
    }

    public DateViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(@NonNull final Date date, final ResultFunction<Date, Void> callback) {
        // Formats the full weekday name in the default locale; the replace then shortens a name
        // that starts with 星期 to the 周 form and leaves names in other locales unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
        String formatWeek = dateFormat.format(date.getTime());
        formatWeek = formatWeek.replace("星期", "周");
        weekView.setText(formatWeek);
        // For example, the fifth of March gives 03-05.
        dateFormat = new SimpleDateFormat("MM-dd");

        String formatDate = dateFormat.format(date.getTime());
        dateView.setText(formatDate);
        itemView.setSelected(date.isSelected());
        itemView.setOnClickListener(v -> {
            // Tapping a date that is already selected only records the click, so this handler
            // never unselects a date.
            if (date.isSelected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Selects the date before the callback runs, so the callback sees it already selected
            // and highlighted.
            toggleSelected(date);
            if (callback != null) {
                callback.apply(date);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void toggleSelected(Date date) {
        date.setSelected(!date.isSelected());
        itemView.setSelected(date.isSelected());
    }
}
