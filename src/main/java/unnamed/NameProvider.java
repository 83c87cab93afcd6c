/*
 * Supplies a name as a string through a single getter.
 */
package unnamed;

public interface NameProvider {
    String getName();
}
