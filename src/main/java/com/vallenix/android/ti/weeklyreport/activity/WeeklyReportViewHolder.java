/*
 * Row holder that shows a report's rounded score and the Monday-to-Sunday range of the week before
 * its week number. ButterKnife binds its two TextViews in the constructor.
 */
package com.vallenix.android.ti.weeklyreport.activity;

import com.vallenix.android.ti.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.weeklyreport.data.WeeklyReportItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WeeklyReportViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.score)
    public TextView score;

    public WeeklyReportViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 日期从 20200302 转成 02.24 - 03.01
     */
    public static String formatWeekRange(int week) {
        // The int is read as yyyyMMdd: for 20200302 the year is 2020, the month is 302 / 100 - 1 =
        // 2 (March, zero-based) and the day is 2. Stepping back one week gives Monday 24 February.
        // DAY_OF_WEEK counts Sunday as 1, so a Sunday goes back 6 days and any other day goes back
        // day - MONDAY days to reach Monday; adding 6 days then gives Sunday 01 March.
        Calendar calendar = Calendar.getInstance();
        int year = week / 10000;
        calendar.set(year, (week - year * 10000) / 100 - 1, week % 100);
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -6);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, Calendar.MONDAY - day);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd", Locale.CHINA);
        String timeStart = sdf.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        return String.format("%s - %s", timeStart, sdf.format(calendar.getTime()));
    }

    public void bind(WeeklyReportItem model) {
        // %.0f rounds to a whole number, so 86.5 shows as 87.
        score.setText(String.format(Locale.CHINA, "%.0f", model.getScore()));
        String selectTimeText = formatWeekRange(model.getWeek());
        time.setText(selectTimeText);
    }
}
