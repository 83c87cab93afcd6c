/*
 * Downloads SVG and text files through the FileDownloadViewModel of the FragmentActivity that
 * hosts a view, and stops passing SVG results on once that view leaves its window. The constructor
 * registers the loader as the view's attach-state listener. loadSvgs routes the caller's callback
 * through one shared CallbackDelegate. Detaching the view clears that delegate, so any later
 * onResult or onComplete calls are dropped. loadText gives its callback to the view model
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProviders;
import com.vallenix.android.business.question.data.accessory.TranslationReasoningSVGAccessory;

/**
 * 通过宿主 FragmentActivity 的 FileDownloadViewModel 下载文件，View 脱离窗口后不再回调
 */
public class AttachAwareSvgLoader implements View.OnAttachStateChangeListener {

    /**
     * Used at each load to find the host activity, and watched for detachment.
     */
    public final View view;
    /**
     * One proxy serves every loadSvgs call, so each call replaces the callback that earlier,
     * still-running downloads report to.
     */
    public final CallbackDelegate callbackProxy = new CallbackDelegate();

    public AttachAwareSvgLoader(View view) {
        this.view = view;
        // Registering here is what lets onViewDetachedFromWindow cut callbacks off.
        view.addOnAttachStateChangeListener(this);
    }

    public void loadSvgs(TranslationReasoningSVGAccessory svgAccessory, TaskListener callback) {
        Activity activity = ActivityUtils.getActivityFromView(view);
        // A null or non-Fragment activity fails this check, so nothing is downloaded and the
        // callback is never called.
        if (activity instanceof FragmentActivity) {
            TaskListener fileDownloadCallback = wrapCallback(callback);
            // ViewModelProviders returns the instance already held for this activity, so the
            // factory is used only when none exists yet.
            FileDownloadViewModel fileDownloadViewModel = ViewModelProviders.of((FragmentActivity) activity, new FileDownloadViewModel.FileDownloadViewModelFactory()).get(FileDownloadViewModel.class);
            // Main and filling SVGs report through the same proxy, and so to the one callback.
            fileDownloadViewModel.downloadFiles(svgAccessory.getMainSvgs(), fileDownloadCallback);
            fileDownloadViewModel.downloadFiles(svgAccessory.getFillingSvgs(), fileDownloadCallback);
        }
    }

    public void loadText(String fileTxtPath, final TaskListener callback) {
        Activity activity = ActivityUtils.getActivityFromView(view);
        if (activity instanceof FragmentActivity) {
            ViewModelProviders.of((FragmentActivity) activity, new FileDownloadViewModel.FileDownloadViewModelFactory()).get(FileDownloadViewModel.class)
                    .downloadFile(fileTxtPath, callback);
        }
    }

    public TaskListener wrapCallback(TaskListener callback) {
        callbackProxy.setDelegate(callback);
        return callbackProxy;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // After this, events are dropped until the next loadSvgs sets a new delegate; re-attaching
        // alone does not restore it.
        callbackProxy.setDelegate(null);
    }

    public static class CallbackDelegate implements TaskListener {
        public TaskListener delegate;

        public CallbackDelegate() {
        }

        public void setDelegate(TaskListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(ThrowableHolder throwableHolder) {
            // A null delegate means the view detached, so the result is ignored.
            if (delegate != null) {
                delegate.onResult(throwableHolder);
            }
        }

        @Override
        public void onComplete() {
            if (delegate != null) {
                delegate.onComplete();
            }
        }
    }

}
