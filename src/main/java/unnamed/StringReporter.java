/*
 * Takes a stack trace string through report; its body does nothing with it.
 */
package unnamed;

public class StringReporter {
    public void report(final String stackTraceString) {
    }
}
