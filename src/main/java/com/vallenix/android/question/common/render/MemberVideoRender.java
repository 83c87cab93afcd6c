/*
 * Renders the video-explanation section for one exercise and decides whether the viewer may play
 * it. getView subscribes to the member-state live data and calls reload, which loads the
 * exercise's episode map through SolutionVideoViewModel and passes the entry under key 0 to
 * bindEpisode. Both bindEpisode and the member-state observer end in renderVideo, which builds a
 * rounded video card, a tip area and a score bar. The tip area offers a play button to free
 * episodes and members; other viewers get a trial-membership claim, remaining free trials or a pay
 * prompt. Play either fetches media metadata and plays inline, or opens a lecture page, and the
 * host's ON_DESTROY disposes the request and releases the player.
 */
package com.vallenix.android.question.common.render;

import android.graphics.Outline;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.VideoScoreBarView;
import com.vallenix.android.question.common.viewmodel.SolutionVideoViewModel;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.video.DefaultVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Callback2;
import unnamed.DbHost;
import unnamed.EpisodeApi;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import unnamed.MediaMetaPicker;
import unnamed.PageIndexHolder;
import io.reactivex.disposables.Disposable;
import unnamed.RetrofitServiceCache;
import unnamed.RouteRequest;
import unnamed.Renderable;
import unnamed.SectionItem;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;
import unnamed.ViewModelProviders;
import unnamed.Router;
import unnamed.DimenUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;
import unnamed.StatisticsLogger;
import unnamed.VipMemberManager;
import unnamed.VisibilityHelper;
import unnamed.QuestionBankApiUrls;

public class MemberVideoRender extends SectionItem implements Renderable, LifecycleObserver{

    /**
     * Media types handed in this order, unchanged, to MediaMetaPicker.pick when choosing which
     * returned MediaMeta to play; the list is static, so every instance shares it.
     */
    public static List<Integer> mediaTypes;
    static{
        mediaTypes = new ArrayList<>();
        mediaTypes.add(3);
        mediaTypes.add(0);
        mediaTypes.add(2);
        mediaTypes.add(1);
    }
    /**
     * Container returned by getView; renderVideo clears and refills it, and it is passed to
     * setContent once a card is built.
     */
    private LinearLayout rootLayout;
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Created lazily by playMedia on the first inline playback and reused after that; renderVideo
     * releases and drops it before building a new card.
     */
    private DefaultVideoPlayerView playerView;
    /**
     * Set by playEpisode for the media-metadata request. While it is non-null, renderVideo returns
     * early, so a card whose video has been started is not rebuilt by later member-state updates.
     */
    private Disposable requestDisposable;
    private SolutionVideoViewModel solutionViewModel;
    private MemberViewModel memberViewModel;
    /**
     * Trial-count observer, created once and registered again each time renderVideo takes the path
     * for non-members without a trial membership.
     */
    private Callback2<Integer> freeTrialObserver;
    private Callback2<Map<Integer, Episode>> episodesObserver;
    private long exerciseId;
    private String tiCourse;
    /**
     * Episode chosen by loadEpisodes; the member-state observer and playMedia read it from here
     * rather than taking it as an argument.
     */
    private Episode episode;

    /**
     * Bound by ButterKnife inside renderVideo. It holds either the play button or one of the
     * membership tips, and it is rebound every time the layout is inflated again.
     */
    @BindView(R.id.solution_member_container)
    FrameLayout tipContainer;

    public MemberVideoRender(FragmentActivity activity, LifecycleOwner lifecycleOwner,
                             long exerciseId){
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.exerciseId = exerciseId;
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // Registered before the PageIndexHolder check, so onHostDestroy still runs when the early
        // return below is taken.
        lifecycleOwner.getLifecycle().addObserver(this);
        // tiCourse and both view models are set only when the activity implements PageIndexHolder;
        // getView, reload and renderVideo use them, so a PageIndexHolder host is a precondition
        // for showing this section.
        if(!(activity instanceof PageIndexHolder)){
            return;
        }
        PageIndexHolder pageIndexHolder = (PageIndexHolder) activity;
        tiCourse = pageIndexHolder.getTiCourse();
        solutionViewModel = ViewModelProviders
                .ofActivity(activity).get(SolutionVideoViewModel.class);
        solutionViewModel.setCoursePrefix(pageIndexHolder.getTiCourse());
        solutionViewModel.setKeys(pageIndexHolder.getTimestamps());
        memberViewModel = ViewModelProviders.ofActivity(activity).get(MemberViewModel.class);
    }

    /** An episode that is itself the video explanation of the question (media type 1). */
    public static boolean isVideoSolution(Episode episode) {
        return episode != null && episode.getMediaType() == 1;
    }

