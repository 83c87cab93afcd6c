/*
 * Plays a video message whose element arrives as a route parameter. onCreate checks that parameter
 * before playVideo runs. If the video file is already cached at the path derived from its uuid,
 * playback starts without a download. Otherwise the screen shows the snapshot cover and a percent
 * label while the IM SDK downloads the cover and the video to their cache paths, then it hides
 * both and starts the player. The player is released in onDestroy, and the delayed play and the
 * download callbacks check isDestroyed so that late results are dropped.
 */
package com.vallenix.android.im.chat.subpage.video;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.conversation.ProgressInfo;

import unnamed.AudioPlayerCallback;
import com.bumptech.glide.Glide;
import unnamed.FileUtils3;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

@Route("/im/video")
public class IMVideoActivity extends BaseActivity {

    @BindView(R.id.video)
    public FbVideoPlayerView videoView;

    @BindView(R.id.cover)
    public ImageView coverView;

    @BindView(R.id.progress)
    public TextView progressView;

    /**
     * Must carry video info; otherwise onCreate shows an error toast and finishes before playVideo
     * touches the views.
     */
    @RequestParam
    public TIMVideoElem timVideoElem;

    @Override
    public int getLayoutResId() {
        return R.layout.im_video_activity;
    }

    /**
     * A back press in full screen only leaves full screen; a press in normal mode closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (videoView.isFullScreen()) {
            videoView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The window is made translucent, full screen and given a transparent status bar so the
        // video can cover the whole display.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setFullScreen(getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (timVideoElem == null || timVideoElem.getVideoInfo() == null) {
            ViewStateHelper.toast("视频信息无效");
            finish();
            return;
        }
        playVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call the player is released, which is why the later callbacks check
        // isDestroyed before using it.
        videoView.release();
    }

    public final void playVideo() {
        // The cache path depends only on the uuid, so a later visit to the same message finds the
        // earlier download and takes this branch.
        String videoFile = FileUtils.getVideoPath(timVideoElem.getVideoInfo().getUuid());
        if (FileUtils3.isFileExists(videoFile)) {
            coverView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            videoView.setVideo("", videoFile, new AudioPlayerCallback(){});
            // Play is deferred 200 ms after setVideo, while the download path below plays at once;
            // the handler is not cancelled on destroy, so a destroyed screen skips the play.
            new Handler().postDelayed(() -> {
                if (!isDestroyed()) {
                    videoView.play();
                }
            }, 200);
        } else {
            coverView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            // The cover is cached the same way, by snapshot uuid: a cover already on disk loads at
            // once, otherwise it is first fetched into that path.
            TIMSnapshot snapshotInfo = timVideoElem.getSnapshotInfo();
            String coverFile = FileUtils.getImagePath(snapshotInfo.getUuid());
            if (FileUtils3.isFileExists(coverFile)) {
                Glide.with(coverView.getContext())
                        .load(coverFile)
                        .into(coverView);
            } else {
                // The image directory must exist before the SDK writes the cover file into it.
                if (!FileUtils3.isFileExists(FileUtils.IMAGE_DIR)) {
                    FileUtils.ensureDir(FileUtils.IMAGE_DIR);
                }
                snapshotInfo.getImage(coverFile, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess() {
                        // The cover may arrive after the screen is gone; Glide refuses a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        Glide.with(coverView.getContext())
                                .load(coverFile)
                                .into(coverView);
                    }
                });
            }
            // The video directory likewise has to exist before the download writes to it.
            if (!FileUtils3.isFileExists(FileUtils.VIDEO_DIR)) {
                FileUtils.ensureDir(FileUtils.VIDEO_DIR);
            }
            // The first callback reports download progress; the second reports completion or
            // failure.
            timVideoElem.getVideoInfo().getVideo(videoFile, new TIMValueCallBack<ProgressInfo>() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(ProgressInfo progressInfo) {
                    // Bytes received divided by the total, for example 3,500,000 of 10,000,000
                    // gives 0.35, which is shown as "35%"; the int cast truncates, so 0.999 shows
                    // as 99%.
                    double progress = ((double) progressInfo.getCurrentSize()) / progressInfo.getTotalSize();
                    progressView.setText(((int) (progress * 100)) + "%");
                }
            }, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // The label switches from a percentage to the SDK's error message, or to a
                    // fixed failure text when that message is empty.
                    progressView.setText(StringUtils.isEmpty(s) ? "下载视频失败" : s);
                }

                @Override
                public void onSuccess() {
                    // The download may finish after the screen is gone and its player released.
                    if (isDestroyed()) {
                        return;
                    }
                    // Unlike the cached branch, play is called straight after setVideo.
                    coverView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                    videoView.setVideo("", videoFile, new AudioPlayerCallback(){});
                    videoView.play();
                }
            });
        }
    }

}
