/*
 * Shows a countdown as four digit images in minutes-and-seconds form, driven by an Android
 * CountDownTimer that ticks once a second. startCountDown replaces any running timer; each tick
 * stores the remaining whole seconds, redraws the digits through showTime and setDigit, and
 * forwards the value to the listener, whose onFinish is called when the timer ends. Detaching the
 * view from the window cancels the timer. The four digit ImageViews are bound by ButterKnife in
 * initLayout, and setDigit skips any that are still null.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
public class QuestionCountDownView extends FbLinearLayout {
    @BindView(R.id.minute_tens)
    public ImageView minuteTensView;
    @BindView(R.id.minute_ones)
    public ImageView minuteOnesView;
    @BindView(R.id.second_tens)
    public ImageView secondTensView;
    @BindView(R.id.second_ones)
    public ImageView secondOnesView;
    public CountDownTimer timer;
    public CountDownListener watcher;
    /**
     * Index i holds the image for digit i, so setDigit can look up a drawable directly by the
     * digit's value.
     */
    public int[] digitDrawables = new int[] {
            R.drawable.count_down_0,
            R.drawable.count_down_1,
            R.drawable.count_down_2,
            R.drawable.count_down_3,
            R.drawable.count_down_4,
            R.drawable.count_down_5,
            R.drawable.count_down_6,
            R.drawable.count_down_7,
            R.drawable.count_down_8,
            R.drawable.count_down_9,
    };

    /**
     * Whole seconds of the most recently started countdown, truncated from the milliseconds passed
     * in.
     */
    public int initTime;
    /**
     * Remaining whole seconds as of the latest tick.
     */
    public int currentSeconds;

    public QuestionCountDownView(Context context) {
        super(context);
    }

    public QuestionCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface CountDownListener {
        void onFinish();

        /**
         * Receives the remaining whole seconds on every tick, after the digits have been redrawn.
         */
        void onTick3(long second);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.question_count_down_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Splits the total into minutes and leftover seconds, e.g. 754 gives 12 minutes and 34
     * seconds, drawn as 1, 2, 3, 4. At 100 minutes or more the tens digit exceeds 9 and setDigit
     * draws it as 0.
     */
    public final void showTime(final int seconds) {
        int minutes = seconds / 60;
        setDigit(minuteTensView, minutes / 10);
        setDigit(minuteOnesView, minutes % 10);
        int restSeconds = seconds % 60;
        setDigit(secondTensView, restSeconds / 10);
        setDigit(secondOnesView, restSeconds % 10);
    }

    /**
     * Null views are skipped, and out-of-range digits fall back to 0 so the array index stays
     * within 0..9.
     */
    public final void setDigit(ImageView view, int digit) {
        if (view == null) {
            return;
        }
        if (digit < 0 || digit > 9) {
            digit = 0;
        }
        view.setImageResource(digitDrawables[digit]);
    }

    public void startCountDown(long milliseconds) {
        initTime = (int) (milliseconds / 1000);
        // Cancelling the previous timer first keeps two timers from both writing to the digits and
        // the listener.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 2999 ms remaining shows as 2 seconds.
                currentSeconds = (int) (millisUntilFinished / 1000);
                showTime(currentSeconds);
                if (watcher != null) {
                    watcher.onTick3(currentSeconds);
                }
            }

            @Override
            public void onFinish() {
                if (watcher != null) {
                    watcher.onFinish();
                }
            }

        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops ticks from updating a view that is no longer on screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public long getInitTime() {
        return initTime;
    }

    public CountDownListener getWatcher() {
        return watcher;
    }

    public void setWatcher(CountDownListener watcher) {
        this.watcher = watcher;
    }
}
