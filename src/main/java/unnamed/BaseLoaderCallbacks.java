/*
 * Runs an AsyncTaskLoader for subclasses that supply the fetch, the cache and the progress UI. On
 * start, a cached result is delivered at once. Otherwise the background task first posts a
 * show-dialog or no-data step, then calls fetchData. A result is saved and reported through
 * onDataLoaded. A throw returns null and posts handleError, which may show a toast and finish the
 * host activity. Whether a dialog class was supplied decides between dialog handling and the
 * subclass's own loading view.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.vallenix.android.common.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.network.exception.ApiException;

public abstract class BaseLoaderCallbacks<T> implements LoaderManager.LoaderCallbacks<T> {

    public abstract Class<? extends FbDialogFragment> createDialogClass();

    public abstract LoadingDialogController getLoaderHost();

    public abstract T getCachedResult();

    public abstract void saveResult(T result);

    public abstract T fetchData() throws Exception;

    public abstract void onDataLoaded();

    public abstract void onNoData();

    public abstract void showLoadingView(boolean success);

    public Class<? extends FbDialogFragment> dialogClass;

    /**
     * createDialogClass runs inside the base constructor, before subclass field initializers, so
     * it must not rely on subclass fields.
     */
    public BaseLoaderCallbacks() {
        dialogClass = createDialogClass();
    }

    /**
     * With no dialog class, the subclass's loading view is updated only when the host activity is
     * the top activity.
     */
    public final void updateDialog(boolean isSuccess) {
        if (dialogClass == null) {
            if (getLoaderHost().getActivity() == AppContextHolder.getInstance().getTopActivity()) {
                showLoadingView(isSuccess);
            }
        } else {
            // 不管成功或失败，都要隐藏对话框。
            getLoaderHost().dismissDialog(dialogClass);
        }
    }

    @Override
    public void onLoadFinished(Loader<T> arg0, T result) {
        // A null result counts as failure, whether fetchData returned null or threw.
        updateDialog(result != null);
        if (result != null) {
            saveResult(result);
            onDataLoaded();
        }
    }

    @Override
    public Loader<T> onCreateLoader(int id, Bundle args) {
        return new AsyncTaskLoader<T>(getLoaderHost().getActivity()) {
            @Override
            public T loadInBackground() {
                try {
                    loadData();
                    return fetchData();
                } catch (final Throwable throwable) {
                    AppContextHolder.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            handleError(throwable);
                        }
                    });
                    // Returning null makes onLoadFinished skip saveResult and onDataLoaded. The
                    // error itself is handled by the posted runnable.
                    return null;
                }
            }

            @Override
            public void onStartLoading() {

                // A cached result skips loadInBackground entirely, so loadData's dialog step does
                // not run.
                if (getCachedResult() != null) {
                    deliverResult(getCachedResult());
                } else {
                    forceLoad();
                }
            }
        };
    }

    @Override
    public void onLoaderReset(Loader<T> arg0) {
        // Clearing the cache means the next onStartLoading forces a fresh load.
        saveResult(null);
    }

    public String getErrorMessage(Throwable throwable) {
        Application app = AppContextHolder.getInstance().getApplication();
        // An ApiException maps to the server-error message; any other throwable maps to the
        // network-error message.
        if (throwable instanceof ApiException) {
            return app.getString(R.string.tip_load_failed_server_error);
        } else {
            return app.getString(R.string.tip_load_failed_network_error);
        }
    }

    public void handleError(Throwable throwable) {

        // Aborted requests, expired auth and silent errors return before logging, toasting or
        // finishing.
        if (ExceptionFormatter.isRequestAborted(throwable)) {
            return;
        }
        if (ExceptionFormatter.isAuthExpired(throwable)) {
            return;
        }

        if (ExceptionFormatter.isSilent(throwable)) {
            return;
        }
        LogFacade.error(this, throwable);
        String message = getErrorMessage(throwable);
        if (message != null) {
            ViewStateHelper.toast(message);
        }

        // The top activity without a dialog stays open
        if (dialogClass != null
                || getLoaderHost().getActivity() != AppContextHolder.getInstance().getTopActivity()) {
            // The activity is finished only if it is non-null and not already finishing.
            FbActivity activity = getLoaderHost().getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Posts to the main thread because this is called from loadInBackground. Exceptions inside the
     * runnable are logged, not rethrown.
     */
    public final void loadData() {
        AppContextHolder.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialogClass == null) {
                        if (getLoaderHost().getActivity() == AppContextHolder.getInstance().getTopActivity()) {
                            onNoData();
                        }
                    } else {
                        getLoaderHost().showDialog(dialogClass);
                    }
                } catch (Throwable throwable) {
                    LogFacade.error(this, throwable);
                }
            }
        });
    }
}
