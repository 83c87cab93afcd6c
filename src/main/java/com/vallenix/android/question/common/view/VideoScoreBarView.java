/*
 * Shows an episode's average score, as stars and as text, together with its comment count, and
 * opens the episode's comment list when tapped. initLayout inflates the layout, adds top padding
 * and binds the three views with ButterKnife, so setScoreAndCount and bindEpisode rely on it
 * having run first.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils;
import unnamed.RouteRequest;
import unnamed.Router;

public class VideoScoreBarView extends FbLinearLayout {

    public VideoScoreBarView(Context context) {
        super(context);
    }

    public VideoScoreBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoScoreBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.score_bar)
    public RatingBar scoreBar;

    @BindView(R.id.episode_score_text)
    public TextView scoreTextView;

    @BindView(R.id.episode_comment_count)
    public TextView commentCountView;

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.video_score_bar_view, this, true);
        // Adds 15dp of space above the bar.
        setPadding(0, DensityUtils.dp(15), 0, 0);
        ButterKnife.bind(this);
    }

    public void setScoreAndCount(float score, int commentCount) {
        scoreBar.setScore(score);
        // Shows one decimal place, so 4.26 becomes "4.3分". The default locale decides the decimal
        // separator.
        scoreTextView.setText(String.format("%.1f分", score));
        commentCountView.setText(String.valueOf(commentCount));
    }

    public void bindEpisode(Episode episode, boolean canComment) {
        EpisodeCommentStat episodeCommentStat = episode.getEpisodeStat();
        // An episode with no stats shows a score of 0 and a count of 0.
        if (episodeCommentStat != null) {
            setScoreAndCount(episodeCommentStat.getFiveGradeAvgScore(), episodeCommentStat.getCount());
        } else {
            setScoreAndCount(0, 0);
        }
        // Each bind replaces the click listener, which keeps this episode and canComment.
        setOnClickListener(v -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // For episode id 15 the route is "/gwy/episode/comment/list/15".
                builder.setUrl(String.format("/%s/episode/comment/list/%s", "gwy", episode.getId()));
                builder.addParam("baseEpisode", episode);
                builder.addParam("canComment", canComment);
                builder.addParam("bizType", episode.getBizType());
                // This view always marks the episode as not a lecture episode.
                builder.addParam("isLectureEpisode", Boolean.FALSE);
                RouteRequest request = builder.build();
                Router.getInstance().open(getContext(), request);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
