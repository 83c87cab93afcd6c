/*
 * Fills one episode row of a course's episode list: the teacher's avatar and name, the title, a
 * time text, the score, watch progress, a downloaded mark, the tagXianXia image and two action
 * tabs for comments and material. bindData drives everything. listType 1 switches to a reduced
 * layout that hides the score and download status, masks the comment tab, and gates the progress
 * area on play status and live support. Other list types gate the progress area on replay support
 * instead. The comment tab forwards taps to an EpisodeActionListener such as
 * EpisodeEvaluateListener, and the material tab opens or downloads the material through
 * EpisodeMaterialHelper.
 */
package com.vallenix.android.ke.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DateUtils;
import unnamed.EpisodeMaterialHelper;
import unnamed.RouteLauncher;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.ViewUtils4;
import unnamed.ViewStateHelper;

public class EpisodeListItemView extends FbLinearLayout {
    @BindView(R.id.episode_teacher_avatar)
    public ImageView avatarImageView;

    @BindView(R.id.episode_teacher_name)
    public TextView teacherNameView;

    @BindView(R.id.episode_title)
    public TextView titleView;

    @BindView(R.id.episode_time)
    public TextView timeView;

    @BindView(R.id.episode_score_bar)
    public RatingBar scoreBar;

    @BindView(R.id.episode_score_text)
    public TextView scoreTextView;

    @BindView(R.id.episode_comment_tab_desc)
    public TextView commentNumView;

    @BindView(R.id.episode_comment_tab)
    public View commentTab;

    @BindView(R.id.episode_material_tab)
    public View materialTab;

    @BindView(R.id.episode_item_divider)
    public View dividerView;

    @BindView(R.id.episode_material_tab_icon)
    public ImageView materialStatusIcon;

    @BindView(R.id.episode_item_progress_area)
    public ViewGroup progressArea;

    @BindView(R.id.episode_comment_tab_mask)
    public View commentMaskView;

    @BindView(R.id.episode_material_tab_mask)
    public View materialMaskView;

    @BindView(R.id.episode_downloaded_status)
    public View downloadedStatusView;

    @BindView(R.id.episode_material_tab_desc)
    public TextView materialStatusView;

    @BindView(R.id.score_info_group)
    public ViewGroup scoreInfoGroup;

    @BindView(R.id.watch_progress)
    public TextView watchProgressView;

    @BindView(R.id.episode_mask)
    public View maskView;

    @BindView(R.id.tag_xianxia)
    public ImageView tagXianXia;

    public EpisodeListItemView(Context context) {
        super(context);
    }

