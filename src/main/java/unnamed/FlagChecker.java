/*
 * hasFlag returns false for every item and flag value.
 */
package unnamed;

public final class FlagChecker {
    public static boolean hasFlag(ItemModel item, int flag) {
        return false;
    }
}
