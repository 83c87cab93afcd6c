/*
 * Sorts network failures by walking an exception's cause chain for HTTP status codes, timeouts and
 * aborted requests, and renders stack traces for logging and a crash file. getHttpStatusCode is
 * the shared status reader. The chain walkers test each link until one matches or getCause returns
 * null.
 */
package unnamed;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.vallenix.android.common.data.PhoneInfo;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.network.exception.RequestAbortedException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public class ExceptionFormatter {
    /**
     * Walks from e down through its causes, so a 406 wrapped inside another exception still
     * counts.
     */
    public static boolean hasStatus406(Throwable e) {
        if (e == null) {
            return false;
        }
        Throwable unwrappedException = e;

        while (unwrappedException != null) {
            if (ExceptionFormatter.getHttpStatusCode(unwrappedException) == 406) {
                return true;
            }
            unwrappedException = unwrappedException.getCause();
        }
        return false;
    }

    public static boolean isRequestAborted(Throwable e) {
        // Only IOExceptions qualify; a non-IO exception is never reported as aborted, even when
        // one of its causes would match.
        if (e == null || !(e instanceof IOException)) {
            return false;
        }
        if (e instanceof RequestAbortedException) {
            return true;
        }

        Throwable unwrappedException = e;
        while (unwrappedException != null) {
            // Matching is by message text: a SocketException saying Socket closed, or any link
            // whose message contains Connection already shutdown or aborted.
            if (unwrappedException instanceof SocketException
                    && unwrappedException.getMessage() != null
                    && unwrappedException.getMessage().contains("Socket closed")) {
                return true;
            }
            if (unwrappedException.getMessage() != null
                    && unwrappedException.getMessage().contains("Connection already shutdown")) {
                return true;
            }
            if (unwrappedException.getMessage() != null
                    && unwrappedException.getMessage().contains("aborted")) {
                return true;
            }
            unwrappedException = unwrappedException.getCause();
        }
        return false;
    }

    public static boolean isTimeout(Throwable e) {
        if (e == null) {
            return false;
        }
        Throwable unwrappedException = e;
        while (unwrappedException != null) {
            // Both socket read timeouts and Apache connect timeouts count, at any depth of the
            // chain.
            if (unwrappedException instanceof SocketTimeoutException) {
                return true;
            }
            if (unwrappedException instanceof ConnectTimeoutException) {
                return true;
            }
            unwrappedException = unwrappedException.getCause();
        }
        return false;
    }

    public static String getStackTraceString(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sWriter = new StringWriter();
        // printStackTrace writes the full trace, including its Caused by sections, into the
        // StringWriter so it can be returned as text.
        PrintWriter pWriter = new PrintWriter(sWriter, true);
        e.printStackTrace(pWriter);
        return sWriter.toString();
    }

    /**
     * Only HttpStatusException carries a code; null and every other type give -1, which equals no
     * real status.
     */
    public static int getHttpStatusCode(Throwable throwable) {
        if (throwable == null) {
            return -1;
        }
        if (throwable instanceof HttpStatusException) {
            return ((HttpStatusException) throwable).getStatusCode();
        } else {
            return -1;
        }
    }

    /**
     * Writes a crash report to crash.txt under the app data directory: a timestamp, the device
     * info JSON, the exception class and the full stack trace. Any exception while building or
     * writing it is swallowed, so this call does not throw.
     */
    public static void saveCrashLog(Throwable e) {
        try {
            String date = TimeUtils.millis2String(System.currentTimeMillis());
            StringBuilder builder = new StringBuilder(date)
                    .append("\n")
                    .append(PhoneInfo.build().writeJson())
                    .append("\n")
                    .append("exception_type: " + e.getClass().getCanonicalName())
                    .append("\n").append("\n")
                    .append(ExceptionFormatter.getStackTraceString(e))
                    .append("\n");
            FileIOUtils.writeFileFromString(new File(
                    DeviceInfo2.getInstance().getDataDir(), "crash.txt"), builder.toString());
        } catch (Exception ignore) {

        }
    }

    /**
     * True if a 401 (sign-in no longer valid) is anywhere in the cause chain; the sign-in flow
     * handles it, so screens don't report it.
     */
    public static boolean isAuthExpired(Throwable e) {
        // A null e skips the loop and returns false, as hasStatus406 does.
        Throwable cause = e;
        while (cause != null) {
            if (getHttpStatusCode(cause) == 401) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Failures the app answers elsewhere and screens keep quiet about: a 406 (signed in on another
     * device) anywhere in the cause chain.
     */
    public static boolean isSilent(Throwable e) {
        return hasStatus406(e);
    }
}
