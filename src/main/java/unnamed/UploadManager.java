/*
 * Process-wide upload queue: beans keyed by exercise, question and answer index live in one list
 * guarded by the instance lock, and are saved to preferences as JSON on every status change.
 * addUploadTask creates or resets a bean and calls start. start requests an upload sign, hands the
 * file to QqCloudUploader and, once the cloud upload succeeds, reports the video to the server.
 * Listeners hear of start, progress, success and failure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.recorder.upload.QqCloudUploader;
import com.vallenix.android.business.recorder.upload.UploadSign;
import com.vallenix.android.module.interview_qa.data.VideoUploadReportData;
import com.vallenix.android.module.interview_qa.student.table.UploadBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Queue of the mock-interview answer videos to upload. The beans are kept in preferences so an
 * unfinished upload is still listed after a restart.
 */
public class UploadManager {

    public interface UploadListener {
        void onUploadFail(UploadBean bean);

        void onUploadStart(UploadBean bean);

        void onUploadSuccess(UploadBean bean);

        void onUploadProgress(UploadBean bean, long currentSize, long totalSize);
    }

    private static final String PREF_NAME = "interview_qa_upload";
    private static final String KEY_BEANS = "upload_beans";
    private static UploadManager instance;

    private final List<UploadBean> beans = new ArrayList<>();
    /**
     * Copy-on-write, so upload callbacks can loop over the listeners while screens add or remove
     * them, without a ConcurrentModificationException.
     */
    private final List<UploadListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized UploadManager getInstance() {
        // Synchronized, so two threads cannot each build an instance and load the saved list
        // twice.
        if (instance == null) {
            instance = new UploadManager();
            instance.load();
        }
        return instance;
    }

    public synchronized List<UploadBean> getUploadBeans(long exerciseId) {
        List<UploadBean> list = new ArrayList<>();
        for (UploadBean bean : beans) {
            if (bean.exerciseId == exerciseId) {
                list.add(bean);
            }
        }
        // The result is a new list, sorted by answer index, so callers can keep it while the queue
        // changes.
        Collections.sort(list, (a, b) -> Integer.compare(a.index, b.index));
        return list;
    }

