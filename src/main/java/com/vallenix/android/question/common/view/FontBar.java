/*
 * Wraps one full-width SeekBar whose steps run from 0 to MAX_FONT_SIZE and forwards the chosen
 * step to the delegate. Only drags by the user are reported; setDefaultFontSize moves the thumb
 * without calling the delegate.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

/**
 * The text size row of a question screen's menu: a slider over the app's text size steps.
 */
public class FontBar extends LinearLayout {

    /**
     * The highest step index, so the slider has five positions, 0 through 4.
     */
    public static final int MAX_FONT_SIZE = 4;

    public interface Delegate {
        void onFontSizeChanged(int fontSize);
    }

    public SeekBar seekBar;
    public Delegate delegate;

    public FontBar(Context context) {
        this(context, null);
    }

    public FontBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_FONT_SIZE);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The fromUser check keeps programmatic setProgress calls, such as the one in
                // setDefaultFontSize, from echoing back to the delegate.
                if (fromUser && delegate != null) {
                    delegate.onFontSizeChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setDefaultFontSize(int fontSize) {
        // Clamps the value into range: 7 becomes 4 and -1 becomes 0.
        seekBar.setProgress(Math.max(0, Math.min(MAX_FONT_SIZE, fontSize)));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
