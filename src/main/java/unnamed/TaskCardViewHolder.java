/*
 * Binds one study task to a card: an icon by task type, a styled status label, title and times,
 * teacher name and avatar, an expandable description, an optional handout button and a star
 * rating. Tapping the card notifies the optional listener, opens the task through the router and
 * logs analytics. For an unfinished exercise it first registers a result listener on the host
 * activity, so a finished exercise can flip the card to the done status in place. The expand
 * controller created during bind is kept in a field so setExpanded can drive it later.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TaskCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced on every bindTask call and null until the first bind, which is why setExpanded
     * checks for null.
     */
    public ExpandToggleController expandController;
    /**
     * Optional hook that runs before the router opens the task.
     */
    public OnTaskClickListener taskClickListener;

    public interface OnTaskClickListener {
        void onTaskClick(Task task);
    }

    public TaskCardViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public TaskCardViewHolder(@NonNull ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_task_card_item, parent, false));
    }

    /**
     * Registers only for exercise tasks (type 5) that are not already done (status 10), and only
     * when the context can host result listeners. The listener handles request codes 526 and 1997.
     * It prefers the realResultCode extra when present and otherwise uses the activity result
     * code, treating -1 (Activity.RESULT_OK) as finished. It returns true to claim those codes and
     * false for any other code.
     */
    private void handleExerciseResult(Task task, ViewHelper2 views) {
        if (task.getTaskType() != 5 || task.getStatus() == 10) return;
        if (!(itemView.getContext() instanceof RouterUtils.ActivityResultHost)) return;

        ((RouterUtils.ActivityResultHost) itemView.getContext()).registerActivityResultListener((requestCode, resultCode, data) -> {
            if (526 == requestCode ||
                    1997 == requestCode) {
                boolean isExerciseFinished = false;
                if (data != null && data.getExtras() != null &&
                        data.getExtras().containsKey("realResultCode")) {
                    isExerciseFinished = data.getIntExtra(
                            "realResultCode", 0)
                            == -1;
                } else {
                    isExerciseFinished = resultCode == -1;
                }
                if (isExerciseFinished) {
                    // Status 10 is the same done status checked on entry, so later taps on this
                    // task object register nothing more.
                    task.setStatus(10);
                    views.setText(R.id.task_status, Task.Exercise.getStatusString(task.getStatus()));
                    // The status has just been set to 10, so this picks the grey color.
                    views.setTextColor(R.id.task_status,
                            task.getStatus() == 3 ? 0xff3c7cfc : 0xffdee2ea);
                }
                return true;
            }
            return false;
        });
    }

    public void bindTask(long prefixId, Task task, String source) {
        ViewHelper2 views = new ViewHelper2(itemView);

        // Task types missing from the switch leave resId at 0.
        int resId = 0;

        // icon by task type
        switch (task.getTaskType()) {
            case 1:
            case 101:
                resId = R.drawable.jpb_task_live;
                break;
            case 5:
                resId = R.drawable.jpb_task_exercise;
                break;
            case 7:
                resId = R.drawable.jpb_task_material;
                break;
            case 2:
                resId = R.drawable.jpb_task_studyroom;
                break;
            case 3:
                resId = R.drawable.jpb_task_jam;
                break;
            case 4:
                resId = R.drawable.jpb_task_shuati;
                break;
            case 8:
                resId = R.drawable.jpb_task_prime_manual;
                break;
            case 10:
                resId = R.drawable.jpb_task_prime_evaluation;
                break;
            case 103:
                resId = R.drawable.jpb_task_set_yuxi;
                break;
            case 102:
                resId = R.drawable.jpb_task_set_jilei;
                break;
            case 104:
                resId = R.drawable.jpb_task_set_interview_practice;
                break;
            case 199:
                resId = R.drawable.jpb_home_card_icon_custom;
                break;
            case 500:
                resId = R.drawable.jpb_task_xuanke;
                break;
            case 11:
                resId = R.drawable.jpb_task_week_report;
                break;
            case 12:
                resId = R.drawable.jpb_task_challenge;
                break;
            case 9:
                resId = R.drawable.jpb_task_fudaoke;
                break;
            case 6:
                resId = R.drawable.jpb_task_min_lecture;
                break;
            case 13:
                resId = R.drawable.jpb_task_refine_training;
                break;
            case 14:
                resId = R.drawable.jpb_task_interview_jam;
                break;
            case 16:
                resId = R.drawable.jpb_task_interview_mnms;
                break;
            case 15:
                resId = R.drawable.jpb_task_interview_tutorship;
                break;
            case 17:
                resId = R.drawable.jpb_task_interview_small_class;
                break;
            case 19:
                resId = R.drawable.jpb_task_keypoint_recite;
                break;
            case 18:
                resId = R.drawable.jpb_task_article_training;
                break;
        }

        // Status 1 gets a faded blue and status 10 grey. Every other status gets the full blue in
        // bold.
        int statusStringColor = 0xff3c7cfc;
        boolean isStatusBold = false;
        switch (task.getStatus()) {
            case 1:
                statusStringColor = 0x663c7cfc;
                break;
            case 10:
                statusStringColor = 0xffdee2ea;
                break;
            default:
                isStatusBold = true;
                break;
        }

        // The color and weight apply to the whole status label, which comes from the task's show
        // name.
        SpanUtils taskStatus = new SpanUtils();
        taskStatus.append(task.getStatusShowName());
        if (isStatusBold) {
            taskStatus.setBold();
        }
        taskStatus.setForegroundColor(statusStringColor);

        views.setImageResource(R.id.custom_task_set_icon, resId);
        views.setText(R.id.task_name, task.getTitle());
        views.setText(R.id.time, task.getSubTitle());
        views.setText(R.id.task_start, TimeUtils2.formatDateShort(task.getPublishTime()));
        views.setText(R.id.task_status, taskStatus.create());
        views.setText(R.id.task_desc, task.getSuggest());
        // The handler captures this bind's task and views, and rebinding the recycled view
        // replaces it.
        views.setOnClick(R.id.card, v -> {
            // Registered before the router launches the task, so the listener already exists when
            // the result comes back.
            handleExerciseResult(task, views);
            if (taskClickListener != null) {
                taskClickListener.onTaskClick(task);
            }
            RouterUtils.openTaskWithCourse(
                    v.getContext(),
                    prefixId,
                    task,
                    itemView.findViewById(R.id.transition_view));
            // Logs the tap with the caller's source and the task's type name.
            StatisticsLogger.trackWithId(60010044L, "course", source, "content", task.getTypeName());
            PrimeLectureAnalytics.logPrimeClick(itemView.getContext(), "jpbhome.task");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Creates a fresh expand controller for this bind.
        bindExpandToggle((ExpandableTextView) views.findView(R.id.task_desc), views.findView(R.id.expand_flag));

        Teacher teacher = task.getTeacher();
        views.setText(R.id.teacher_name, task.getTaskTeacher());
        // An empty or null task teacher hides both the teacher name and its divider.
        views.setVisibility(R.id.teacher_name, TextUtils.isEmpty(task.getTaskTeacher()) ? View.GONE : View.VISIBLE);
        views.setVisibility(R.id.name_title_divider, TextUtils.isEmpty(task.getTaskTeacher()) ? View.GONE : View.VISIBLE);
        // The name field comes from the Teacher object, separate from the task teacher text above.
        views.setText(R.id.name, teacher != null ? teacher.getName() : null);
        String avatar = teacher != null ? teacher.getAvatar() : null;
        // An avatar without an http or https scheme is handed to the teacher to build a 32dp URL.
        // Teacher is non-null here because a non-empty avatar can only come from it. An empty
        // avatar skips this step.
        if (!TextUtils.isEmpty(avatar) &&
                !avatar.startsWith("http://") &&
                !avatar.startsWith("https://")) {
            avatar = teacher.getAvatarUrl(DimenUtils.dp(32), DimenUtils.dp(32));
        }
        Glide.with(itemView)
                .load(avatar)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into((ImageView) views.findView(R.id.teacher_avatar));

        bindTaskSetName(task, views);
        bindTaskDownloadMaterial(task, views);

        RatingBar promoteRate = (RatingBar) views.findView(R.id.promote_rate);
        // The number of enabled stars comes directly from the task's promoted rate.
        promoteRate.setMaxEnabledStars(task.getPromotedRate());

        PrimeLectureAnalytics.logExposureOnView(itemView, "jpbhome.task");
    }

    /**
     * Uses the lecture id as the prefix id. It also logs an impression event with a different id
     * from the click event logged on tap.
     */
    public void bindPrimeLecture(PrimeLecture lecture, Task task, String source) {
        bindTask(lecture.getId(), task, source);
        StatisticsLogger.trackWithId(60010009L, "course",
                source, "content", task.getTypeName());
    }

    public void setExpanded(boolean expanded) {
        if (expandController != null) {
            expandController.setExpanded(expanded);
        }
    }

    /**
     * The type name label shows only for types 199 and 2, which use the custom and study-room
     * icons.
     */
    private void bindTaskSetName(Task task, ViewHelper2 views) {
        views.setText(R.id.custom_task_set_name, task.getTypeName());
        views.setVisible(R.id.custom_task_set_name,
                task.getTaskType() == 199 ||
                        task.getTaskType() == 2
        );
    }

    /**
     * When the listener reports not collapsed, the description stops taking taps. When collapsed,
     * tapping the description forwards a click to the expand flag, so the whole text acts as the
     * toggle.
     */
    private void bindExpandToggle(ExpandableTextView taskDescView, View expandFlag) {
        expandController = new ExpandToggleController(taskDescView, expandFlag);
        expandController.setOnExpandedListener((collapse, canExpand) -> {
            if (!collapse) {
                taskDescView.setOnClickListener(null);
                taskDescView.setClickable(false);
            } else {
                taskDescView.setOnClickListener(v -> {
                    expandFlag.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        });
        // Every bind starts collapsed, whatever state the recycled view was in before.
        expandController.setExpanded(false);
    }

    private void bindTaskDownloadMaterial(Task task, ViewHelper2 views) {
        boolean hasShowEpisode = false;
        // Only types 1, 6 and 17 can offer a handout, and the cast assumes their task info is an
        // EpisodeTask.
        switch (task.getTaskType()) {
            case 1:
            case 6:
            case 17:
                Task.EpisodeTask episodeTask = (Task.EpisodeTask) task.getTaskInfo();
                if (episodeTask == null) {
                    // These early breaks reach the hide at the end, so the material group does not
                    // keep whatever visibility a previous bind gave it.
                    break;
                }
                PrefixEpisode teacherEpisode = episodeTask.getEpisode();
                if (teacherEpisode == null) {
                    break;
                }
                hasShowEpisode = true;
                bindDownloadMaterial(teacherEpisode, views);
                break;
        }

        if (!hasShowEpisode) {
            views.setVisibility(R.id.download_material_group, View.GONE);
        }
    }

    /**
     * Shows the handout button only when the episode has a material id. The label is chosen once
     * at bind from the downloaded state, but the click checks again: a handout downloaded since
     * bind opens, otherwise the download starts.
     */
    public static void bindDownloadMaterial(PrefixEpisode episode, ViewHelper2 views) {
        if (TextUtils.isEmpty(episode.getMaterialId())) {
            views.setVisibility(R.id.download_material_group, View.GONE);
            return;
        }

        EpisodeMaterialHelper helper = new EpisodeMaterialHelper(episode.getKePrefix(), episode);
        views.setVisibility(R.id.download_material_group, View.VISIBLE);
        views.setText(R.id.download_material, helper.isDownloaded() ? "查看讲义" : "下载讲义");
        views.setOnClick(R.id.download_material, v -> {
            if (helper.isDownloaded()) {
                helper.openMaterial(v.getContext());
            } else {
                helper.download();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
