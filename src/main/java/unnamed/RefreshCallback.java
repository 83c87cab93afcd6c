/*
 * One-method callback that RedDotManagerBase calls on every refresh.
 */
package unnamed;

public interface RefreshCallback {
    void refresh();
}
