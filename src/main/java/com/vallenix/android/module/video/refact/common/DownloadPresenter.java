/*
 * Drives the download state of one episode: it shows the stored status on creation, enqueues
 * downloads on request and reflects completion broadcasts. download either enqueues at once or,
 * for episodes that support save mode, first opens a dialog. The dialog chooses between mode 1
 * (save mode, PPT plus audio) and mode 0 (normal). A LocalBroadcastManager receiver is registered
 * in the constructor and unregistered on ON_DESTROY, so its life follows the activity.
 */
package com.vallenix.android.module.video.refact.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.taskqueue.request.Status;

import unnamed.DownloadAction;
import unnamed.DownloadScheduler;
import unnamed.DurationFormatter;
import unnamed.DownloadMetaStore;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.StatisticsLogger;
import unnamed.StatusView;
import unnamed.ToastUtils;

public class DownloadPresenter implements DownloadAction, LifecycleObserver {

    public FbActivity activity;
    public StatusView statusView;
    public Episode episode;
    public String kePrefix;
    public BroadcastReceiver downloadReceiver;
    public boolean downloadEnabled = true;

    public DownloadPresenter(FbActivity activity, StatusView statusView, String kePrefix, Episode episode) {
        this.activity = activity;
        this.statusView = statusView;
        this.episode = episode;
        this.kePrefix = kePrefix;
        // The initial status comes from the stored download meta, before any broadcast can arrive.
        statusView.setStatus(getDownloadStatus(kePrefix, episode.getId()));

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any broadcast with this action marks the view completed; the intent carries no
                // episode check here.
                if ("action.download.success".equals(intent.getAction())) {
                    statusView.setStatus(Status.COMPLETED);
                }
            }
        };
        IntentFilter downloadSuccessFilter = new IntentFilter("action.download.success");
        LocalBroadcastManager.getInstance(activity).registerReceiver(downloadReceiver, downloadSuccessFilter);

        // Observing the lifecycle pairs the receiver registration above with its removal in
        // onDestroy.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * While disabled, download requests are refused with a toast.
     */
    public void setDownloadEnabled(boolean enabled) {
        this.downloadEnabled = enabled;
    }

    @Override
    public void download(boolean wifi) {
        if (!downloadEnabled) {
            ToastUtils.showToast("该课程暂不支持下载");
            return;
        }
        if (episode.isSupportSaveMode()) {
            // hasSaveModeFile tests getSaveModeOfflineSize, while the ratio uses the byte getters.
            boolean hasSaveModeFile = episode.getSaveModeOfflineSize() > 0;
            // Share of bytes saved. Example: 100 MB normal and 20 MB save mode give (100 - 20) /
            // 100 = 0.8, shown as 80; with no save-mode size the message falls back to a fixed 80.
            double sizeRatio = (double) (episode.getOfflineSizeBytes() - episode.getSaveModeOfflineSizeBytes())
                    / episode.getOfflineSizeBytes();
            String message = "省流模式仅下载ppt和音频，预计" + "节省" + (hasSaveModeFile ? ((int) (sizeRatio * 100)) : 80) + "%的流量";
            // Size labels are appended to the buttons only when a save-mode size is known.
            String positiveText = "省流下载" + (hasSaveModeFile ? String.format("(%s)", DurationFormatter.format(episode.getSaveModeOfflineSizeBytes())) : "");
            String negativeText = "普通下载" + (hasSaveModeFile ? String.format("(%s)", DurationFormatter.format(episode.getOfflineSizeBytes())) : "");
            VerticalAlertDialog.VerticalAlertBuilder builder = new VerticalAlertDialog.VerticalAlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage(message);
            builder.setPositiveText(positiveText);
            builder.setNegativeText(negativeText);
            builder.setCallback(new VerticalAlertDialog.VerticalAlertCallback() {
                @Override
                public void onNegativeClick() {
                    // Negative button is the normal download, mode 0; positive is the save-mode
                    // download, mode 1, which also logs a statistics event.
                    enqueueDownload(episode, wifi, 0);
                }

                @Override
                public void onPositiveClick() {
                    enqueueDownload(episode, wifi, 1);
                    StatisticsLogger.trackWithId(40011752L);
                }
            });
            builder.build().show();
        } else {
            enqueueDownload(episode, wifi, 0);
        }
    }

    /**
     * Every enqueue path ends here, so the toast and the QUEUED status are set each time, whatever
     * the scheduler later does.
     */
    public final void enqueueDownload(Episode episode, boolean wifiRequired, int mode) {
        DownloadScheduler.enqueue(episode, kePrefix, wifiRequired, 2, mode);
        ToastUtils.showToast("已加入下载队列");
        statusView.setStatus(Status.QUEUED);
    }

    /**
     * Returns UNKNOWN when no meta is stored for this kePrefix and episode id, such as an episode
     * never downloaded.
     */
    public final Status getDownloadStatus(String kePrefix, long episodeId) {
        EpisodeDownloadMeta downloadMeta = DownloadMetaStore.getMeta(kePrefix, episodeId);
        return downloadMeta == null ? Status.UNKNOWN : downloadMeta.getStatus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
    }
}
