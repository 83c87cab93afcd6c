/*
 * Builds a full-screen quality picker over a container. The popup is inflated once,
 * populateQualities fills it with one row per MediaMeta and highlights the selected format, and
 * show and hide toggle both the popup and its container. Tapping a row or the blank area hides the
 * picker. A row tap reports its meta to the listener only when it differs from the format passed
 * to populateQualities.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.ViewUtils;

// mp4 清晰度切换视图类
public class Mp4QualitySwitchView {


    public interface QualitySelectListener {
        /**
         * @param selectedMediaMeta 选中的按钮对应的meta
         */
        void onQualitySelected(MediaMeta selectedMediaMeta);
    }

    @BindView(R.id.quality_list)
    public LinearLayout qualityListContainer;

    // view container
    public ViewGroup container;
    public ViewGroup popupView;

    public QualitySelectListener listener;


    public Mp4QualitySwitchView(ViewGroup container) {

        this.container = container;

        // Inflated against the container for layout params but not attached, then added at
        // match-parent size so it covers the container.
        popupView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.video_mp4_quality, container, false);
        ViewUtils.addMatchParentView(container, popupView);

        ButterKnife.bind(this, popupView);

        // click on blank to close popup view
        popupView.setOnClickListener(v -> {
            this.hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void hide() {
        popupView.setVisibility(View.GONE);
        // Both views are hidden, and show reverses both.
        container.setVisibility(View.GONE);
    }


    /**
     * @param qualityDescriptorList 要填充的清晰度列表
     * @param selectedFormat        当前选中的格式
     */
    public void populateQualities(List<MediaMeta> qualityDescriptorList, int selectedFormat) {

        // Rows are rebuilt from scratch, so calling this again with a new selectedFormat is how
        // the highlight moves.
        qualityListContainer.removeAllViews();

        for (MediaMeta mediaMeta : qualityDescriptorList) {

            TextView view = (TextView) ViewUtils.inflateView(qualityListContainer,
                    R.layout.video_mp4_quality_item, false);
            // Each row fills the width and is 55 dp tall.
            ViewUtils.addViewWithSize(qualityListContainer, view, ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dpToPx(55));

            int currentFormat = mediaMeta.getFormat();
            view.setText(MediaMeta.MEDIA_QUALITY_DESC.get(currentFormat));
            // The selected format is drawn in blue and the others in white.
            view.setTextColor(currentFormat == selectedFormat ? 0xff3c7cfc : Color.WHITE);
            view.setOnClickListener(v -> {
                this.hide();

                // 选中的行没有变化则不通知
                if (currentFormat != selectedFormat && listener != null) {
                    listener.onQualitySelected(mediaMeta);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void setListener(QualitySelectListener listener) {
        this.listener = listener;
    }

    public void show() {

        popupView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }
}
