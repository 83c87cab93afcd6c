package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Receives lifecycle events together with the owner that sent them.
 */
public interface LifecycleStateObserver extends LifecycleAware {

  void onStateChanged(@NonNull LifecycleOwner source,
                      @NonNull Lifecycle.Event event);

}
