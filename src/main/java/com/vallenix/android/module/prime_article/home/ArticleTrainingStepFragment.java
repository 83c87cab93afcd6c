/*
 * Shows one step of a training task as a page whose layout depends on the step's type code, such
 * as introduction, theory, exercise, material, live class, summary or teacher comment. The
 * fragment gets its step index from its arguments, then observes the task detail held by a
 * ViewModel scoped to the host activity. On every new detail it drops the old view and builds a
 * fresh one for the step at that index. Opening the episode player or an exercise sets a flag, so
 * the next onResume re-fetches the detail and the page redraws with the new status. Any video
 * players that were built are paused in onPause and released in onDestroy.
 */
package com.vallenix.android.module.prime_article.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.prime_article.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EpisodeMaterialHelper;
import unnamed.EpisodeStatusFormatter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ReadTracker;
import unnamed.StringUtils;
import unnamed.TextFormatter;
import unnamed.TimeFormatter;
import unnamed.ViewHelper2;

/**
 * Renders the step at `position`, rebuilding the whole page from the shared detail each time the
 * detail changes.
 */
public class ArticleTrainingStepFragment extends FbFragment {

    /**
     * Index into the detail's step list; it comes from the arguments in onCreate and stays 0 when
     * there are no arguments.
     */
    public int position;
    /**
     * Empty host frame returned by createView; step views are inflated against it for layout
     * params only and then added by the detail observer.
     */
    public FrameLayout rootLayout;
    public ArticleTrainingViewModel viewModel;
    /**
     * Set just before leaving for the player or an exercise, and cleared by onResume, which then
     * re-fetches so the step status shown is current.
     */
    public boolean pendingRefresh = false;


    /**
     * Kept as fields so onPause and onDestroy can reach the players; each rebuild of the intro or
     * summary step overwrites the matching field.
     */
    public FbVideoPlayerView introductionVideoView;
    public FbVideoPlayerView summaryVideoView;

    /**
     * The position goes in the arguments bundle rather than a field, so a fragment recreated by
     * the system still knows which step it shows.
     */
    public static ArticleTrainingStepFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        ArticleTrainingStepFragment fragment = new ArticleTrainingStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Depends on a non-null container for its context; the frame stays empty until the first
        // detail value arrives.
        rootLayout = new FrameLayout(container.getContext());

