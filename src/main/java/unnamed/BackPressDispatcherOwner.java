/*
 * Lifecycle owner that also supplies a non-null back-press dispatcher for registering back-press
 * callbacks.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressDispatcherOwner extends LifecycleOwner {
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
