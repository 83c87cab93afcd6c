/*
 * Shows a whole number and can count from one value to another in about ten steps, one every 30
 * ms. Each step sets the text and posts the next step, keeping the latest posted Runnable so that
 * a new animation cancels the old one. setText is overridden so the view holds only a plain
 * integer.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.CollectionUtils2;

public class NumberAnimTextView extends TextView {

    /**
     * Each step replaces this, so removing it stops the whole chain.
     */
    public Runnable pendingUpdate;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void animateNumber(long fromV, long toV) {
        cancelAnimation();
        // Example: 0 to 25 gives a step of 2 by integer division, showing 0, 2 … 24 and then 25
        // after clamping.
        long incrStep = (toV - fromV) / 10L;
        // 差值小于 10 时步长至少为 1，否则永远到不了目标值
        if (incrStep == 0L && toV != fromV) {
            incrStep = toV > fromV ? 1L : -1L;
        }
        animateStep(fromV, incrStep, 30, toV);
    }

    public final void animateStep(long fromV, long incrStep, int duration, long finalV) {
        setText(fromV + "");

        if (fromV != finalV) {
            postDelayed(this.pendingUpdate = () -> {
                long nextValue = fromV + incrStep;
                // Clamps an overshoot in either direction so the last step lands exactly on
                // finalV.
                if ((incrStep > 0 && nextValue > finalV) || (incrStep < 0 && nextValue < finalV)) {
                    nextValue = finalV;
                }
                animateStep(nextValue, incrStep, duration, finalV);
            }, duration);
        }
    }

    public final void cancelAnimation() {
        if(this.pendingUpdate != null) {
            this.removeCallbacks(pendingUpdate);
        }
    }

    public void setNumber(final long number) {
        setNumber(number, true);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        int value = 0;
        try {
            // Any text Integer.valueOf rejects, including empty text and numbers beyond int range,
            // is shown as 0.
            value = Integer.valueOf(text.toString());
        } catch (NumberFormatException e) {}
        super.setText("" + value, BufferType.NORMAL);
    }

    public void setNumber(final long number, boolean animated) {
        if (!animated) {
            setText(number + "");
            return;
        }
        // setText keeps only integers, so the current text parses back as the start value.
        String currentText = getText().toString();
        int fromNumber = 0;
        if (!CollectionUtils2.isEmpty(currentText)) {
            fromNumber = Integer.valueOf(getText().toString());
        }
        animateNumber(fromNumber, number);
    }
}
