/*
 * Shows one watched episode in a history list: the teacher avatar, titles, a course tag, watch
 * progress, a handout button and an optional label bar. initLayout inflates the item layout into
 * this view and binds the annotated fields. bindEpisode then fills them from a ContentEpisode and
 * an optional LectureCourse, handing the handout button to bindMaterial and the progress text to
 * bindWatchProgress. Click listeners built during binding capture the episode and the course
 * prefix, log analytics events, and route through the open methods or the router. setLabel is
 * separate and can be called on its own to show or hide the label bar.
 */
package com.vallenix.android.ke.ui.adapter;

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
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.activity.EpisodeListActivity;
import com.vallenix.android.ke.data.ContentEpisode;
import com.vallenix.android.ke.data.LectureCourse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContextHolder;
import unnamed.DateUtils;
import unnamed.EpisodeMaterialHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.RouteLauncher;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.UrlEncoder;
import unnamed.ViewStateHelper;

public class HistoryEpisodeView extends FbLinearLayout {

    @BindView(R.id.avatar)
    public ImageView avatarView;

    @BindView(R.id.episode_name)
    public TextView episodeNameView;

    @BindView(R.id.episode_content_container)
    public ViewGroup episodeContentContainer;

    @BindView(R.id.material_icon)
    public ImageView materialIcon;

    @BindView(R.id.material_status)
    public TextView materialStatusView;

    @BindView(R.id.material_container)
    public ViewGroup materialContainer;

    @BindView(R.id.watch_progress)
    public TextView watchProgressView;

    @BindView(R.id.lecture_name_bar)
    public ViewGroup lectureNameBar;

    @BindView(R.id.lecture_name)
    public TextView lectureNameView;

    @BindView(R.id.teacher_name)
    public TextView teacherNameView;

    @BindView(R.id.label_bar)
    public ViewGroup labelBar;

    @BindView(R.id.label)
    public TextView labelView;

    @BindView(R.id.tag)
    public TextView tagView;

    /**
     * Spacer below the label, toggled by setLabel only while the label bar is shown.
     */
    @BindView(R.id.padding_view)
    public View paddingView;

