/*
 * Show and hide callbacks for a view, invoked on the UI thread.
 */
package unnamed;

import androidx.annotation.UiThread;

@UiThread
public interface ViewStateListener {
    void onShow();
    void onHide();
}
