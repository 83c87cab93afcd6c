/*
 * Maps a paging LoadState onto four optional views so that only one of them is visible.
 * setLoadState picks the target view and show hides every other non-null view before revealing it.
 * The empty and error branches then call overridable hooks, so a subclass can fill in text or
 * buttons.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.paging.LoadState;

/**
 * Switches a list page between its views by load state: the content while it has items, the
 * loading view during the first load, and the empty or error view when the first load ends with
 * nothing or fails.
 */
public class LoadStateViewHelper {
    public final View contentView;
    public final View loadingView;
    public final View emptyView;
    public final View errorView;

    public LoadStateViewHelper(View contentView, View loadingView, View emptyView, View errorView) {
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.errorView = errorView;
    }

    /**
     * A null state leaves visibility untouched. Both initial-loading states, with or without
     * cache, show the loading view. Every state not listed, such as later page loads, falls
     * through to the content view.
     */
    public void setLoadState(LoadState state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case INIT_LOADING_WITH_CACHE:
            case INIT_LOADING_WITHOUT_CACHE:
                show(loadingView);
                break;
            case INIT_LOAD_FINISHED_WITHOUT_CONTENT:
                show(emptyView);
                // The hook runs after show, so a subclass sees the view already visible.
                showEmpty(emptyView);
                break;
            case INIT_LOAD_FAILED:
                show(errorView);
                showError(errorView);
                break;
            default:
                show(contentView);
                break;
        }
    }

    public void showEmpty(View view) {
    }

    public void showError(View view) {
    }

    /**
     * This method is final, so subclasses cannot change which view ends up visible. Passing null
     * hides all four views.
     */
    public final void show(View shown) {
        for (View view : new View[]{contentView, loadingView, emptyView, errorView}) {
            if (view != null && view != shown) {
                view.setVisibility(View.GONE);
            }
        }
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
    }
}
