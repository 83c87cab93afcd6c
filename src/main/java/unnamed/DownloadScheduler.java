/*
 * Sends a start-service Intent carrying the download command to DownloadService, with the episode
 * and download options as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.DownloadService;

/**
 * Hands an episode to the download service.
 */
public class DownloadScheduler {

    public static void enqueue(Episode episode, String courseSet, boolean ignoreWifiCheck, int mediaFormat, int downloadMode) {
        // The app-wide context is used, so the call does not depend on any screen.
        Context context = AppContext.get();
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("command", "download");
        intent.putExtra("episode_detail", episode);
        intent.putExtra("course_set", courseSet);
        // ignoreWifiCheck travels under the key force_not_wifi.
        intent.putExtra("force_not_wifi", ignoreWifiCheck);
        intent.putExtra("media.format", mediaFormat);
        intent.putExtra("download_mode", downloadMode);
        context.startService(intent);
    }
}
