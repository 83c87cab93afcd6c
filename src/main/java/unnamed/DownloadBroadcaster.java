/*
 * Publishes an episode's download events as in-app local broadcasts whose action names the event:
 * add, wait, start, progress, success, error or delete. Every Intent carries the episode id and
 * course set. Add, delete, start, success and wait go through broadcastEpisodeAction, which adds
 * only those two extras; progress and error build their own Intent to add byte counts and speed,
 * or an error code. Receivers must register with the same LocalBroadcastManager and read extras
 * under these exact keys.
 */
package unnamed;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DownloadBroadcaster {

    public void broadcastDownloadAdd(long episodeId, String courseSet) {
        broadcastEpisodeAction("action.download.add", episodeId, courseSet);
    }

    public void broadcastDownloadDelete(long episodeId, String courseSet) {
        broadcastEpisodeAction("action.download.delete", episodeId, courseSet);
    }

    public void broadcastDownloadError(long episodeId, String courseSet, int code) {
        Intent intent = new Intent("action.download.error");
        intent.putExtra("key.episode.id", episodeId);
        intent.putExtra("key.course.set", courseSet);
        intent.putExtra("key.error.code", code);
        sendBroadcast(intent);
    }

    public void broadcastDownloadProgress(long episodeId, String courseSet,
                                          long downloadedBytes, long totalBytes, float speed) {
        Intent intent = new Intent("action.download.progress");
        intent.putExtra("key.episode.id", episodeId);
        intent.putExtra("key.course.set", courseSet);
        intent.putExtra("key.episode.download.downloadedBytes", downloadedBytes);
        intent.putExtra("key.episode.id.totalBytes", totalBytes);
        intent.putExtra("key.episode.download.speed", speed);
        sendBroadcast(intent);
    }

    public void broadcastDownloadStart(long episodeId, String courseSet) {
        broadcastEpisodeAction("action.download.start", episodeId, courseSet);
    }

    public void broadcastDownloadSuccess(long episodeId, String courseSet) {
        broadcastEpisodeAction("action.download.success", episodeId, courseSet);
    }

    public void broadcastDownloadWait(long episodeId, String courseSet) {
        broadcastEpisodeAction("action.download.wait", episodeId, courseSet);
    }

    public void sendBroadcast(Intent intent) {
        // The manager is bound to the context from AppContextHolder, so these broadcasts stay
        // in-process and do not reach receivers registered only through Context.registerReceiver.
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }

    public void broadcastEpisodeAction(String action, long episodeId, String courseSet) {
        Intent intent = new Intent(action);
        intent.putExtra("key.episode.id", episodeId);
        intent.putExtra("key.course.set", courseSet);
        sendBroadcast(intent);
    }

}
