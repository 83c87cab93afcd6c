/*
 * Binds one camp report step whose content is a video, plus a row for downloading its material.
 * bind lets the base class fill the common part, then fills the material row and the video area
 * inside the content container, but only for unlocked steps. The video area is created once per
 * container and reused on later binds; depending on the media type it shows either a cover with a
 * play button or an inline player. The player found during binding is kept so the owner can pause
 * or release it later.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VideoStepViewHolder extends CampReportViewHolder {
    /**
     * Set only once bindVideoStep has run for a video step, which is why pauseVideo and
     * releaseVideo check it for null.
     */
    public FbVideoPlayerView videoPlayer;

    public VideoStepViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bind(CampSummary summary, CampReportStep step, final ResultFunction<CampReportStep, Boolean> stepClick) {
        super.bind(summary, step, stepClick);
        ViewGroup container = itemView.findViewById(R.id.content_container);
        // Locked steps hide the content and skip the material and video binding entirely.
        container.setVisibility(step.isUnLocked() ? View.VISIBLE : View.GONE);

        if (!step.isUnLocked()) {
            return;
        }

        bindMaterial(step);
        bindVideoStep(summary, step, stepClick, container);
    }

    /**
     * The callback forwards playback start to stepClick, so starting the inline player counts the
     * same as tapping the play button.
     */
    public AudioPlayerCallback createPlayCallback(final ResultFunction<CampReportStep, Boolean> stepClick, CampReportStep step) {
        return new AudioPlayerCallback() {
            @Override
            public void onStart() {
                super.onStart();
                stepClick.apply(step);
            }
        };
    }

    public void pauseVideo() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    public final void bindVideoStep(CampSummary summary, CampReportStep step, final ResultFunction<CampReportStep, Boolean> stepClick, ViewGroup container) {
        // Steps of any other type leave the container untouched.
        if (!TextUtils.equals("video", step.getType())) {
            return;
        }

        View videoStepView;
        FbVideoPlayerView videoPlayerView = container.findViewById(R.id.video);
        // A container that already holds the video view was filled by an earlier bind, so its
        // first child is reused rather than a second step view being added.
        if (videoPlayerView != null) {
            videoStepView = container.getChildAt(0);
        } else {
            videoStepView = CampReportStepViewFactory.createStepView(step.getItem(), container);
            container.addView(videoStepView);
        }

        CampReportStep.VideoStepItem videoItem = (CampReportStep.VideoStepItem) step.getItem();

        final ImageView cover = videoStepView.findViewById(R.id.cover);
        final View playButton = videoStepView.findViewById(R.id.video_play);
        videoPlayer = container.findViewById(R.id.video);

        // Media type 0 shows the static cover and play button; any other value plays inline.
        boolean stepViewVisible = videoItem.getMediaType() == 0;

        if (stepViewVisible) {
            videoPlayer.setVisibility(View.GONE);
            cover.setVisibility(View.VISIBLE);
            cover.setEnabled(step.isUnLocked());
            playButton.setVisibility(step.isUnLocked() ? View.VISIBLE : View.GONE);
            // The play button only reports the click; playback is left to whatever stepClick does.
            playButton.setOnClickListener(v -> {
                stepClick.apply(step);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            cover.setImageResource(summary.getCampSummarySpec().getVideoCoverRes());
        } else {
            Object tag = videoPlayer.getTag();
            // A step tag means the player was given a video in an earlier bind, so it is not set
            // up again, which would restart playback on every rebind. The tag is set just before
            // setVideo below.
            if (tag instanceof CampReportStep) {
                return;
            }
            videoPlayer.setVisibility(View.VISIBLE);
            cover.setVisibility(step.isUnLocked() ? View.GONE : View.VISIBLE);
            cover.setEnabled(step.isUnLocked());
            playButton.setVisibility(View.GONE);

            ImageView videoCover = videoPlayer.getCoverView();
            videoCover.setImageResource(summary.getCampSummarySpec().getVideoCoverRes());
            videoCover.setEnabled(step.isUnLocked());

            videoPlayer.setTag(step);
            MediaMeta mediaMeta = videoItem.getMediaMeta();
            // A missing media meta passes a null URL to the player.
            String url = mediaMeta == null ? null : mediaMeta.getUrl();
            videoPlayer.setVideo("", url, this.createPlayCallback(stepClick, step));
        }
    }

    /**
     * Shows the material row only when the episode has a material id, and labels it open or
     * download depending on whether it is already downloaded.
     */
    public final void bindMaterial(CampReportStep step) {
        CampReportStep.VideoStepItem videoItem = (CampReportStep.VideoStepItem) step.getItem();
        final String prefix = CourseSetManager.getInstance().getPrefix();
        Episode episode = videoItem.getEpisode();

        View downloadLayout = itemView.findViewById(R.id.download_material);
        TextView hint = itemView.findViewById(R.id.download_material_text);
        ImageView icon = itemView.findViewById(R.id.download_material_img);

        if (episode == null || StringUtils.isEmpty(episode.getMaterialId())) {
            downloadLayout.setVisibility(View.GONE);
            return;
        }

        final EpisodeMaterialHelper helper = new EpisodeMaterialHelper(prefix, episode);
        downloadLayout.setVisibility(View.VISIBLE);
        hint.setText(helper.isDownloaded() ? R.string.episode_material_open : R.string.episode_material_download);
        // The text and icon reflect the download state at bind time and do not change after a
        // download until the row is bound again.
        icon.setImageDrawable(helper.isDownloaded() ?
                itemView.getContext().getResources().getDrawable(R.drawable.camp_step_video_open_material) :
                itemView.getContext().getResources().getDrawable(R.drawable.camp_step_video_download_material)
        );

        downloadLayout.setOnClickListener(v -> {
            // The state is checked again on click, so a download finished since binding opens the
            // material instead of downloading it again.
            if (helper.isDownloaded()) {
                helper.open(v.getContext());
            } else {
                helper.download();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
