/*
 * Contract for a page that exposes its component registry, binds and unbinds presenters by class,
 * and creates broadcast registries.
 */
package unnamed;

/** A page that hosts components, presenters and page-scoped broadcasts. */
public interface ComponentHost {
    ComponentRegistry getComponentRegistry();

    void bindPresenter(Class clazz);

    void unbindPresenter(Class clazz);

    BroadcastRegistry createBroadcastRegistry();
}
