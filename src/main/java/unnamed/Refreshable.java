/*
 * Lets a caller ask an object to reload itself through refresh.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