    @Override
    public void visible() {
        VisibilityHelper.onVisible(this);
    }

    @Override
    public View getView() {
        // Each getView call adds a member-state observer that re-runs renderVideo with the current
        // episode field. This is how the loadUserMemberState request in bindEpisode finally
        // produces the card.
        memberViewModel.getOrCreateMemberStateLiveData(tiCourse).observe(lifecycleOwner,
                userMemberState -> {
                    renderVideo(tiCourse, episode, userMemberState);
                });
        reload();
        return rootLayout;
    }

    @Override
    public void reload() {
        loadEpisodes();
    }

    /**
     * Free episodes render without a member state. For paid episodes, a cached state renders at
     * once; a missing state is requested, and the observer from getView renders when it arrives.
     */
    private void bindEpisode(final Episode episode) {
        if(episode == null){
            setContent(null);
            return;
        }
        if(isFreeEpisode(episode)){
            renderVideo(tiCourse, episode, null);
            return;
        }
        if(memberViewModel.getUserMemberState(tiCourse) != null){
            renderVideo(tiCourse, episode, memberViewModel.getUserMemberState(tiCourse));
        }else{
            memberViewModel.loadUserMemberState(tiCourse);
        }
    }

    private void renderVideo(String coursePrefix, Episode episode,
                             UserMemberState userMemberState){
        // A paid episode needs a member state to choose between the play button and the tips;
        // without one, or without an episode, the section is cleared.
        if(episode == null || (!isFreeEpisode(episode) && userMemberState == null)){
            setContent(null);
            return;
        }
        if(requestDisposable != null){
            return;
        }
        // The old player is released before removeAllViews, so playback stops in a view that is
        // about to be discarded.
        if(playerView != null){
            playerView.getPlayer().release();
            playerView = null;
        }
        rootLayout.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.solution_member_video_view, rootLayout);
        // Rebinding is needed because removeAllViews discarded the previous layout and its
        // tipContainer.
        ButterKnife.bind(this, rootLayout);

