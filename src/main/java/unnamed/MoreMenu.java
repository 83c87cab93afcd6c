/*
 * Adds showMenu to a bar data source; it only calls show.
 */
package unnamed;

public interface MoreMenu extends BarDataSource {

    default void showMenu() {
        show();
    }
}
