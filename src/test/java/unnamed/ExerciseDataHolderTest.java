package unnamed;

import com.vallenix.android.question.common.logic.IExerciseTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The count-up timer of a practice: once the exercise is handed in it is stopped, and the screen's onResume
 * restarts only a paused timer.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDataHolderTest {

    @Test
    public void aStoppedTimerIsIdle() {
        ExerciseDataHolder timer = new ExerciseDataHolder();
        timer.setElapsed(5);
        timer.stop();
        assertEquals(IExerciseTimer.State.IDLE, timer.getState());
    }
}
