/*
 * The private constructor keeps the class from being instantiated outside itself; only its name is
 * used.
 */
package unnamed;

/**
 * Its class name is the intent extra key that tells a share callback activity which channel
 * (a ShareHelper channel id) it shares to.
 */
public final class ShareActivityExtras {
    private ShareActivityExtras() {
    }
}
