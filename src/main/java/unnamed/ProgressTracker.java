/*
 * Tracks a count toward a total and a percent derived from it, plus a chunk size and a lower/upper
 * bound pair. Every setCount and setPercent call notifies the listener. Speeds are in units per
 * millisecond of SystemClock elapsed realtime. init should set total before counting: with total
 * 0, the float division gives infinity or NaN, which the int cast makes Integer.MAX_VALUE or 0.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * 진행 상황 값을 갱신하고 변경 시 리스너에 알림
 */
public class ProgressTracker {

    public interface ProgressListener {
        /**
         * 진행 상황 알림 업데이트
         */
        void updateProgressNotification();
    }

    public final ProgressListener listener;

    public int total;
    public int count;
    public int chunkSize;
    public int lowerBound;
    public int upperBound;
    public int startCount;
    public long startTime;
    public int lastCount;
    public long lastTime;
    public int percent;

    public ProgressTracker(@NonNull ProgressListener listener) {
        this.listener = listener;
    }

    public ProgressTracker init(int total, int lowerBound, int upperBound) {
        this.total = total;
        // With the maximum chunk size, getRemainingInChunk normally equals total - count.
        chunkSize = Integer.MAX_VALUE;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        return this;
    }

    public void advance(int advancement) {
        setCount(count + advancement);
    }

    /**
     * With total 100, count 30 and chunkSize 25, the result is min(70, 25 - 5) = 20.
     */
    public int getRemainingInChunk() {
        return Math.min(total - count,
                chunkSize - (count % chunkSize)
        );
    }

    public int getCount() {
        return count;
    }

    public boolean isFinished() {
        return count == total;
    }

    public boolean isRangeEmpty() {
        return lowerBound == upperBound;
    }

    public boolean isChunkBoundary() {
        return count % chunkSize == 0;
    }

    public void setCount(int count) {
        // A startTime of 0 marks the first call. The first count set, including one reached
        // through advance, becomes the baseline for getAverageSpeed.
        if (startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
            startCount = count;
        }
        this.count = count;
        // The value is truncated: 37 of 200 is 18.5, stored as 18.
        percent = (int) (count * 100.f / total);
        listener.updateProgressNotification();
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }


    public ProgressTracker setUpperBound(int bound) {
        upperBound = bound;
        return this;
    }

    /**
     * 시작 이후 평균 속도를 계산
     */
    public float getAverageSpeed() {
        // Returns 0 when no time has passed since the start.
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        if (elapsedTime != 0) {
            return (float) (count - startCount) / elapsedTime;
        } else {
            return 0;
        }
    }

    /**
     * 마지막 호출 이후 평균 속도를 계산
     */
    public float getCurrentSpeed() {
        long currentTime = SystemClock.elapsedRealtime();
        float speed = 0;
        if (currentTime - startTime != 0) {
            speed = (float) (count - lastCount) / (currentTime - lastTime);
        }
        // Each call moves lastTime and lastCount forward, so the next call measures only the
        // interval since this one. Before the first call, lastTime is 0.
        lastTime = currentTime;
        lastCount = count;
        return speed;
    }

    public void onTick(int count) {

    }

    public int getPercent() {
        return percent;
    }

    /**
     * This overrides the derived percent until the next setCount.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        listener.updateProgressNotification();
    }
}
