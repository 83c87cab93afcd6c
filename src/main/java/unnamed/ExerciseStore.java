/*
 * Keeps a countdown in remaining and publishes each new value through remainingSubject; resume
 * starts a one-second RxJava interval that decrements it down to zero, and pause and stop dispose
 * that interval. Elapsed time is never stored but derived as timeLimit minus remaining, so
 * setTimeLimit (or start) must run before setElapsed and getRemainingSeconds give sensible
 * numbers.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.question.common.logic.IExerciseTimer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

/**
 * Counts down from a time limit: remainingSubject holds the seconds left and drops by one each
 * second while running, stopping at 0. getRemainingSeconds, as ExerciseDataHolder's, gives the
 * seconds passed since it was last asked (what answer saves add to an answer's time).
 */
public class ExerciseStore implements IExerciseTimer {
    public MutableLiveData<Integer> remainingSubject = new MutableLiveData<>();

    public State state = State.IDLE;

    public int timeLimit;
    public int remaining;
    public int lastTickSeconds;
    public Disposable tickDisposable;

    @Override
    public void setTimeLimit(int limit) {
        timeLimit = limit;
        remaining = limit;
        lastTickSeconds = 0;
        // postValue can be called from any thread; observers get the value later on the main
        // thread.
        remainingSubject.postValue(remaining);
    }

    @Override
    public void setElapsed(int elapsed) {
        // With a limit of 60 and 20 elapsed the countdown goes on from 40.
        remaining = Math.max(timeLimit - elapsed, 0);
        // Marks the restored seconds as already counted, so the next getRemainingSeconds reports
        // only time after this point: limit 60 and 20 elapsed leave remaining 40 and
        // lastTickSeconds 20.
        lastTickSeconds = getElapsedSeconds();
        remainingSubject.postValue(remaining);
        // setElapsed always starts ticking, even if the timer was paused before.
        resume();
    }

    /**
     * Starts counting down from seconds, which also becomes the time limit.
     */
    public void start(int seconds) {
        timeLimit = seconds;
        remaining = Math.max(seconds, 0);
        lastTickSeconds = 0;
        remainingSubject.postValue(remaining);
        resume();
    }

    @Override
    public MutableLiveData<Integer> observeRemaining() {
        return remainingSubject;
    }

    public MutableLiveData<Integer> getCountdown() {
        return remainingSubject;
    }

    public MutableLiveData<Integer> getRemainSeconds() {
        return remainingSubject;
    }

    /**
     * Seconds counted since the previous call, never less than 1 (the same rule as
     * ExerciseDataHolder.getRemainingSeconds); 0 before the countdown has a limit.
     */
    @Override
    public int getRemainingSeconds() {
        if (timeLimit <= 0) {
            return 0;
        }
        int elapsed = getElapsedSeconds();
        int passed = elapsed - lastTickSeconds;
        lastTickSeconds = elapsed;
        // Less than a whole second since the last call still reports 1, and lastTickSeconds runs
        // one ahead so that second is taken back later: with lastTickSeconds 5 and elapsed 5 this
        // returns 1 and stores 6; at elapsed 8 the next call returns 2.
        if (passed <= 0) {
            passed = 1;
            lastTickSeconds += 1;
        }
        return passed;
    }

    public int getElapsedSeconds() {
        // With a negative limit passed to start, timeLimit minus remaining would be negative; the
        // clamp keeps it at 0.
        return Math.max(timeLimit - remaining, 0);
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void pause() {
        state = State.PAUSE;
        if (tickDisposable != null) {
            tickDisposable.dispose();
        }
    }

    @Override
    public void resume() {
        state = State.RUNNING;
        // The earlier interval is disposed first so two subscriptions never decrement the same
        // counter.
        if (tickDisposable != null) {
            tickDisposable.dispose();
        }
        // At zero there is nothing to count, but state has still become RUNNING.
        if (remaining <= 0) {
            return;
        }
        // Observable.interval runs on RxJava's computation scheduler by default, which is why each
        // value is published with postValue.
        tickDisposable = Observable.interval(1L, TimeUnit.SECONDS).subscribe(tick -> {
            if (remaining > 0) {
                remaining--;
                remainingSubject.postValue(remaining);
            }
            // The subscription disposes itself on reaching zero, so an expired countdown stops
            // without a call to stop.
            if (remaining <= 0 && tickDisposable != null) {
                tickDisposable.dispose();
            }
        });
    }

    @Override
    public void stop() {
        if (tickDisposable != null) {
            tickDisposable.dispose();
        }
        // stop leaves remaining as it is, so a later resume goes on from the same count.
        state = State.IDLE;
    }
}
