/*
 * Renders one member course episode row and wires its clicks. bindEpisode is the entry point: it
 * returns at once when there is no episode detail. Otherwise it sets the tag image, play icon,
 * member tags with score, title, trial badge, watch progress, teacher avatar, material button and
 * comment count. Each helper reads the Episode held by the MemberEpisode, and the material and
 * comment clicks use the memberIds string passed in. The views come from the layout inflated and
 * bound in initLayout.
 */
package com.vallenix.android.module.vip.course.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.course.data.MemberEpisode;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EpisodeCommentRouter;
import unnamed.EpisodeMaterialHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageUrlBuilder;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;

public class MemberEpisodeItemView extends FbLinearLayout {

    @BindView(R.id.episode_name)
    public TextView episodeNameView;
    @BindView(R.id.episode_tag)
    public ImageView episodeTagView;
    @BindView(R.id.member_tag)
    public MemberTagFlowLayout memberTagView;
    @BindView(R.id.play_btn)
    public ImageView playBtn;
    @BindView(R.id.watch_progress)
    public TextView watchProgressView;
    @BindView(R.id.avatar)
    public ImageView teacherAvatarView;
    @BindView(R.id.material_container)
    public ViewGroup materialContainer;
    @BindView(R.id.episode_material_icon)
    public ImageView materialIconView;
    @BindView(R.id.episode_material_desc)
    public TextView materialDescView;
    @BindView(R.id.comment)
    public TextView commentView;
    @BindView(R.id.trial)
    public View trial;

    public MemberEpisodeItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public MemberEpisodeItemView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MemberEpisodeItemView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.vip_member_episode_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Builds a new score view on each call, filling the rating bar and a one-decimal label, so an
     * average of 4.26 is shown as "4.3分".
     */
    public final View createScoreView(Episode episode) {
        // getEpisodeStat() may be null, as bindComment also allows; the score is then 0.
        float score = episode.getEpisodeStat() != null ? episode.getEpisodeStat().getFiveGradeAvgScore() : 0f;
        View scoreView = View.inflate(this.getContext(), R.layout.vip_member_episode_item_score, null);
        RatingBar scoreBar = scoreView.findViewById(R.id.episode_score_bar);
        scoreBar.setScore(score);
        TextView scoreTextView = (TextView)scoreView.findViewById(R.id.episode_score);
        scoreTextView.setText(String.format("%.1f分", score));
        return scoreView;
    }

    /**
     * Type 1 fills the tags from the member's valid member infos, type 2 clears them, and other
     * types leave the tags as they are. When the episode is past both live statuses, its score
     * view is then inserted at index 0, ahead of any tags.
     */
    public final void bindMemberTags(int episodeType, MemberEpisode memberEpisode,  Episode episode) {
        // play status 0 = upcoming live, 1 = live now; otherwise the score is shown
        final boolean liveEnded = episode.getPlayStatus() != 0 && episode.getPlayStatus() != 1;
        if (episodeType == 1) {
            String[] memberIds = memberEpisode.getValidMemberInfos();
            MemberTagFlowLayout.TagItem[] tagItems = new MemberTagFlowLayout.TagItem[memberIds.length];
            for (int i = 0; i < memberIds.length; ++i) {
                tagItems[i] = new MemberTagFlowLayout.TagItem(memberIds[i], R.drawable.vip_bg_round_member_tag);
            }
            memberTagView.setItems(tagItems);
        } else if (episodeType == 2){
            memberTagView.removeAllViews();
        }
        if (liveEnded) {
            View scoreView = createScoreView(episode);
            this.memberTagView.addView(scoreView, 0);
        }
    }

    public void bindEpisode(final int episodeType, final MemberEpisode memberEpisode, final String memberIds,
            final OpenCheck openCheck, final boolean showTrial) {
        // Without episode detail nothing is bound, so the row keeps whatever it showed before.
        if (memberEpisode == null || memberEpisode.getEpisodeDetail() == null) {
            return;
        }
        Episode episode = memberEpisode.getEpisodeDetail();
        MemberEpisode.Tag tag = memberEpisode.getTag();
        // Visibility is set on both branches, so the tag image never keeps the state of an earlier
        // bind.
        if (tag == null) {
            episodeTagView.setVisibility(View.GONE);
        } else {
            episodeTagView.setVisibility(View.VISIBLE);
            Glide.with(this).load(memberEpisode.getTag().url).into(episodeTagView);
        }

        bindPlayButton(episode);
        bindMemberTags(episodeType, memberEpisode, episode);
        // The member episode's own title wins when it is non-empty; otherwise the episode title is
        // used.
        String title = !TextUtils.isEmpty(memberEpisode.getTitle()) ?  memberEpisode.getTitle() : episode.getTitle();
        episodeNameView.setText(title);
        trial.setVisibility(showTrial ? View.VISIBLE : View.GONE);
        bindWatchProgress(episode);
        bindTeacher(episode);
        bindMaterial(memberIds, episode, openCheck);
        bindComment(memberIds, episode);
    }

