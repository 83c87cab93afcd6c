/*
 * Draws a seven-column calendar of day cells, either one week (calendarType 1) or a whole month
 * (any other value), and lets the user pick a day by tapping. setup() fixes the grid:
 * gridStartMillis is the first drawn day, and firstCellIndex and lastCellIndex are the cells it
 * spans, counted row by row, seven per row, starting on Monday. onDraw() walks those cells one day
 * at a time, colouring each as selected, today, past or future and marking lecture start and end
 * days. onDraw() also stores dayWidth, which onTouchEvent() needs to map a tap to a cell. That
 * cell becomes selectedMillis and is reported to the listener.
 */
package com.vallenix.android.module.jingpinban.calendar.view;

import static unnamed.DensityUtils.dp;
import static unnamed.DensityUtils.sp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.module.jingpinban.R;

import java.util.Calendar;

import unnamed.DayTimeUtils;

public class JpbCalendarView extends View {

    /**
     * Extra pixels that onMeasure() adds below the last row of cells.
     */
    public static final int extraHeight = dp(3);

    /**
     * Decoded once when the class loads and shared by every instance. Drawn centred behind the
     * selected cell and behind today's cell.
     */
    public static Bitmap selectBitmap = ImageUtils.getBitmap(R.drawable.jpb_calendar_day_bg_select);
    public static Bitmap todayBitmap = ImageUtils.getBitmap(R.drawable.jpb_calendar_day_bg_today);

    /**
     * Set from the calendarType attribute, which defaults to 2 (month). The field is final, so the
     * mode cannot change after construction.
     */
    public final int calendarType;

    public Paint paint = new Paint();

    /**
     * Start of the first drawn day: the Monday of the week in week mode, or the 1st of the month
     * in month mode. That day sits in cell firstCellIndex.
     */
    public long gridStartMillis;
    // 当前月开始索引位置
    public int firstCellIndex;
    // 当前月结束索引位置
    public int lastCellIndex;

    /**
     * itemHeight is one row's height, from the itemHeight attribute. dayWidth is getWidth() / 7 in
     * integer pixels, recomputed on every onDraw().
     */
    public int itemHeight;
    public int dayWidth;

    /**
     * Where the last ACTION_DOWN landed. ACTION_UP compares its cell with the cell found here.
     */
    public float touchX;
    public float touchY;

    // 开课日期
    public long lectureStartMillis;
    // 结课日期
    public long lectureEndMillis;
    // 今天
    public long todayMillis;
    // 选中的日期
    public long selectedMillis;

    /**
     * May be null. It is called only after a tap selects a day.
     */
    public DateSelectListener dateSelectListener;

    public JpbCalendarView(Context context) {
        this(context, null);
    }

