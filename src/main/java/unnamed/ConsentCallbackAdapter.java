/*
 * Bridges listener callbacks to a consent presenter. A boolean result goes to the presenter's
 * applyForMic, and the three permission lists go to PermissionDispatcher along with this adapter.
 */
package unnamed;

import java.util.List;

public final class ConsentCallbackAdapter implements BestSignListener {
    public final ConsentPresenter delegate;

    public ConsentCallbackAdapter(ConsentPresenter presenter) {
        this.delegate = presenter;
    }

    @Override
    public final void onResult(boolean result) {
        this.delegate.applyForMic(result);
    }

    @Override
    public void onPermissionResult(List<String> granted, List<String> denied, List<String> deniedForever) {
        PermissionDispatcher.onPermissionsResult(this, granted, denied, deniedForever);
    }
}
