/*
 * Passes progress changes made by the user to onPageChangeListener, where progress equals the
 * zero-based page index. Every step of a drag is reported, and setPages moves the thumb without
 * triggering a page change.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over the pages of a question pager: one step per page; dragging it reports the page
 * the user stops on.
 */
public class PageSeekBar extends AppCompatSeekBar {

    public interface OnPageChangeListener {
        void onPageChange(int nextPos);
    }

    public OnPageChangeListener onPageChangeListener;

    public PageSeekBar(Context context) {
        this(context, null);
    }

    public PageSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the setProgress call in setPages from reporting a page
                // change.
                if (fromUser && onPageChangeListener != null) {
                    onPageChangeListener.onPageChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /** Shows the page at index of count pages. */
    public void setPages(int index, int count) {
        // Max is count - 1 because progress runs from 0 to max: 10 pages give a max of 9, and 0 or
        // 1 page gives 0.
        setMax(Math.max(count - 1, 0));
        // Clamps the index into the pages: index 12 of 10 shows 9 and -3 shows 0. With count 0 the
        // upper bound is -1, so the result is 0.
        setProgress(Math.max(0, Math.min(index, count - 1)));
    }
}
