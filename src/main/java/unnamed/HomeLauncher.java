/*
 * Opens the home page through the app router by path and returns whatever the router reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class HomeLauncher {

    /**
     * Opens the home page ("/home"). With backToHome an existing home page is brought back to the
     * top and the pages above it are closed; otherwise home is started as a new page.
     */
    public static boolean launch(Activity activity, boolean backToHome) {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing home instance and delivers the
        // intent to its onNewIntent instead of recreating the page.
        int flags = backToHome ? Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP : 0;
        return Router.getInstance().navigateByPathWithOptions(activity, "/home", 0, flags);
    }
}
