/*
 * Contract for a page container that registers and unregisters fragment classes, exposes its
 * PageNavigator and reports whether it is active.
 */
package unnamed;

@Deprecated
public interface PageHost {
    void registerFragment(Class cls);

    PageNavigator getPageNavigator();

    boolean isPageActive();

    void unregisterFragment(Class cls);
}
