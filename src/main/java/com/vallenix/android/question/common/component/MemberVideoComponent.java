/*
 * Shows a member-only solution video with an overlay that depends on the user's access.
 * loadEpisode runs an episode lookup, a media lookup and fetchMemberState on an io thread, storing
 * episode, mediaMetas, memberState, trailMember and freeTrialInfo in fields. It then calls
 * showMemberView on the main thread whether the chain succeeds or fails, and that method draws one
 * of four overlays from those fields. The overlay buttons call playEpisode, openPayPage or start a
 * free trial, and a pay-page result with request code 3096 refetches member state and redraws the
 * overlay. The player is released when the lifecycle owner is destroyed.
 */
package com.vallenix.android.question.common.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.video.DefaultVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import unnamed.EpisodeApi;
import unnamed.MediaMetaPicker;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.VipApi;
import unnamed.VipMemberManager;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

public class MemberVideoComponent {

    /**
     * loadEpisode subscribes to this stream on every call, and a null emission fails the whole
     * chain.
     */
    @NonNull
    public Observable<Episode> episodeObservable;
    /**
     * Route prefix passed to EpisodeApi and put into the play path, e.g. prefix "abc" and id 5
     * give "/abc/episode/5/play".
     */
    public String prefix;

    @NonNull
    public LifecycleOwner lifecycleOwner;

    /**
     * Set inside loadEpisode before the media lookup, so showMemberView in the error handler still
     * sees it when only a later step fails.
     */
    public Episode episode;

    /**
     * memberState, trailMember and freeTrialInfo are filled in that order by fetchMemberState:
     * trailMember only for non-members, and freeTrialInfo only when the trial membership also
     * cannot be drawn. Any of them may stay null.
     */
    public UserMemberState memberState;
    public TrailMember trailMember;
    @Nullable
    public FreeTrialInfo freeTrialInfo;

    public Context context;

    public DefaultVideoPlayerView playerView;
    public ViewGroup container;
    /**
     * Filled by loadEpisode for episodes whose type is not 0; playEpisode picks the URL from it
     * for media type 1.
     */
    public List<MediaMeta> mediaMetas;
    public String tiCourse;
    /**
     * Key passed to FreeTrialInfo.getTrialCount and startFreeTrial.
     */
    public int courseType;
    /**
     * When true, the member overlay clicks its own play button as soon as it is shown.
     */
    public boolean autoPlay;
    /**
     * Host activity found from the player view. It stays null when that activity is not an
     * FbActivity, and then pay-page results are not listened for.
     */
    public FbActivity activity;
    /**
     * Created once by openPayPage and reused on later calls.
     */
    public FbActivity.ActivityResultListener activityResultListener;

    /**
     * Keeps the player at 16:9 and turns auto play off.
     */
    public MemberVideoComponent(ViewGroup parent,
                                @NonNull LifecycleOwner lifecycleOwner,
                                @NonNull Observable<Episode> episodeObservable,
                                String prefix,
                                String tiCourse,
                                int courseType) {
        this(parent, lifecycleOwner, episodeObservable, prefix, tiCourse, courseType, true, false);
    }

    public MemberVideoComponent(ViewGroup parent,
                                @NonNull LifecycleOwner lifecycleOwner,
                                @NonNull Observable<Episode> episodeObservable,
                                String prefix,
                                String tiCourse,
                                int courseType,
                                boolean keepAspectRatio, boolean autoPlay) {
        this.context = parent.getContext();
        this.prefix = prefix;
        this.tiCourse = tiCourse;
        this.courseType = courseType;
        this.lifecycleOwner = lifecycleOwner;
        this.episodeObservable = episodeObservable;
        this.autoPlay = autoPlay;
        // The lookups below search parent for ids from this layout, so the inflation must come
        // first.
        ViewUtils.inflateView(parent, R.layout.solution_member_video_view);
        // findViewById also matches the view it is called on, so createPlayerView finds this same
        // wrapper and adds the player to it.
        playerView = createPlayerView(parent.findViewById(R.id.member_video_wrapper));
        playerView.getCoverView().setImageResource(R.drawable.member_video_cover_default);
        playerView.hideControls();
        container = parent.findViewById(R.id.solution_member_container);
        // 会员提示和播放按钮需要高于视频
        container.bringToFront();

        // -1 is MATCH_PARENT: the wrapper fills parent, and the player drops its 16:9 ratio and
        // takes the full height.
        if (!keepAspectRatio) {
            // 让视频铺满整个布局
            ViewUtils.setViewSize(parent.findViewById(R.id.member_video_wrapper), -1, -1);
            ConstraintLayout.LayoutParams playerViewLayoutParams = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            playerViewLayoutParams.dimensionRatio = null;
            playerViewLayoutParams.height = -1;
        }

        Activity activity = ActivityUtils.getActivityFromView(playerView);
        if (activity != null && activity instanceof FbActivity) {
            this.activity = (FbActivity) activity;
        }
        // Only onDestroy does work here; it releases the player so playback does not outlive the
        // owner. The other callbacks only run the default behaviour.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                playerView.getPlayer().release();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
    }

