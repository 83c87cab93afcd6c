/*
 * Does two jobs. It shrinks and fades indicator footprints by a progress value, and it fills a
 * camp task page from a TaskStatus. applyProgress scales in a straight line between full size and
 * MIN_SCALE, and between full opacity and MIN_ALPHA. bindTaskPage reads the achievement, its first
 * three detail tasks and the status. It then wires the button to onTaskClick, and the result of
 * onTaskClick decides whether onRefresh runs.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.training_camp.databinding.CampTaskPageBinding;
import com.vallenix.android.training_camp.task.TaskStatus;

import java.util.List;
import java.util.Locale;

/**
 * The task pages of a camp and their footprint indicator: the selected footprint is full size, the
 * others shrink and fade (progress 0 selected, 1 not selected).
 */
public class IndicatorAnimator {

    /**
     * These are the size and opacity at progress 1. Progress outside 0..1 is not clamped, so it
     * carries the line on past these bounds.
     */
    public static final float MIN_SCALE = 0.7f;
    public static final float MIN_ALPHA = 0.5f;

    public static void setProgress(View itemView, float progress) {
        applyProgress(itemView, progress);
    }

    public static void applyProgress(View itemView, float progress) {
        // Scales the whole item instead when the layout has no foot_icon child.
        View icon = itemView.findViewById(R.id.foot_icon);
        if (icon == null) {
            icon = itemView;
        }
        // For example, progress 0.5 gives scale 1 - 0.3*0.5 = 0.85 and alpha 1 - 0.5*0.5 = 0.75.
        float scale = 1f - (1f - MIN_SCALE) * progress;
        icon.setScaleX(scale);
        icon.setScaleY(scale);
        icon.setAlpha(1f - (1f - MIN_ALPHA) * progress);
    }

    /**
     * Fills one task page: the achievement, up to three sub tasks with their progress, and the
     * button (claim the achievement, or share it once claimed).
     */
    public static void bindTaskPage(TaskStatus taskStatus, View view, ResultFunction<TaskStatus, Boolean> onTaskClick, Runnable onRefresh) {
        CampTaskPageBinding binding = CampTaskPageBinding.bind(view);
        TaskStatus.TaskAchievement achievement = taskStatus.getExtremeAchievement();
        // A locked page shows the achievement's pre-achieve image; every other status shows the
        // achieved image.
        boolean locked = taskStatus.getStatus() == TaskStatus.STATUS_LOCKED;
        if (achievement != null) {
            binding.title.setText(achievement.getName());
            String icon = locked ? achievement.getPreAchieveUrl() : achievement.getAchieveUrl();
            Glide.with(binding.headIcon).load(icon).into(binding.headIcon);
        }
        // The reward line stays empty when the praise money is zero or less. Otherwise the amount
        // is shown with two decimals, for example 12.50.
        binding.message.setText(taskStatus.getPraiseMoney() > 0
                ? String.format(Locale.CHINA, "完成全部任务可获得%.2f元奖学金", taskStatus.getPraiseMoney()) : "");

        ImageView[] icons = {binding.icon1, binding.icon2, binding.icon3};
        TextView[] texts = {binding.text1, binding.text2, binding.text3};
        TextView[] progresses = {binding.progress1, binding.progress2, binding.progress3};
        List<TaskStatus.TaskAchievementItem> items = achievement != null ? achievement.getExtremeDetailTaskList() : null;
        for (int i = 0; i < icons.length; i++) {
            // Slots past the end of the list are hidden with GONE, and so are all three when there
            // is no achievement or no list. Visibility is set again on every bind, so a page that
            // is bound again keeps no old rows.
            TaskStatus.TaskAchievementItem item = items != null && i < items.size() ? items.get(i) : null;
            int visibility = item != null ? View.VISIBLE : View.GONE;
            icons[i].setVisibility(visibility);
            texts[i].setVisibility(visibility);
            progresses[i].setVisibility(visibility);
            if (item == null) {
                continue;
            }
            Glide.with(icons[i]).load(item.isDone() ? item.getDetailTaskIcon() : item.getPreDetailTaskIcon()).into(icons[i]);
            texts[i].setText(item.getDetailTaskName());
            // Score tasks show the user's forecast score against the target, with one decimal (for
            // example 3.5/10.0). Other types show completed against required counts.
            if (item.getType() == TaskStatus.TaskAchievementItem.TYPE_SCORE) {
                progresses[i].setText(String.format(Locale.CHINA, "%.1f/%.1f", item.getUserIncForecastScore(), item.getIncForecastScore()));
            } else {
                progresses[i].setText(String.format(Locale.CHINA, "%d/%d", item.getUserCompletedNum(), item.getCompleteNum()));
            }
        }

        // Only the achievement-ready, share and done statuses enable the button; every other
        // status, locked included, shows a disabled label.
        switch (taskStatus.getStatus()) {
            case TaskStatus.STATUS_ON_ACHIVIEMENT:
                binding.ok.setEnabled(true);
                binding.ok.setText("领取成就");
                break;
            case TaskStatus.STATUS_ON_SHARE:
            case TaskStatus.STATUS_DONE:
                binding.ok.setEnabled(true);
                binding.ok.setText("分享成就");
                break;
            default:
                binding.ok.setEnabled(false);
                binding.ok.setText("未解锁");
                break;
        }
        binding.ok.setOnClickListener(v -> {
            Boolean handled = onTaskClick.apply(taskStatus);
            // The page refreshes only when the callback returns true; null or false leaves it as
            // it is.
            if (handled != null && handled && onRefresh != null) {
                onRefresh.run();
            }
        });
    }
}
