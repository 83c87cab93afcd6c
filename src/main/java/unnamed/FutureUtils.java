/*
 * Waits for a Future's result and keeps waiting when the waiting thread is interrupted.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {

    @CanIgnoreReturnValue
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        // Interrupts are only noted inside the loop, because setting the flag again there would
        // make the next get() throw at once. The flag is restored in finally, after the wait ends
        // or after get() throws ExecutionException.
        boolean interrupted = false;

        V result;
        try {
            while (true) {
                try {
                    result = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }

        }

        return result;
    }

}
