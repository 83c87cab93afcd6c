/*
 * Keeps lesson PDFs in a per-user file in the external cache directory and opens them. openPdf
 * opens a local copy when one exists and otherwise downloads first and opens the file on success.
 * downloadPdf runs the download on the io scheduler, handles its events on the main thread, shows
 * a progress dialog while it runs and reports the outcome through the optional callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.prime_article.R;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import java.io.File;

public class PdfDownloadHelper {

    public static void openPdf(FbActivity activity, long courseId, long lessonId, String pdfUrl) {
        if (isPdfDownloaded(courseId, lessonId)) {
            openDownloadedPdf(courseId, lessonId);
        } else {
            PdfDownloadHelper.downloadPdf(activity, courseId, lessonId, pdfUrl, success -> {
                if (success) {
                    openDownloadedPdf(courseId, lessonId);
                } else {
                    ToastUtils.show("下载失败");
                }
            });
        }
    }

    public static void downloadPdf(FbActivity activity, long courseId, long lessonId, String pdfUrl, Callback3<Boolean> callback) {
        final DialogManager dialogManager = activity.getDialogManager();

        FileDownloadRequest.download(pdfUrl, new File(PdfDownloadHelper.getPdfPath(courseId, lessonId)))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.getScheduler())
            .subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    // The dialog appears as soon as the subscription starts. Each onNext replaces
                    // its text with the emitted integer.
                    dialogManager.showDialog(activity, "正在下载");
                }

                @Override
                public void onNext(@NonNull Integer integer) {
                    dialogManager.showDialog(activity, String.valueOf(integer));
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // On error, the toast and the false callback come before the dialog is
                    // dismissed.
                    ToastUtils.showRes(R.string.network_error);
                    if (callback != null) {
                        callback.accept(false);
                    }
                    dialogManager.dismissDialog();
                }

                @Override
                public void onComplete() {
                    // The dialog is dismissed before the callback, so it is gone by the time
                    // openPdf's callback opens the file.
                    dialogManager.dismissDialog();
                    if (callback != null) {
                        callback.accept(true);
                    }
                    ToastUtils.show("下载成功");
                }
            });
    }

    public static String getPdfPath(long courseId, long lessonId) {
        final File dir = new File(AppContext.getInstance().getExternalCacheDir(),
                "prime_article_training/material");

        // The directory is created on every path lookup, so isPdfDownloaded creates it too.
        FileUtils3.createOrExistsDir(dir);
        String userId = String.valueOf(UserManager.getInstance().getUserIdOrZero());
        // The user id keeps copies for different users apart. For example, user 15, course 3 and
        // lesson 42 give 15_3_42.pdf.
        return new File(dir, String.format("%s_%s_%s.pdf", userId, courseId, lessonId)).getAbsolutePath();
    }

    public static boolean isPdfDownloaded(long courseId, long lessonId) {
        return FileUtils3.isFileExists(getPdfPath(courseId, lessonId));
    }

    public static void openDownloadedPdf(long courseId, long lessonId) {
        // Checks again that the file exists, because this is also reached directly from openPdf.
        if (!PdfDownloadHelper.isPdfDownloaded(courseId, lessonId)) {
            ToastUtils.show("文件不存在");
            return;
        }
        PdfOpener.open(AppContext.getInstance(), PdfDownloadHelper.getPdfPath(courseId, lessonId));
    }
}