    public EpisodeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EpisodeListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the row layout into this view and binds the annotated fields; every bind method
     * relies on this having run.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.episode_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Teacher views are written only when a teacher exists, so a row bound again to an episode
     * without one keeps the earlier avatar and name. status is read only outside listType 1, where
     * COMPLETED shows the downloaded mark.
     */
    public void bindData(String courseId, final Episode episode, int listType, Status status,
            boolean isLastItem, EpisodeActionListener listener) {
        if (episode.getTeacher() != null) {
            ViewUtils4.loadAvatar(avatarImageView, episode.getTeacher().getAvatar());
            teacherNameView.setText(episode.getTeacher().getName());
        }
        titleView.setText(episode.getTitle());

        // Media types 1 and 2 show a duration label from getDuration. Type 0 shows the
        // start-to-end time range, and any other type clears the text.
        switch (episode.getMediaType()) {
            case 1:
            case 2:
                timeView.setText(String.format("时长%s", DateUtils.formatMediaDuration(episode.getDuration())));
                break;
            case 0:
                timeView.setText(DateUtils.formatTimeRange(episode.getStartTime(), episode.getEndTime()));
                break;
            default:
                timeView.setText("");
                break;
        }

        // getEpisodeStat() may be null, as bindCommentTab also allows; the score is then 0.
        float score = episode.getEpisodeStat() != null ? episode.getEpisodeStat().getFiveGradeAvgScore() : 0f;
        scoreBar.setScore(score);
        scoreTextView.setText(String.format("%.1f分", score));

        episode.getEpisodeWatch();

        // The branches read the watched percent as a fraction. 0.004 gives 0, which is raised to 1
        // and shown as watched to 1%; 0.5 gives 50. A value of 1 or more counts as finished, as
        // does a percent of 0 or less with a positive watch count. No watch record, or a percent
        // of 0 or less with no count, shows not watched. The %% in the format prints a literal
        // percent sign.
        watchProgressView.setVisibility(View.VISIBLE);
        if (1 == listType) {
            watchProgressView.setVisibility(View.GONE);
        } else if (episode.getEpisodeWatch() == null) {
            watchProgressView.setText("未观看");
            watchProgressView.setTextColor(getResources().getColor(R.color.episode_not_playing));
        } else if (episode.getEpisodeWatch().getWatchedPercent() > 0
                && episode.getEpisodeWatch().getWatchedPercent() < 1) {
            // 观看过
            int progress = (int) (episode.getEpisodeWatch().getWatchedPercent() * 100);
            if (progress < 1) {
                // 没到1%也按照1%展示
                progress = 1;
            }
            watchProgressView.setText(String.format("观看至%s%%", progress));
            watchProgressView.setTextColor(getResources().getColor(R.color.text_gray_light));
        } else if (episode.getEpisodeWatch().getWatchedPercent() > 0) {
            watchProgressView.setText("已看完");
            watchProgressView.setTextColor(getResources().getColor(R.color.text_gray_light));
        } else if (episode.getEpisodeWatch().getWatchedTimes() > 0) {
            // 进度为0但有观看次数，按已看完展示
            watchProgressView.setText("已看完");
            watchProgressView.setTextColor(getResources().getColor(R.color.text_gray_light));
        } else {
            watchProgressView.setText("未观看");
            watchProgressView.setTextColor(getResources().getColor(R.color.episode_not_playing));
        }

        // The mask is reset on every bind and turned on only for listType 1 with play status 0.
        maskView.setVisibility(View.GONE);
        if (1 == listType) {
            downloadedStatusView.setVisibility(View.GONE);
            scoreInfoGroup.setVisibility(View.GONE);
            // progressArea is shown first, then hidden below when the episode cannot play live.
            progressArea.setVisibility(View.VISIBLE);
            // Play status 0 masks the row and hides the progress area. Lacking live support also
            // hides it, so progress shows only when both checks pass.
            if (episode.getPlayStatus() == 0) {
                maskView.setVisibility(View.VISIBLE);
                progressArea.setVisibility(View.GONE);
            }
            if (!episode.isCanSupportLive()) {
                progressArea.setVisibility(View.GONE);
            }
        } else {
            scoreInfoGroup.setVisibility(View.VISIBLE);
            // Only a COMPLETED download shows the downloaded mark; any other status, null
            // included, hides it.
            if (Status.COMPLETED == status) {
                downloadedStatusView.setVisibility(View.VISIBLE);
            } else {
                downloadedStatusView.setVisibility(View.GONE);
            }
            if (episode.isCanSupportReplay()) {
                progressArea.setVisibility(View.VISIBLE);
            } else {
                progressArea.setVisibility(View.GONE);
            }
        }

        // Both tabs are bound again on every call, so their click handlers hold this episode and
        // listener rather than those from an earlier bind.
        bindCommentTab(episode, listType, listener);
        bindMaterialTab(courseId, episode, listType, listener);

        if (isLastItem) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        // Teach channel -1 shows tagXianXia; any other value hides it.
        if (episode.getTeachChannel() == -1) {
            tagXianXia.setVisibility(View.VISIBLE);
        }else {
            tagXianXia.setVisibility(View.GONE);
        }
    }

