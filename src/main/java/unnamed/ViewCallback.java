/*
 * Single-method listener, so a lambda can be passed where one is expected.
 */
package unnamed;

import android.view.View;

/**
 * Told when a ContentRender has created its view.
 */
public interface ViewCallback {
    void onViewCreated(View view);
}