    /**
     * The click opens the comment list for this episode. The label shows the comment count when it
     * is above zero, and a no-comment tip when the stat is missing or zero.
     */
    public final void bindComment(String memberIds, Episode episode) {
        commentView.setOnClickListener(v -> {
            EpisodeCommentRouter.openCommentList(getContext(), memberIds, episode, true, episode.getBizType(), true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (episode.getEpisodeStat() != null && episode.getEpisodeStat().getCount() > 0) {
            commentView.setText(String.valueOf(episode.getEpisodeStat().getCount()));
        } else {
            commentView.setText(R.string.ke_episode_no_comment_tip);
        }
    }

    /**
     * Without a material id the container is hidden and no listener is set. Otherwise the icon and
     * text show open or download, based on the downloaded state at bind time.
     */
    public final void bindMaterial(String memberIds, Episode episode, OpenCheck openCheck) {
        if (StringUtils2.isEmpty(episode.getMaterialId())) {
            materialContainer.setVisibility(View.GONE);
            return;
        }
        materialContainer.setVisibility(View.VISIBLE);
        materialContainer.setEnabled(true);
        EpisodeMaterialHelper materialHelper = new EpisodeMaterialHelper(memberIds, episode);
        if (materialHelper.isDownloaded()) {
            materialDescView.setText(R.string.ke_episode_material_open);
            materialIconView.setImageResource(R.drawable.vip_member_view_material);
        } else {
            materialDescView.setText(R.string.ke_episode_material_download);
            materialIconView.setImageResource(R.drawable.vip_member_material_download);
        }
        materialContainer.setOnClickListener(v -> {
            // A null openCheck lets every click through; when it refuses, the click is only
            // tracked.
            if (openCheck != null && !openCheck.canOpen()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The downloaded state is checked again at click time, so a download that finished
            // after binding opens the material instead of downloading it again.
            if (materialHelper.isDownloaded()) {
                StatisticsLogger.getInstance().onEvent(getContext(), "fb_episode_browse_handouts");
                StatisticsLogger.getInstance().onEvent(getContext(), "fb_episode_browse_handouts_others");
                materialHelper.open(v.getContext());
            } else {
                StatisticsLogger.getInstance().onEvent(getContext(), "fb_episode_download_handouts");
                materialHelper.download();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Status 0 gets the upcoming icon; every other status gets the play icon.
     */
    public final void bindPlayButton(Episode episode) {
        if (episode.getPlayStatus() == 0) {
            playBtn.setImageResource(R.drawable.vip_member_episode_coming);
        } else {
            playBtn.setImageResource(R.drawable.vip_member_episode_play);
        }
    }

    public final void bindTeacher(Episode episode) {
        // The avatar is hidden when there is no teacher and shown again when there is one.
        if (episode.getTeacher() == null) {
            teacherAvatarView.setVisibility(View.GONE);
        } else {
            teacherAvatarView.setVisibility(View.VISIBLE);
            Glide.with(this)
                        .load(ImageUrlBuilder.buildImageUrl(episode.getTeacher().getAvatar()))
                        .apply(new RequestOptions().centerCrop()
                                                    .placeholder(R.drawable.user_avatar_default)
                                                    .error(R.drawable.user_avatar_default))
                        .into(teacherAvatarView);
        }
    }

    /**
     * Statuses 0 and 1 show fixed texts and stop. Otherwise the watched fraction picks the text:
     * above 0 and below 1 shows a percentage; 0 or less shows finished if watched at least once
     * and unwatched if not; 1 or more shows finished. Upcoming and finished texts are gray, and
     * the rest are yellow.
     */
    public final void bindWatchProgress(Episode episode) {
        if (episode.getPlayStatus() == 0) {
            watchProgressView.setText("待直播");
            watchProgressView.setTextColor(getResources().getColor(R.color.new_text_gray));
            return;
        } else if (episode.getPlayStatus() == 1) {
            watchProgressView.setText("直播中");
            watchProgressView.setTextColor(getResources().getColor(R.color.fb_yellow));
            return;
        }

        // A missing watch record counts as unwatched.
        if (episode.getEpisodeWatch() == null) {
            watchProgressView.setText("未观看");
            watchProgressView.setTextColor(getResources().getColor(R.color.fb_yellow));
        } else {
            if (episode.getEpisodeWatch().getWatchedPercent() > 0 && episode.getEpisodeWatch().getWatchedPercent() < 1) {
                // The value is truncated, then raised to at least 1 so a started episode never
                // reads 0%: 0.004 gives 0 and then 1, and 0.375 gives 37.
                int p = (int) (episode.getEpisodeWatch().getWatchedPercent() * 100);
                if (p < 1) {
                    p = 1;
                }
                // %s%% prints the number followed by a literal percent sign, for example 37%.
                watchProgressView.setText(String.format("观看至%s%%", p));
                watchProgressView.setTextColor(getResources().getColor(R.color.fb_yellow));
            } else if (episode.getEpisodeWatch().getWatchedPercent() <= 0) {
                if (episode.getEpisodeWatch().getWatchedTimes() > 0) {
                    watchProgressView.setText("已看完");
                    watchProgressView.setTextColor(getResources().getColor(R.color.new_text_gray));
                } else {
                    watchProgressView.setText("未观看");
                    watchProgressView.setTextColor(getResources().getColor(R.color.fb_yellow));
                }
            } else {
                watchProgressView.setText("已看完");
                watchProgressView.setTextColor(getResources().getColor(R.color.new_text_gray));
            }
        }
    }

    /**
     * Gate for opening or downloading material; returning false makes the click do nothing but
     * tracking.
     */
    public interface OpenCheck {
        boolean canOpen();
    }
}
