/*
 * Detail page for a text-and-video training item: route parameters fill in the page and phase
 * titles, an optional teacher and publish time, an optional video and a text body shown in a
 * WebView. After the first real layout, the scroll area's maximum height is capped to the screen
 * space below its top. The video player is set up only when a video address was given, and it is
 * paused in onPause and released in onDestroy.
 */
package com.vallenix.android.module.article_training.home.phase.task;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.article_training.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DimenUtils;
import unnamed.StringUtils;
import unnamed.TextVideoHelper;
import unnamed.ViewHelper2;

/**
 * 文模块：视频详情页。
 */
@Route("/articleTraining/displayTextVideo")
public class DisplayTextVideoActivity extends BaseActivity {

    @RequestParam
    public String displayText;
    @RequestParam
    public String displayVideo;
    @RequestParam
    public String pageTitle;
    @RequestParam
    public String title;
    @RequestParam
    public Teacher teacher;
    /**
     * Publish time in milliseconds, as taken by Date; 0 leaves the date view untouched.
     */
    @RequestParam
    public long time;

    /**
     * Null unless displayVideo was non-empty; onPause and onDestroy check for that.
     */
    public FbVideoPlayerView videoPlayer;

    @Override
    public int getLayoutResId() {
        return R.layout.article_training_task_display_text_video_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewHelper2 viewHolder = new ViewHelper2(findViewById(R.id.content_container));
        viewHolder.setOnClickListener(R.id.back, v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 顶部标题配置
        viewHolder.setText(R.id.title, pageTitle);
        viewHolder.setText(R.id.phase_title, title);
        if (null != teacher) {
            viewHolder.loadImage(R.id.teacher_avatar,
                    teacher.getAvatarUrl(DimenUtils.dp(50), DimenUtils.dp(50)),
                    R.drawable.user_avatar_default, true);
            viewHolder.setText(R.id.teacher_name, teacher.getName());
        }
        if (time != 0) {
            TextView publishTimeView = findViewById(R.id.publish_time);
            publishTimeView.setVisibility(View.VISIBLE);
            // Formatted as year.month.day using the device's default locale.
            publishTimeView.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                    .format(new Date(time)));
        }

        // 视频播放
        if (!StringUtils.isEmpty(displayVideo)) {
            this.videoPlayer = findViewById(R.id.video_player_view);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setCover(R.drawable.article_training_video_player_bg);
            videoPlayer.setVideo("", displayVideo, null);
            TextVideoHelper.setupVideo(videoPlayer);
        }

        // 正文
        WebView webView = findViewById(R.id.text_web_view);
        TextVideoHelper.loadText(webView, displayText);

        // 布局完成后，按屏幕剩余高度限制滚动区域的最大高度
        final ScrollView scrollView = (ScrollView) viewHolder.findView(R.id.scroll_view);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A height of 0 means the view is not laid out yet, so the listener waits for a
                // later pass; once it sees a real height it removes itself and runs only once.
                if (scrollView.getHeight() == 0) {
                    return;
                }
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                scrollView.getLocationOnScreen(location);

                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenHeight = dm.heightPixels;
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                // Max height is the screen height minus the view's top on screen minus a 30.5 dp
                // bottom gap. Example: a 2000 px screen, the top at 600 px and density 3 (about 92
                // px) give about 1308 px.
                lp.matchConstraintMaxHeight = screenHeight - location[1] - DimenUtils.dpToPx(30.5f);
                scrollView.setLayoutParams(lp);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pausing in onPause and releasing here keep playback from outliving the page.
        if (null != videoPlayer) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != videoPlayer) {
            videoPlayer.pause();
        }
    }
}
