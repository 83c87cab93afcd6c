/*
 * A text view that shows a signed change as its absolute amount plus a unit, with colour and arrow
 * chosen by the sign; updateChange is its one entry point.
 */
package com.vallenix.android.one_to_one.lecture.report;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallenix.android.one_to_one.R;

import java.text.DecimalFormat;

/**
 * A score change under a report ring: the amount with its unit and an up or down arrow; no
 * change shows nothing.
 */
public class One2OneLectureReportChangeView extends AppCompatTextView {

    public One2OneLectureReportChangeView(Context context) {
        super(context);
    }

    public One2OneLectureReportChangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public One2OneLectureReportChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateChange(float change, String unit) {
        if (change == 0f) {
            // INVISIBLE rather than GONE, so the view keeps its space and the layout around it
            // does not shift.
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        boolean up = change > 0f;
        // "#.#" keeps at most one decimal: -3.46 with unit "%" shows "3.5%", 12.0 shows "12%", and
        // 0.04 is not zero, so the view shows with the text "0".
        setText(new DecimalFormat("#.#").format(Math.abs(change)) + unit);
        // Only the sign picks the colour and the arrow; the size of the amount does not.
        setTextColor(up ? Color.parseColor("#FF6B5A") : Color.parseColor("#2DBE7E"));
        setCompoundDrawablesWithIntrinsicBounds(up ? R.drawable.o2o_inc_arrow : R.drawable.o2o_dec_arrow, 0, 0, 0);
    }
}