        return rootLayout;
    }

    /**
     * Maps the step type code to a builder, e.g. 20 goes to createExerciseView; an unknown code
     * yields a blank View instead of failing. Each builder casts getStepInfo() to its own payload
     * class, so the payload must match the type code, or the cast throws.
     */
    public final View createStepView(TrainingStep step) {
        switch (step.getType()) {
            case 1:
                return createIntroductionView(step);
            case 10:
                return createTheoryView(step);
            case 20:
                return createExerciseView(step);
            case 50:
                return createMaterialView(step);
            case 30:
                return createAmideGuideView(step);
            case 80:
                return createStudySummaryView(step);
            case 60:
                return createTeacherCommentView(step);
            default:
                return new View(getContext());
        }
    }

    public final View createIntroductionView(TrainingStep step) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prime_article_step_introduction, rootLayout, false);
        // Throws ClassCastException if a type-1 step carries some other payload class.
        TrainingStep.IntroductionPayload payload = (TrainingStep.IntroductionPayload) step.getStepInfo();

        WebView webView = view.findViewById(R.id.introduction_text);
        introductionVideoView = view.findViewById(R.id.introduction_video);

        // With no intro video the player is hidden and the text's top margin set to 0, so the text
        // does not start below an empty gap.
        if (StringUtils.isEmpty(payload.getVideoIntroduction())) {
            introductionVideoView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
            layoutParams.topMargin = 0;
            webView.setLayoutParams(layoutParams);
        } else {
            introductionVideoView.setCover(R.drawable.prime_article_video_player_bg);
            introductionVideoView.setVideo("", payload.getVideoIntroduction(), null);
        }

        // The intro text is treated as an HTML fragment and wrapped by loadHtml.
        loadHtml(webView, payload.getTextIntroduction());
        return view;
    }

    public final View createTheoryView(TrainingStep step) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prime_article_step_theory, rootLayout, false);
        TrainingStep.TheoryPayload payload = (TrainingStep.TheoryPayload) step.getStepInfo();

        WebView webView = view.findViewById(R.id.theory_text);
        loadHtml(webView, payload.getTextExplanation());

        // Wraps the inflated view so child views are set by id.
        ViewHelper2 holderHelper = new ViewHelper2(view);
        PrefixEpisode episode = payload.getEpisode();
        // With no linked episode the whole episode block is hidden; otherwise progress, play and
        // download controls are bound to that episode.
        if (episode != null) {
            holderHelper.setVisible(R.id.episode_area, true);
            holderHelper.setText(R.id.watch_progress, TextFormatter.formatWatchProgress(episode));
            // The video background and the play icon both open the same player; each also reports
            // the click to the analytics tracker.
            holderHelper.setOnClickListener(R.id.video_bg, v -> {
                openEpisodePlayer(episode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holderHelper.setOnClickListener(R.id.video_play_icon, v -> {
                openEpisodePlayer(episode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Shows or hides the handout download row for this episode.
            bindDownloadArea(holderHelper, episode);
        } else {
            holderHelper.setVisible(R.id.episode_area, false);
        }
        return view;
    }

    public final View createExerciseView(TrainingStep step) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prime_article_step_exercise, rootLayout, false);
        // Both colours are read once and reused for the spans below; the normal colour wraps the
        // plain text and the highlight colour marks the score.
        int strDescNormalColor = getResources().getColor(R.color.prime_article_step_desc_text_normal);
        int strDescHighlightColor = getResources().getColor(R.color.prime_article_step_desc_text_highlight);

        TrainingStep.ExercisePayload payload = (TrainingStep.ExercisePayload) step.getStepInfo();

        ViewHelper2 holderHelper = new ViewHelper2(view);

        TrainingStep.ExercisePayload.ExerciseSummary exerciseSummary = payload.getExercise();
        // With no exercise summary nothing is bound, and the view keeps its inflated defaults.
        if (exerciseSummary != null) {
            holderHelper.setText(R.id.question_count, String.format("题量：%s", exerciseSummary.questionCount));
            holderHelper.setText(R.id.suggest_time, EpisodeStatusFormatter.formatSuggestTime(payload.getSuggestTime()));

            // user status: 1 locked, 5 in progress, 10 finished
            switch (step.getUserStatus()) {
                // Locked: the texts and button keep their inflated defaults.
                case 1: {
                    break;
                }
                // In progress: the button opens the exercise, which also marks the page for a
                // refresh on return.
                case 5: {
                    holderHelper.setText(R.id.status_desc, "请抓紧时间完成老师布置的题目吧～");
                    holderHelper.setEnabled(R.id.action_button, true);
                    holderHelper.setText(R.id.action_button, "去做题");
                    holderHelper.setOnClickListener(R.id.action_button, v -> {
                        openExercise(exerciseSummary);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                }
                // Finished: the button opens the report. With SpanUtils each setForegroundColor
                // colours the text appended just before it; e.g. score 85 and qualified score 100
                // give the normal prefix, a highlighted " 85分", then a normal "（满分100分）…".
                case 10: {
                    SpanUtils spanUtils = new SpanUtils();
                    holderHelper.setEnabled(R.id.action_button, true);
                    holderHelper.setText(R.id.action_button, "批改报告");
                    holderHelper.setOnClickListener(R.id.action_button, v -> {
                        openExerciseReport(exerciseSummary);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // reviewType 1 is the teacher-graded path; reviewStatus 5 means grading is
                    // done, and any other value means the teacher is still grading.
                    if (exerciseSummary.reviewType == 1) {
                        if (exerciseSummary.reviewStatus == 5) {
                            spanUtils.append("老师已批改完成，你共得");
                            spanUtils.setForegroundColor(strDescNormalColor);
                            spanUtils.append(String.format(" %s分", exerciseSummary.score));
                            spanUtils.setForegroundColor(strDescHighlightColor);
                            spanUtils.append(String.format("（满分%s分）。\n有疑问请通过im交流～", exerciseSummary.qualifiedScore));
                            spanUtils.setForegroundColor(strDescNormalColor);
                        } else {
                            // While grading is pending the same report button is relabelled, but
                            // it still routes through openExerciseReport.
                            holderHelper.setText(R.id.action_button, "我的作答");
                            spanUtils.append("老师正在批改你的作业，请耐心等待～");
                        }
                    } else {
                        // Any other reviewType takes the generated-report wording with the same
                        // score and qualified-score layout.
                        spanUtils.append("批改报告已生成，你共得");
                        spanUtils.setForegroundColor(strDescNormalColor);
                        spanUtils.append(String.format(" %s分", exerciseSummary.score));
                        spanUtils.setForegroundColor(strDescHighlightColor);
                        spanUtils.append(String.format("（满分%s分）。\n请尽快查看吧～", exerciseSummary.qualifiedScore));
                        spanUtils.setForegroundColor(strDescNormalColor);
                    }
                    holderHelper.setText(R.id.status_desc, spanUtils.create());

                    break;
                }
                default:
                    // Any status outside 1, 5 and 10 leaves a disabled button with no label.
                    holderHelper.setEnabled(R.id.action_button, false);
                    holderHelper.setText(R.id.action_button, "");
                    break;
            }
        }
        return view;
    }

    /**
     * Builds the reading-material step; the brief is shown in every known status, but the read
     * area is clickable only once the step is unlocked.
     */
    public final View createMaterialView(TrainingStep step) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prime_article_step_material, rootLayout, false);
        ViewHelper2 holderHelper = new ViewHelper2(view);
        TrainingStep.MaterialPayload payload = (TrainingStep.MaterialPayload) step.getStepInfo();
        switch (step.getUserStatus()) {
            // Locked: the read area is hidden and a hint shown in its place.
            case 1: {
                holderHelper.setVisible(R.id.read_material_area, false);
                holderHelper.setVisible(R.id.material_step_hint, true);
                holderHelper.setText(R.id.study_material_desc, payload.getBrief());
                break;
            }
            // In progress and finished bind alike: the area is shown, the hint removed, and a tap
            // opens the material through openMaterial.
            case 5: {
                holderHelper.setVisible(R.id.read_material_area, true);
                holderHelper.setVisibility(R.id.material_step_hint, View.GONE);
                holderHelper.setText(R.id.study_material_desc, payload.getBrief());
                holderHelper.setOnClickListener(R.id.read_material_area, v -> {
                    openMaterial(step);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            }
            case 10: {
                holderHelper.setVisible(R.id.read_material_area, true);
                holderHelper.setVisibility(R.id.material_step_hint, View.GONE);
                holderHelper.setText(R.id.study_material_desc, payload.getBrief());
                holderHelper.setOnClickListener(R.id.read_material_area, v -> {
                    openMaterial(step);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            }
            default:
                // An unknown status leaves the inflated layout untouched, with the brief not set.
                break;
        }


        return view;
    }

    /**
     * Builds the live-class step from its episode; with no episode nothing is bound and the
     * inflated layout is shown as is.
     */
    public final View createAmideGuideView(TrainingStep step) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prime_article_step_amide_guide, rootLayout, false);
        TrainingStep.AmideGuidePayload payload = (TrainingStep.AmideGuidePayload) step.getStepInfo();
        ViewHelper2 holderHelper = new ViewHelper2(view);
        PrefixEpisode episode = payload.getEpisode();
        if (episode != null) {
            holderHelper.setText(R.id.start_time, String.format("上课时间：%s", TimeFormatter.formatTime(episode.getStartTime())));
            // The listener is attached whatever the play status; the switch below turns the button
            // off for the not-started and transcoding states.
            holderHelper.setOnClickListener(R.id.action_button, v -> {
                openEpisodePlayer(episode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            bindDownloadArea(holderHelper, episode);
            // play status: 0 not started, 1 live, 2 transcoding, 3 finished
            switch (episode.getPlayStatus()) {
                // Not started: the text tells a locked step (user status 1) apart from one that is
                // only waiting for its start time.
                case 0: {
                    String text;
                    if (step.getUserStatus() == 1) {
                        text = "完成上一个任务，才能做本关任务~";
                    } else {
                        text = "还未到上课时间，请耐心等待～";
                    }
                    holderHelper.setText(R.id.status_desc, text);
                    holderHelper.setEnabled(R.id.action_button, false);
                    holderHelper.setText(R.id.action_button, "未开课");
                    break;
                }
                // Transcoding: replay is not yet available, so the button stays disabled.
                case 2: {
                    holderHelper.setText(R.id.status_desc, "视频转码中，稍后可观看回放。");
                    holderHelper.setEnabled(R.id.action_button, false);
                    holderHelper.setText(R.id.action_button, "视频转码中");
                    break;
                }
                case 1: {
                    holderHelper.setText(R.id.status_desc, "课程已经开始了，快去上课吧～");
                    holderHelper.setEnabled(R.id.action_button, true);
                    holderHelper.setText(R.id.action_button, "去上课");
                    break;
                }
                case 3: {
                    holderHelper.setText(R.id.status_desc, "课程已经结束了，可以回看课程。");
                    holderHelper.setEnabled(R.id.action_button, true);
                    holderHelper.setText(R.id.action_button, "回看");
                    break;
                }
                // An unknown play status clears the text but leaves the button enabled.
                default: {
                    holderHelper.setText(R.id.status_desc, "");
                    holderHelper.setEnabled(R.id.action_button, true);
                    holderHelper.setText(R.id.action_button, "");
                    break;
                }
            }

        }
        return view;
    }

    /**
     * Shows a download-or-open control for the episode's handout, and hides it when there is no
     * episode or no material id.
     */
    public final void bindDownloadArea(ViewHelper2 holderHelper, PrefixEpisode episode) {
        if (episode == null || StringUtils.isEmpty(episode.getMaterialId())) {
            holderHelper.setVisible(R.id.download_area, false);
            return;
        }
        // A new helper is made for each bind and captured by the click listener, so the download
        // state is read from it when the view is bound and again on each click.
        EpisodeMaterialHelper episodeMaterialHelper = new EpisodeMaterialHelper(episode.getKePrefix(), episode);
        holderHelper.setVisible(R.id.download_area, true);

        // The icon and label both follow isDownloaded(): the open icon with "查看讲义" when
        // downloaded, the download icon with "下载讲义" when not.
        holderHelper.setImageResource(R.id.download_material_icon,
                episodeMaterialHelper.isDownloaded() ? R.drawable.prime_article_open_material : R.drawable.prime_article_download_material);

        holderHelper.setText(R.id.download_material, episodeMaterialHelper.isDownloaded() ? "查看讲义" : "下载讲义");
        holderHelper.setOnClickListener(R.id.download_material, v -> {
            // The state is checked again at click time, so a tap after a finished download opens
            // the handout rather than downloading again.
            if (episodeMaterialHelper.isDownloaded()) {
                episodeMaterialHelper.openMaterial(getContext());
            } else {
                episodeMaterialHelper.download(action -> {
                    // The row is updated only when the callback reports the success action string;
                    // any other action leaves it showing download.
                    if (StringUtils.equals(action, "action.download.material.succ")) {
                        holderHelper.setImageResource(R.id.download_material_icon, R.drawable.prime_article_open_material);
                        holderHelper.setText(R.id.download_material, "查看讲义");
                    }
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Builds the play route from the episode's prefix and id, e.g. prefix "abc" and id 42 give
     * "/abc/episode/42/play". It passes biz id and type, turns favourites off, and marks the page
     * for a refresh on return.
     */
    public final void openEpisodePlayer(PrefixEpisode episode) {
        pendingRefresh = true;
        RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
        // Stays 0 when there is no watch record, and the watchedProgress param is then left out of
        // the request.
        int watchedProgress = 0;
        requestBuilder.path(String.format("/%s/episode/%s/play", episode.getKePrefix(), episode.getId()));
        requestBuilder.param("favoriteEnable", false);
        requestBuilder.param("bizId", episode.getBizId());
        requestBuilder.param("bizType", episode.getBizType());
        if (episode.getEpisodeWatch() != null) {
            watchedProgress = episode.getEpisodeWatch().getWatchedLength();
        }
        if (watchedProgress > 0) {
            requestBuilder.param("watchedProgress", watchedProgress);
        }
        Router.getInstance().open(this, requestBuilder.build());
    }

    /**
     * reviewType 1 (teacher-graded) opens the prime_manual exercise route, and every other type
     * opens the general exercise route; both use the tiku prefix and exercise id. The refresh flag
     * is set first so the status updates on return.
     */
    public final void openExercise(TrainingStep.ExercisePayload.ExerciseSummary exerciseSummary) {
        pendingRefresh = true;
        if (exerciseSummary.reviewType == 1) {
            Router.getInstance().openUrl(getActivity(), String.format("/%s/prime_manual/exercise/%s",
                    exerciseSummary.tikuPrefix, exerciseSummary.tikuExerciseId));
        } else {
            Router.getInstance().openUrl(getActivity(), String.format("/%s/exercise/%s/open", exerciseSummary.tikuPrefix, exerciseSummary.tikuExerciseId));
        }
    }

    /**
     * Unlike openExercise, this does not set pendingRefresh. The teacher-graded report goes
     * through navigate() with the exercise id as a param, and other types open a URL with the id
     * in the path.
     */
    public final void openExerciseReport(TrainingStep.ExercisePayload.ExerciseSummary exerciseSummary) {

        if (exerciseSummary.reviewType == 1) {
            RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
            requestBuilder.path(String.format("/%s/prime_manual/report", exerciseSummary.tikuPrefix));
            requestBuilder.param("exerciseId", exerciseSummary.tikuExerciseId);
            Router.getInstance().navigate(getActivity(), requestBuilder.build());
        } else {
            Router.getInstance().openUrl(getActivity(), String.format("/%s/articleTraining/exercise/%s/report", exerciseSummary.tikuPrefix, exerciseSummary.tikuExerciseId));
        }
    }

    /**
     * Builds the study-summary step: when the step is locked a placeholder background and text
     * replace the HTML summary. The summary video is set up whether or not the step is locked.
     */
    public final View createStudySummaryView(TrainingStep step) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prime_article_step_study_summary, rootLayout, false);
        TrainingStep.StudySummaryPayload payload = (TrainingStep.StudySummaryPayload) step.getStepInfo();
        ViewHelper2 holderHelper = new ViewHelper2(view);
        if (step.isLocked()) {
            holderHelper.setVisible(R.id.summary_bg, true);
            holderHelper.setVisible(R.id.text_desc, true);
            holderHelper.setVisibility(R.id.summary_desc, View.GONE);
        } else {
            holderHelper.setVisibility(R.id.summary_bg, View.GONE);
            holderHelper.setVisibility(R.id.text_desc, View.GONE);
            holderHelper.setVisible(R.id.summary_desc, true);

            WebView webView = view.findViewById(R.id.summary_desc);
            loadHtml(webView, payload.getTextIntroduction());
        }

        // Stored in a field so the lifecycle callbacks can pause and release this player.
        summaryVideoView = view.findViewById(R.id.summary_video);

        if (StringUtils.isEmpty(payload.getVideoIntroduction())) {
            summaryVideoView.setVisibility(View.GONE);
        } else {
            summaryVideoView.setCover(R.drawable.prime_article_video_player_bg);
            summaryVideoView.setVideo("", payload.getVideoIntroduction(), null);
        }
        return view;
    }

    /**
     * Builds the teacher-comment step. The waiting message is assembled once up front and used
     * both while in progress and when finished with no comment yet.
     */
    public final View createTeacherCommentView(TrainingStep step) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prime_article_step_teacher_comment, rootLayout, false);
        int strDescNormalColor = getResources().getColor(R.color.prime_article_step_desc_text_normal);
        int strDescHighlightColor = getResources().getColor(R.color.prime_article_step_desc_text_highlight);
        ViewHelper2 holderHelper = new ViewHelper2(view);
        TrainingStep.TeacherCommentPayload payload = (TrainingStep.TeacherCommentPayload) step.getStepInfo();
        // The message runs normal text, then the payload's highlight hint in the highlight colour,
        // then "点评" in normal colour; each colour applies to the text appended just before it.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("老师已收到你的作答，请耐心等待\n");
        spanUtils.setForegroundColor(strDescNormalColor);
        spanUtils.append(payload.getHighlightHint());
        spanUtils.setForegroundColor(strDescHighlightColor);
        spanUtils.append("点评");
        spanUtils.setForegroundColor(strDescNormalColor);

        switch (step.getUserStatus()) {
            case 1: {
                // Locked: a fixed notice replaces the span.
                holderHelper.setText(R.id.text_desc, "完成本阶段的作答后，老师会做出点评。");
                break;
            }
            case 5: {
                holderHelper.setText(R.id.text_desc, spanUtils.create());
                break;
            }
            case 10: {
                // A finished step with a non-blank comment hides the placeholders and shows the
                // comment with its formatted time; a blank comment falls back to the waiting
                // message.
                if (!StringUtils.isBlank(payload.getComment())) {
                    holderHelper.setVisibility(R.id.summary_bg, View.GONE);
                    holderHelper.setVisibility(R.id.text_desc, View.GONE);
                    holderHelper.setVisibility(R.id.comment_desc, View.VISIBLE);
                    holderHelper.setVisibility(R.id.comment_time, View.VISIBLE);
                    holderHelper.setText(R.id.comment_desc, payload.getComment());
                    holderHelper.setText(R.id.comment_time, "已于" + TimeFormatter.formatTime(payload.getCommentTime()) + "点评");
                } else {
                    holderHelper.setText(R.id.text_desc, spanUtils.create());
                }

                break;
            }
            default:
                break;
        }
        return view;
    }

    /**
     * Does nothing when the material URL is blank; otherwise it hands the host activity, user task
     * id, step id and URL to ReadTracker.
     */
    public final void openMaterial(TrainingStep step) {
        TrainingStep.MaterialPayload materialPayload = (TrainingStep.MaterialPayload) step.getStepInfo();
        if (StringUtils.isBlank(materialPayload.getUrl())) {
            return;
        }
        long taskId = step.getUserTaskId();
        long stepId = step.getId();
        String url = materialPayload.getUrl();

        ReadTracker.trackRead(getFbActivity(), taskId, stepId, url);
    }

    /**
     * Wraps an HTML fragment in a full page with a device-width viewport and an img max-width
     * rule, so wide images shrink to the view's width. Since the base URL is null, relative links
     * inside the content have nothing to resolve against.
     */
    public final void loadHtml(WebView webView, String content) {
        String htmlCode = "<html><body><header><meta http-equiv='Content-Type' content='text/html;charset=utf-8'>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0'>" +
                "<style>img {max-width:100%;}</style></head><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, htmlCode, "text/html", "utf-8", null);
        // Passes the same arguments as the load call above to the analytics tracker.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, htmlCode, "text/html", "utf-8", null);
        // JavaScript is switched off and both scrollbars hidden; a plain WebChromeClient is set.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, position keeps its default of 0 and the first step is shown.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the activity as the ViewModel owner, so every step fragment in that activity shares
        // one instance and one detail. The observer is tied to this fragment's lifecycle, so it
        // stops when the fragment is destroyed.
        viewModel = new ViewModelProvider(getFbActivity()).get(ArticleTrainingViewModel.class);
        viewModel.getDetailLiveData().observe(this, detail -> {
            // Clears the previous step view first, so repeated emissions never stack views.
            rootLayout.removeAllViews();
            // Requires the step list to have more than `position` entries; a shorter list makes
            // get() throw.
            TrainingStep step = detail.getSteps().get(position);
            View view = createStepView(step);

            // The step view fills the width and sizes its height to its content.
            rootLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refresh(), so one trip out to the player or an exercise
        // triggers only one re-fetch.
        if (pendingRefresh) {
            pendingRefresh = false;
            viewModel.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Either player may be null if its step type was never built in this fragment.
        if (introductionVideoView != null) {
            introductionVideoView.pause();
        }
        if (summaryVideoView != null) {
            summaryVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players here; onPause only pauses them.
        if (introductionVideoView != null) {
            introductionVideoView.release();
        }
        if (summaryVideoView != null) {
            summaryVideoView.release();
        }
    }
}