    public HistoryEpisodeView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initLayout(context, layoutInflater, attributeSet);
        // Attaches the inflated children directly to this view. The binding below must come after
        // this step, since it finds every annotated field by id inside this view and throws when
        // one is missing.
        layoutInflater.inflate(R.layout.item_my_episode_history_vertical, this, true);
        ButterKnife.bind(this);
    }

    public final void openContentEpisode(final ContentEpisode contentEpisode, final String kePrefix) {
        // Routes from whichever activity AppContextHolder reports as current, not from this view's
        // context; contentEpisode must be non-null.
        RouteLauncher.openLectureEpisodes(AppContextHolder.getInstance().getCurrentActivity(), kePrefix, contentEpisode.getContentId());
    }

    public final void openEpisodeVideo(final ContentEpisode contentEpisode, final String kePrefix) {
        // A missing episode or episode data only shows a toast and opens nothing.
        if (contentEpisode == null || contentEpisode.getEpisode() == null) {
            ViewStateHelper.toast("无效课时");
        } else if (contentEpisode.getEpisode().getTeachChannel() == -1) {
            AppContextHolder.getInstance().getCurrentActivity().getPresenter().showDialog(EpisodeListActivity.XianxiaLiveEpisodeUnavailableDialog.class);
        } else {
            RouteLauncher.openEpisode(AppContextHolder.getInstance().getCurrentActivity(), kePrefix, contentEpisode.getEpisode());
        }
    }

    public final void openEpisodeReview(final ContentEpisode contentEpisode, final String kePrefix) {
        if (contentEpisode == null || contentEpisode.getEpisode() == null) {
            ViewStateHelper.toast("无效课时");
        } else {
            RouteLauncher.openEpisodeByType(AppContextHolder.getInstance().getCurrentActivity(), kePrefix, contentEpisode.getEpisode());
        }
    }

    /**
     * contentEpisode, its episode, the episode's teacher and its watch record must be non-null,
     * since all are read without checks; lectureCourse may be null. The method can be called again
     * on the same view to rebind, because both clickable areas and the handout button replace or
     * drop their old listeners.
     */
    public void bindEpisode(final ContentEpisode contentEpisode, final LectureCourse lectureCourse) {
        String kePrefix;
        Glide.with(this).load(UrlEncoder.encode(contentEpisode.getEpisode().getTeacher().getAvatar())).apply(new RequestOptions().placeholder(R.drawable.icon_teacher_avatar_default).circleCrop()).into(this.avatarView);
        this.episodeNameView.setText(contentEpisode.getEpisode().getTitle());
        this.teacherNameView.setText(contentEpisode.getEpisode().getTeacher().getName());
        this.lectureNameView.setText(contentEpisode.getContentTitle());
        if (lectureCourse != null) {
            this.tagView.setText(lectureCourse.getShortName());
        }
        // kePrefix is assigned once in each branch, which keeps it effectively final so the click
        // listeners below can capture it. With no course, the empty prefix is passed on to
        // bindMaterial and the routes.
        if (lectureCourse != null) {
            kePrefix = lectureCourse.getPrefix();
        } else {
            kePrefix = "";
        }
        bindMaterial(contentEpisode, kePrefix);
        // Made visible on every bind so that a view hidden by an earlier bind can reappear; the
        // play-status branches below hide it again for every status except 2 and 3.
        this.watchProgressView.setVisibility(View.VISIBLE);
        // Evaluated once at bind time from the last watched time, so the analytics label on a
        // click reflects when the item was bound, not when the click happened.
        final boolean u = DateUtils.isWithinOneWeek(contentEpisode.getEpisode().getEpisodeWatch().getLastWatchedTime());
        int playStatus = contentEpisode.getEpisode().getPlayStatus();
        // Status 1 opens the video, status 3 shows progress and opens the review, status 2 shows a
        // transcoding label with no click handler, any other status hides progress. Listeners from
        // an earlier bind are cleared first.
        this.episodeContentContainer.setOnClickListener(null);
        if (playStatus == 1) {
            this.watchProgressView.setVisibility(View.GONE);
            this.episodeContentContainer.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    StatisticsLogger.track("fb_episode_history_click", "time", u ? "一周内观看" : "更早观看");
                    StatisticsLogger.trackWithId(40010601L);
                    // Opened after the two log calls, so both events are recorded even when the
                    // episode turns out to be invalid and only a toast appears.
                    HistoryEpisodeView.this.openEpisodeVideo(contentEpisode, kePrefix);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else if (playStatus != 2) {
            if (playStatus != 3) {
                this.watchProgressView.setVisibility(View.GONE);
            } else {
                // Only this status fills the progress text from the watch record; for example, a
                // watched percent of 0.5 shows 50.
                bindWatchProgress(contentEpisode.getEpisode().getEpisodeWatch());
                this.episodeContentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        StatisticsLogger.track("fb_episode_history_click", "time", u ? "一周内观看" : "更早观看");
                        StatisticsLogger.trackWithId(40010601L);
                        HistoryEpisodeView.this.openEpisodeReview(contentEpisode, kePrefix);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            this.watchProgressView.setText("转码中");
        }
        // Content type 0 opens the content page; type 6 routes to the home page with a course key;
        // other types have no listener.
        this.lectureNameBar.setOnClickListener(null);
        if (contentEpisode.getContentType() == 0) {
            this.lectureNameBar.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    StatisticsLogger.trackWithId(40010602L);
                    HistoryEpisodeView.this.openContentEpisode(contentEpisode, kePrefix);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else if (contentEpisode.getContentType() == 6) {
            this.lectureNameBar.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    boolean openFirstPage;
                    // Reads the play status at click time from the same episode object, rather
                    // than the value seen at bind time.
                    int playStatus2 = contentEpisode.getEpisode().getPlayStatus();
                    if (playStatus2 != 1 && playStatus2 != 0) {
                        openFirstPage = false;
                    } else {
                        openFirstPage = true;
                    }
                    Router router = Router.getInstance();
                    Context context = view.getContext();
                    RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
                    // Routes by path through the shared Router instead of RouteLauncher, passing
                    // the start page and the course prefix as parameters. An empty prefix is
                    // passed as is when no course was bound.
                    routeRequestBuilder.setPath("/msfd/home");
                    // initPage is 0 for play status 0 or 1, otherwise 1
                    routeRequestBuilder.putParam("initPage", openFirstPage ? 0 : 1);
                    routeRequestBuilder.putParam("keCourse", kePrefix);
                    router.open(context, routeRequestBuilder.build());
                    StatisticsLogger.trackWithId(40010602L);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * When labelVisible is false the whole label bar is hidden and label and paddingVisible are
     * ignored; paddingVisible only controls the padding below a shown label.
     */
    public void setLabel(boolean labelVisible, String label, boolean paddingVisible) {
        if (!labelVisible) {
            this.labelBar.setVisibility(View.GONE);
            return;
        }
        this.labelBar.setVisibility(View.VISIBLE);
        this.labelView.setText(label);
        // Padding is updated only here, so while the bar is hidden it keeps whatever visibility
        // the last shown label gave it.
        this.paddingView.setVisibility(paddingVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Without a material id the button shows a "none" state and any click listener set by an
     * earlier bind is removed.
     */
    public final void bindMaterial(final ContentEpisode contentEpisode, final String kePrefix) {
        String materialId = contentEpisode.getEpisode().getMaterialId();
        this.materialContainer.setVisibility(View.VISIBLE);
        if (StringUtils2.isBlank(materialId)) {
            this.materialStatusView.setText(R.string.episode_material_none_tip);
            this.materialIcon.setImageResource(R.drawable.episode_material_none);
            // The dimmed background and lighter gray text mark the button as inactive. The
            // non-blank path below restores the normal background and color, so a rebound view
            // does not keep the dimmed look.
            this.materialContainer.setBackgroundResource(R.drawable.btn_round_mask_prev);
            TextView statusView = this.materialStatusView;
            statusView.setTextColor(statusView.getResources().getColor(R.color.text_gray_alpha));
            this.materialContainer.setOnClickListener(null);
            return;
        }
        this.materialContainer.setBackgroundResource(R.drawable.btn_round_empty_gray_large_radius);
        TextView statusView = this.materialStatusView;
        statusView.setTextColor(statusView.getResources().getColor(R.color.text_gray));
        // One helper per bind, shared with the click listener below; its downloaded state decides
        // the initial icon and text.
        final EpisodeMaterialHelper episodeMaterialHelper = new EpisodeMaterialHelper(kePrefix, contentEpisode.getEpisode());
        if (episodeMaterialHelper.isDownloaded()) {
            this.materialStatusView.setText(R.string.episode_material_open);
            this.materialIcon.setImageResource(R.drawable.ke_episode_material);
        } else {
            this.materialStatusView.setText(R.string.ke_episode_material_download);
            this.materialIcon.setImageResource(R.drawable.ke_download_gray);
        }
        this.materialContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Checked again at click time, so a handout that finished downloading after
                // binding is opened rather than downloaded; the label set at bind time is not
                // refreshed here.
                if (episodeMaterialHelper.isDownloaded()) {
                    StatisticsLogger.trackWithId(40010603L);
                    StatisticsLogger.getInstance().onEvent(HistoryEpisodeView.this.getContext(), "fb_episode_browse_handouts");
                    episodeMaterialHelper.open(view.getContext());
                } else {
                    StatisticsLogger.trackWithId(40010604L);
                    StatisticsLogger.getInstance().onEvent(HistoryEpisodeView.this.getContext(), "fb_episode_download_handouts");
                    episodeMaterialHelper.download();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Maps a watch record to progress text. No record means unwatched. A percent strictly between
     * 0 and 1 shows a rounded-down whole percent, at least 1. A percent of 1 or more means
     * finished, and 0 or less means finished only when the watch count is positive. NaN fails
     * every comparison and lands in the final branch.
     */
    public final void bindWatchProgress(BaseEpisode.EpisodeWatch episodeWatch) {
        if (episodeWatch == null) {
            this.watchProgressView.setText("未观看");
        } else if (episodeWatch.getWatchedPercent() > 0.0d && episodeWatch.getWatchedPercent() < 1.0d) {
            // Truncates toward zero: 0.567 gives 56, and 0.004 gives 0, which the next check
            // raises to 1 so a started episode never reads 0%.
            int watchedPercent = (int) (episodeWatch.getWatchedPercent() * 100.0d);
            if (watchedPercent < 1) {
                watchedPercent = 1;
            }
            // The doubled percent sign prints one literal percent after the number.
            this.watchProgressView.setText(String.format("观看至%s%%", watchedPercent));
        } else if (episodeWatch.getWatchedPercent() <= 0.0d) {
            if (episodeWatch.getWatchedTimes() > 0) {
                this.watchProgressView.setText("已看完");
            } else {
                this.watchProgressView.setText("未观看");
            }
        } else {
            this.watchProgressView.setText("已看完");
        }
    }
}
