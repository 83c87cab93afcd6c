/*
 * A view contract for loading, empty and error states. It exposes the root, controller, container,
 * empty and title views plus a progress bar and message text, setters for loading, retry, empty
 * and error, and an integer state code.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public interface LoadStateView {
    View getRootView();

    /**
     * The controller's own view (what is shown over the video).
     */
    View getControllerView();

    ProgressBar getProgressBar();

    TextView getMessageView();

    void setRetryEnabled(boolean enabled);

    void setLoading(boolean isLoading);

    View getContainerView();

    View getEmptyView();

    TextView getTitleView();

    int getStateCode();

    void setEmptyVisible(boolean isVisible);

    void setErrorVisible(boolean isVisible);

}
