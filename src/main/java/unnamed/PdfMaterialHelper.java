/*
 * Opens a workbook's PDF from a per-user local cache and downloads it first when it is absent. The
 * cache path comes from the user id, workbook id and version, so a new version or another user
 * gets its own file. Downloads run on an io thread with results observed on the main scheduler.
 * There a dialog shows progress, and a Boolean callback reports the outcome.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.article_training.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;

public class PdfMaterialHelper {
	public static void openOrDownloadPdf(final FbActivity activity, long workbookId, long version, String url) {
		if (isPdfDownloaded(workbookId, version)) {
			openPdf(workbookId, version);
		} else {
			downloadPdf(activity, workbookId, version, url, new Callback3<Boolean>() {
				@Override
				public void accept(Boolean succeed) {
					if (succeed) {
						openPdf(workbookId, version);
					} else {
						ToastUtils.show("下载失败");
					}
				}
			});

		}
	}

	public static void downloadPdf(final FbActivity activity, long workbookId, long version, String url, final Callback3<Boolean> onFinish) {
		final DialogManager dm = activity.getDialogManager();
		FileDownloadRequest.download(url, new File(getLocalPdfPath(workbookId, version)))
				.subscribeOn(Schedulers.io())
				.observeOn(MainThreadScheduler.getScheduler())
				.subscribe(new Observer<Integer>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						dm.showDialog(activity, "正在下载");
					}

					@Override
					public void onNext(@NonNull Integer progress) {
						// Each emitted Integer replaces the dialog text with that number as is.
						dm.showDialog(activity, String.valueOf(progress));
					}

					@Override
					public void onComplete() {
						// Order on success: dismiss, then callback, then toast. On error, the
						// toast and callback come first and the dismiss comes last.
						dm.dismissDialog();
						if (onFinish != null) {
							onFinish.accept(true);
						}
						ToastUtils.show("下载成功");
					}

					@Override
					public void onError(@NonNull Throwable e) {
						ToastUtils.show(R.string.network_error);
						if (onFinish != null) {
							onFinish.accept(false);
						}
						dm.dismissDialog();
					}
				});
	}

	public static String getLocalPdfPath(long workbookId, long version) {
		File parent = new File(AppContext.getContext().getExternalCacheDir(), "article_training/material");
		FileUtils3.createOrExistsDir(parent);
		String uid = String.valueOf(UserManager.getInstance().getUserIdOrZero());
		// User 42, workbook 7 and version 3 give 42_7_3.pdf under article_training/material in the
		// external cache dir, and the folder is created on demand.
		return new File(parent, String.format("%s_%s_%s.pdf", uid, workbookId, version)).getAbsolutePath();
	}

	public static boolean isPdfDownloaded(long workbookId, long version) {
		return FileUtils3.isFileExists(getLocalPdfPath(workbookId, version));
	}

	public static void openPdf(long workbookId, long version) {
		// Checked again, so a direct call made before any download shows a missing-file toast
		// instead of opening.
		if (!isPdfDownloaded(workbookId, version)) {
			ToastUtils.show("文件不存在");
			return;
		}

		PdfOpener.open(AppContext.getContext(), getLocalPdfPath(workbookId, version));
	}
}
