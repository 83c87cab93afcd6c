/*
 * Downloads lesson material files for episodes through a task queue and reports progress with
 * toasts and local broadcasts. download builds the target path. If extra is already an http(s) url
 * it uses it directly; otherwise it first asks the material API for the url on the io scheduler
 * and handles the reply on the main thread. startDownload refuses an episode whose id already has
 * a known status in taskQueue, and otherwise enqueues a request keyed by episode id. The task
 * listener routes each result to the matching notify method, which shows a toast and broadcasts
 * the material under an action string.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.video.note.download.MaterialApi;
import com.vallenix.taskqueue.request.Status;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

public class EpisodeDownloader {
    public DownloadTaskQueue taskQueue = new DownloadTaskQueue();
    /**
     * Derived from the shared client with a 30 second read timeout, redirects followed and no
     * response cache.
     */
    public OkHttpClient httpClient = ApiManager.getInstance().getHttpClient().newBuilder().readTimeout(30L, TimeUnit.SECONDS)
            .followRedirects(true).cache(null).build();

    public void startDownload(String url, String path, final Episode episode, final String material, String extra) {
        // Duplicate guard keyed by episode id: while the queue reports any status other than
        // UNKNOWN for this id, a second call only shows a toast.
        if (isDownloading(episode)) {
            ToastUtils.show(episode.getTitle() + "正在下载中");
            return;
        }
        // onResult is handled as a failure and onComplete as a success. notifyStarted runs right
        // after enqueueing, so the start broadcast is sent once the task has been handed to the
        // queue.
        new QueueTask(this.taskQueue, new EpisodeDownloadRequest(this.httpClient, url, path, episode, material, extra), episode.getId()).enqueue(new TaskListener() {
            @Override
            public void onResult(ThrowableHolder errorHolder) {
                onDownloadFailed(EpisodeDownloader.this, episode, material);
            }

            @Override
            public void onComplete() {
                onDownloadSucceeded(EpisodeDownloader.this, episode, material);
            }
        });
        notifyStarted(episode, material);
    }

    /**
     * Downloads a lesson material to its StoragePaths file. extra may already be the file's url
     * (notes); otherwise the url is asked from the server by material id first.
     */
    public void download(String prefix, String bizId, final Episode episode, final String material, final String extra) {
        final String path = StoragePaths.buildFilePath(prefix, bizId, episode.getId(), material);
        if (extra != null && (extra.startsWith("http://") || extra.startsWith("https://"))) {
            startDownload(extra, path, episode, material, extra);
            return;
        }
        // A PrefixEpisode supplies its own kePrefix for the API query, while other episodes use
        // prefix. The file path built above always uses prefix.
        String keCourse = episode instanceof PrefixEpisode ? ((PrefixEpisode) episode).kePrefix : prefix;
        RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/", MaterialApi.class)
                .getMaterialPath(keCourse, material, episode.getBizType(), episode.getBizId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // Prefers data.url, then the first entry of data.urls. A null response, null
                    // data or an empty list ends in notifyFailed, and so does any request error.
                    String url = rsp == null || rsp.getData() == null ? null : rsp.getData().getUrl();
                    if (url == null && rsp != null && rsp.getData() != null && rsp.getData().getUrls() != null
                            && !rsp.getData().getUrls().isEmpty()) {
                        url = rsp.getData().getUrls().get(0);
                    }
                    if (url == null) {
                        notifyFailed(episode, material);
                    } else {
                        startDownload(url, path, episode, material, extra);
                    }
                }, throwable -> notifyFailed(episode, material));
    }

    public boolean isDownloading(Episode episode) {
        return this.taskQueue.getStatus(episode.getId()) != Status.UNKNOWN;
    }

    public static void onDownloadSucceeded(EpisodeDownloader downloader, Episode episode, String material) {
        downloader.notifySucceeded(episode, material);
    }

    public static void onDownloadFailed(EpisodeDownloader downloader, Episode episode, String material) {
        downloader.notifyFailed(episode, material);
    }

    public final void notifyStarted(Episode episode, String material) {
        ToastUtils.show(episode.getTitle() + "开始下载");
        sendBroadcast(material, "action.download.material.add");
    }

    public final void notifyFailed(Episode episode, String material) {
        ToastUtils.show(episode.getTitle() + "下载失败");
        sendBroadcast(material, "action.download.material.fail");
    }

    public final void notifySucceeded(Episode episode, String material) {
        ToastUtils.show(episode.getTitle() + " 下载成功");
        sendBroadcast(material, "action.download.material.succ");
    }

    public final void sendBroadcast(String material, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("key.episode.material", material);
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getApplication().getBaseContext()).sendBroadcast(intent);
    }
}
