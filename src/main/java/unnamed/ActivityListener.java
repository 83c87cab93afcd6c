/*
 * Callback contract that hands an Activity to its single onActivity method.
 */
package unnamed;

import android.app.Activity;

public interface ActivityListener {
    void onActivity(Activity activity);
}