        // Outline clipping exists from API 21 on. The 8dp rounded rectangle is computed from the
        // view's current size and clips children such as the player that playMedia adds later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View wrapper = rootLayout.findViewById(R.id.member_video_wrapper);
            wrapper.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            DimenUtils.dipToPx(8));
                }
            });
            wrapper.setClipToOutline(true);
        }


        // Free episodes and members get a play button. The member badge shows only for paid
        // episodes, so a member watching a paid episode sees it.
        if(isFreeEpisode(episode) || userMemberState.isMember()){
            tipContainer.removeAllViews();
            LayoutInflater.from(activity).inflate(R.layout.solution_member_video_play,
                    tipContainer, true);
            tipContainer.findViewById(R.id.solution_video_play).setOnClickListener(view -> {
                playEpisode(episode, true, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            tipContainer.findViewById(R.id.solution_video_vip_flag).setVisibility(
                    isFreeEpisode(episode) ? View.GONE : View.VISIBLE);
            if(listener != null){
                listener.onShow(rootLayout);
            }
        }else{
            // For non-members, the trial-membership lookup decides the tip. A trial with period >
            // 0 that canDraw gets a claim button that opens the member center; any other result
            // falls back to the free-trial count, which showTip renders.
            VipMemberManager.getInstance().getTrailMemberByPrefix(coursePrefix)
                    .subscribe(new ApiObserverNew<TrailMember>(lifecycleOwner) {
                        @Override
                        public void onData(TrailMember trailMember) {
                            if(trailMember != null && trailMember.getPeriod() > 0 && trailMember.canDraw()){
                                tipContainer.removeAllViews();
                                LayoutInflater.from(activity).inflate(R.layout.solution_member_video_pay,
                                        tipContainer, true);
                                ViewHelper2 viewHelper2 = new ViewHelper2(tipContainer);
                                viewHelper2.setText(R.id.solution_member_buy, "免费领取");
                                viewHelper2.setOnClickListener(R.id.solution_member_buy, view -> {
                                    openMemberCenter(coursePrefix, exerciseId);
                                    StatisticsLogger.trackWithId(10012925L, "member_type", coursePrefix);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                });
                                // The tip embeds the trial period; for example, a period of 7 puts
                                // 7 into the day count of the message.
                                viewHelper2.setText(R.id.solution_member_tip,
                                        trailMember != null ? String.format("会员专享，免费赠送你%s天会员体验"
                                                , trailMember.getPeriod()) : "会员专享，免费体验");
                                if(listener != null){
                                    listener.onShow(rootLayout);
                                }
                            }else{
                                // The observer is reused. Removing it before observing again keeps
                                // a single registration, so showTip runs once per count change.
                                if(freeTrialObserver == null){
                                    freeTrialObserver = trialCount -> showTip(episode, trialCount);
                                }else{
                                    solutionViewModel.getTrialCountLiveData().removeObserver(freeTrialObserver);
                                }
                                solutionViewModel.getTrialCountLiveData().observe(lifecycleOwner,
                                        freeTrialObserver);
                                // Loads the free-trial count for this member type; the result
                                // reaches showTip through the observer above.
                                solutionViewModel.loadFreeTrial(userMemberState.getMemberType());
                            }
                        }
                    });
        }
        // The score bar is appended below the card on every render, whichever tip branch ran. Free
        // episodes are bound as if the viewer were a member.
        VideoScoreBarView videoScoreBarView = new VideoScoreBarView(activity);
        videoScoreBarView.bindEpisode(episode,
                isFreeEpisode(episode) ? true : userMemberState.isMember());
        ViewUtils.addMatchWidthWrapHeightView(rootLayout, videoScoreBarView);
        rootLayout.setVisibility(View.VISIBLE);
        // The section appears at once, while the non-member tip is filled in later when the
        // asynchronous lookups answer.
        setContent(rootLayout);
    }

    /**
     * Replaces the tip with a free-trial offer when the count is above 0, or with a pay prompt for
     * 0 or less, and notifies listener in both cases. For example, a count of 3 shows a 3次试听
     * button next to the buy button.
     */
    private void showTip(Episode episode, int freeTrialCount){
        tipContainer.removeAllViews();
        if(freeTrialCount > 0){
            LayoutInflater.from(activity).inflate(R.layout.solution_member_video_free_trial,
                    tipContainer, true);
            ViewHelper2 viewHelper2 = new ViewHelper2(tipContainer);
            viewHelper2.setText(R.id.solution_member_tip, "会员专享，开通会员上万视频免费看");
            viewHelper2.setText(R.id.solution_member_free_trial_number,
                    String.format("%s次试听", freeTrialCount));
            viewHelper2.setOnClickListener(R.id.solution_member_free_trial_number,
                    view -> {
                        // Detaching first means that a change decreaseTrialCount makes to the
                        // trial-count live data does not redraw the tip while the trial video
                        // starts.
                        if(freeTrialObserver != null){
                            solutionViewModel.getTrialCountLiveData().removeObserver(freeTrialObserver);
                        }
                        solutionViewModel.decreaseTrialCount();
                        // needCheck is false and isTrail is true here, so the lecture-page route
                        // is marked as a trial.
                        playEpisode(episode, false, true);
                        StatisticsLogger.trackWithId(10012924L, "member_type", tiCourse);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
            viewHelper2.setText(R.id.solution_member_buy, "开通会员");
            viewHelper2.setOnClickListener(R.id.solution_member_buy, view -> {
                openMemberPay(tiCourse, exerciseId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }else{
            LayoutInflater.from(activity).inflate(R.layout.solution_member_video_pay,
                    tipContainer, true);
            ViewHelper2 viewHelper2 = new ViewHelper2(tipContainer);
            viewHelper2.setText(R.id.solution_member_tip, "会员专享，观看解析视频请开通会员");
            viewHelper2.setText(R.id.solution_member_buy, "开通会员");
            viewHelper2.setOnClickListener(R.id.solution_member_buy, view -> {
                openMemberPay(tiCourse, exerciseId);
                StatisticsLogger.trackWithId(10012926L, "member_type", tiCourse);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if(listener != null){
            listener.onShow(rootLayout);
        }
    }

    /**
     * Clears the section first so nothing stale shows during loading, and detaches the previous
     * episodes observer so repeated reloads don't stack observers on the same live data.
     */
    private void loadEpisodes() {
        setContent(null);
        if (episodesObserver != null) {
            solutionViewModel.getLiveData(exerciseId).removeObserver(episodesObserver);
        }
        // Cached data is bound directly; otherwise an observer is attached and loadNearby fetches
        // the data that the observer later receives.
        if (solutionViewModel.hasData(exerciseId)) {
            episode = solutionViewModel.getEpisode(exerciseId, 0);

            bindEpisode(episode);
        } else {
            episodesObserver = episodes -> {
                if (CollectionUtils2.isEmpty(episodes)) {
                    setContent(null);
                    return;
                }
                // get(0) is a map lookup by key 0, not a list index; a missing key gives null, and
                // bindEpisode then clears the section.
                episode = episodes.get(0);
                bindEpisode(episode);
            };
            solutionViewModel.getLiveData(exerciseId).observe(lifecycleOwner, episodesObserver);
            solutionViewModel.loadNearby(exerciseId);
        }
    }

    /**
     * Media type 1 plays inline after a metadata fetch, and type 0 opens the lecture video page;
     * any other type opens nothing, though the click is still logged. needCheck only affects the
     * isTrail extra: member play (true, false) sends false, while trial play (false, true) sends
     * true.
     */
    private void playEpisode(Episode episode, boolean needCheck, boolean isTrail) {
        if (1 == episode.getMediaType()) {
                //播放视频
            requestDisposable = RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl("gwy"), EpisodeApi.class)
                    .getMediaMetaByContent(episode.getId(), 0L, episode.getBizType(), episode.getBizId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(mediaMetaRsp -> {
                        // A failed response, or no playable MediaMeta, leaves the tip and the card
                        // unchanged.
                        if (!mediaMetaRsp.isSuccess()) {
                            return;
                        }
                        MediaMeta mediaMeta = MediaMetaPicker.pick(mediaMetaRsp.getData(), mediaTypes);
                        if (mediaMeta == null) {
                            return;
                        }
                        // The tip is hidden so that the player shown by playMedia takes the place
                        // of the play or trial prompt.
                        tipContainer.setVisibility(View.GONE);
                        playMedia(mediaMeta);
                    });
        } else if (episode.getMediaType() == 0) {
            Router.getInstance().open(activity, new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format("/%s/lecture/%s/episode/%s/video", "gwy",
                            0, episode.getId()))
                    .putExtra("downloadEnable", false)
                    .putExtra("isTrail", !needCheck && isTrail)
                    .build());
        }
        ExerciseEventUtils.logVideoAnalysisClick(activity, exerciseId, false, isTrail);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy(){
        // Disposing keeps a pending metadata callback from touching views after the host is
        // destroyed, and the player is released to free its resources.
        if(requestDisposable != null && !requestDisposable.isDisposed()){
            requestDisposable.dispose();
        }
        if(playerView != null){
            playerView.getPlayer().release();
        }
    }

    @Override
    public void pause() {
        // Only an inline player exists to pause; before the first inline playback this does
        // nothing.
        if(playerView != null){
            playerView.getPlayer().pause();
        }
    }

    /**
     * The player is added once into the card's wrapper with zero height and a 16:9 ratio, so its
     * height follows the width; later calls only change the video source.
     */
    private void playMedia(MediaMeta mediaMeta){
        if (playerView == null) {
            playerView = new DefaultVideoPlayerView(rootLayout.getContext());
            ViewGroup wrapper = rootLayout.findViewById(R.id.member_video_wrapper);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.dimensionRatio = "16:9";
            wrapper.addView(playerView, layoutParams);
            playerView.getCoverView().setImageResource(R.drawable.member_video_cover_default);
        }
        playerView.getPlayer().setVideo(mediaMeta.getUrl(), true);
        // The title comes from the episode field, not from the argument given to playEpisode.
        playerView.setTitle(episode.getTitle());
        // Posting defers start until after the current message, once the view just added has been
        // attached.
        rootLayout.post(() -> {
            playerView.getPlayer().start();
        });
    }

    /**
     * With no predicate configured, every episode counts as paid, so non-members see the
     * membership tips.
     */
    public static boolean isFreeEpisode(final Episode episode){
        if(DbHost.getInstance().getFreePredicate() == null){
            return false;
        }
        return DbHost.getInstance().getFreePredicate().apply(episode);
    }

    /**
     * Routes to /<prefix>/member/center with a fb_source tag; prefix gwy and exercise 42 give
     * member_paper_gwy_42. The click is then logged.
     */
    private void openMemberCenter(String coursePrefix, long exerciseId){
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/member/center", coursePrefix));
        builder.putExtra("fb_source", String.format("member_paper_%s_%s", coursePrefix, exerciseId));
        RouteRequest request = builder.build();
        Router.getInstance().open(activity, request);
        ExerciseEventUtils.logVideoAnalysisClick(activity, exerciseId, false, false);
    }


    /**
     * Opens the fixed pay route with the course and a fb_source tag such as member_video_gwy_42
     * for prefix gwy and exercise 42.
     */
    private void openMemberPay(String coursePrefix, long exerciseId){
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/member/pay");
        builder.putExtra("tiCourse", coursePrefix);
        builder.putExtra("fb_source",
                String.format("member_video_%s_%s", coursePrefix, exerciseId));
        RouteRequest request = builder.build();
        Router.getInstance().open(activity, request);
        ExerciseEventUtils.logVideoAnalysisClick(activity, exerciseId, false, false);
    }

}
