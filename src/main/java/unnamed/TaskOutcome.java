/*
 * Immutable result of one task run, built only through the four factories so that at most one of
 * the three flags is set. A failed outcome has all three flags false and carries the error the
 * caller passed in. Callers read the flags through the getters, which return the public fields
 * unchanged.
 */
package unnamed;

/**
 * How one run of a queued task ended: completed, stopped part-way (paused, to be resumed), failed
 * with an error, or already handled (cancelled; its listeners were told by cancel).
 */
public class TaskOutcome {
    public final boolean completed;
    public final boolean inProgress;
    public final boolean handled;
    public final ThrowableHolder error;

    public TaskOutcome(boolean completed, boolean inProgress, boolean handled, ThrowableHolder error) {
        this.completed = completed;
        this.inProgress = inProgress;
        this.handled = handled;
        this.error = error;
    }

    public static TaskOutcome completed() {
        return new TaskOutcome(true, false, false, null);
    }

    public static TaskOutcome inProgress() {
        return new TaskOutcome(false, true, false, null);
    }

    public static TaskOutcome handled() {
        return new TaskOutcome(false, false, true, null);
    }

    public static TaskOutcome failed(ThrowableHolder error) {
        // All three flags are false here, so the error is the only thing that marks this as a
        // failure.
        return new TaskOutcome(false, false, false, error);
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean isHandled() {
        return handled;
    }

    public ThrowableHolder getError() {
        return error;
    }
}
