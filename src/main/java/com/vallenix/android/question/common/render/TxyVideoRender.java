/*
 * Shows a video section for one lecture, using episode data held by an activity-scoped
 * SolutionVideoViewModel. createView inflates the player layout and calls loadEpisodes, which
 * either uses data the view model already holds or registers a LiveData observer and asks the view
 * model to load. showEpisode takes the episode under key 3 and either fetches media metadata to
 * give the player a URL or wires the big play button to open a route. setContent decides what the
 * section shows: null leaves it empty, the container view shows it.
 */
package com.vallenix.android.question.common.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.viewmodel.SolutionVideoViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;

import unnamed.AudioPlayerCallback;
import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.EpisodeApi;
import unnamed.KeApiUrls;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import unnamed.MediaMetaPicker;
import unnamed.PageIndexHolder;
import unnamed.RetrofitServiceCache;
import unnamed.Router;
import unnamed.RouteRequest;
import io.reactivex.schedulers.Schedulers;
import unnamed.SectionItem;
import androidx.lifecycle.ViewModelProviders;
import unnamed.Renderable;
import unnamed.VisibilityHelper;

public class TxyVideoRender extends SectionItem implements Renderable {
    public Activity activity;
    public FbVideoPlayerView videoPlayer;
    public View containerView;
    public Callback2<Map<Integer, Episode>> episodesObserver;
    public SolutionVideoViewModel viewModel;
    public LifecycleOwner owner;
    public long lectureId;

    public TxyVideoRender(FragmentActivity activity, LifecycleOwner owner, long lectureId) {
        this(activity, owner, null, lectureId);
    }

    public TxyVideoRender(FragmentActivity activity, LifecycleOwner owner, String biz, long lectureId) {
        this.activity = activity;
        this.owner = owner;
        this.lectureId = lectureId;
        // The view model comes from the activity, so renders in the same activity share it and its
        // per-lecture data.
        viewModel = ViewModelProviders.of(activity).get(SolutionVideoViewModel.class);
        if (activity instanceof PageIndexHolder) {
            PageIndexHolder holder = (PageIndexHolder) activity;
            viewModel.setCoursePrefix(holder.getCoursePrefix());
            viewModel.setKeys(holder.getPageIndex());
        }
    }

    public static FbVideoPlayerView getVideoPlayer(TxyVideoRender render) {
        return render.videoPlayer;
    }

    public static View getContainerView(TxyVideoRender render) {
        return render.containerView;
    }

    @Override
    public void onPause() {
        // Pauses only once createView has created the player.
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void visible() {
        VisibilityHelper.onVisible(this);
    }

    @Override
    public View createView() {
        initView();
        return containerView;
    }

    @Override
    public void initView() {
        containerView = LayoutInflater.from(activity).inflate(R.layout.solution_txy_video_view, null);
        videoPlayer = containerView.findViewById(R.id.solution_txy_video);
        loadEpisodes();
    }

    public final void loadEpisodes() {
        // Removes the previous observer so repeated createView calls leave a single observer on
        // the lecture's LiveData.
        if (episodesObserver != null) {
            viewModel.getLiveData(lectureId).removeObserver(episodesObserver);
        }
        if (viewModel.hasData(lectureId)) {
            showEpisode(viewModel.getEpisode(lectureId, 3));
        } else {
            // Clears content while loading, so the section stays empty until an episode arrives.
            setContent(null);
            episodesObserver = map -> {
                // An empty map clears the content.
                if (CollectionUtils2.isEmpty(map)) {
                    setContent(null);
                    return;
                }
                Episode episode = map.get(3);
                showEpisode(episode);
            };
            viewModel.getLiveData(lectureId).observe(owner, episodesObserver);
            viewModel.loadNearby(lectureId);
        }
    }

    public final void showEpisode(Episode episode) {
        // A missing episode clears the content; for a media type other than 0 or 1 nothing below
        // calls setContent.
        if (episode == null) {
            setContent(null);
            return;
        }
        videoPlayer.setCover(R.drawable.question_txy_video_cover);
        videoPlayer.findViewById(R.id.video_cover).setVisibility(View.VISIBLE);
        // Media type 1 needs a network lookup: metadata is fetched on the io scheduler and
        // delivered on the main-thread scheduler, and content is set only after a chosen media
        // entry has been put into the player.
        if (1 == episode.getMediaType()) {
            String app = KeApiUrls.getBaseUrl("gwy");
            EpisodeApi episodeApi = RetrofitServiceCache.getDefault().getService(app, EpisodeApi.class);

            episodeApi.getMediaMetaByContent(episode.getId(), 0, episode.getBizType(), episode.getBizId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiObserver<BaseRsp<List<MediaMeta>>>(owner) {
                        @Override
                        public void onData(BaseRsp<List<MediaMeta>> rsp) {
                            // A failed response, or no entry chosen by MediaMetaPicker, leaves the
                            // content as it was.
                            if (!rsp.isSuccess()) {
                                return;
                            }
                            MediaMeta mediaMeta = MediaMetaPicker.pick(rsp.getData(), MemberVideoRender.mediaTypes);
                            if (mediaMeta == null) {
                                return;
                            }
                            getVideoPlayer(TxyVideoRender.this).setVideo(episode.getTitle(), mediaMeta.getUrl(), new AudioPlayerCallback() {
                                @Override
                                public void onStateChanged(int newState, int oldState) {
                                    super.onStateChanged(newState, oldState);
                                }
                            });
                            setContent(getContainerView(TxyVideoRender.this));
                        }
                    });
        } else if (episode.getMediaType() == 0) {
            videoPlayer.findViewById(R.id.video_play_big).setOnClickListener(v -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // With episode id 42 the route becomes "/gwy/lecture/0/episode/42/video".
                builder.uri(String.format("/%s/lecture/%s/episode/%s/video", "gwy", 0, episode.getId()));
                builder.addParam("downloadEnable", Boolean.FALSE);
                Router.getInstance().open(activity, builder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Media type 0 shows the section at once; playback happens on the routed page when the
            // big play button is tapped.
            setContent(containerView);
        }
    }
}
