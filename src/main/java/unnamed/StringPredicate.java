/*
 * Single-method test on a string, so a lambda can serve as the check.
 */
package unnamed;

public interface StringPredicate {
    boolean test(String s);
}
