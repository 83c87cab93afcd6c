/*
 * Shows one selectable year per row for the material date picker. Positions map linearly onto
 * years, counted from the start year given by calendar.y(). Each bound row gets a plain, today or
 * selected style and a click listener. A click builds a month in that year, clamps it through y(),
 * passes it to J, and then calls K with CalendarSelector.DAY.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;

import java.util.Calendar;
import java.util.Locale;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {
    public final MaterialCalendar<?> calendar;

    public YearAdapter(MaterialCalendar<?> materialCalendar) {
        this.calendar = materialCalendar;
    }

    @NonNull
    public final View.OnClickListener createYearClickListener(final int year) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the month from A() and changes only the year. The clamp from y() may
                // replace that month before it reaches J.
                Month month = Month.create(year, YearAdapter.this.calendar.A().month);
                Month clampedMonth = YearAdapter.this.calendar.y().clamp(month);
                YearAdapter.this.calendar.J(clampedMonth);
                YearAdapter.this.calendar.K(MaterialCalendar.CalendarSelector.DAY);
            }
        };
    }

    /**
     * The inverse of getYearAt: with a start year of 1900, year 1905 maps to position 5, and
     * position 5 maps back to 1905.
     */
    public int getPositionOfYear(int year) {
        return year - this.calendar.y().getStart().year;
    }

    public int getYearAt(int position) {
        return this.calendar.y().getStart().year + position;
    }

    @Override
    public int getItemCount() {
        return this.calendar.y().getYearSpan();
    }

    @Override
    public void onBindViewHolder(@NonNull YearViewHolder yearViewHolder, int position) {
        int yearAt = getYearAt(position);
        String description = yearViewHolder.text.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
        // Formats with the default locale, so the digits follow the device's numbering system.
        yearViewHolder.text.setText(String.format(Locale.getDefault(), "%d", yearAt));
        yearViewHolder.text.setContentDescription(String.format(description, yearAt));
        CalendarStyles styles = this.calendar.z();
        Calendar cal = UtcCalendarUtils.getTodayCalendar();
        // Field 1 is Calendar.YEAR. The check for today must run before the loop, because the loop
        // reuses cal for each selected day.
        CalendarItemStyle calendarItemStyle = cal.get(1) == yearAt ? styles.todayYearStyle : styles.yearStyle;
        // There is no break. Any selected day falling in this year switches the row to the
        // selected style, which outranks today's style.
        for (Long l : this.calendar.C().getSelectedDays()) {
            cal.setTimeInMillis(l.longValue());
            if (cal.get(1) == yearAt) {
                calendarItemStyle = styles.selectedYearStyle;
            }
        }
        calendarItemStyle.apply(yearViewHolder.text);
        yearViewHolder.text.setOnClickListener(createYearClickListener(yearAt));
    }

    @Override
    @NonNull
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public YearViewHolder(TextView textView) {
            super(textView);
            this.text = textView;
        }
    }
}
