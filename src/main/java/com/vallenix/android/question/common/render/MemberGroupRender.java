/*
 * Renders the member part of a question solution: a header whose container holds a demo-answer
 * media section, followed by text sections picked from the accessories by label. Loading runs as a
 * chain. render registers observers for membership and pay access and then calls loadEpisodes,
 * which finds the episode. fetchMediaMeta then loads its media, and renderMemberState chooses
 * between renderSections and renderFallback. Results that arrive later through the observers
 * re-enter renderSections, which rebuilds the container each time from the shared episode,
 * mediaMeta and memberState. The view models are created only when the activity implements
 * PageIndexHolder, and render and loadEpisodes rely on them.
 */
package com.vallenix.android.question.common.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.audio.FbAudioView;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.question.common.view.VideoScoreBarView;
import com.vallenix.android.question.common.view.common.SectionHeadView;
import com.vallenix.android.question.common.viewmodel.SolutionVideoViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AccessoryUtils;
import unnamed.QuestionBankApiUrls;
import io.reactivex.schedulers.Schedulers;
import unnamed.BooleanStatusViewModel;
import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.ContentRender;
import unnamed.DimenUtils;
import unnamed.EpisodeApi;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import unnamed.MediaPausable;
import unnamed.PageIndexHolder;
import unnamed.RetrofitServiceCache;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SectionItem;
import unnamed.UbbTextRender;
import unnamed.ViewFactory;
import unnamed.ViewHelper2;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewUtils;

public class MemberGroupRender extends SectionItem implements MediaPausable {
    public FragmentActivity activity;
    public LifecycleOwner lifecycleOwner;
    public SolutionVideoViewModel solutionVideoViewModel;
    public MemberViewModel memberViewModel;
    public UserMemberState memberState;
    public BooleanStatusViewModel payViewModel;
    public String courseId;
    public long solutionId;
    public View memberHeadView;
    public Accessory[] accessories;
    public EpisodeMediaRender mediaRender;
    public MediaMeta mediaMeta;
    public Episode episode;
    public ScrollView scrollView;

    /**
     * Created once in loadEpisodes and reused on later calls.
     */
    public Callback2<Map<Integer, Episode>> episodesObserver;

    public MemberGroupRender(FragmentActivity activity,
                             LifecycleOwner lifecycleOwner,
                             Accessory[] accessories,
                             String courseId,
                             long solutionId,
                             ScrollView scrollView) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.courseId = courseId;
        this.solutionId = solutionId;
        this.accessories = accessories;
        this.scrollView = scrollView;

        // For any other activity the constructor stops here and all three view models stay null;
        // renderFallback copes with that, while render and loadEpisodes need them set.
        if (!(activity instanceof PageIndexHolder)) {
            return;
        }

        // The view models are scoped to the activity, so every render on the same page shares
        // their episode data and membership state.
        solutionVideoViewModel = ViewModelProviders.of(activity).get(SolutionVideoViewModel.class);
        solutionVideoViewModel.setCoursePrefix(courseId);
        solutionVideoViewModel.setKeys(((PageIndexHolder) activity).getPageIndex());
        memberViewModel = ViewModelProviders.of(activity).get(MemberViewModel.class);

