/*
 * Implementations open their panel inside show; the interface carries no data.
 */
package unnamed;

/**
 * A panel the bars open on demand, such as the more menu or the mark list.
 */
public interface BarDataSource {

    void show();
}