    public void addListener(UploadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(UploadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Queues the answer (again) and starts it; a Wi-Fi-only upload off Wi-Fi waits paused.
     */
    public void addUploadTask(String kePrefix, long exerciseId, long questionId, int index, String filePath, boolean onlyWifi) {
        UploadBean bean;
        synchronized (this) {
            // The same exercise, question and index reuse the bean, so adding an answer again
            // replaces its file and restarts it rather than adding a duplicate entry.
            bean = find(exerciseId, questionId, index);
            if (bean == null) {
                bean = new UploadBean();
                bean.exerciseId = exerciseId;
                bean.questionId = questionId;
                bean.index = index;
                beans.add(bean);
            }
            bean.kePrefix = kePrefix;
            bean.filePath = filePath;
            bean.onlyWifi = onlyWifi;
            bean.uploadBytes = 0;
            // Status 2 when the bean is Wi-Fi-only and Wi-Fi is off, otherwise 1; only 1 is
            // started below, so a Wi-Fi-only answer on mobile data stays queued.
            bean.status = onlyWifi && !NetworkUtils.isWifiConnected() ? 2 : 1;
            save();
        }
        // start runs outside the lock; it takes the lock again through setStatus.
        if (bean.status == 1) {
            start(bean);
        }
    }

    public void startUpload(String kePrefix, long exerciseId, long questionId, int index, String filePath, boolean onlyWifi) {
        addUploadTask(kePrefix, exerciseId, questionId, index, filePath, onlyWifi);
    }

    public void pauseUpload(long exerciseId, long questionId, int index) {
        UploadBean bean;
        synchronized (this) {
            bean = find(exerciseId, questionId, index);
            if (bean == null) {
                return;
            }
            // The status is set and saved before the uploader is told to pause, so a failure the
            // cancellation reports finds status 3 and fail ignores it.
            bean.status = 3;
            save();
        }
        QqCloudUploader.getInstance().pausePublish(bean.filePath);
    }

    private void start(final UploadBean bean) {
        // Status 10 is saved first; if the app stops mid-upload, load turns it into 2.
        setStatus(bean, 10);
        final InterviewQaService service = RetrofitServiceCache.getDefault()
                .getService(InterviewQaApis.getBaseUrl(bean.kePrefix), InterviewQaService.class);
        // A failed sign request never reaches the uploader's listener, so it fails the bean here.
        Observable<BaseRsp<UploadSign>> sign = service.getMediaUploadSign(bean.exerciseId, bean.questionId)
                .doOnError(e -> fail(bean))
                .doOnNext(rsp -> {
                    // A reply the server marks unsuccessful also fails the bean; the response
                    // still flows on to the uploader.
                    if (!rsp.isSuccess()) {
                        fail(bean);
                    }
                });
        QqCloudUploader.getInstance().uploadWithSign(sign, bean.filePath, new QqCloudUploader.UploadListener() {
            @Override
            public void onStart(String fileId) {
                for (UploadListener listener : listeners) {
                    listener.onUploadStart(bean);
                }
            }

            @Override
            public void onSuccess(String fileId, String videoUrl) {
                // The server learns of the video before the answer counts as uploaded.
                service.saveMediaResult(new VideoUploadReportData(bean.exerciseId, bean.questionId, fileId, videoUrl))
                        .subscribeOn(Schedulers.io())
                        .subscribe(rsp -> {
                            if (rsp.isSuccess()) {
                                // Status 50 is saved before listeners hear of success, so a screen
                                // that reloads the beans already sees it.
                                setStatus(bean, 50);
                                for (UploadListener listener : listeners) {
                                    listener.onUploadSuccess(bean);
                                }
                            } else {
                                fail(bean);
                            }
                        }, e -> fail(bean));
            }

            @Override
            public void onFail(String fileId) {
                fail(bean);
            }

            @Override
            public void onProgress(String fileId, long uploadBytes, long fileSize) {
                // Progress updates the bean in memory only; it reaches preferences with the next
                // status change.
                bean.uploadBytes = uploadBytes;
                bean.fileSize = fileSize;
                for (UploadListener listener : listeners) {
                    listener.onUploadProgress(bean, uploadBytes, fileSize);
                }
            }
        });
    }

    private void fail(UploadBean bean) {
        // A pause cancels the upload; that is not a failure.
        if (bean.status == 3) {
            return;
        }
        setStatus(bean, 51);
        for (UploadListener listener : listeners) {
            listener.onUploadFail(bean);
        }
    }

    private synchronized void setStatus(UploadBean bean, int status) {
        // Every status change rewrites the whole list.
        bean.status = status;
        save();
    }

    /**
     * A linear search with no lock of its own; both callers already hold the instance lock.
     */
    private UploadBean find(long exerciseId, long questionId, int index) {
        for (UploadBean bean : beans) {
            if (bean.exerciseId == exerciseId && bean.questionId == questionId && bean.index == index) {
                return bean;
            }
        }
        return null;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void load() {
        String json = prefs().getString(KEY_BEANS, null);
        if (json == null) {
            return;
        }
        // The TypeToken keeps the List<UploadBean> element type, so Gson builds UploadBean objects
        // rather than maps; a stored "null" gives null and loads nothing.
        List<UploadBean> saved = new Gson().fromJson(json, new TypeToken<List<UploadBean>>() {}.getType());
        if (saved != null) {
            for (UploadBean bean : saved) {
                // An upload cut off by the restart waits to be started again.
                if (bean.status == 10 || bean.status == 1) {
                    bean.status = 2;
                }
                beans.add(bean);
            }
        }
    }

    private void save() {
        // apply writes in the background, so save does not block its caller; the last apply wins.
        prefs().edit().putString(KEY_BEANS, new Gson().toJson(beans)).apply();
    }
}
