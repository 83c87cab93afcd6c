/*
 * Turns check-in data into what the check-in screens need: a JSON share card, the icon for a
 * reward in its normal or disabled look, and the action taken when a reward is tapped. The helpers
 * are static and share no state, so they can be called in any order. Reward handling is keyed on
 * the reward type constants of CheckInData.CheckInReward in both rewardIcon and showRewardDetail.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.DrawableRes;

import com.google.gson.JsonObject;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.checkin.CheckInData;

public class CheckInUtils {

    /**
     * Extra info of a check-in share: the card shown in chats, which opens jumpUrl.
     */
    public static String buildShareExtra(String title, String desc, String actionTitle, String icon, String jumpUrl) {
        // The result has two levels: type and jumpUrl sit at the top, and the card text sits in a
        // nested payload object. A null argument is written by addProperty as a JSON null, not
        // dropped.
        JsonObject extra = new JsonObject();
        extra.addProperty("type", "trainingCamp");
        extra.addProperty("jumpUrl", jumpUrl);
        JsonObject payload = new JsonObject();
        payload.addProperty("title", title);
        payload.addProperty("desc", desc);
        payload.addProperty("actionTitle", actionTitle);
        payload.addProperty("icon", icon);
        extra.add("payload", payload);
        return extra.toString();
    }

    @DrawableRes
    public static int rewardIcon(int checkInType, boolean disable) {
        switch (checkInType) {
            case CheckInData.CheckInReward.TYPE_PDF:
                return disable ? R.drawable.camp_check_in_reward_pdf_disable : R.drawable.camp_check_in_reward_pdf;
            case CheckInData.CheckInReward.TYPE_IMAGE:
                return disable ? R.drawable.camp_check_in_reward_image_disable : R.drawable.camp_check_in_reward_image;
            case CheckInData.CheckInReward.TYPE_MEMBER:
                return disable ? R.drawable.camp_check_in_reward_member_disable : R.drawable.camp_check_in_reward_member;
            case CheckInData.CheckInReward.TYPE_FB_COIN:
                return disable ? R.drawable.camp_check_in_reward_fbcoin_disable : R.drawable.camp_check_in_reward_fbcoin;
            case CheckInData.CheckInReward.TYPE_EBOOK:
                return disable ? R.drawable.camp_check_in_reward_ebook_disable : R.drawable.camp_check_in_reward_ebook;
            // Any type not matched above, including unknown values, gets the final-reward icon, so
            // the method never fails on a new type.
            default:
                return disable ? R.drawable.camp_check_in_reward_final_disable : R.drawable.camp_check_in_reward_final;
        }
    }

    /**
     * A checked reward: file and image rewards open their content, the others tell where the
     * reward went.
     */
    public static void showRewardDetail(Activity activity, CheckInData.CheckInReward reward, String tiCourse) {
        // The content string chooses the action. Text starting with http opens in the browser,
        // text starting with / goes to the in-app router, and anything else, including null, falls
        // back to a toast of the explanation.
        String content = reward.getTextContent();
        switch (reward.getCheckInType()) {
            case CheckInData.CheckInReward.TYPE_PDF:
            case CheckInData.CheckInReward.TYPE_IMAGE:
            case CheckInData.CheckInReward.TYPE_EBOOK:
                // The http prefix also matches https, so both schemes open in the browser.
                if (content != null && content.startsWith("http")) {
                    CampNavigator.openBrowser(activity, content);
                } else if (content != null && content.startsWith("/")) {
                    Router.getInstance().route(activity, content);
                } else {
                    ToastUtils.show(reward.getContentExplain());
                }
                break;
            // Other reward types never open content; they only show the explanation toast.
            default:
                ToastUtils.show(reward.getContentExplain());
                break;
        }
    }
}
