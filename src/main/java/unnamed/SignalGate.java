package unnamed;

import com.google.android.exoplayer2.util.Clock;

/**
 * A one-bit gate guarded by this object's monitor. open() wakes every waiter. consume() closes the
 * gate without waking anyone.
 */
public class SignalGate {
    public boolean signaled;

    /**
     * Creates a new SignalGate in the closed state; the given state is not stored.
     * @param state not used.
     */
    public SignalGate(Clock state) {
    }

    /**
     * Equivalent to calling SignalGate(Clock.DEFAULT).
     */
    public SignalGate() {
        this(Clock.DEFAULT);
    }

    /**
     * Waits until the signal is open. If the signal is already open then this method will returns immediately.
     * @throws InterruptedException if the current thread is interrupted before or while waiting for the signal to open.
     */
    public synchronized void await() throws InterruptedException {
        // The loop covers spurious wakeups. It also covers a consume() that runs between notifyAll
        // and the waiter reacquiring the lock; in that case the waiter sleeps again.
        while (!this.signaled)
        {
            this.wait();
        }
    }

    /**
     * Waits until the signal is open without regard for interruptions. If the signal is already open, then this method
     * returns immediately. If the current thread is interrupted while waiting, then this method will continue waiting
     * until the signal is open, regardless of the interruption.
     */
    public synchronized void awaitUninterruptibly() {
        boolean interrupted = false;
        while (!this.signaled) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                // The interrupt is remembered rather than thrown, and waiting continues until the
                // gate opens.
                interrupted = true;
            }
        }

        if (interrupted) {
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Consumes a signal if available otherwise does nothing. If the signal is already in a signaled state then this
     * method has the effect of consuming the current signaled state. Waiters are not impacted by the signal state
     * and will continue to wait or wake, if signaled, as per normal.
     *
     * @return true if signaled prior to consume; false if not signaled.
     */
    public synchronized boolean consume() {
        boolean wasOpen = signaled;

        // Closing is unconditional, so calling consume() on a closed gate is harmless and returns
        // false.
        signaled = false;

        return wasOpen;
    }

    /**
     * Returns the current signal state. This method has no effect on any waiters.
     *
     * @return true if signaled; false if not signaled.
     */
    public synchronized boolean isSignaled() {
        return this.signaled;
    }

    /**
     * <p>Opens the signal. This operation is idempotent and will only mutate the signal state if it is in a closed
     * state, otherwise it does nothing.
     *
     * <p>If any threads are blocked in {@link #await()} waiting for the signal to open, then they will be released and
     * scheduled for execution.
     */
    public synchronized boolean open() {
        if (this.signaled) {
            return false;
        }

        // The flag is set before notifyAll, so woken waiters see it open when they re-check the
        // loop.
        this.signaled = true;
        this.notifyAll();

        return true;
    }

}
