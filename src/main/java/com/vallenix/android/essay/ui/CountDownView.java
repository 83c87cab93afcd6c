/*
 * Shows a minutes-and-seconds countdown with four digit images and can report ticks and the end to
 * a watcher. startCountDown cancels any running timer and starts a new one that ticks once a
 * second. Each tick stores the remaining whole seconds, redraws the digits through showTime and
 * passes the value to the watcher. The watcher field is read when each callback fires, so it can
 * be set before or after starting.
 */
package com.vallenix.android.essay.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;

public class CountDownView extends FbLinearLayout {
    /**
     * Indexed by digit value, so position n must hold the drawable for digit n.
     */
    public int[] digitResIds = new int[] {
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
    public ImageView minuteTensView;
    public ImageView minuteOnesView;
    public ImageView secondTensView;
    public ImageView secondOnesView;

    public int totalSeconds;
    public int remainingSeconds;
    public CountDownTimer timer;
    public CountDownWatcher watcher;

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        inflater.inflate(R.layout.count_down_view, this);
        minuteTensView = findViewById(R.id.minute_tens);
        minuteOnesView = findViewById(R.id.minute_ones);
        secondTensView = findViewById(R.id.second_tens);
        secondOnesView = findViewById(R.id.second_ones);
    }

    /**
     * Splits seconds into minute and second digits; for example, 754 seconds gives 12 minutes 34
     * seconds, drawn as 1, 2, 3, 4.
     */
    public final void showTime(int leftTime) {
        int minutes = leftTime / 60;
        int seconds = leftTime % 60;
        showDigit(minuteTensView, minutes / 10);
        showDigit(minuteOnesView, minutes % 10);
        showDigit(secondTensView, seconds / 10);
        showDigit(secondOnesView, seconds % 10);
    }

    /**
     * A null view is skipped, so a layout without one of the digit ids does not crash.
     */
    public final void showDigit(ImageView iv, int digit) {
        if (iv == null) {
            return;
        }
        int index = digit;
        if (index < 0 || index > 9){
            index = 0; // 超出0-9的值按0显示
        }
        iv.setImageResource(digitResIds[index]);
    }

    public void startCountDown(long initTime){
        // Stored in whole seconds with the remainder dropped; for example, 90500 ms gives 90.
        totalSeconds = (int) (initTime / 1000);
        // Cancelling first leaves a single timer driving the digits and the watcher.
        if(timer!=null){
            timer.cancel();
        }
        timer = new CountDownTimer(initTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining milliseconds; for example, 59999 ms shows
                // as 59.
                remainingSeconds = (int)(millisUntilFinished/1000);
                showTime(remainingSeconds);
                if(watcher!=null)
                    watcher.onTick(remainingSeconds);
            }
            // The digits are not redrawn here, so they keep the value from the last tick.
            public void onFinish() {
                if(watcher!=null)
                    watcher.onFinish();
            }

        }.start();
    }

    /**
     * Stops further ticks and the finish callback; the digits keep their last shown value.
     */
    public void cancelCountDown(){
        if(timer!=null)
            timer.cancel();
    }

    /**
     * Returns the seconds stored by startCountDown, or 0 before any start.
     */
    public long getInitTime(){
        return totalSeconds;
    }

    public interface CountDownWatcher{
        public void onFinish();
        public void onTick(long remain);
    }

    public CountDownWatcher getWatcher() {
        return watcher;
    }

    public void setWatcher(CountDownWatcher watcher) {
        this.watcher = watcher;
    }
}
