/*
 * Passes straight through to EmptyUtils.isEmpty.
 */
package unnamed;

/** Null-or-empty check, same as EmptyUtils. */
public class EmptyChecks {

    public static boolean isEmpty(Object obj) {
        return EmptyUtils.isEmpty(obj);
    }
}
