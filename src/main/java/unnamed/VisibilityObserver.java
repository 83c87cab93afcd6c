/*
 * A view implementing ObservableView takes an observer through its setter and reports each change
 * as the view plus its new View visibility constant.
 */
package unnamed;

import android.view.View;

/**
 * Told when a view changes its own visibility.
 */
public interface VisibilityObserver {

    void onVisibilityChanged(View changedView, int visibility);

    /**
     * A view that reports its own visibility changes to an observer.
     */
    interface ObservableView {

        void setObserver(VisibilityObserver observer);
    }
}