    /**
     * Width MATCH_PARENT with height 0 and ratio "16:9" lets ConstraintLayout derive the height
     * from the width, e.g. 1280 wide gives 720 tall. topToTop 0 is the parent id, so the player is
     * pinned to the wrapper's top.
     */
    public final DefaultVideoPlayerView createPlayerView(ViewGroup parent) {
        DefaultVideoPlayerView playerView = new DefaultVideoPlayerView(parent.getContext());
        ViewGroup videoWrapper = parent.findViewById(R.id.member_video_wrapper);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
        layoutParams.topToTop = 0;
        layoutParams.dimensionRatio = "16:9";
        videoWrapper.addView(playerView, layoutParams);
        playerView.getCoverView().setImageResource(R.drawable.member_video_cover_default);
        return playerView;
    }

    /**
     * Media type 1 plays inline: it uses the entry that MediaMetaPicker chooses from mediaMetas
     * for MemberVideoRender.mediaTypes, then hides the overlay. Media type 0 navigates to a
     * separate play page instead, and any other type does nothing.
     */
    public final void playEpisode(Episode episode, boolean isMember, boolean isFreeTrial) {
        if (1 == episode.getMediaType()) {
            MediaMeta mediaMeta = MediaMetaPicker.pick(mediaMetas, MemberVideoRender.mediaTypes);
            playerView.getPlayer().setVideo(mediaMeta.getUrl(), true);
            playerView.setTitle(episode.getTitle());
            playerView.getPlayer().start();
            container.setVisibility(View.GONE);
        } else if (episode.getMediaType() == 0) {
            Router.getInstance().navigate(context, new RouteRequest.RouteRequestBuilder()
                    .path(String.format("/%s/episode/%s/play", prefix, episode.getId()))
                    .param("bizId", episode.getBizId())
                    .param("bizType", episode.getBizType())
                    .param("downloadEnable", false)
                    .build());
        }
    }


