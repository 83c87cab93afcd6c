/*
 * Holds route options set through configure and setSubmitted, and uses them in create to pick a
 * countdown ExerciseStore or a count-up ExerciseDataHolder, and in onBackRequested to decide
 * whether a back press is held back. configure has to run before create for a forced countdown to
 * apply.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.logic.IExerciseTimer;

/**
 * Builds the answer timer of an exercise screen from the route's options: a forced countdown (with
 * the seconds already used), whether pausing is allowed and whether quitting is forbidden.
 */
public class ExerciseTimerFactory {
    public int forceCountDown;
    public int countDownElapsedSeconds;
    public boolean enablePause = true;
    public boolean forbiddenQuit;
    public boolean submitted;

    public void configure(int forceCountDown, int countDownElapsedSeconds, boolean enablePause, boolean forbiddenQuit) {
        this.forceCountDown = forceCountDown;
        this.countDownElapsedSeconds = countDownElapsedSeconds;
        this.enablePause = enablePause;
        this.forbiddenQuit = forbiddenQuit;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean requiresCountDown(boolean timed) {
        // A positive forced countdown wins over the sheet: even an exercise that isn't timed gets
        // a countdown.
        return forceCountDown > 0 || timed;
    }

    /**
     * A countdown from the forced limit or the sheet's time when a countdown is required, else a
     * timer counting up from the time already spent.
     */
    public IExerciseTimer create(Exercise exercise, int elapsedSeconds, boolean timed) {
        if (requiresCountDown(timed)) {
            ExerciseStore timer = new ExerciseStore();
            if (forceCountDown > 0) {
                timer.setTimeLimit(forceCountDown);
                // The forced limit uses the elapsed seconds given to configure, not
                // elapsedSeconds: forced 600 with 100 used goes on from 500.
                timer.setElapsed(countDownElapsedSeconds);
            } else {
                // A missing exercise or sheet gives a limit of 0, so the countdown starts at 0 and
                // never ticks.
                int limit = exercise != null && exercise.getSheet() != null ? exercise.getSheet().getTime() : 0;
                timer.setTimeLimit(limit);
                timer.setElapsed(elapsedSeconds);
            }
            return timer;
        }
        ExerciseDataHolder timer = new ExerciseDataHolder();
        // Without a countdown the timer counts up, starting from the time already spent.
        timer.setElapsed(elapsedSeconds);
        return timer;
    }

    /**
     * Back press while quitting is forbidden: an unsubmitted exercise must be handed in first.
     * Returns true when the press is taken here.
     */
    public boolean onBackRequested(Activity activity, boolean exerciseSubmitted, Runnable submit) {
        // The press passes through (false) when quitting is allowed, or when either the caller or
        // setSubmitted reports the exercise as handed in.
        if (!forbiddenQuit || exerciseSubmitted || submitted) {
            return false;
        }
        ToastUtils.showToast("请交卷后再退出");
        return true;
    }
}
