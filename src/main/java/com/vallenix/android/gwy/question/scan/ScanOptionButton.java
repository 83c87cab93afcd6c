/*
 * A checkable text button that flips its checked state on each click, redraws its background and
 * then reports the new state to an optional listener. The background depends on the public
 * optionType and index fields, so callers set those before the first updateBackground; for
 * true/false, index 0 gets the true drawable and any other index the false one. setChoose changes
 * the checked state from code without calling the listener.
 */
package com.vallenix.android.gwy.question.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.gwy.question.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ViewStateHelper;

public class ScanOptionButton extends AppCompatCheckedTextView {

    public OptionType optionType;
    public int index;
    public ScanOptionButton.OnOptionCheckedListener listener;

    public ScanOptionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public ScanOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ScanOptionButton(Context context) {
        super(context);

        init();
    }

    public final void init() {
        ViewStateHelper.setGravityCompat(this, Gravity.CENTER);
        setTextColor(getResources().getColorStateList(R.color.selector_text_option_button));
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The toggle comes before updateBackground and the listener, so both see the new
                // checked state.
                ScanOptionButton.this.toggle();
                updateBackground();
                if (listener != null) {
                    listener.onCheckedChanged(ScanOptionButton.this, ScanOptionButton.this.isChecked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void updateBackground() {
        // If optionType matches none of the three types, bgId stays 0 and setBackgroundResource(0)
        // removes the background.
        int bgId = 0;
        if(optionType == OptionType.MULTI) {
            bgId = R.drawable.selector_option_btn_multi_scan;
        } else if(optionType == OptionType.SINGLE){
            bgId = R.drawable.selector_option_btn_single_scan;
        } else if(optionType == OptionType.TRUE_OR_FALSE){
            bgId = index == 0 ? R.drawable.selector_option_btn_true_scan : R.drawable.selector_option_btn_false_scan;
        }
        setBackgroundResource(bgId);
    }

    public void setOnCheckedChangeListener(OnOptionCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnOptionCheckedListener {
        void onCheckedChanged(ScanOptionButton v, boolean isChecked);
    }

    public void setChoose(boolean isChoose){
        super.setChecked(isChoose);
        updateBackground();
    }
}
