/*
 * Builds the analysis-video card for a paper: a rounded video area plus a score bar. The card
 * stays hidden until an episode for the paper is found. An episode request is wrapped in a mapping
 * step that extracts the episode and toggles the card's visibility. The wrapped observable is
 * handed to a MemberVideoComponent, whose loadEpisode call starts it. The overridden
 * showMemberView then fills the score bar from the same episode and the user's membership state.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.component.MemberVideoComponent;
import com.vallenix.android.question.common.view.VideoScoreBarView;

import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.EpisodeApi;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.Observable;

public class AnalysisVideoRender extends ReportRender<AnalysisVideoRender.Data> {
    public View contentView;

    public AnalysisVideoRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parentView) {
        super(context, lifecycleOwner, parentView);
    }

    @Override
    public View createView(Data data) {
        // The view is inflated without a parent and starts GONE. It becomes visible only once an
        // episode is actually resolved.
        contentView = LayoutInflater.from(context).inflate(R.layout.question_report_analysis_video, null);
        contentView.setVisibility(View.GONE);

        Observable<Episode> observable = EpisodeApi.create("gwy")
                .getTikuEpisodes(data.tiCourse, String.valueOf(data.paperId), 6)
                .map(rsp -> {
                    // The response maps paper ids to nested maps. The paper's entry is looked up
                    // with the long paperId, and its element under key 0 is taken as the episode.
                    Map map = rsp.getDataWhenSuccess();
                    Episode episode = null;
                    if (map != null && CollectionUtils2.isMapNotEmpty((Map) map.get(data.paperId))) {
                        episode = (Episode) ((Map) map.get(data.paperId)).get(0);
                    }

                    Episode finalEpisode = episode;
                    // Visibility changes are posted to the main thread because the mapping step is
                    // not guaranteed to run there. A missing map, missing paper entry or empty
                    // entry all count as "no episode" and keep the card hidden.
                    if (finalEpisode == null) {
                        AppContextHolder.getInstance().runOnMainThread(() -> contentView.setVisibility(View.GONE));
                    } else {
                        AppContextHolder.getInstance().runOnMainThread(() -> contentView.setVisibility(View.VISIBLE));
                    }
                    return episode;
                });

        ViewGroup videoWrapper = contentView.findViewById(R.id.analysis_video_wrapper);
        // Rounded 8dp clipping relies on view outlines, which exist only from API 21 (Lollipop).
        // Older devices get square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            videoWrapper.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimenUtils.dpToPx(8));
                }
            });
            videoWrapper.setClipToOutline(true);
        }

        VideoScoreBarView videoScoreBarView = contentView.findViewById(R.id.analysis_video_score_bar);
        MemberVideoComponent videoComponent = new MemberVideoComponent(videoWrapper, helper,
                observable,
                "gwy",
                data.tiCourse,
                0) {
            @Override
            public void showMemberView(Episode episode, UserMemberState userMemberState) {
                super.showMemberView(episode, userMemberState);

                // A null episode resets the score bar to zero score and zero count. Otherwise the
                // bar is bound to the episode, with the member flag true only for a non-null state
                // whose isMember() is true.
                AppContextHolder.getInstance().runOnMainThread(() -> {
                    if (episode == null) {
                        videoScoreBarView.setScoreAndCount(0, 0);
                    } else {
                        videoScoreBarView.bindEpisode(episode, userMemberState != null && userMemberState.isMember());
                    }
                });
            }
        };
        // Nothing is requested until this call, since the observable built above is cold.
        videoComponent.loadEpisode();

        return contentView;
    }

    public static class Data extends BaseData {
        public String tiCourse;
        public long paperId;

        public Data(String tiCourse, long paperId) {
            this.tiCourse = tiCourse;
            this.paperId = paperId;
        }
    }
}
