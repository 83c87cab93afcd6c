/*
 * Binds one training step card in a RecyclerView. bind hides the material row, builds a two-color
 * hint from the step payload, then dispatches on the payload type code to a per-type binder. Each
 * binder first calls inflateContent to swap the content container's children for its own layout,
 * then fills the icon, status label and text through a ViewHelper2 over itemView. Introduction
 * cards also give their WebView a HomeStepWebViewClient, so height and viewed state are settled
 * after the page loads, and a click toggles between COLLAPSED_HEIGHT and wrap-content. Progress is
 * read from TrainingProgressStore, PdfMaterialHelper and EpisodeMaterialHelper, and material
 * downloads report back through the pendingText callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.article_training.R;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseSummary;
import com.vallenix.android.module.article_training.home.data.TrainingStep;
import com.vallenix.android.module.article_training.home.data.TrainingTaskSummary;
import com.vallenix.android.module.article_training.home.phase.task.LifecycleVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ArticleTrainingStepCardHolder extends RecyclerView.ViewHolder {
    /**
     * Computed once when the class loads, as 80dp in pixels; both the expand toggle and
     * IntroductionLayoutListener compare against it.
     */
    public static final int COLLAPSED_HEIGHT = DensityUtils.dpToPx(80f);
    /**
     * Callback handed to a running material download; it is set when a download starts and resets
     * itself to null when it runs, whatever the action string.
     */
    @Nullable public Consumer<String> pendingText = null;
    public final LifecycleOwner lifecycleOwner;

    public static int getCollapsedHeight() {
        return COLLAPSED_HEIGHT;
    }

    public ArticleTrainingStepCardHolder(@NonNull ViewGroup parent, LifecycleOwner lifecycleOwner) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself;
        // attaching here would make the adapter's add fail.
        super(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.article_training_home_step_card_item, parent, false));
        this.lifecycleOwner = lifecycleOwner;
    }

    public void bind(TrainingPhaseSummary phaseSummary, TrainingTaskSummary taskSummary, TrainingStep step) {
        // A new helper wraps itemView on every bind; the binders and click listeners below capture
        // this instance.
        ViewHelper2 viewHelper = new ViewHelper2(itemView);
        viewHelper.setText(R.id.step_card_type_name, step.getTitle());
        // The material status and divider are hidden up front, so only binders that call
        // bindEpisodeMaterial show them again on a recycled row.
        viewHelper.setVisible(R.id.material_status, false);
        viewHelper.setVisible(R.id.material_end_divider, false);
        TrainingStep.BasePayload payload = step.getStepInfo();
        // With no payload, only the title is updated; the content container, hint and status are
        // cleared.
        if (payload == null) {
            ((FrameLayout) viewHelper.getView(R.id.content_container)).removeAllViews();
            viewHelper.setVisible(R.id.time_stamp_string, false);
            viewHelper.setVisible(R.id.step_card_status, false);
            return;
        }
        // The highlighted hint comes first in 0xffff8e1d and the plain hint second in 0xffb1b5b9;
        // if both are empty the combined text has length 0 and the time stamp row is hidden.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(payload.getHighlightHint()).setForegroundColor(0xffff8e1d);
        spanUtils.append(payload.getHint()).setForegroundColor(0xffb1b5b9);
        CharSequence nextStepHint = spanUtils.create();
        viewHelper.setVisible(R.id.time_stamp_string, nextStepHint.length() > 0);
        viewHelper.setText(R.id.time_stamp_string, nextStepHint);
        // The status is shown only for unlocked steps here; bindIntroduction forces it visible,
        // and bindTheory, bindAmideGuide and bindTeacherComment may hide it again.
        viewHelper.setVisible(R.id.step_card_status, !step.isLocked());
        // Type codes outside these cases call no binder and leave the icon and content container
        // unchanged.
        switch (payload.getType()) {
            case 1:
                bindIntroduction(taskSummary.getId(), step, viewHelper);
                break;
            case 10:
                bindTheory(step, viewHelper);
                break;
            case 20:
                bindExercise(step, viewHelper);
                break;
            case 30:
                bindAmideGuide(step, viewHelper);
                break;
            case 50:
                bindMaterial(taskSummary.getId(), step, viewHelper);
                break;
            case 60:
                bindTeacherComment(taskSummary.getId(), step, viewHelper);
                break;
            case 70:
                bindVallenixReward(phaseSummary.getPhaseTitle(), step, viewHelper);
                break;
            case 80:
                bindStudySummary(taskSummary.getId(), step, viewHelper);
                break;
        }
    }

    public final void bindIntroduction(long taskId, TrainingStep step, ViewHelper2 viewHelper) {
        final TrainingStep.IntroductionPayload payload = (TrainingStep.IntroductionPayload) step.getStepInfo();
        inflateContent(viewHelper, R.layout.article_training_step_content_introduction);

        // Read once at bind time; the click listener and HomeStepWebViewClient both capture this
        // value rather than rereading the store.
        boolean isViewed = TrainingProgressStore.isStepViewed(taskId, step.getId());
        viewHelper.setImageResource(R.id.step_card_icon, R.drawable.article_training_step_icon_introduction);
        viewHelper.setVisible(R.id.material_status, false);
        viewHelper.setVisible(R.id.material_end_divider, false);
        viewHelper.setVisible(R.id.step_card_status, true);
        // Toggles the introduction between its collapsed height and its full height
        viewHelper.setOnClickListener(R.id.expand_arrow, view -> {
            // A locked step shows a toast instead of toggling, and the click is still reported to
            // SensorsDataAutoTrackHelper before returning.
            if (step.isLocked()) {
                ToastUtils.show("请先完成上一阶段");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ViewGroup content = (ViewGroup) viewHelper.getView(R.id.introduction_content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // WRAP_CONTENT means the content is expanded, so a click collapses it; any fixed
            // height, including the COLLAPSED_HEIGHT set by IntroductionLayoutListener, means
            // collapsed, so a click expands it.
            if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = COLLAPSED_HEIGHT;
                viewHelper.setImageResource(R.id.expand_arrow, R.drawable.expandable_cardview_arrow_expand);
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewHelper.setImageResource(R.id.expand_arrow, R.drawable.expandable_cardview_arrow_collapse);
                // Expanding is what marks an unviewed introduction as viewed; the status label and
                // its color are updated in place to match.
                if (!isViewed) {
                    TrainingProgressStore.setStepViewed(taskId, step.getId());
                    viewHelper.setText(R.id.step_card_status, "已查看");
                    viewHelper.setTextColor(R.id.step_card_status, 0xffdee2ea);
                }
            }
            // Reassigning the changed params triggers a new layout pass; changing lp.height alone
            // would not resize the view.
            content.setLayoutParams(lp);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        WebView introductionWebView = (WebView) viewHelper.getView(R.id.introduction_text);
        TextVideoHelper.loadText(introductionWebView, payload.getTextIntroduction());
        // The client waits for the page to load, then measures the content to decide collapse,
        // expand arrow and viewed state, using this viewHelper, step, isViewed and taskId.
        introductionWebView.setWebViewClient(new HomeStepWebViewClient(this, viewHelper, step, isViewed, taskId));
        LifecycleVideoPlayerView playerView = (LifecycleVideoPlayerView) viewHelper.getView(R.id.introduction_video);
        // With no video URL the player is hidden; otherwise it gets the lifecycle owner, cover and
        // URL before TextVideoHelper.setupVideo runs on it.
        if (StringUtils.isNullOrEmpty(payload.getVideoIntroduction())) {
            playerView.setVisibility(View.GONE);
        } else {
            playerView.setLifecycleOwner(lifecycleOwner);
            playerView.setCover(R.drawable.article_training_video_player_bg);
            playerView.setVideo("", payload.getVideoIntroduction(), null);
            TextVideoHelper.setupVideo(playerView);
        }
    }

    public final void bindTheory(TrainingStep step, ViewHelper2 viewHelper) {
        final TrainingStep.TheoryPayload payload = (TrainingStep.TheoryPayload) step.getStepInfo();
        inflateContent(viewHelper, R.layout.article_training_step_content_theory);
        viewHelper.setImageResource(R.id.step_card_icon, R.drawable.article_training_step_icon_theory);
        // A blank explanation hides the text WebView instead of loading empty content.
        if (StringUtils.isBlank(payload.getTextExplanation())) {
            viewHelper.setVisible(R.id.text_theory, false);
        } else {
            TextVideoHelper.loadText((WebView) viewHelper.getView(R.id.text_theory), payload.getTextExplanation());
        }
        if (payload.getEpisode() != null) {
            PrefixEpisode episode = payload.getEpisode();
            bindEpisodeMaterial(viewHelper, episode, step.isLocked());
            String playStatus = EpisodeStatusFormatter.getPlayStatusText(episode);
            String durationFormat = String.format("时长：%s", EpisodeStatusFormatter.formatDuration(episode.getDuration()));
            viewHelper.setText(R.id.episode_title, episode.getTitle());
            viewHelper.setText(R.id.episode_time, durationFormat);
            viewHelper.setText(R.id.step_card_status, playStatus);
            // The color depends on whether the play status text equals one fixed string: a match
            // gets 0xffdee2ea and any other text gets 0xffff8800.
            viewHelper.setTextColor(R.id.step_card_status, playStatus.equals("已看完") ? 0xffdee2ea : 0xffff8800);
        } else {
            // Without an episode the theory card has no status label.
            viewHelper.setVisible(R.id.step_card_status, false);
        }
    }

    public final void bindExercise(TrainingStep step, ViewHelper2 viewHelper) {
        TrainingStep.ExercisePayload payload = (TrainingStep.ExercisePayload) step.getStepInfo();
        final TrainingStep.ExercisePayload.ExerciseSummary exercise = payload.getExercise();
        inflateContent(viewHelper, R.layout.article_training_step_content_text);

        int finishedColor = 0xff8894a6;
        boolean isManual = exercise.isManual();
        boolean isFinished = step.isFinished();
        boolean isReviewed = payload.getExercise().isReviewed();
        viewHelper.setImageResource(
                R.id.step_card_icon,
                isManual ? R.drawable.article_training_step_icon_exercise_manual : R.drawable.article_training_step_icon_exercise_normal);
        viewHelper.setVisible(R.id.material_status, false);
        viewHelper.setVisible(R.id.material_end_divider, false);
        viewHelper.setTextColor(R.id.step_card_status, isFinished ? finishedColor : 0xffff8800);
        // Label precedence is reviewed first, then finished, then unfinished, so a reviewed
        // exercise shows the first label even if isFinished is false.
        viewHelper.setText(R.id.step_card_status, isReviewed ? "查看报告" : isFinished ? "查看作答" : "去完成");
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("题量：")
                .setForegroundColor(finishedColor)
                .append(String.valueOf(exercise.getQuestionCount()))
                .setForegroundColor(0xff3c464f)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .append("    ");
        // The score shows for a finished automatic exercise or a finished reviewed one. A finished
        // manual exercise awaiting review, or any unfinished one, shows the suggested time
        // instead. Example: isManual true, isFinished true and isReviewed false take the else
        // branch.
        if ((isFinished && !isManual) || (isFinished && exercise.isReviewed())) {
            spanUtils.append("得分：")
                    .setForegroundColor(finishedColor)
                    .append(String.valueOf(exercise.getScore()))
                    .setForegroundColor(0xff3c464f)
                    .setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            spanUtils.append("建议用时：")
                    .setForegroundColor(finishedColor)
                    .append(EpisodeStatusFormatter.formatSuggestTime(payload.getSuggestTime()))
                    .setForegroundColor(0xff3c464f)
                    .setTypeface(Typeface.DEFAULT_BOLD);
        }
        viewHelper.setText(R.id.content_text, spanUtils.create());
    }

    public final void bindMaterial(long taskId, TrainingStep step, ViewHelper2 viewHelper) {
        TrainingStep.MaterialPayload payload = (TrainingStep.MaterialPayload) step.getStepInfo();
        inflateContent(viewHelper, R.layout.article_training_step_content_text);
        // For material cards the viewed state is whether the PDF for this task and step has been
        // downloaded, not a TrainingProgressStore entry.
        boolean isPdfDownloaded = PdfMaterialHelper.isPdfDownloaded(taskId, step.getId());
        viewHelper.setImageResource(R.id.step_card_icon, R.drawable.article_training_step_icon_reward);
        viewHelper.setText(R.id.step_card_status, isPdfDownloaded ? "已查看" : "未查看");
        viewHelper.setTextColor(R.id.step_card_status, isPdfDownloaded ? 0xffdee2ea : 0xffff8800);
        viewHelper.setText(R.id.content_text, payload.getBrief());
    }

    public final void bindAmideGuide(TrainingStep step, ViewHelper2 viewHelper) {
        final TrainingStep.AmideGuidePayload payload = (TrainingStep.AmideGuidePayload) step.getStepInfo();
        inflateContent(viewHelper, R.layout.article_training_step_content_text);
        viewHelper.setImageResource(R.id.step_card_icon, R.drawable.article_training_step_icon_episode_live);
        // This placeholder stays only when there is no episode; with an episode it is replaced by
        // the episode title below.
        viewHelper.setText(R.id.content_text, "暂未开课，请在开课前完成本阶段的任务吧");

        if (payload.getEpisode() != null) {
            PrefixEpisode episode = payload.getEpisode();
            boolean isLocked = step.isLocked();
            bindEpisodeMaterial(viewHelper, episode, isLocked);
            // Overrides bindEpisodeMaterial, so the divider follows the lock state even when the
            // episode has no material.
            viewHelper.setVisible(R.id.material_end_divider, !isLocked);
            viewHelper.setText(R.id.content_text, EpisodeStatusFormatter.getTitle(episode));
            viewHelper.setVisible(R.id.step_card_status, !isLocked);
            viewHelper.setText(R.id.step_card_status, EpisodeStatusFormatter.getStatusText(episode));
            viewHelper.setTextColor(R.id.step_card_status, episode.getPlayStatus() == 1 ? 0xffff8800 : 0xffdee2ea);
            viewHelper.setText(R.id.time_stamp_string, EpisodeStatusFormatter.getTimeText(episode));
            viewHelper.setVisible(R.id.time_stamp_string, true);
            // The start time is compared with System.currentTimeMillis, so it is read as epoch
            // milliseconds; a start at or before now takes 0xffdee2ea.
            viewHelper.setTextColor(R.id.time_stamp_string, episode.getStartTime() <= System.currentTimeMillis() ? 0xffdee2ea : 0xffff8800);
        }
    }

    public final void bindVallenixReward(String phaseTitle, TrainingStep step, ViewHelper2 viewHelper) {
        TrainingStep.VallenixRewardPayload payload = (TrainingStep.VallenixRewardPayload) step.getStepInfo();
        inflateContent(viewHelper, R.layout.article_training_step_content_text);
        // The status and the content test the amount differently. Amount 0 gives the fallback text
        // and the second status label. Amount 5 gives the formatted sentence with phaseTitle and
        // the level name, plus the first label. A negative amount gets the formatted sentence but
        // the second label.
        boolean hasReward = payload.getAmount() > 0;
        String content = payload.getAmount() == 0
                ? "表现越好，获得越多粉币哦～"
                : String.format("你在%s阶段的表现为%s等级，获得%s粉币", phaseTitle, payload.getLevelName(), payload.getAmount());
        viewHelper.setImageResource(R.id.step_card_icon, R.drawable.article_training_step_icon_reward);
        viewHelper.setText(R.id.step_card_status, hasReward ? "去粉币商城" : "未发放");
        viewHelper.setTextColor(R.id.step_card_status, 0xff8894a6);
        viewHelper.setText(R.id.content_text, content);
    }

    public final void bindStudySummary(long taskId, TrainingStep step, ViewHelper2 viewHelper) {
        TrainingStep.StudySummaryPayload payload = (TrainingStep.StudySummaryPayload) step.getStepInfo();
        inflateContent(viewHelper, R.layout.article_training_step_content_text);
        boolean isViewed = TrainingProgressStore.isStepViewed(taskId, step.getId());
        // A locked summary shows a fixed placeholder instead of the brief; the viewed label still
        // comes from TrainingProgressStore either way.
        String content = step.isLocked()
                ? "完成前面的任务后，会收到一份小结"
                : payload.getBrief();
        viewHelper.setImageResource(R.id.step_card_icon, R.drawable.article_training_step_icon_study_summary);
        viewHelper.setText(R.id.step_card_status, isViewed ? "已查看" : "未查看");
        viewHelper.setTextColor(R.id.step_card_status, isViewed ? 0xffdee2ea : 0xffff8800);
        viewHelper.setText(R.id.content_text, content);
    }

    public final void bindTeacherComment(long taskId, TrainingStep step, ViewHelper2 viewHelper) {
        TrainingStep.TeacherCommentPayload payload = (TrainingStep.TeacherCommentPayload) step.getStepInfo();
        inflateContent(viewHelper, R.layout.article_training_step_content_text);
        boolean isViewed = TrainingProgressStore.isStepViewed(taskId, step.getId());
        boolean hasComment = !StringUtils.isBlank(payload.getComment());
        // Comment text wins when it is not blank; otherwise the placeholder depends on whether the
        // step is locked.
        String content = hasComment
                ? payload.getComment()
                : step.isLocked()
                        ? "完成前面的任务后，老师会做出点评"
                        : "老师已收到你的作答，请耐心等待";
        viewHelper.setImageResource(R.id.step_card_icon, R.drawable.article_training_step_icon_teacher_comment);
        // The viewed status shows only once a comment exists, overriding the visibility set in
        // bind.
        viewHelper.setVisible(R.id.step_card_status, hasComment);
        viewHelper.setText(R.id.step_card_status, isViewed ? "已查看" : "未查看");
        viewHelper.setTextColor(R.id.step_card_status, isViewed ? 0xffdee2ea : 0xffff8800);
        viewHelper.setText(R.id.content_text, content);
    }

    /**
     * Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
     * variant, draws with the drawable's existing bounds; here they are a 17dp square, and a null
     * drawable is returned unchanged.
     */
    public final Drawable getScaledDrawable(Context context, @DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            int dp17 = DensityUtils.dpToPx(17f);
            drawable.setBounds(0, 0, dp17, dp17);
        }
        return drawable;
    }

    /**
     * Children are removed before inflating with attachToRoot true, so the container holds only
     * the current layout's views and later getView lookups find them.
     */
    public final void inflateContent(ViewHelper2 viewHelper, @LayoutRes int layoutId) {
        FrameLayout contentContainer = (FrameLayout) viewHelper.getView(R.id.content_container);
        contentContainer.removeAllViews();
        LayoutInflater.from(contentContainer.getContext()).inflate(layoutId, contentContainer, true);
    }

    /**
     * Shows the handout row for an episode that has a material id. Its icon and label reflect
     * whether EpisodeMaterialHelper reports the material downloaded, and a click either opens it
     * or starts a download.
     */
    public final void bindEpisodeMaterial(ViewHelper2 viewHelper, PrefixEpisode episode, boolean isLocked) {
        if (episode == null || StringUtils.isNullOrEmpty(episode.getMaterialId())) {
            viewHelper.setVisible(R.id.material_status, false);
            viewHelper.setVisible(R.id.material_end_divider, false);
            return;
        }
        viewHelper.setVisible(R.id.material_status, true);
        viewHelper.setVisible(R.id.material_end_divider, !isLocked);
        EpisodeMaterialHelper materialHelper = new EpisodeMaterialHelper(episode.getKePrefix(), episode);
        TextView materialStatusView = (TextView) viewHelper.getView(R.id.material_status);
        Drawable statusIconDrawable = getScaledDrawable(
                materialStatusView.getContext(),
                materialHelper.isDownloaded()
                        ? R.drawable.article_training_material_view_icon
                        : R.drawable.article_training_material_download_icon);
        materialStatusView.setCompoundDrawables(statusIconDrawable, null, null, null);
        materialStatusView.setVisibility(View.VISIBLE);
        materialStatusView.setText(materialHelper.isDownloaded() ? "查看讲义" : "下载讲义");
        // isDownloaded is checked again at click time, so a download that finished after bind
        // opens the material instead of starting another.
        materialStatusView.setOnClickListener(view -> {
            if (materialHelper.isDownloaded()) {
                materialHelper.openMaterial(view.getContext());
            } else {
                // The callback switches the icon and label to the open state only for the success
                // action string, and clears pendingText on any action so that a later click
                // installs a fresh callback.
                pendingText = (action) -> {
                    if (StringUtils.isEqual(action, "action.download.material.succ")) {
                        Context context = materialStatusView.getContext();
                        Drawable drawable = getScaledDrawable(context, R.drawable.article_training_material_view_icon);
                        materialStatusView.setCompoundDrawables(drawable, null, null, null);
                        materialStatusView.setText("查看讲义");
                    }
                    pendingText = null;
                };
                // The same callback instance is kept in pendingText and passed to download.
                materialHelper.download(pendingText);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