    /**
     * For listType 1 the tab is disabled, masked and given the shared
     * ViewStateHelper.trackingClickListener, and its text is the no-comment tip. For other list
     * types the tab is enabled and unmasked, its text comes from the episode stat's count, and
     * taps hand the episode to the listener when one is given.
     */
    public final void bindCommentTab(final Episode episode, int listType,
            final EpisodeActionListener listener) {
        int commentNumber = 0;
        if (1 == listType) {
            commentNumView.setText(R.string.ke_episode_no_comment_tip);
            commentMaskView.setVisibility(View.VISIBLE);
            commentTab.setOnClickListener(ViewStateHelper.trackingClickListener);
            commentTab.setEnabled(false);
        } else {
            commentTab.setEnabled(true);
            commentMaskView.setVisibility(View.GONE);
            if (episode.getEpisodeStat() != null) {
                commentNumber = episode.getEpisodeStat().getCount();
            }
            // A null stat leaves the count at 0, so it shows the same tip as an episode with no
            // comments.
            if (commentNumber == 0) {
                commentNumView.setText(R.string.ke_episode_no_comment_tip);
            } else {
                commentNumView.setText(commentNumber + "");
            }
            commentTab.setOnClickListener(new OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEpisodeAction(episode);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * A blank material id disables and masks the tab, and its click listener only records the tap
     * for analytics. With an id, a new EpisodeMaterialHelper is created for this course and
     * episode. The label and icon then reflect whether the material is already downloaded at bind
     * time.
     */
    public final void bindMaterialTab(final String courseId, final Episode episode, int listType,
            final EpisodeActionListener listener) {
        if (StringUtils2.isBlank(episode.getMaterialId())) {
            // no material
            materialMaskView.setVisibility(View.VISIBLE);
            materialTab.setEnabled(false);
            materialTab.setOnClickListener(new OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            materialStatusView.setText(R.string.episode_material_none_tip);
            materialStatusIcon.setImageResource(R.drawable.ke_episode_material);
        } else {
            // INVISIBLE here, against VISIBLE in the branch above: the mask keeps its space but is
            // not drawn.
            materialMaskView.setVisibility(View.INVISIBLE);
            materialTab.setEnabled(true);
            final EpisodeMaterialHelper materialHelper = new EpisodeMaterialHelper(courseId, episode);
            if (materialHelper.isDownloaded()) {
                materialStatusView.setText(R.string.episode_material_open);
                materialStatusIcon.setImageResource(R.drawable.ke_episode_material);
            } else {
                materialStatusView.setText(R.string.ke_episode_material_download);
                materialStatusIcon.setImageResource(R.drawable.ke_download_gray);
            }
            materialTab.setOnClickListener(view -> {
                // Download state is checked again at tap time, so material that finished
                // downloading after this bind opens instead of downloading again. The label itself
                // changes only on the next bind.
                if (materialHelper.isDownloaded()) {
                    StatisticsLogger.getInstance().onEvent(getContext(),"fb_episode_browse_handouts");
                    materialHelper.open(view.getContext());
                } else {
                    StatisticsLogger.getInstance().onEvent(getContext(),"fb_episode_download_handouts");
                    materialHelper.download();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Opens the episode detail screen for the stored activity and course key, then logs an
     * evaluate event. The last argument passed to openEpisodeDetail is always true here.
     */
    public static class EpisodeEvaluateListener implements EpisodeActionListener {
        public Activity activity;
        public String courseKey;

        public EpisodeEvaluateListener(Activity activity, String courseKey) {
            this.activity = activity;
            this.courseKey = courseKey;
        }

        @Override
        public void onEpisodeAction(BaseEpisode episode) {
            RouteLauncher.openEpisodeDetail(activity, courseKey, episode, true);
            StatisticsLogger.getInstance().onEvent(activity, "fb_episode_browse_evaluate");
        }
    }

    /**
     * Callback for the comment tab: bindCommentTab calls it with the row's episode, and only
     * outside listType 1.
     */
    public interface EpisodeActionListener {
        void onEpisodeAction(BaseEpisode episode);
    }
}
