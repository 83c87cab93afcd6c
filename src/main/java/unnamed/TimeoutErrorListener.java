/*
 * Extends ErrorHandler with a timeout callback that receives the missing timestamp and the cause.
 */
package unnamed;

public interface TimeoutErrorListener extends ErrorHandler {

    void onTimeoutError(long missingTimestamp, Throwable e);

}
