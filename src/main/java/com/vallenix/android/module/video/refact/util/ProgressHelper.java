/*
 * Counts watch time once per second while a volume source reports sound, and sends it in one
 * progress report. start() queues run() on the handler, and each run adds one second to
 * speakingMillis and a volume-scaled second to weightedMillis, then queues itself again. The
 * helper registers itself as a lifecycle observer, so ON_DESTROY removes the queued tick.
 * reportWatchProgress converts both totals to seconds, uses the seconds elapsed since startTime
 * when a total is still zero, and ignores every call after the first.
 */
package com.vallenix.android.module.video.refact.util;

import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.TimeUnit;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LotteryApi;
import io.reactivex.schedulers.Schedulers;
import unnamed.ValueProvider;

public class ProgressHelper implements Runnable, LifecycleObserver {
    public final Handler handler;
    public final ValueProvider<Float> volumeSource;
    public int positionSeconds;
    public int durationSeconds;
    /**
     * Grows by 1000 for each tick where the volume was above zero.
     */
    public long speakingMillis;
    /**
     * Sum of volume times 1000 per sounding tick; for example a volume of 0.5 over 4 ticks adds
     * 2000.
     */
    public float weightedMillis;
    public long startTime;
    /**
     * Set once a request has been subscribed, not when it succeeds, so a failed request is not
     * retried.
     */
    public boolean reported;

    public ProgressHelper(LifecycleOwner lifecycleOwner,
            ValueProvider<Float> valueProvider, long startTime) {
        handler = new Handler();
        // -1 marks that setProgress has not been called yet.
        positionSeconds = -1;
        durationSeconds = -1;
        reported = false;
        volumeSource = valueProvider;
        // Registering here is what lets stop() run on ON_DESTROY.
        lifecycleOwner.getLifecycle().addObserver(this);
        // The field is read from the clock, not from the startTime argument, and start() resets it
        // again.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public final long getWeightedMillis() {
        return (long)weightedMillis;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getPositionSeconds() {
        return positionSeconds;
    }

    public final long getSpeakingMillis() {
        return speakingMillis;
    }

    public void reportWatchProgress(String type, long labelId, long episodeId,
            int progress, boolean force, boolean exit, long shareId, long playBackId) {
        if (reported){
            return;
        }

        long speakingSeconds = getSpeakingMillis() / 1000;
        long weightedSeconds = getWeightedMillis() / 1000;
        // Milliseconds since startTime, truncated to whole seconds on the next line; 42700 ms
        // becomes 42.
        long startSeconds = SystemClock.elapsedRealtime() - startTime;
        startSeconds = TimeUnit.MILLISECONDS.toSeconds(startSeconds);

        // 未累计到时长时, 改用开始计时以来经过的秒数
        if (speakingSeconds <= 0) {
            // startTime comes from elapsedRealtime, so this branch is reached only when it is not
            // positive. For example, with no sounding ticks and start() called 42.7 s ago, both
            // reported values become 42.
            if (startTime <= 0) {
                speakingSeconds = 0;
            }
            else {
                speakingSeconds = startSeconds;
            }
        }
        if (weightedSeconds <= 0) {
            if (startTime <= 0) {
                weightedSeconds = 0;
            }
            else {
                weightedSeconds = startSeconds;
            }
        }

        // The response is discarded; both subscription and observation run on the io scheduler.
        LotteryApi.getService().updateWatchProgress(type, labelId, episodeId, progress,
                force, exit, playBackId, shareId, speakingSeconds, weightedSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(rsp -> {});

        reported = true;
    }

    /**
     * Removing any queued tick first keeps repeated start() calls from running two ticks per
     * second. The totals are not cleared, and the elapsed-time fallback counts from this call.
     */
    public void start() {
        stopTicking("start");
        handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));

        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Removes any queued run() callback; the reason string is not read here.
     */
    public void stopTicking(String reason) {
        handler.removeCallbacks(this);
    }

    /**
     * Inputs are in milliseconds and integer division truncates, so 90500 becomes 90.
     */
    public void setProgress(int progress, int maxProgress) {
        this.positionSeconds = progress / 1000;
        this.durationSeconds = maxProgress / 1000;
    }

    @Override
    public void run() {
        // A null or non-positive volume adds nothing, but the tick still queues the next one.
        Float volume = volumeSource.get();
        if (volume != null && volume > 0) {
            speakingMillis += TimeUnit.SECONDS.toMillis(1);
            weightedMillis += volume * TimeUnit.SECONDS.toMillis(1);
        }
        handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stop() {
        stopTicking("ON_DESTROY");
    }
}
