/*
 * Counts exercise seconds in a LiveData that an RxJava interval raises by one each second while
 * running. pause and stop dispose the interval, and resume and setElapsed start a new one after
 * disposing any earlier one, so only one ticker runs at a time. Values are posted asynchronously,
 * so reads through getValue may briefly lag behind the latest post.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.question.common.logic.IExerciseTimer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public class ExerciseDataHolder implements IExerciseTimer {
    public MutableLiveData<Integer> secondsSubject = new MutableLiveData<>();

    public State state = State.IDLE;

    public int lastTickSeconds;
    public Disposable tickDisposable;

    @Override
    public void setTimeLimit(int limit) {
        // Adds the limit to the current count instead of replacing it.
        secondsSubject.postValue(getElapsedSeconds() + limit);
    }

    @Override
    public void setElapsed(int elapsed) {
        state = State.RUNNING;
        lastTickSeconds = elapsed;
        secondsSubject.postValue(elapsed);
        resume();
    }

    @Override
    public MutableLiveData<Integer> observeRemaining() {
        return secondsSubject;
    }

    @Override
    public int getRemainingSeconds() {
        if (secondsSubject.getValue() == null) {
            return 0;
        }

        // Returns the seconds counted since the previous call, at least 1. With the value at 10
        // and lastTickSeconds at 7, it returns 3; a second call before the next tick finds 0, so
        // it returns 1 and moves lastTickSeconds to 11.
        int newTickSeconds = getElapsedSeconds();
        int passedSeconds = newTickSeconds - lastTickSeconds;
        lastTickSeconds = newTickSeconds;

        if (passedSeconds <= 0) {
            passedSeconds = 1;
            lastTickSeconds += 1;
        }

        return passedSeconds;
    }

    public final int getElapsedSeconds() {
        if (secondsSubject.getValue() == null) {
            return 0;
        }

        return secondsSubject.getValue();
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
        if (tickDisposable != null) {
            tickDisposable.dispose();
        }

        tickDisposable = Observable.interval(1L, TimeUnit.SECONDS).subscribe(tick -> secondsSubject.postValue(getElapsedSeconds() + 1));
    }

    @Override
    public void stop() {
        pause();
        state = State.IDLE;
        // setValue, unlike postValue, must be called on the main thread.
        secondsSubject.setValue(0);
    }
}
