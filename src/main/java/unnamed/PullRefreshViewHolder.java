/*
 * Maps a paging LoadState onto three views. Initial loading states show the loading view, a failed
 * or empty first load shows the hint view, and every other state shows the content. The one hint
 * view serves both failure and empty, so the two cases look alike unless the caller changes it.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.paging.LoadState;

/**
 * The first-page state of a paged list: the list container, a loading view and a hint view for
 * an empty list or a failed load.
 */
public class PullRefreshViewHolder {
    public View container;
    public View loadingView;
    public View hintView;

    public PullRefreshViewHolder(View container, View loadingView, View hintView) {
        this.container = container;
        this.loadingView = loadingView;
        this.hintView = hintView;
    }

    public void update(LoadState state) {
        // A null state changes nothing.
        if (state == null) {
            return;
        }
        switch (state) {
            case INIT_LOADING_WITH_CACHE:
            case INIT_LOADING_WITHOUT_CACHE:
                showLoading();
                break;
            case INIT_LOAD_FAILED:
                showError(hintView);
                break;
            case INIT_LOAD_FINISHED_WITHOUT_CONTENT:
                showEmpty(hintView);
                break;
            // Every state not listed above falls here and shows the content.
            default:
                showContent();
                break;
        }
    }

    /**
     * Loading, error and empty never hide the container, so it stays as the last showContent call
     * left it.
     */
    public void showLoading() {
        ViewUtils.setVisible(loadingView, true);
        ViewUtils.setVisible(hintView, false);
    }

    public void showContent() {
        ViewUtils.setVisible(loadingView, false);
        ViewUtils.setVisible(hintView, false);
        ViewUtils.setVisible(container, true);
    }

    /**
     * showEmpty and showError take the view to show, so a caller may pass one other than hintView,
     * although update always passes hintView.
     */
    public void showEmpty(View emptyView) {
        ViewUtils.setVisible(loadingView, false);
        ViewUtils.setVisible(emptyView, true);
    }

    public void showError(View errorView) {
        ViewUtils.setVisible(loadingView, false);
        ViewUtils.setVisible(errorView, true);
    }
}
