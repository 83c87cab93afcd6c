/*
 * Binds one check-in day row. Text, icon and enabled state come from the reward's status. The
 * action button and the row background each report the reward to one of the two consumers the
 * adapter passes in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.checkin.CheckInData;

import java.util.Locale;

/**
 * One day of the check-in list: the day, its reward and the action (check in, make up a missed
 * day, or view the reward once checked).
 */
public class CheckInRewardViewHolder extends RecyclerView.ViewHolder {

    public CheckInRewardViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_check_in_body, parent, false));
    }

    public void bind(CheckInData.CheckInReward item,
                     Consumer<CheckInData.CheckInReward> claimRewardClickConsumer,
                     Consumer<CheckInData.CheckInReward> checkInConsumer) {
        // A new helper wraps the item view on each bind; nothing is cached between binds.
        ViewHolderHelper helper = new ViewHolderHelper(itemView);
        boolean checked = item.getStatus() == CheckInData.CheckInReward.STATUS_CHECKED;
        helper.setVisibility(R.id.dash, View.VISIBLE);
        helper.setText(R.id.day, String.format(Locale.CHINA, "第%d天", item.getDay()));
        helper.setText(R.id.content, item.getTitle());
        // The icon depends on the reward's check-in type, and whether the day is checked flips its
        // second argument.
        helper.setImageRes(R.id.icon, CheckInUtils.rewardIcon(item.getCheckInType(), !checked));
        String action;
        // Status picks the label; any status not listed, including locked, reads "未解锁".
        switch (item.getStatus()) {
            case CheckInData.CheckInReward.STATUS_CHECKED:
                action = "查看奖励";
                break;
            case CheckInData.CheckInReward.STATUS_REGRET:
                action = "补签";
                break;
            case CheckInData.CheckInReward.STATUS_UNLOCKED:
                action = "打卡";
                break;
            default:
                action = "未解锁";
                break;
        }
        helper.setText(R.id.action, action);
        // Only locked days disable the button; every other status stays tappable.
        helper.setEnabled(R.id.action, item.getStatus() != CheckInData.CheckInReward.STATUS_LOCKED);
        helper.setOnClickListener(R.id.action, v -> {
            // Status is read at click time. A checked day opens its reward, and every other
            // enabled status (make-up or today) goes to the check-in consumer.
            if (item.getStatus() == CheckInData.CheckInReward.STATUS_CHECKED) {
                claimRewardClickConsumer.accept(item);
            } else {
                checkInConsumer.accept(item);
            }
        });
        // Tapping the row background always reports the reward to the detail consumer, whatever
        // the status, locked days included.
        helper.setOnClickListener(R.id.content_bg, v -> claimRewardClickConsumer.accept(item));
    }
}
