/*
 * Reuses the regular check-in reward row for the final reward: after the parent binds the item, it
 * hides the dash view, sets a fixed day label, and picks the icon and action text from the item's
 * status.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.checkin.CheckInData;

public class CheckInFinalRewardViewHolder extends CheckInRewardViewHolder {
    public CheckInFinalRewardViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bind(CheckInData.CheckInReward item,
                  Consumer<CheckInData.CheckInReward> claimRewardClickConsumer,
                  Consumer<CheckInData.CheckInReward> checkInConsumer) {
        super.bind(item,claimRewardClickConsumer,checkInConsumer);
        // Only status 1 counts as unlocked here; -2 or any other value shows the locked icon.
        int status = item.getStatus() != 1 ? 0 : 1;
        ViewHolderHelper helper = new ViewHolderHelper(this.itemView);
        helper.setVisibility(R.id.dash, View.GONE);
        helper.setText(R.id.day, "终极奖励");
        helper.setImageRes(R.id.icon,
                status != 0 ?
                        R.drawable.camp_check_in_reward_final : R.drawable.camp_check_in_reward_final_locked);
        // Status -2 also relabels the action view, after the parent's bind has set it.
        if( -2 == item.getStatus()){
            helper.setText(R.id.action, "领取奖励");
        }
    }
}
