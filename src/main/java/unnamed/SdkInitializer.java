/*
 * Sets up three holders in a fixed order, ending with DaoFactory.init on the application.
 */
package unnamed;

import android.app.Application;

public class SdkInitializer {
    public static void initAll(Application application) {
        EssayDbHolder.getInstance();
        MemberState.getInstance();
        DaoFactory.init(application);
    }
}
