/*
 * Downloads a lecture material and opens it. downloadMaterial builds a local file name and refuses
 * names that resolve outside the app data directory. It then asks the lecture API for the file URL
 * and chains downloadToFile onto that response. downloadToFile streams the HTTP body into the file
 * with OkHttp and Okio on an IO thread and emits percent progress on the main thread. A loading
 * dialog is shown on subscribe and dismissed on completion or error, and a successful completion
 * opens the file if it exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLectureMaterialRequest;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhase;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class MaterialNavigator {

    public static void downloadMaterial(Context context, long userLectureId,
                                        long dayPlanModuleItemId, VIPLecturePhase.Material material) {
        // Only a live Activity can host the dialog; for any other Context, or a destroyed
        // Activity, the call does nothing.
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {
            LoadingDialog dialog = new LoadingDialog((Activity) context, null);
            // Name is id + title + "." + format. Example: id 12, title "Notes", format "docx"
            // gives "12Notes.docx"; "pdf" replaces an empty format.
            String fileName = String.format("%s%s.%s", material.getId(), material.getTitle(),
                    CollectionUtils2.isEmptyText(material.getFormat()) ? "pdf" : material.getFormat());
            File file = new File(DeviceInfo2.getInstance().getDataDir(), fileName);
            // Title and format come from the material and are joined into a path, so a value with
            // separators or ".." could resolve elsewhere; names whose canonical path is not inside
            // the data directory are rejected before any network call.
            if (!isInDirectory(new File(DeviceInfo2.getInstance().getDataDir(), ""), file)) {
                dialog.dismiss();
                ToastUtils.show("下载失败");
                return;
            }
            VIPLectureMaterialRequest request = new VIPLectureMaterialRequest();
            request.setUserLectureId(userLectureId);
            request.setDayPlanModuleItemId(dayPlanModuleItemId);
            // rsp.getData() supplies the download URL, and flatMap switches to the download
            // stream, so the observer below only sees progress values and the download's end.
            VIPLectureApi.getInstance().getMaterialUrl(request)
                    .flatMap(rsp -> downloadToFile(rsp.getData(), file))
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onNext(Integer progress) {
                            // The progress value itself is ignored; each throttled emission just
                            // sets the same message again.
                            dialog.updateMessage("正在下载");
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                            // The file is opened only if it is present on disk once the stream has
                            // completed.
                            if (FileUtils.isFileExists(file)) {
                                PdfOpener.open(context, file.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dialog.dismiss();
                            ToastUtils.show("下载失败");
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            dialog.show();
                        }
                    });
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. A separator is
     * appended so that a sibling such as "data2/x" does not match a directory "data". Any
     * IOException counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public static Observable<Integer> downloadToFile(@NonNull String url,
                                              @NonNull File destination) {
        // subscribeOn runs this body on an IO thread. throttleFirst then passes only the first
        // progress value in each one-second window, while completion and errors go straight
        // through to the main thread.
        return Observable.<Integer>create(emitter -> {
            BufferedSink sink = null;
            Source source = null;

            try {
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                Response response = RetrofitServiceCache.getDefault().getOkHttpClient()
                        .newCall(request)
                        .execute();

                // Integer division groups status codes: 404 / 100 is 4, so any status outside
                // 200–299 fails with the response message.
                if (response.code() / 100 != 2) {
                    throw new RuntimeException(response.message());
                }

                ResponseBody responseBody = response.body();

                long length = responseBody.contentLength();
                source = responseBody.source();
                sink = Okio.buffer(Okio.sink(destination));
                Buffer sinkBuffer = sink.buffer();

                long totalBytesRead = 0;
                int bufferSize = 8 * 1024;
                // source.read moves up to 8 KiB straight into the sink's own buffer, and emit
                // writes those bytes to the file on each pass, so the buffer does not keep
                // growing.
                for (long bytesRead; (bytesRead = source.read(sinkBuffer, bufferSize)) != -1; ) {
                    sink.emit();
                    totalBytesRead += bytesRead;
                    // Multiplies before dividing to keep precision: 40,960 of 163,840 bytes gives
                    // 4,096,000 / 163,840 = 25 percent.
                    int progress = (int) ((totalBytesRead * 100) / length);
                    emitter.onNext(progress);
                }
                // Flushing before onComplete ensures the file holds every byte by the time the
                // observer opens it.
                sink.flush();
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            } finally {
                // Runs on both success and failure; errors while closing are swallowed so they
                // cannot replace the result already sent.
                try {
                    if (sink != null) {
                        sink.close();
                    }
                    if (source != null) {
                        source.close();
                    }
                } catch (Exception ignore) {
                }
            }
        }).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
