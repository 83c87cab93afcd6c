/*
 * Page states of the recite screen, plus the mapping to and from the server's integer mode.
 */
package com.vallenix.android.module.recite.keypoints.data;

public enum ReciteMode {

    /* loading: 加载中、testing: 测试、noted: 遗忘、forgot: 刚刚记住、memorize: 复习 */
    loading, testing, noted, forgot, memorize;

    /**
     * Only 1 maps to testing; every other value, including 0, gives memorize.
     */
    public static ReciteMode of(int data) {
        if (data == 1) {
            return testing;
        }
        return memorize;
    }

    /**
     * Reverses of for testing and memorize: memorize gives 0, and every other mode, even loading,
     * gives 1.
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
