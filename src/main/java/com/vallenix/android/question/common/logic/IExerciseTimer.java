/*
 * Contract for an exercise countdown timer that can be started with a limit, paused, resumed and
 * stopped. It reports the remaining seconds directly and through observable LiveData.
 */
package com.vallenix.android.question.common.logic;

import androidx.lifecycle.MutableLiveData;

public interface IExerciseTimer {
    void setTimeLimit(int seconds);

    void setElapsed(int seconds);

    /**
     * Counts down from seconds, which becomes the time limit.
     */
    default void start(int seconds) {
        setTimeLimit(seconds);
        resume();
    }

    void pause();

    void resume();

    void stop();

    int getRemainingSeconds();

    MutableLiveData<Integer> observeRemaining();

    State getState();

    enum State {
        IDLE, RUNNING, PAUSE
    }
}
