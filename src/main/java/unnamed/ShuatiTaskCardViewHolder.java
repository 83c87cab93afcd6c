/*
 * Binds one task card. bind picks a background and a type label from the task type, sets the
 * action button from the status, and wires the card click. It then passes the episode data to
 * bindLiveExercise, which sets up the exercise and lecture-material entries, and finally loads the
 * teacher's avatar. Every bind creates a fresh ViewHelper2, and every listener captures the task
 * and helpers of that bind, so a rebind replaces all of them.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.module.shuatiban.common.ShuatiDetail;
import com.vallenix.android.module.shuatiban.common.Task;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class ShuatiTaskCardViewHolder extends RecyclerView.ViewHolder {
    public ShuatiTaskCardViewHolder(@NonNull ViewGroup viewGroup) {
        // The layout is inflated with the parent for layout parameters but is not attached,
        // because RecyclerView attaches item views itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stb_task_card_item, viewGroup, false));
    }

    /**
     * Status 1 disables the button, status 10 enables it unselected, and every other status
     * enables and selects it.
     */
    public static void bindActionButton(final Task task, ViewHelper2 viewHelper2) {
        final View actionView = viewHelper2.getView(R.id.action);
        int status = task.getStatus();
        // The last two branches set both enabled and selected, because a recycled view may still
        // carry the previous task's state; the first branch leaves selected as it was.
        if (status == 1) {
            actionView.setEnabled(false);
            viewHelper2.setText(R.id.action, "未开始");
        } else if (status != 10) {
            actionView.setEnabled(true);
            actionView.setSelected(true);
            viewHelper2.setText(R.id.action, "去完成");
        } else {
            actionView.setEnabled(true);
            actionView.setSelected(false);
            viewHelper2.setText(R.id.action, "已完成");
        }
    }

    /**
     * Task types 1 to 4 pick their own background, and any other type falls back to the live
     * background.
     */
    public void bind(ShuatiDetail shuatiDetail, final Task task) {
        ViewHelper2 viewHelper2 = new ViewHelper2(this.itemView);
        // The starting value already covers type 1 and every unknown type, so the switch changes
        // it only for types 2 to 4.
        int backgroundRes = R.drawable.stb_task_live_bg;
        switch (task.getTaskType()) {
            case 1:
                backgroundRes = R.drawable.stb_task_live_bg;
                break;
            case 2:
                backgroundRes = R.drawable.stb_task_exercise_bg;
                break;
            case 3:
                backgroundRes = R.drawable.stb_task_mini_lecture_bg;
                break;
            case 4:
                backgroundRes = R.drawable.stb_task_calc_bg;
                break;
        }
        bindActionButton(task, viewHelper2);
        viewHelper2.setImageResource(R.id.content_bg, backgroundRes);
        // The card title comes from getTaskTypeName, which maps types 1 to 4 to their own labels,
        // matching the background choice above.
        viewHelper2.setText(R.id.card_name, getTaskTypeName(task.getTaskType()));
        viewHelper2.setText(R.id.task_name, task.getTitle());
        viewHelper2.setText(R.id.task_desc, task.getSubTitle());
        viewHelper2.setText(R.id.hint, task.getSuggest());
        viewHelper2.setOnClickListener(R.id.item, new View.OnClickListener() {
            public void onClick(View view) {
                // Status 1 only shows a toast; every other status routes to the task.
                if (task.getStatus() == 1) {
                    ToastUtils.show("任务未开始");
                } else {
                    TaskRouter.route(view.getContext(), task);
                }
                // The click is reported to the tracking helper after either branch, so taps on
                // tasks that have not started are tracked too.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Only types 1 and 3 carry an episode, and only type 1 has a live exercise count, so other
        // types pass null and 0.
        PrefixEpisode prefixEpisode = null;
        int liveExerciseCount = 0;
        if (task.getTaskType() == 1) {
            // For type 1 the live task is used without a null check, so getTask must return one
            // for this class.
            Task.LiveTask liveTask = task.getTask(Task.LiveTask.class);
            liveExerciseCount = liveTask.getLiveExerciseCount();
            prefixEpisode = liveTask.getEpisode();
        } else if (task.getTaskType() == 3) {
            // For type 3, the mini-episode task is likewise used without a null check.
            prefixEpisode = task.getTask(Task.MiniEpisodeTask.class).getEpisode();
        } else {
            // bindLiveExercise sets these groups' visibility again from the count and the material
            // check, so these calls are superseded.
            viewHelper2.setVisibility(R.id.live_exercise_group, 8);
            viewHelper2.setVisibility(R.id.live_exercise_material_group, 8);
        }
        bindLiveExercise(shuatiDetail, task, viewHelper2, prefixEpisode, liveExerciseCount);
        Teacher teacher = task.getTeacher();
        String avatar = teacher != null ? teacher.getAvatar() : null;
        // Relative avatar paths are resolved to a sized URL
        if (!TextUtils.isEmpty(avatar) && !avatar.startsWith("http://") && !avatar.startsWith("https://")) {
            avatar = teacher.getAvatarUrl(DensityUtils.dp2px(32.0f), DensityUtils.dp2px(32.0f));
        }
        // A null or failed avatar load falls back to the default avatar drawable.
        Glide.with(this.itemView).load(avatar).apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default)).into((ImageView) viewHelper2.getView(R.id.avatar));
    }

    /**
     * The live exercise entry is shown only when liveExerciseCount is above 0. The material entry
     * is shown only when the episode has a non-empty material id.
     */
    public final void bindLiveExercise(final ShuatiDetail shuatiDetail, final Task task, final ViewHelper2 viewHelper2, final PrefixEpisode prefixEpisode, int liveExerciseCount) {
        // hasMaterial is false for a null episode, so the material code below only ever runs with
        // a real episode.
        boolean hasMaterial = prefixEpisode != null && CollectionUtils2.isNotEmpty(prefixEpisode.getMaterialId());
        // Exercises unlock once the task is finished or the episode has been watched
        final boolean exerciseUnlocked = task.getStatus() == 10 || (prefixEpisode != null && prefixEpisode.getPlayStatus() == 3);
        // The exercise group and the material group are shown independently, so a card can show
        // the material entry without the exercise entry.
        viewHelper2.setVisible(R.id.live_exercise_group, liveExerciseCount > 0);
        viewHelper2.setText(R.id.live_exercise, "课堂练习");
        // Example: status 10 with no episode is unlocked; another status with an episode whose
        // play status is 3 is unlocked; another status with no episode stays locked, and a tap
        // only shows a toast.
        viewHelper2.setEnabled(R.id.live_exercise_icon, exerciseUnlocked);
        // The two colours are packed ARGB ints for the unlocked and the locked state.
        viewHelper2.setTextColor(R.id.live_exercise, exerciseUnlocked ? -6314316 : -8351588);
        // The listener is attached even while the group is hidden, and it reads the unlock flag
        // captured at bind time, so a change in status takes effect only after the card is bound
        // again.
        viewHelper2.setOnClickListener(R.id.live_exercise, new View.OnClickListener() {
            public void onClick(View view) {
                if (exerciseUnlocked) {
                    // Formatting with Locale.CHINA fixes the digit style of the ids in the route
                    // path.
                    Router.getInstance().open(view.getContext(), String.format(Locale.CHINA, "/shuatiban/%d/%d/exercises", shuatiDetail.getId(), task.getId()));
                } else {
                    ToastUtils.show("请先观看课程");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        viewHelper2.setVisible(R.id.live_exercise_material_group, hasMaterial);
        if (!hasMaterial) {
            // Without material there is nothing to download, so no material listener is attached.
            return;
        }
        // The helper is built on each bind from the episode's prefix and the episode itself; it
        // answers isDownloaded and performs both the opening and the download.
        final EpisodeMaterialHelper episodeMaterialHelper = new EpisodeMaterialHelper(prefixEpisode.getKePrefix(), prefixEpisode);
        // The download state is read when the card binds and read again on each click, so an
        // outside download is noticed on the next click.
        viewHelper2.setText(R.id.live_exercise_material, episodeMaterialHelper.isDownloaded() ? "查看讲义" : "下载讲义");
        viewHelper2.setImageResource(R.id.live_exercise_material_icon, episodeMaterialHelper.isDownloaded() ? R.drawable.stb_view_material_icon : R.drawable.stb_live_exercise_material_icon);
        // Both material views are enabled explicitly, since a recycled view may hold another
        // card's state.
        viewHelper2.setEnabled(R.id.live_exercise_material_icon, true);
        viewHelper2.setEnabled(R.id.live_exercise_material, true);
        viewHelper2.setOnClickListener(R.id.live_exercise_material, new View.OnClickListener() {
            public void onClick(View view) {
                if (episodeMaterialHelper.isDownloaded()) {
                    episodeMaterialHelper.openMaterial(view.getContext());
                } else {
                    // The label and icon switch to "view" only on the success action string; any
                    // other result leaves the download prompt in place.
                    episodeMaterialHelper.download(str -> {
                        if (TextUtils.equals(str, "action.download.material.succ")) {
                            viewHelper2.setText(R.id.live_exercise_material, "查看讲义");
                            viewHelper2.setImageResource(R.id.live_exercise_material_icon, R.drawable.stb_view_material_icon);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Unknown task types map to the generic label.
     */
    public static String getTaskTypeName(int taskType) {
        // Example: 2 gives the after-class practice label, 4 gives the quick-calculation label,
        // and 0 or 5 gives the generic label.
        if (taskType != 1) {
            if (taskType != 2) {
                return taskType != 3 ? taskType != 4 ? "精品刷题" : "数资速算" : "微课精讲";
            }
            return "课后练习";
        }
        return "直播刷题课";
    }
}
