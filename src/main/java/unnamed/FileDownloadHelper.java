/*
 * Downloads a file whose address comes from an API response into the app's external cache and
 * tells the user how it went. downloadFile chains the address request into FileDownloadRequest,
 * shows a dialog while it runs and, on completion, reports success to the caller. The cache
 * helpers turn a token into a file in a "file" folder, creating that folder as needed.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.notification_center.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.LifecycleApiObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;

public class FileDownloadHelper {

    public static void downloadFile(BaseActivity activity,
                                  Observable<BaseRsp<String>> getUrlApi,
                                  String fileName,
                                  final Consumer<Boolean> onSuccessCallback) {
        final DialogManager dialogManager = activity.getDialogManager();
        // The response's data string is used as the download source, and the target path is
        // derived from fileName through getCachePath, so a later isCached(fileName) checks the
        // same file.
        getUrlApi.flatMap(stringBaseRsp -> FileDownloadRequest.download(stringBaseRsp.getData(), new File(getCachePath(fileName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleApiObserver<Integer>(activity) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialogManager.showDialog(activity, "正在下载");
                    }

                    @Override
                    public void onNext(Integer i) {
                        dialogManager.showDialog(activity, String.valueOf(i));
                    }

                    @Override
                    public void onComplete() {
                        dialogManager.dismissDialog();
                        // The callback is optional; when given it only ever receives true, and
                        // only here.
                        if (onSuccessCallback != null) {
                            onSuccessCallback.accept(true);
                        }
                        ToastUtils.show("下载成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showRes(R.string.network_error);
                        dialogManager.dismissDialog();
                    }
                });
    }

    public static File getCacheFile(String token) {
        // The folder is created before the File is returned, so callers can write to the path
        // directly.
        File dir = new File(AppContext.getApp().getExternalCacheDir(), "file");
        FileUtils3.createOrExistsDir(dir);
        return new File(dir, token);
    }

    public static String getCachePath(String token) {
        return getCacheFile(token).getAbsolutePath();
    }

    /**
     * Checks only that a file exists at the path, not its size or content.
     */
    public static boolean isCached(String token) {
        return FileUtils3.isFileExists(getCachePath(token));
    }
}
