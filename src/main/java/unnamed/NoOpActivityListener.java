/*
 * ActivityListener whose onActivity ignores the activity it receives.
 */
package unnamed;

import android.app.Activity;

public final class NoOpActivityListener implements ActivityListener {
    @Override
    public void onActivity(Activity activity) {}
}
