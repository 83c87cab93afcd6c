/*
 * Callback for vertical scroll deltas, plus an interface for registering one.
 */
package unnamed;

import android.view.View;

public interface ViewScrollListener {

    void onScrolled(View view, int dy);

    interface ScrollObservable {

        void setObserver(ViewScrollListener l);
    }
}
