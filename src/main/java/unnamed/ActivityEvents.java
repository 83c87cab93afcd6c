/*
 * Holds the Listener interface for activities that take new intents.
 */
package unnamed;

import android.content.Intent;

public final class ActivityEvents {

    /**
     * An activity that handles being opened again with a new intent.
     */
    public interface Listener {
        void onNewIntent(Intent intent);
    }
}
