/*
 * Lists the recite screen modes and maps each mode to and from a server integer.
 */
package com.vallenix.android.module.recite.exercise.keypoints.data;

public enum ReciteMode {
    loading, testing, noted, forgot, memorize;

    /**
     * Only 1 gives testing; any other value, for example 0 or 2, gives memorize.
     */
    public static ReciteMode of(int value) {
        return value == 1 ? testing : memorize;
    }

    /**
     * For example, loading, noted and forgot all send 1 and read back as testing.
     */
    public int toServerModel() {
        switch (this) {
            case memorize:
                return 0;
            default:
                return 1;
        }
    }
}
