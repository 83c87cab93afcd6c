/*
 * Reports a change in an episode download. It first updates DownloadTaskRepo, then sends
 * in-process local broadcasts that screens can receive.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.taskqueue.request.Status;

/**
 * Tells screens about episode download status: "action.download.status" on every change and
 * "action.download.success" when an episode is complete, both with the episode id.
 */
public final class DownloadStatusNotifier {

    private DownloadStatusNotifier() {
    }

    public static void notifyStatusChanged(EpisodeDownloadMeta meta) {
        // The repository is updated before any broadcast is sent.
        DownloadTaskRepo.INSTANCE.onStatusChanged(meta);
        Intent intent = new Intent("action.download.status");
        intent.putExtra("key.episode.id", meta.episode.getId());
        // A null status is sent as UNKNOWN's name, so this extra is never null.
        intent.putExtra("key.download.status", meta.getStatus() == null ? Status.UNKNOWN.name() : meta.getStatus().name());
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AppContext.getApp());
        broadcastManager.sendBroadcast(intent);
        // meta and meta.episode must be non-null; the success broadcast always follows the status
        // broadcast.
        if (meta.getStatus() == Status.COMPLETED) {
            Intent success = new Intent("action.download.success");
            success.putExtra("key.episode.id", meta.episode.getId());
            broadcastManager.sendBroadcast(success);
        }
    }
}