        payViewModel = ViewModelProviders.of(activity).get(BooleanStatusViewModel.class);
        payViewModel.setTargetId(courseId);
    }

    @Override
    public void render() {
        // A null state or a non-member goes to renderFallback to look up pay access; a member
        // renders with hasAccess false, since membership alone unlocks the sections.
        memberViewModel.getOrCreateMemberStateLiveData(courseId).observe(lifecycleOwner, userMemberState -> {
            this.memberState = userMemberState;
            if (userMemberState == null || !userMemberState.isMember()) {
                renderFallback();
            } else {
                renderSections(memberState.isMember(), episode, mediaMeta, false);
            }
        });
        // When a pay-access result arrives, the sections are rebuilt with it as hasAccess and with
        // the last known membership, which counts as false while memberState is null.
        payViewModel.getResultLiveData().observe(lifecycleOwner,
                r -> renderSections(memberState != null && memberState.isMember(),
                        episode, mediaMeta, r));
        loadEpisodes();
    }

    @Override
    public View getView() {
        // Inflated lazily and shared with renderSections, which inflates the same header if it
        // runs first.
        if (memberHeadView == null) {
            memberHeadView = LayoutInflater.from(activity).inflate(R.layout.solution_member_group_head_view, null);
        }
        return memberHeadView;
    }

    @Override
    public void pauseMedia() {
        if (mediaRender != null) {
            mediaRender.pauseMedia();
        }
    }

    @Override
    public void visible() {
        MediaPausable.super.visible();
    }

    public final void loadEpisodes() {
        if (episodesObserver == null) {
            // With no episodes the render goes on without media. Otherwise the entry under key 2
            // is used, and a missing entry also reaches renderMemberState, through
            // fetchMediaMeta's null check.
            episodesObserver = episodeMap -> {
                if (CollectionUtils2.isEmpty(episodeMap)) {
                    renderMemberState();
                    return;
                }
                episode = episodeMap.get(2);
                fetchMediaMeta(episode);
            };
        }
        // Without cached data for this solution, the observer waits for loadNearby to fill the
        // live data; with cached data the episode is read at once and the chain continues
        // synchronously.
        if (!solutionVideoViewModel.hasData(this.solutionId)) {
            solutionVideoViewModel.getLiveData(this.solutionId).observe(lifecycleOwner, episodesObserver);
            solutionVideoViewModel.loadNearby(this.solutionId);
        }
         else {
            episode = solutionVideoViewModel.getEpisode(solutionId, 2);
            fetchMediaMeta(episode);
        }
    }

    public final void fetchMediaMeta(Episode episode) {
        if (episode == null) {
            renderMemberState();
        } else {
            // The media request runs on the IO scheduler and delivers on the main thread, where
            // the view is rebuilt.
            RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl("gwy"), EpisodeApi.class)
                    .getMediaMetaByContent(episode.getId(), 0L, episode.getBizType(), episode.getBizId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiObserver<BaseRsp<List<MediaMeta>>>(lifecycleOwner) {
                        @Override
                        public void onData(BaseRsp<List<MediaMeta>> rsp) {
                            // Only the first entry of a successful, non-empty list is kept,
                            // otherwise mediaMeta keeps its earlier value; every response that
                            // reaches onData triggers a render.
                            if (rsp.isSuccess() && !CollectionUtils2.isCollectionEmpty(rsp.getData())) {
                                mediaMeta = rsp.getData().get(0);
                            }
                            refreshRender(MemberGroupRender.this);
                        }
                    });
        }
    }

    public static void refreshRender(MemberGroupRender render) {
        render.renderMemberState();
    }

    public final void renderMemberState() {
        // 视频解析时不需要等待用户状态返回
        if (MemberVideoRender.isVideoSolution(episode)) {
            renderSections(true, episode, mediaMeta, false);
            return;
        }
        memberState = memberViewModel.getUserMemberState(this.courseId);
        // With nothing cached, the load is started and this method returns; the state then comes
        // back through the observer registered in render. In the branch below, the isMember
        // argument is always true.
        if (memberState == null) {
            memberViewModel.loadUserMemberState(this.courseId);
        } else if (memberState.isMember()) {
            renderSections(memberState.isMember(), episode, mediaMeta, false);
        } else {
            renderFallback();
        }
    }

    public final void renderFallback() {
        // payViewModel is null only when the activity is not a PageIndexHolder, and then nothing
        // is rendered.
        if (payViewModel == null) {
            return;
        }
        // A cached pay result renders at once as a non-member. Otherwise fetchResult starts a
        // request, and its answer returns through the result observer set in render.
        if (payViewModel.getCachedResult() != null) {
            renderSections(false, episode, mediaMeta, payViewModel.getCachedResult());
        } else {
            payViewModel.fetchResult();
        }
    }

    public void renderSections(boolean isMember, Episode episode, MediaMeta mediaMeta, boolean hasAccess) {

        // Each call clears and refills the container, so it can run again whenever membership,
        // access or media data changes.
        if (memberHeadView == null) {
            memberHeadView = LayoutInflater.from(activity).inflate(R.layout.solution_member_group_head_view, null);
        }
        ViewHelper2 helper = new ViewHelper2(memberHeadView);
        helper.setImageResource(R.id.pay_member, isMember ? R.drawable.solution_member_paid : R.drawable.solution_member_pay);
        helper.setOnClickListener(R.id.pay_member, view -> {
            openMemberPay(view.getContext(), courseId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        LinearLayout container = (LinearLayout) helper.getView(R.id.container);
        container.removeAllViews();

        // 当前渲染的是视频解析，则不显示导航目录
        if (MemberVideoRender.isVideoSolution(episode)) {
            helper.setVisibility(R.id.member_views_group, View.GONE);
            ViewUtils.setTopMargin(container, 0);
        }

        List<ContentRender> renderList = new LinkedList<>();

        // The previous audio is stopped and the previous video released before a new
        // EpisodeMediaRender replaces mediaRender, so the replaced players do not keep playing.
        if (mediaRender != null && mediaRender.audioView != null) {
            mediaRender.audioView.stop();
        }
        if (mediaRender != null && mediaRender.videoView != null) {
            mediaRender.videoView.release();
        }
        mediaRender = new EpisodeMediaRender(activity, episode, mediaMeta, isMember, courseId);
        // The media section always comes first and has no toggle.
        renderList.add(new MemberSectionRender(activity, "示范作答", mediaRender));

        List<String> labels = new ArrayList<>();

        // Sections follow this fixed label order, and a label with no matching accessory content
        // is skipped.
        labels.add("dphy");
        labels.add("grcs");
        labels.add("zytl");
        labels.add("swdt");
        labels.add("sfdt");
        labels.add("demonstrate");
        for (String label : labels) {
            LabelContentAccessory labelAccessory = AccessoryUtils.findLabelContent(accessories, label);
            if (labelAccessory == null) {
                continue;
            }
            // The swdt section always shows its full content with a visibility toggle and no mark
            // processor; it starts checked only for members or users with access.
            if (label == "swdt") {
                // 只读内容
                UbbTextRender ubbTextRender = new UbbTextRender(activity, labelAccessory.getContent());
                MemberSectionRender itemRender = new MemberSectionRender(activity, LabelContentAccessory.getLabelName(label), ubbTextRender, new SectionRender.VisibilityToggle(), isMember || hasAccess, true);
                renderList.add(itemRender);
            } else {
                Object colorPairs = UbbMarkProcessor.colorPairs;
                // Marks are stored per label and solution, so label dphy on solution 17 uses the
                // key member_dphy_17; the processor reaches the text render only for members.
                UbbMarkProcessor.LocalMarkStore markStore = new UbbMarkProcessor.LocalMarkStore(String.format("member_%s_%s", label, solutionId));
                UbbMarkProcessor markProcessor = new UbbMarkProcessor(activity, markStore);
                UbbMarkProcessor.openNoteEditor(activity, courseId, solutionId, markProcessor);

                UbbTextRender ubbTextRender;
                if (isMember || hasAccess) {
                    ubbTextRender = new UbbTextRender(activity, labelAccessory.getContent(),
                            isMember ? markProcessor : null,
                            scrollView);
                } else {    // 截取部分内容
                    // Without membership or access, only the short prefix from truncateContent is
                    // shown.
                    ubbTextRender = new UbbTextRender(activity, truncateContent(labelAccessory.getContent()),
                            isMember ? markProcessor : null,
                            scrollView);
                }

                // Other sections collapse by height and start checked only for members or users
                // with access.
                MemberSectionRender itemRender = new MemberSectionRender(activity, LabelContentAccessory.getLabelName(label), ubbTextRender, new SectionRender.HeightCollapse(), isMember || hasAccess, true);
                renderList.add(itemRender);
            }
        }

        if (CollectionUtils2.isCollectionEmpty(renderList)) {
            setContent(null);
            return;
        } else {
            // Margins put 8dp between neighbours and none at the outer edges. With three sections,
            // the first gets top 0 and bottom 8, the middle 8 and 8, and the last 8 and 0. A null
            // view is skipped but still uses up its index.
            for (int i = 0; i < renderList.size(); ++i) {
                View itemView = renderList.get(i).createView();
                if (itemView != null) {
                    ViewUtils.addMatchWidthWrapHeightView(container, itemView);
                    ViewUtils.setMargins(itemView, 0, i != 0 ? DimenUtils.dp2px(8) : 0, 0, i != renderList.size() - 1 ? DimenUtils.dp2px(8) : 0);
                }
            }
            // The media section yields no view when episode is null, so the container can end up
            // empty while renderList is not; the header is then withdrawn.
            if (container.getChildCount() <= 0) {    // 如果为空不显示
                setContent(null);
            } else {
                setContent(memberHeadView);
            }
        }
    }

    public static void openMemberPay(Context context, String courseId) {
        // Routes to /member/pay with the course passed as tiCourse and request code 2002.
        Router.getInstance().route(context, new RouteRequest.RouteRequestBuilder()
                .uri("/member/pay" )
                .addParam("tiCourse", courseId)
                .requestCode(2002)
                .build());
    }

    public static String truncateContent(String content) {
        String result;
        int size = content.length();
        // Content under 40 characters keeps its first half, rounded down, and longer content keeps
        // its first 40. Length 30 gives 15, length 100 gives 40, and length 1 gives 0. content
        // must not be null.
        int end = size < 40 ? size / 2 : 40;
        result = content.substring(0, end);
        return result;
    }

    /**
     * Builds the media view for one episode, either a video player or an audio player, each
     * followed by a score bar. It keeps the player in a field so it can later be paused or
     * released.
     */
    public static class EpisodeMediaRender extends ViewFactory implements MediaPausable {
        public FragmentActivity activity;
        public Episode episode;
        public MediaMeta mediaMeta;
        public boolean member;
        public String courseId;
        public FbAudioView audioView;
        public FbVideoPlayerView videoView;

        public EpisodeMediaRender(FragmentActivity activity, Episode episode, MediaMeta mediaMeta, boolean member, String courseId) {
            this.activity = activity;
            this.episode = episode;
            this.mediaMeta = mediaMeta;
            this.member = member;
            this.courseId = courseId;
        }

        @Override
        public View createView() {
            return getView();
        }

        @Override
        public void pauseMedia() {
            if (audioView != null) {
                audioView.pause();
            }

            if (videoView != null) {
                videoView.pause();
            }
        }

        @Override
        public View getView() {
            // Players from an earlier call are stopped or released before the fields are
            // overwritten with new ones.
            if (audioView != null) {
                audioView.stop();
            }

            if (videoView != null) {
                videoView.release();
            }

            // With no episode there is no media section, and renderSections skips the null view.
            if (episode == null) {
                return null;
            }

            // Media type 1 takes the video layout; every other value takes the audio layout.
            if (episode.getMediaType() == 1) {
                return createVideoView();
            } else {
                return createAudioView();
            }
        }

        @Override
        public void visible() {
            MediaPausable.super.visible();
        }

        public final View createAudioView() {
            View audioRoot = LayoutInflater.from(activity).inflate(R.layout.question_solution_ypdt, null);
            LinearLayout wrapper = new LinearLayout(activity);
            wrapper.setOrientation(LinearLayout.VERTICAL);

            ViewHelper2 helper = new ViewHelper2(audioRoot);
            helper.setText(R.id.audio_title, episode.getTitle());

            audioView = audioRoot.findViewById(R.id.audio);
            if (episode != null) {
                // The episode's duration is shown first with an empty URL; once mediaMeta is
                // loaded, its URL and duration replace it.
                audioView.setAudio("", episode.getDuration());
            }
            if (mediaMeta != null) {
                audioView.setAudio(mediaMeta.getUrl(), mediaMeta.getDuration());
            }
            // The listener set here ignores every event.
            audioView.setAudioViewListener(listener -> {});
            // 非会员禁播
            audioView.setEnabled(member);

            ViewUtils.addMatchWidthWrapHeightView(wrapper, audioRoot);

            VideoScoreBarView videoScoreBarView = new VideoScoreBarView(activity);
            videoScoreBarView.bindEpisode(episode, member);
            ViewUtils.addMatchWidthWrapHeightView(wrapper, videoScoreBarView);
            return wrapper;
        }

        public final View createVideoView() {
            LinearLayout videoViewWrapper = new LinearLayout(activity);
            videoViewWrapper.setOrientation(LinearLayout.VERTICAL);

            View videoRoot = LayoutInflater.from(activity).inflate(R.layout.question_solution_sfzd_video_view, null);

            videoView = videoRoot.findViewById(R.id.sfzd_video);
            ViewHelper2 helper = new ViewHelper2(videoRoot);
            // Members see the player and non-members see a cover with the pay button. INVISIBLE
            // keeps the hidden view in the layout, so the area keeps its size.
            helper.setVisibility(R.id.sfzd_video, member ? View.VISIBLE : View.INVISIBLE);
            helper.setVisibility(R.id.no_member_cover, member ? View.INVISIBLE : View.VISIBLE);

            helper.setOnClickListener(R.id.to_member, view -> {
                openMemberPay(activity, courseId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The video is loaded only for members once mediaMeta is present; otherwise the player
            // stays empty.
            if (member && mediaMeta != null) {
                videoView.setCover(R.drawable.member_video_cover_default);
                videoView.setVideo(episode.getTitle(), mediaMeta.getUrl(), 0, null);
            }
            videoViewWrapper.addView(videoRoot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VideoScoreBarView videoScoreBarView = new VideoScoreBarView(activity);
            videoScoreBarView.bindEpisode(episode, member);
            videoViewWrapper.addView(videoScoreBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return videoViewWrapper;
        }
    }

    public static class MemberSectionRender extends SectionRender {
        public MemberSectionRender(Context activity, String title, ContentRender content) {
            // This form has no toggle, is not checked and does not auto-fold.
            this(activity, title, content, null, false, false);
        }

        public MemberSectionRender(Context activity, String title, ContentRender content, ToggleCallback toggleCallback, boolean isChecked, boolean autoFold) {
            super(activity, title, content, toggleCallback, isChecked, autoFold);
            // Restyles the inherited headView after the superclass constructor has run.
            styleSectionHead(headView);
        }

        /**
         * Swaps the leading icon and gives the title the member colour, bold type and its own
         * background.
         */
        public static void styleSectionHead(SectionHeadView headView) {
            Resources resources = headView.getResources();
            int titleColor = resources.getColor(R.color.solution_member_item_title);
            ImageView sectionTip = headView.findViewById(R.id.section_head_tip);
            sectionTip.setImageResource(R.drawable.question_solution_member_section_leading);

            TextView sectionTitle = headView.findViewById(R.id.section_head_title);
            sectionTitle.setTextColor(titleColor);
            sectionTitle.setTypeface(Typeface.DEFAULT_BOLD);
            sectionTitle.setBackgroundResource(R.drawable.solution_member_group_title_bg);
        }
    }
}
