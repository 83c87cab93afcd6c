/*
 * Both helpers ignore their argument and always return true; implementations of SelectableItem can
 * delegate isEnable and isExclusive to them.
 */
package unnamed;

/**
 * Default answers of SelectableItem for items that keep no state of their own for them: every
 * item can be picked, and picking one replaces the previous choice.
 */
public final class SelectableDefaults {

    public static boolean isEnable(SelectableItem item) {
        return true;
    }

    public static boolean isExclusive(SelectableItem item) {
        return true;
    }
}