    /**
     * Type 0 episodes skip the media lookup. Other types fail when the metadata list is empty, and
     * the stream ends with the value from fetchMemberState. Both onData and handleError redraw
     * from the fields, so a failure still shows an overlay built from whatever was set; if no
     * episode was stored, nothing is drawn.
     */
    public void loadEpisode() {
        episodeObservable
                .flatMap(episode -> {
                    if (episode == null) {
                        throw new Exception("Episode do not exists");
                    }
                    this.episode = episode;
                    if (episode.type == 0) {
                        return Observable.just(Boolean.TRUE);
                    } else {
                        // 其他类型需要先获取 mediaMeta
                        return EpisodeApi.create(prefix)
                                .getMediaMeta(episode.getId(), episode.getBizType(), episode.getBizId())
                                .flatMap(rsp -> {
                                    // The list is stored before the empty check, so an empty
                                    // result stays in the field after the failure.
                                    mediaMetas = rsp.getDataWhenSuccess();
                                    if (CollectionUtils2.isEmpty(mediaMetas)) {
                                        throw new Exception("Media meta do not exists");
                                    }
                                    return Observable.just(Boolean.TRUE);
                                });
                    }
                })
                .flatMap(result -> {
                    // The flag from the previous step is discarded; fetchMemberState decides the
                    // final value.
                    return fetchMemberState();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<Boolean>(lifecycleOwner) {
                    @Override
                    public void handleError(Throwable e) {
                        showMemberView(episode, memberState);
                    }

                    @Override
                    public void onData(Boolean data) {
                        showMemberView(episode, memberState);
                    }
                });
    }

    /**
     * Runs up to three requests in sequence and stores each result in its field before emitting
     * TRUE. The first fetches member state. Non-members also get the trial membership, and only
     * when that cannot be drawn is free-trial info fetched for the member type. A member skips the
     * last two steps, so trailMember and freeTrialInfo keep any earlier values.
     */
    public final Observable<Boolean> fetchMemberState() {
        return VipMemberManager.getInstance().fetchMemberState(tiCourse)
                .flatMap(memberState -> {
                    this.memberState = memberState;
                    if (!memberState.isMember()) {
                        // 非会员，查询限时免费
                        return VipMemberManager.getInstance().getTrailMemberByPrefix(tiCourse)
                                .flatMap(trailMember -> {
                                    this.trailMember = trailMember;
                                    if (!trailMember.canDraw()) {
                                        // 限免不可领取时才查免费试听
                                        return VipApi.getInstance().getFreeTrialInfo(memberState.getMemberType())
                                                .map(baseRsp -> {
                                                    // Overwrites any earlier value with this response's
                                                    // data.
                                                    freeTrialInfo = baseRsp.getDataWhenSuccess();
                                                    return Boolean.TRUE;
                                                });
                                    } else {
                                        return Observable.just(Boolean.TRUE);
                                    }
                                });
                    } else {
                        return Observable.just(Boolean.TRUE);
                    }
                });
    }

    /**
     * Chooses one overlay in priority order. A member gets a play button, and a drawable trial
     * membership gets a free-claim button. Next comes a positive trial count with trial and buy
     * buttons, and the pay overlay is the fallback. Each branch clears the container and inflates
     * its own layout. episode and memberState come from the parameters, but trailMember and
     * freeTrialInfo are read from fields.
     */
    public void showMemberView(Episode episode, UserMemberState memberState) {
        if (episode == null) {
            return;
        }
        // The local name hides the field, so this.container is used wherever the raw ViewGroup is
        // needed.
        ViewHelper2 container = new ViewHelper2(this.container);
        if (memberState != null && memberState.isMember()) {
            this.container.removeAllViews();
            ViewUtils.inflateView(this.container, R.layout.solution_member_video_play);
            container.setOnClick(R.id.solution_member_container, SensorsDataAutoTrackHelper::trackViewOnClick);
            container.setOnClick(R.id.solution_video_play, v -> {
                playEpisode(episode, true, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            this.container.setVisibility(View.VISIBLE);
            // Auto play goes through the play listener above, so it runs the same path as a tap.
            if (autoPlay) {
                container.getView(R.id.solution_video_play).performClick();
            }
            return;
        }

        if (trailMember != null && trailMember.canDraw()) {
            this.container.removeAllViews();
            ViewUtils.inflateView(this.container, R.layout.solution_member_video_pay);
            container.setText(R.id.solution_member_buy, "免费领取");
            container.setOnClick(R.id.solution_member_container, SensorsDataAutoTrackHelper::trackViewOnClick);
            container.setOnClick(R.id.solution_member_buy, v -> {
                openPayPage(tiCourse);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The period is placed into the tip, e.g. a period of 7 puts "7" before "天".
            container.setText(R.id.solution_member_tip, String.format("会员专享，免费赠送你%s天会员体验", trailMember.getPeriod()));
            return;
        }

        // Stays 0 when freeTrialInfo is null, which falls through to the pay overlay.
        int trialCount = 0;
        if (freeTrialInfo != null) {
            trialCount = freeTrialInfo.getTrialCount(courseType);
        }
        if (trialCount > 0) {
            this.container.removeAllViews();
            ViewUtils.inflateView(this.container, R.layout.solution_member_video_free_trial);
            container.setText(R.id.solution_member_tip, "会员专享，开通会员上万视频免费看");
            container.setText(R.id.solution_member_free_trial_number, String.format("%s次试听", trialCount));
            container.setOnClick(R.id.solution_member_free_trial_number, v -> {
                playEpisode(episode, false, true);
                // Playback starts first, and the trial use is reported on io with no result
                // handling.
                VipApi.getInstance().startFreeTrial(memberState.getMemberType(), courseType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            container.setText(R.id.solution_member_buy, "开通会员");
            container.setOnClick(R.id.solution_member_container, SensorsDataAutoTrackHelper::trackViewOnClick);
            container.setOnClick(R.id.solution_member_buy, v -> {
                openPayPage(tiCourse);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return;
        }

        // Reached by non-members with no drawable trial and no trials left, and also when member
        // state failed to load.
        this.container.removeAllViews();
        ViewUtils.inflateView(this.container, R.layout.solution_member_video_pay);
        container.setText(R.id.solution_member_tip, "会员专享，观看解析视频请开通会员");
        container.setText(R.id.solution_member_buy, "开通会员");
        container.setOnClick(R.id.solution_member_container, SensorsDataAutoTrackHelper::trackViewOnClick);
        container.setOnClick(R.id.solution_member_buy, v -> {
            openPayPage(tiCourse);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Registers the result listener on the host activity, then routes to the pay page with request
     * code 3096. A result with that code refetches membership and redraws the overlay, so a
     * purchase is shown without reloading the episode. The listener returns true only for 3096,
     * leaving other results to other listeners.
     */
    public final void openPayPage(String tiCourse) {
        if (activityResultListener == null) {
            activityResultListener = (requestCode, resultCode, data) -> {
                if (requestCode == 3096) {
                    fetchMemberState()
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getScheduler())
                            .subscribe(new ApiObserverNew<Boolean>(lifecycleOwner) {
                                @Override
                                public void onData(Boolean data) {
                                    showMemberView(episode, memberState);
                                }
                            });
                    return true;
                }
                return false;
            };
        }
        if (activity != null) {
            activity.addActivityResultListener(activityResultListener);
        }

        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .path("/member/pay")
                .param("tiCourse", tiCourse)
                .requestCode(3096)
                .build();
        Router.getInstance().navigate(context, request);
    }
}
