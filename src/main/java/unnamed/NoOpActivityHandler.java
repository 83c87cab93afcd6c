/*
 * ActivityListener whose onActivity ignores the activity it receives; it is marked as needing API
 * level 26.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class NoOpActivityHandler implements ActivityListener {
    @Override
    public void onActivity(Activity activity) {
    }
}
