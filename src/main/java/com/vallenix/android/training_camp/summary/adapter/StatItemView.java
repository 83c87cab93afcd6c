/*
 * Builds one horizontal row in code, with no layout file: an icon, a title that takes all spare
 * width, then a bold value and its unit pushed to the right end. Callers fill the row with set,
 * which replaces all four parts at once. The child views are public, so callers can also restyle
 * them directly.
 */
package com.vallenix.android.training_camp.summary.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * One figure of the exercise summary: an icon, its title, and the value with its unit.
 */
public class StatItemView extends LinearLayout {
    public ImageView icon;
    public TextView title;
    public TextView value;
    public TextView unit;

    public StatItemView(Context context) {
        this(context, null);
    }

    public StatItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        addView(icon);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setTextColor(0xFF636E92);
        // Zero width with weight 1 lets the title take up the leftover space, which keeps value
        // and unit at the right edge whatever the title's length.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // 6dp converted to pixels for the screen density, for example 12px at density 2.0; this is
        // the gap between the icon and the title.
        titleParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        addView(title, titleParams);
        value = new TextView(context);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        value.setTextColor(0xFF3C464F);
        value.setTypeface(Typeface.DEFAULT_BOLD);
        addView(value);
        unit = new TextView(context);
        unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        unit.setTextColor(0xFF636E92);
        addView(unit);
    }

    public void set(@DrawableRes int iconRes, CharSequence titleText, CharSequence valueText, CharSequence unitText) {
        icon.setImageResource(iconRes);
        title.setText(titleText);
        value.setText(valueText);
        unit.setText(unitText);
    }
}
