/*
 * Callback for navigation events from epublib's browser-support package.
 */
package unnamed;

import nl.siegmann.epublib.browsersupport.NavigationEvent;

public interface NavigationListener {
    void onNavigate(NavigationEvent navigationEvent);
}
