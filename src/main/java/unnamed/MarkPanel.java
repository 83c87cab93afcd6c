/*
 * A panel listing marks that supplies bar data as a BarDataSource and receives lifecycle events as
 * a LifecycleObserver.
 */
package unnamed;

/**
 * The mark list panel: shown from the bars, hidden when the screen leaves landscape.
 */
public interface MarkPanel extends BarDataSource, LifecycleObserver {

    void hide();
}
