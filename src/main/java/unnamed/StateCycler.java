/*
 * Steps a three-state cycle to the next allowed state: 0 is always allowed, 1 needs flags & 1, and
 * 2 needs flags & 2. From 0 with flags 2, state 1 fails and 2 is returned.
 */
package unnamed;

public final class StateCycler {
    public static int nextValidState(int state, int flags) {
        for (int step = 1; step <= 2; step++) {
            int candidate = (state + step) % 3;
            if (isValidState(candidate, flags)) {
                return candidate;
            }
        }
        return state;
    }

    public static boolean isValidState(int state, int flags) {
        if (state != 0) {
            if (state != 1) {
                return state == 2 && (flags & 2) != 0;
            }
            return (flags & 1) != 0;
        }
        return true;
    }
}
