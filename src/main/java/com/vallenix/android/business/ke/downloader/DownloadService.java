/*
 * Turns "command" intents and local broadcasts about network and account changes into calls on the
 * shared download repository. onCreate registers two static receivers with LocalBroadcastManager:
 * a network change resumes every task only when the network is up and a user is logged in, and
 * pauses them otherwise; login stops and then resumes every task, while logout only stops them.
 * onHandleIntent reads the command, checks its extras and hands the work to the small public
 * helpers, each of which forwards to the repository. A "download" command builds a fresh
 * EpisodeDownloadMeta that the repository queues.
 */
package com.vallenix.android.business.ke.downloader;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;

import unnamed.DownloadTaskRepo;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.StringUtils2;
import unnamed.UserManager;

/**
 * IntentService that turns "command" intents into calls on DownloadTaskRepo.INSTANCE. Intents are
 * handled one at a time on a worker thread.
 */
public class DownloadService extends IntentService {
    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Returned from onBind; LocalBinder declares no members of its own.
     */
    public LocalBinder binder = new LocalBinder();

    /**
     * Static, so every instance of the service shares this one receiver object.
     */
    public static final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored, and a missing extra counts as "unavailable", which pauses
            // everything.
            if ("network.status.change".equals(intent.getAction())) {
                boolean available = intent.getBooleanExtra("network_status", false);
                // Example: the network comes back while logged out, so available is true but the
                // check fails and pauseAll runs.
                if (available && UserManager.getInstance().isLoggedIn()) {
                    DownloadTaskRepo.INSTANCE.resumeAll();
                } else {
                    DownloadTaskRepo.INSTANCE.pauseAll();
                }
            }
        }
    };

    /**
     * The filter built in onCreate routes both login and "user.logout" here.
     */
    public static final BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action.account.login".equals(intent.getAction())) {
                // stopAll runs before resumeAll, so resuming starts from whatever state stopAll
                // leaves in the repository.
                DownloadTaskRepo.INSTANCE.stopAll();
                DownloadTaskRepo.INSTANCE.resumeAll();
            } else {
                // Given the filter, only "user.logout" reaches this branch, and it stops tasks
                // without resuming any.
                DownloadTaskRepo.INSTANCE.stopAll();
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 接受登录态和网络状态变化的通知
        IntentFilter networkStatusFilter = new IntentFilter("network.status.change");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(networkStatusReceiver, networkStatusFilter);
        IntentFilter accountChangeFilter = new IntentFilter("action.account.login");
        accountChangeFilter.addAction("user.logout");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginStatusReceiver, accountChangeFilter);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // A null or empty command ends handling, and an unknown command matches no branch and does
        // nothing.
        String cmd = intent.getStringExtra("command");
        if (StringUtils2.isEmpty(cmd)) {
            return;
        }
        if (cmd.equals("resume.all")) {
            resumeAll();
        } else if (cmd.equals("kill")) {
            // Every task is paused before the service asks to stop itself.
            pauseAll();
            stopSelf();
        } else if (cmd.equals("download")) {
            // A missing mode defaults to normal, and a missing media format becomes -1, which is
            // passed on unchanged.
            int saveMode = intent.getIntExtra("download_mode", EpisodeDownloadMeta.DOWNLOAD_MODE_NORMAL);
            Episode detail = intent.getParcelableExtra("episode_detail");
            String courseSet = intent.getStringExtra("course_set");
            boolean ignoreWifiCheck = intent.getBooleanExtra("force_not_wifi", false);
            int selectedMediaFormat = intent.getIntExtra("media.format", -1);
            // Without a parcelled episode the command is dropped.
            if (detail != null) {
                downloadEpisode(detail, courseSet, ignoreWifiCheck, selectedMediaFormat, saveMode);
            }
        } else if (cmd.equals("resume")) {
            // A missing id reads as 0 and fails the positive check, so the command is ignored;
            // course_set may be null.
            long episodeId = intent.getLongExtra("episode_id", 0);
            String courseSet = intent.getStringExtra("course_set");
            if (episodeId > 0) {
                resumeEpisode(episodeId, courseSet);
            }
        } else if (cmd.equals("pause")) {
            long episodeId = intent.getLongExtra("episode_id", 0);
            String courseSet = intent.getStringExtra("course_set");
            if (episodeId > 0) {
                pauseEpisode(episodeId, courseSet);
            }
        } else if (cmd.equals("delete")) {
            long episodeId = intent.getLongExtra("episode_id", 0);
            String courseSet = intent.getStringExtra("course_set");
            if (episodeId > 0) {
                deleteEpisode(episodeId, courseSet);
            }
        }
    }

    /**
     * The repository takes the course first and the id second, which is the reverse of this
     * method's order.
     */
    public final void deleteEpisode(long episodeId, String courseSet) {
        DownloadTaskRepo.INSTANCE.deleteEpisode(courseSet, episodeId);
    }

    public final void pauseEpisode(long episodeId, String courseSet) {
        DownloadTaskRepo.INSTANCE.pauseEpisode(courseSet, episodeId);
    }

    public final void resumeAll() {
        DownloadTaskRepo.INSTANCE.resumeAll();
    }

    public final void resumeEpisode(long episodeId, String courseSet) {
        DownloadTaskRepo.INSTANCE.resumeEpisode(courseSet, episodeId);
    }

    public final void downloadEpisode(Episode detail, String courseSet, boolean ignoreWifiCheck, int selectedMediaFormat,
                                 int downloadMode) {
        // Episode and media metadata start as null and are filled in later by the worker; the
        // current time marks when the request was made.
        EpisodeDownloadMeta metaDownloadMeta = new EpisodeDownloadMeta(courseSet, detail, null, null,
                selectedMediaFormat, System.currentTimeMillis(), downloadMode);
        DownloadTaskRepo.INSTANCE.downloadEpisode(metaDownloadMeta);
    }

    public final void pauseAll() {
        DownloadTaskRepo.INSTANCE.pauseAll();
    }

    public class LocalBinder extends Binder {

    }
}
