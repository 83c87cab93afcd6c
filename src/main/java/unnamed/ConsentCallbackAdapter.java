package unnamed;

import java.util.List;

/**
 * Passes the consent result to the presenter, and passes permission results to
 * PermissionDispatcher together with this adapter.
 */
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
    public void onPermissionResult(List<String> list, List<String> list2, List<String> list3) {
        PermissionDispatcher.onPermissionsResult(this, list, list2, list3);
    }
}
