/*
 * Shows a strip of consecutive days as a RecyclerView, running from the first to the last
 * timestamp in the given list and one row per day. attach builds the adapter, picks a horizontal
 * layout in portrait and a vertical one otherwise, and adds a decoration for end padding and thin
 * separators. Each row is a code-built TextView that shows a weekday line over an MM/dd line,
 * coloured by whether the day is selected or is in the list. A tap on an unselected day calls the
 * listener first and then moves the selection, rebinding only the old and new rows.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.jingpinban.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Positions map to days by offset from startTime. Position p stands for startTime plus p whole
 * days, and selectDate reverses this by integer division.
 */
public class DateStripAdapter extends RecyclerView.Adapter<DateStripAdapter.DateViewHolder2> {

    public final int dayCount;

    public long selectedDate;

    public final List<Long> dates;

    public final long startTime;

    public final Consumer<Long> dateListener;

    public DateStripAdapter(List<Long> dates, Consumer<Long> listener){
        this.dates = dates;
        this.dateListener = listener;
        startTime = dates.get(0);
        // Counts whole days from first to last, inclusive. Example: if the last entry is two days
        // after the first, (2 days / 1 day) + 1 gives 3 rows. The list must be non-empty and
        // ordered so its first and last entries are the ends.
        dayCount = (int) ((dates.get(dates.size() - 1) - startTime)/ TimeUnit.DAYS.toMillis(1)) + 1;
    }


    public static DateStripAdapter attach(RecyclerView recyclerView, List<Long> dates,
                                          Consumer<Long> listener) {
        final boolean isPortrait =
                recyclerView.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT;

        DateStripAdapter adapter = new DateStripAdapter(dates, listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                isPortrait ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes the rebind after a selection change swap colours at
            // once, with no crossfade.
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public final Paint paint = new Paint();

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Only the first row gets 7.5dp before it, and only the last row gets 7.5dp after
                // it. Rows in between get no gap, since the separators are drawn in place.
                int start = DensityUtils.dpToPx(pos == 0 ? 7.5f : 0f);
                int end = DensityUtils.dpToPx(pos == state.getItemCount() - 1 ? 7.5f : 0f);
                if (isPortrait) {
                    outRect.left = start;
                    outRect.right = end;
                } else {
                    outRect.top = start;
                    outRect.bottom = end;
                }
            }

            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(canvas, parent, state);
                // Orientation is read again from the parent, so the separators follow the
                // configuration at draw time.
                final boolean isPortrait =
                        parent.getResources().getConfiguration().orientation
                                == Configuration.ORIENTATION_PORTRAIT;
                paint.setColor(ResourceUtils.getColor(R.color.new_divider_gray));
                for (int i = 0; i < parent.getChildCount(); i++) {
                    final View view = parent.getChildAt(i);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        // 第一个元素前不画分隔线
                        continue;
                    }
                    if (isPortrait) {
                        //横向排列
                        canvas.drawRect(view.getLeft() - DensityUtils.dpToPx(0.5f), DensityUtils.dpToPx(12.5f), view.getLeft(), DensityUtils.dpToPx(37.5f), paint);
                    } else {
                        canvas.drawRect(DensityUtils.dpToPx(12.5f), view.getTop() - DensityUtils.dpToPx(0.5f), DensityUtils.dpToPx(37.5f), view.getTop(), paint);
                    }
                }

            }
        });
        return adapter;
    }

    @Override
    public int getItemCount() {
        return dayCount;
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder2 holder, int position) {
        // TimeUnit.DAYS.toMillis returns a long, so the product is computed in long arithmetic.
        // Example: position 3 gives startTime plus 259,200,000 ms.
        long time = startTime + position * TimeUnit.DAYS.toMillis(1);
        // The last flag is true only when this exact millisecond value is in the list. Days that
        // fill gaps between entries get the faded style.
        DateViewHolder2.bind(holder, time, time == selectedDate, dates.contains(time));
        holder.itemView.setOnClickListener(view -> {
            // A tap on the day that is already selected is only tracked. The listener does not
            // fire again.
            if (time == selectedDate) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            dateListener.accept(time);
            selectDate(time);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @NonNull
    @Override
    public DateViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DateViewHolder2(parent);
    }

    /**
     * Rebinds the previously selected row and the new one. It does not call dateListener, so a
     * selection made from code is not reported to the listener.
     */
    public void selectDate(long time) {
        long lastSelectTime = selectedDate;
        selectedDate = time;
        int oldPosition = (int) ((lastSelectTime - startTime) / TimeUnit.DAYS.toMillis(1));
        notifyItemChanged(oldPosition);
        int position = (int) ((time - startTime) / TimeUnit.DAYS.toMillis(1));
        notifyItemChanged(position);
    }

    public static class DateViewHolder2 extends RecyclerView.ViewHolder {

        public DateViewHolder2(@NonNull ViewGroup parent) {
            super(new TextView(parent.getContext()));
        }

        public static void bind(DateViewHolder2 holder, long time, boolean selected, boolean today) {
            holder.render(time, selected, today);
        }

        /**
         * Every style property is set again on each bind, because recycled TextViews carry the
         * state of the day they last showed.
         */
        public final void render(long time, boolean selected, boolean today) {
            TextView textView = (TextView) itemView;
            textView.setTextSize(13);
            textView.setPadding(DensityUtils.dpToPx(12.5f), DensityUtils.dpToPx(5.0f), DensityUtils.dpToPx(12.5f), DensityUtils.dpToPx(17.5f));
            textView.setLineSpacing(DensityUtils.dpToPx(2.5f), 1f);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            Resources resources = textView.getResources();
            SpanUtils spanUtils = new SpanUtils();
            // Formats the full weekday in Simplified Chinese and shortens the 星期 prefix to 周.
            spanUtils.append(new SimpleDateFormat("EEEE", Locale.SIMPLIFIED_CHINESE).format(time).replace("星期", "周"));
            if (selected) {
                spanUtils.setForegroundColor(ResourcesCompat.getColor(resources, R.color.fb_blue, null));
            } else if (today) {
                spanUtils.setForegroundColor(ResourcesCompat.getColor(resources, R.color.fb_black, null));
            } else {
                // Days not in the list use the black colour at 30% alpha.
                spanUtils.setForegroundColor(com.blankj.utilcode.util.ColorUtils.setAlphaComponent(ResourcesCompat.getColor(resources, R.color.fb_black, null), 0.3f));
            }
            spanUtils.append("\n");
            spanUtils.append(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(time));
            // Only the date line changes typeface: it is bold when selected and regular otherwise.
            spanUtils.setForegroundColor(ResourcesCompat.getColor(resources, selected ? R.color.fb_blue : R.color.fb_smoke, null));
            spanUtils.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.setText(spanUtils.create());
        }
    }
}