    public JpbCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public JpbCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JpbCalendarView);
        // With no attribute, a row is 40dp tall.
        itemHeight = a.getDimensionPixelSize(R.styleable.JpbCalendarView_itemHeight, dp(40));
        calendarType = a.getInt(R.styleable.JpbCalendarView_calendarType, 2);
        a.recycle();

        paint.setFakeBoldText(true);
        // Starts on the week or month that contains the current time.
        setup(Calendar.getInstance());
    }

    /**
     * Centres the bitmap in the cell whose top-left corner is (x, y), using integer division.
     * Depends on dayWidth from the latest draw.
     */
    public final void drawBitmapCentered(Canvas canvas, int x, int y, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, x + dayWidth / 2 - bitmap.getWidth() / 2,
                y + itemHeight / 2 - bitmap.getHeight() / 2, null);
    }

    public final void drawDayText(Canvas canvas, int x, int y, String text) {
        paint.setTextSize(sp(14));
        float length = paint.measureText(text);
        // Adding half of |ascent + descent| to the cell's vertical centre puts the baseline where
        // the glyphs look vertically centred.
        canvas.drawText(text, x + dayWidth / 2 - length / 2, y + itemHeight / 2 + Math.abs(paint.descent() + paint.ascent()) / 2, paint);
    }

    /**
     * Draws the orange start or end label near the bottom of the cell, dp(5) above its lower edge.
     * A cell gets a label only when millis equals a lecture timestamp exactly, and the start label
     * wins if both are equal. The orange colour stays on the paint, but onDraw() sets the colour
     * again at the start of each cell.
     */
    public final void drawLectureMark(Canvas canvas, int x, int y, long millis) {
        paint.setColor(Color.parseColor("#FF6D25"));
        paint.setTextSize(sp(10));
        String mark;
        float length;
        float lx;
        float ly;
        if (millis == lectureStartMillis) {
            mark = "开始";
            length = paint.measureText(mark);
            lx = x + dayWidth / 2 - length / 2;
            ly = y + itemHeight - dp(5) + Math.abs(paint.descent() + paint.ascent()) / 2;
            canvas.drawText(mark, lx, ly, paint);
        } else if (millis == lectureEndMillis) {
            mark = "结束";
            length = paint.measureText(mark);
            lx = x + dayWidth / 2 - length / 2;
            ly = y + itemHeight - dp(5) + Math.abs(paint.descent() + paint.ascent()) / 2;
            canvas.drawText(mark, lx, ly, paint);
        }
    }

    public final int getDayIndexAt(float tx, float ty) {
        // Column is tx / dayWidth and row is ty / itemHeight, both truncated. For example, with
        // dayWidth 100 and itemHeight 40, a touch at (150, 90) gives column 1 and row 2, so index
        // 1 + 14 = 15.
        int dayIndex = ((int) tx / dayWidth);
        dayIndex = dayIndex + ((int) ty / itemHeight * 7);
        return dayIndex;
    }

    public final void refreshToday() {
        // Today is kept as a day-start value so it can equal a cell's millis. In week mode, the
        // selection also jumps to today.
        todayMillis = DayTimeUtils.getDayStart(System.currentTimeMillis());

        if (calendarType == 1) {
            selectedMillis = todayMillis;
        }
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * @return 日历所占行数
     */
    public int getLineCount() {
        if (calendarType == 1) {
            return 1;
        }

        Calendar gridCal = Calendar.getInstance();
        gridCal.clear();
        gridCal.setTimeInMillis(gridStartMillis);
        // Rows needed to reach the last day. For example, a 31-day month starting in cell 2 gives
        // (2 + 31 - 1) / 7 + 1 = 5.
        return (firstCellIndex + gridCal.getActualMaximum(Calendar.DATE) - 1) / 7 + 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        dayWidth = getWidth() / 7;

        Calendar gridCal = Calendar.getInstance();
        gridCal.clear();
        gridCal.setTimeInMillis(gridStartMillis);

        int x;
        int y;
        int d;
        long cur;
        // Only the current month's cells are drawn, so cells before firstCellIndex stay blank.
        for (int i = firstCellIndex; i <= lastCellIndex; i++) {
            x = (i % 7) * dayWidth;
            y = (i / 7) * itemHeight;
            cur = gridCal.getTimeInMillis();
            // Selected beats today, and today beats the past and future colours. Equality works
            // only because every compared value is a day start.
            if (cur == selectedMillis) {
                drawBitmapCentered(canvas, x, y, selectBitmap);
                paint.setColor(getResources().getColor(R.color.jpb_calendar_day_text_select));
            } else if (cur == todayMillis) {
                drawBitmapCentered(canvas, x, y, todayBitmap);
                paint.setColor(getResources().getColor(R.color.jpb_calendar_day_text_today));
            } else if (cur < todayMillis){
                paint.setColor(getResources().getColor(R.color.jpb_calendar_day_text_before));
            } else {
                paint.setColor(getResources().getColor(R.color.jpb_calendar_day_text_future));
            }

            d = gridCal.get(Calendar.DATE);
            drawDayText(canvas, x, y, String.valueOf(d));
            // The selected cell gets no lecture label.
            if (cur != selectedMillis) {
                drawLectureMark(canvas, x, y, cur);
            }
            // Steps forward one calendar day, which handles month rollover.
            gridCal.add(Calendar.DATE, 1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces this exact height whatever the parent offers: rows times itemHeight plus
        // extraHeight. Only the width spec is passed on unchanged.
        int height = itemHeight * getLineCount() + extraHeight;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int index = getDayIndexAt(event.getX(), event.getY());
                // Taps outside the current month's cells are ignored. A selection happens only
                // when the finger goes up in the same cell where it went down, so a drag across
                // cells selects nothing.
                if (index >= firstCellIndex && index <= lastCellIndex) {
                    int beginIndex = getDayIndexAt(touchX, touchY);
                    if (index == beginIndex) {
                        Calendar gridCal = Calendar.getInstance();
                        gridCal.setTimeInMillis(gridStartMillis);
                        // Counts days from the grid's first day. For example, index 10 with
                        // firstCellIndex 2 gives gridStartMillis plus 8 days, which is the 9th in
                        // month mode.
                        selectedMillis = gridStartMillis + (index - firstCellIndex) * 86400000L;
                        invalidate();
                        if (dateSelectListener != null) {
                            dateSelectListener.onDateSelected(selectedMillis);
                        }
                    }
                }
                break;
        }

        // Passes the event to View as well, because the view was made clickable in the
        // constructor.
        return super.onTouchEvent(event);
    }

    public void setDateSelectListener(DateSelectListener listener) {
        dateSelectListener = listener;
    }

    /**
     * onDraw() marks only cells whose day start equals one of these values exactly.
     */
    public void setLectureTime(long startTimestamp, long endTimestamp) {
        this.lectureStartMillis = startTimestamp;
        this.lectureEndMillis = endTimestamp;

        invalidate();
    }

    /**
     * The value is highlighted only if it equals a cell's day start.
     */
    public void setSelectTime(long millis) {
        this.selectedMillis = millis;

        invalidate();
    }

    /**
     * Moves initCal to the start of its day first, so gridStartMillis is also a day start.
     */
    public void setup(Calendar initCal) {
        initCal.setTimeInMillis(DayTimeUtils.getDayStart(initCal.getTimeInMillis()));

        // 周历
        if (calendarType == 1) {
            firstCellIndex = 0;
            lastCellIndex = 6;

            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 2 gives days since
            // Monday, and Sunday's -1 becomes 6. For example, a Wednesday (4) moves back 2 days to
            // Monday.
            int i = initCal.get(Calendar.DAY_OF_WEEK) - 2;
            if (i == -1) i = 6;

            initCal.add(Calendar.DATE, -i);
            gridStartMillis = initCal.getTimeInMillis();
        } else {
            // 月历
            initCal.set(Calendar.DATE, 1);
            gridStartMillis = initCal.getTimeInMillis();

            int i = initCal.get(Calendar.DAY_OF_WEEK);
            // The 1st's column in a Monday-first week. For example, a month starting on Sunday (1)
            // puts the 1st in cell 6, and one starting on Wednesday (4) puts it in cell 2.
            if (i == 1) i = 6;
            else i = i - 2;

            firstCellIndex = i;
            lastCellIndex = firstCellIndex + initCal.getActualMaximum(Calendar.DATE) - 1;
        }

        // Run last because, in week mode, it replaces any selection with today.
        refreshToday();
    }

    /**
     * Receives the start of the tapped day, as computed in onTouchEvent().
     */
    public interface DateSelectListener{
        void onDateSelected(long millis);
    }
}
