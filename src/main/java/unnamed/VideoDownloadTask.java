/*
 * Share dialog for a lesson's snapshot video. The constructor offers share types 5, 0, 1, 2 and 4
 * and supplies a factory that builds a lazy ShareInfo provider for each type. Type 5 fetches a VOD
 * id and attaches lesson JSON. Every other type first downloads the video to a local file and
 * registers it with the media scanner. createShare maps each type to a channel; the WeChat and QQ
 * channels ignore the ShareInfo and only launch the target app on the activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.zixi.playback.hera.VodArg;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import java.io.File;

/**
 * 分享课程快照视频的对话框.
 */
public class VideoDownloadTask extends ShareDialog {

    /**
     * Used for the UI-thread hops and app launches made by the anonymous share channels through
     * the static bridges below.
     */
    public final Activity hostActivity;

    public VideoDownloadTask(Activity activity, DialogManager dialogManager, final ZixiLesson lesson, final String sheetName) {
        super(activity, dialogManager, null,
                VideoDownloadTask.class.getName(),
                createShareSource(activity, dialogManager, lesson, sheetName),
                new int[]{5, 0, 1, 2, 4});

        hostActivity = activity;
    }

    public static void runOnThread(VideoDownloadTask target, Runnable job) {
        target.runOnActivityThread(job);
    }

    public static Activity getActivity(VideoDownloadTask target) {
        return target.hostActivity;
    }

    public static ResultFunction<Integer, ShareTarget.ShareInfoProvider> createShareSource(final Activity activity, final DialogManager dialogManager, final ZixiLesson lesson, final String sheetName) {
        // The outer lambda maps a share type to a provider. The inner lambda does its work only
        // when the provider is called, and it runs blocking network and file I/O on the calling
        // thread.
        return shareType -> () -> {
            ShareInfo info = new ShareInfo();
            info.setVideoUrl(lesson.getSnapshotMedia().getUrl());

            if (shareType == 5) {
                VodArg vodArg = new VodArg();
                vodArg.setTitle("Android_" + lesson.getId());
                vodArg.setFileId(lesson.getSnapshotMedia().getCloudFileId());

                // execute() is a synchronous Retrofit call, and body() and getData() are
                // dereferenced directly. A response without a body therefore ends in an exception
                // thrown from the provider.
                Long wssVodId = HeraApiFactory.createHeraService().getVodInfo(vodArg).execute().body().getData();
                String builder = StudyRoomShareHelper.buildLessonShareJson(
                        lesson,
                        wssVodId,
                        sheetName);
                info.setExtraInfo(builder);
                info.setFrom(413);
                return info;
            }

            prepareVideo(activity, dialogManager, info);
            return info;
        };
    }

    /**
     * Shows the progress dialog only when the export file is missing, but the download and the
     * final dismiss always run. blockingLast(0) waits for the download stream to complete and
     * returns 0 if it emits nothing. On a RuntimeException the dialog is dismissed before
     * rethrowing. On success, the ShareInfo URL is replaced by the local absolute path.
     */
    public static ShareInfo prepareVideo(final Activity activity, final DialogManager dialogManager, ShareInfo info) {
        File file = SnapshotPathProvider.getExportFile(info.getVideoUrl());
        if (!FileUtils3.isFileExists(file)) {
            activity.runOnUiThread(() -> dialogManager.showDialog(activity, "正在下载视频"));
        }
        try {
            VideoUploader.downloadFile(info.getVideoUrl(), file).blockingLast(0);
        } catch (RuntimeException e) {
            activity.runOnUiThread(dialogManager::dismissDialog);
            throw e;
        }
        info.setVideoUrl(file.getAbsolutePath());

        activity.runOnUiThread(() -> {
            // The media-scan broadcast makes the downloaded file visible to gallery and other
            // media apps.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            activity.sendBroadcast(mediaScanIntent);
        });
        activity.runOnUiThread(dialogManager::dismissDialog);
        return info;
    }

    public final void runOnActivityThread(Runnable task) {
        hostActivity.runOnUiThread(task);
    }

    @Override
    public ShareTarget createShare(int shareType, ShareTarget.ShareInfoProvider shareInfoSource) {
        // Type 3 gets a QQ channel here even though the constructor's list omits it. Types outside
        // 0 to 4 fall back to ShareDialog.
        switch (shareType) {
            case 0:
            case 1:
                return new WechatShareHandler(shareInfoSource) {

                    @Override
                    public void share(
                            final ShareInfo shareInfo,
                            final ShareTarget.ShareTargetItem shareTargetItem) {
                        VideoDownloadTask.runOnThread(VideoDownloadTask.this, () -> WeChatShare.createApi().openWXApp());
                    }
                };
            case 2:
            case 3:
                return new QqShareTarget(shareInfoSource) {

                    @Override
                    public void share(
                            final ShareInfo shareInfo,
                            final ShareTarget.ShareTargetItem shareTargetItem) {
                        VideoDownloadTask.runOnThread(VideoDownloadTask.this, () -> {
                            try {
                                // Tries the full QQ package first, then the lite one. If neither
                                // has a launch intent, the item is reported unavailable. Any
                                // exception while launching shows an error toast.
                                Intent intent = VideoDownloadTask.getActivity(VideoDownloadTask.this).getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                                if (intent == null) {
                                    intent = VideoDownloadTask.getActivity(VideoDownloadTask.this).getPackageManager().getLaunchIntentForPackage("com.tencent.qqlite");
                                }
                                if (intent == null) {
                                    shareTargetItem.onUnavailable();
                                    // 不可用
                                    return;
                                }
                                VideoDownloadTask.getActivity(VideoDownloadTask.this).startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showError("分享到 QQ 失败");
                            }
                        });
                    }
                };
            case 4:
                return new WeiboShareChannel(shareInfoSource);
            default:
                return super.createShare(shareType, shareInfoSource);
        }
    }
}
