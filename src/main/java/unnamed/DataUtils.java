/*
 * Two static helpers over Source2: consume has no effect, and getCount always returns 0.
 */
package unnamed;

public final class DataUtils {

    public static void consume(Source2 source, int len) {
    }

    public static int getCount(Source2 source) {
        return 0;
    }

}
