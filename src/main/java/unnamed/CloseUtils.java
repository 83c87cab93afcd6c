package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/**
 * Close helper that keeps an earlier failure as the primary exception.
 */
public final class CloseUtils {

    // A failure while closing is attached to the pending exception instead of replacing it
    public static final void closeWithSuppressed(Closeable close, Throwable suppress) throws IOException, IllegalAccessException, InvocationTargetException {
        if (close == null) {
            return;
        }

        // With no pending exception, a close failure propagates to the caller as usual.
        if (suppress == null) {
            close.close();
            return;
        }

        try {
            close.close();
        } catch (Throwable ex) {
            suppress.addSuppressed(ex);
        }
    }
}
