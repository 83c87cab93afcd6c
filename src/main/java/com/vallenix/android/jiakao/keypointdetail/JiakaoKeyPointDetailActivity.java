/*
 * Shows one key-point item: a video player when the item has a playable video, and the item's HTML
 * content in a web view. onCreate wires the title bar's right button to sharing, observes
 * detailData and then calls loadDetail. The request result is posted into detailData, and the
 * observer does all view setup from it. A failed request closes the screen, and the back key
 * leaves full-screen video before the screen may close.
 */
package com.vallenix.android.jiakao.keypointdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.jiakao.R;
import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.BlockingApiClient;
import unnamed.ApiPaths;
import unnamed.ApiSubscriber;
import com.bumptech.glide.Glide;
import androidx.lifecycle.MutableLiveData;
import unnamed.RequestParams;
import unnamed.ScreenUtils;
import unnamed.StatisticsLogger;
import unnamed.UrlParamAppender;

@Route("/{tiCourseId}/keypoints/{keypointId}/items/{itemId}")
public class JiakaoKeyPointDetailActivity extends BaseActivity {
    @PathVariable
    public int tiCourseId;
    @PathVariable
    public int keypointId;
    @PathVariable
    public int itemId;

    @BindView(R.id.video)
    public FbVideoPlayerView videoView;
    @BindView(R.id.webview)
    public FbWebView webView;

    /**
     * Written only by loadDetail's onNext and read only by the observer registered in onCreate.
     */
    public MutableLiveData<ItemDetail> detailData = new MutableLiveData<>();

    @Override
    public int getLayoutResId() {
        return R.layout.jiakao_video_detail_activity;
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, back exits full screen and keeps the activity open.
        if (videoView.isFullScreen()) {
            videoView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                onShareClicked(JiakaoKeyPointDetailActivity.this);
            }
        });

        detailData.observe(this, data -> {
            if (!data.isHasVideo()) {
                // 不存在视频
                videoView.setVisibility(View.GONE);
            } else {
                videoView.setVisibility(View.VISIBLE);
                FbVideoPlayerView.VideoSource videoSource = new FbVideoPlayerView.VideoSource("", data.getMediaUrl());
                // Playback always starts from the beginning of the video.
                videoSource.setStartPosition(0);
                if (data.getMediaMeta() != null) {
                    videoSource.setSize(data.getMediaMeta().getWidth(), data.getMediaMeta().getHeight());
                }
                videoView.setVideo(
                        videoSource,
                        null);
                // A null or empty cover is passed through unchanged; otherwise the cover URL goes
                // through UrlParamAppender.appendParam with a "width" parameter set to the screen
                // width.
                String cover = TextUtils.isEmpty(data.getCover()) ? data.getCover()
                        : UrlParamAppender.appendParam(data.getCover(), "width", String.valueOf(ScreenUtils.getScreenWidth()));
                Glide.with(JiakaoKeyPointDetailActivity.this)
                        .load(cover)
                        .into(videoView.getCoverView());
            }

            // The content is rendered whether or not there is a video, so items without video
            // still show their body.
            String html = buildHtml(data);
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            // The analytics helper is given the same arguments as the web view load above.
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html, "text/html", "utf-8", null);
        });

        // 加载内容
        loadDetail(tiCourseId, keypointId, itemId);
        StatisticsLogger.trackWithId(50110003L);
    }

    /**
     * For keypoint 12 and item 34 the request path is "/keypoints/12/items/34", with the course id
     * sent as ape_course_id; Locale.CHINA keeps the %d formatting independent of the device
     * locale.
     */
    public final void loadDetail(int id, int keypointId, int itemId) {
        BlockingApiClient.create(() -> {
            RequestParams params = new RequestParams();
            params.addParam("ape_course_id", id);
            return BlockingApiClient.<ItemDetail>request(ApiPaths.buildWebAppUrl(String.format(Locale.CHINA, "/keypoints/%d/items/%d", keypointId, itemId)), params, ItemDetail.class, false);
        }).subscribe(new ApiSubscriber<ItemDetail>() {
            @Override
            public void onNext(ItemDetail data) {
                super.onNext(data);
                // postValue hands the value to the main thread whatever thread onNext runs on, and
                // the observer only fires while the activity is at least started.
                detailData.postValue(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Without detail data there is nothing to show, so the screen closes once the base
                // subscriber has handled the error.
                finish();
            }
        });
    }

    /**
     * Packs a fixed ShareInfo into a Bundle keyed by the ShareInfo class name, opens ShareFragment
     * through the presenter, then logs an event.
     */
    public final void share() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setJumpUrl("http://m.xuetu.example/#/download/gwy");
        shareInfo.setDescription("下载学途App，驾考题免费刷！");
        shareInfo.setText("下载学途App，驾考题免费刷！ " + "http://m.xuetu.example/#/download/gwy");
        shareInfo.setTitle("下载学途App，驾考题免费刷！");

        Bundle bundle = new Bundle();
        bundle.putSerializable(ShareInfo.class.getName(), shareInfo);

        getPresenter().startFragment(ShareFragment.class, bundle);
        StatisticsLogger.trackWithId(50110004L);
    }

    /**
     * Wraps the content in a page with a UTF-8 charset and a device-width viewport, then rewrites
     * sizes so media fits the screen: width="640px" becomes width="100%" and height="360" is
     * removed, so the height scales with the width.
     */
    public final String buildHtml(ItemDetail data) {
        String html = String.format("<html><head>" +
                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                        "</head><body>%s</body><html>",
                data.getContent());
        html = html.replaceAll("width=\"[0-9]+(px)?\"", "width=\"100%\"");
        html = html.replaceAll("height=\"[0-9]+(px)?\"", "");
        return html;
    }

    /**
     * Static forwarder to share, called from the title bar listener set in onCreate.
     */
    public static void onShareClicked(JiakaoKeyPointDetailActivity activity) {
        activity.share();
    }

    public static MutableLiveData<ItemDetail> getDetailData(JiakaoKeyPointDetailActivity activity) {
        return activity.detailData;
    }

}
