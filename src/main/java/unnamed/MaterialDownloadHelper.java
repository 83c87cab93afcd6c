/*
 * Starts episode material downloads through a task queue and reports them with toasts and local
 * broadcasts. download ignores an episode whose id already has a known queue status. Otherwise it
 * enqueues a request and announces the start, and the listener later announces success or failure.
 * Each announcement broadcasts the material id under its own action string.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.taskqueue.request.Status;

import okhttp3.OkHttpClient;

public class MaterialDownloadHelper {
    public DownloadTaskQueue taskQueue = new DownloadTaskQueue();
    public OkHttpClient httpClient;

    public MaterialDownloadHelper() {
        // Derives a client from the shared one that follows redirects and uses no HTTP cache.
        httpClient = ApiManager.getInstance().getHttpClient().newBuilder().followRedirects(true).cache(null).build();
    }

    public void download(String url, final Episode episode) {
        final String title = episode.getTitle();
        // Any status other than UNKNOWN counts as already downloading, so a repeated request for
        // the same id only shows a toast.
        if (taskQueue.getStatus(episode.getId()) != Status.UNKNOWN) {
            ToastUtils.show(title + "正在下载中");
            return;
        }

        QueueTask task = new QueueTask(taskQueue, new MaterialDownloadRequest(httpClient, url, episode), episode.getId());
        task.enqueue(new TaskListener() {
            @Override
            public void onComplete() {
                showDownloadSucceeded(episode);
            }

            @Override
            public void onResult(ThrowableHolder result) {
                showDownloadFailed(episode);
            }
        });
        showDownloadStarted(episode);
    }

    public final void showDownloadStarted(Episode episode) {
        ToastUtils.show(episode.getTitle() + "开始下载");
        broadcastMaterial(episode.getMaterialId(), "action.download.material.add");
    }

    public final void showDownloadFailed(Episode episode) {
        ToastUtils.show(episode.getTitle() + "下载失败");
        broadcastMaterial(episode.getMaterialId(), "action.download.material.fail");
    }

    public final void showDownloadSucceeded(Episode episode) {
        ToastUtils.show(episode.getTitle() + " 下载成功");
        broadcastMaterial(episode.getMaterialId(), "action.download.material.succ");
    }

    public final void broadcastMaterial(String materialId, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("key.episode.material", materialId);
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getApp().getBaseContext())
                .sendBroadcast(intent);
    }
}
