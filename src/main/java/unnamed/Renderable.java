/*
 * A view-backed component that a page adds, reloads and pauses along with itself.
 */
package unnamed;

import android.view.View;

/** Something that renders into a view a page can add, and can be reloaded or paused with the page. */
public interface Renderable {

    View getView();

    void reload();

    void pause();
}
