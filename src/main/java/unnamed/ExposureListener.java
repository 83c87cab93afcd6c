/*
 * Callback receiving a position and the view exposed there.
 */
package unnamed;

import android.view.View;

public interface ExposureListener {
    void onExposed(int position, View exposurable);
}
