/*
 * Helpers for check-in rewards: a slide animation that shows or hides a reward detail view, the
 * JSON payload for a check-in jump, the icon for each reward type, and routing to the page that
 * opens a reward. Reward types are numbered 1 PDF, 2 image, 3 VIP membership, 4 coins and 5
 * e-book. getRewardDrawable and openReward both switch on this numbering, so a new type must be
 * added to both. openReward hands type 1 to openRewardPdf and routes the other types itself
 * through Router.
 */
package unnamed;

import androidx.transition.TransitionManager;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.transition.Slide;
import androidx.transition.Transition;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.training_camp.checkin.CheckInData;
import com.google.gson.JsonObject;

import java.util.Collections;

public class CheckInRewardUtils {

    /**
     * 以滑动动画显示 或者 隐藏 详情
     * @param parentView 父容器
     * @param child 详情View
     * @param show show
     */
    public static void slideRewardView(final ViewGroup parentView, View child, final boolean show) {
        // The parent is made visible before the transition starts; otherwise the child's slide-in
        // would run inside a hidden container.
        if(show) {
            // 显示
            parentView.setVisibility(View.VISIBLE);
        }
        Transition transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(300);
        transition.addListener(new Transition.TransitionListener() {
            @Override public void onTransitionStart(@NonNull Transition transition) {}
            @Override public void onTransitionCancel(@NonNull Transition transition) {}

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // When hiding, the parent is set GONE only after the slide-out ends, so the
                // child's exit can be seen. Hiding it at once would cut off the animation.
                if(!show) {
                    // 隐藏
                    parentView.setVisibility(View.GONE);
                }
            }

            @Override public void onTransitionPause(@NonNull Transition transition) {}
            @Override public void onTransitionResume(@NonNull Transition transition) {}
        });
        // beginDelayedTransition must run before the visibility change, so the transition captures
        // the child moving from one state to the other.
        TransitionManager.beginDelayedTransition(parentView, transition);
        child.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 打开pdf类型奖励
     * @param context context
     * @param reward reward
     */
    public static void openRewardPdf(Context context, CheckInData.CheckInReward reward) {
        // Non-Activity contexts and destroyed activities are ignored silently, so nothing is
        // routed from a dead screen.
        if (!(context instanceof Activity) || ((Activity) context).isDestroyed()) {
            return;
        }
        // 打开PDF阅读页
        RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
        // The reward's text content is used as the PDF URI, and sharing is enabled on the viewer.
        RouteRequest routeRequest = requestBuilder.path("/pdf/view")
                .param("enableShare", true)
                .param("pdfUri", reward.getTextContent())
                .build();
        Router.getInstance().navigate(context, routeRequest);
    }

    /**
     * 构建跳转payload
     */
    public static String buildCheckInPayload(String title, String desc, String actionTitle, String actionIcon, String jumpUrl) {
        // Example: ("T", "D", "Go", "ic", "u") gives
        // {"type":"checkIn","jumpUrl":"u","payload":{"title":"T","desc":"D","actionTitle":"Go","icon":"ic"}}.
        // Note that actionIcon is stored under the key icon.
        JsonObject jumpUrlJsonObject = new JsonObject();
        jumpUrlJsonObject.addProperty("type", "checkIn");
        jumpUrlJsonObject.addProperty("jumpUrl", jumpUrl);
        JsonObject payloadObject = new JsonObject();
        payloadObject.addProperty("title", title);
        payloadObject.addProperty("desc", desc);
        payloadObject.addProperty("actionTitle", actionTitle);
        payloadObject.addProperty("icon", actionIcon);
        jumpUrlJsonObject.add("payload", payloadObject);
        return jumpUrlJsonObject.toString();
    }

    public static int getRewardDrawable(int rewardType, boolean enableJump) {
        // 1：PDF；2：图片；3：vip会员；4：粉笔币；5：电子书

        int rewardDrawable;
        // enableJump picks either the normal drawable or its _disable variant. Unknown types, such
        // as 0 or 6, fall back to the PDF pair.
        switch (rewardType) {
            case 1: // PDF
                rewardDrawable = enableJump ? R.drawable.camp_check_in_reward_pdf : R.drawable.camp_check_in_reward_pdf_disable;
                break;
            case 2: // 图片
                rewardDrawable = enableJump ? R.drawable.camp_check_in_reward_image : R.drawable.camp_check_in_reward_image_disable;
                break;
            case 3: // vip会员
                rewardDrawable = enableJump ? R.drawable.camp_check_in_reward_member : R.drawable.camp_check_in_reward_member_disable;
                break;
            case 4: // 粉笔币
                rewardDrawable = enableJump ? R.drawable.camp_check_in_reward_fbcoin : R.drawable.camp_check_in_reward_fbcoin_disable;
                break;
            case 5:
                rewardDrawable = enableJump ? R.drawable.camp_check_in_reward_ebook : R.drawable.camp_check_in_reward_ebook_disable;
                break;
            default:
                rewardDrawable = enableJump ? R.drawable.camp_check_in_reward_pdf : R.drawable.camp_check_in_reward_pdf_disable;
                break;
        }
        return rewardDrawable;
    }

    /**
     * 跳转打开奖励
     * @param activity activity
     * @param reward reward
     * // 1：PDF；2：图片；3：vip会员；4：粉笔币
     */
    public static void openReward(Activity activity, CheckInData.CheckInReward reward, String tiCourse) {
        // Type 1 goes through openRewardPdf and so shares its Activity checks; the other types
        // route straight from here.
        int type = reward.getCheckInType();
        switch (type) {
            case 1: // PDF
                openRewardPdf(activity, reward);
                break;
            case 2: // 图片
                // The text content becomes the path of a single Image, which is passed to the
                // image viewer as a one-element list.
                Image image = new Image();
                image.setPath(reward.getTextContent());
                RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
                RouteRequest routeRequest = requestBuilder.path("/moment/images/view")
                        .param("images", Collections.singletonList(image))
                        .build();
                Router.getInstance().navigate(activity, routeRequest);
                break;
            case 3: // vip会员
                // tiCourse is placed into the query as it is; a null becomes the text "null"
                // through String.format.
                Router.getInstance().navigateByPath(activity, String.format("/member/rights?tiCourse=%s", tiCourse));
                break;
            case 4: // 粉笔币
                Router.getInstance().navigateByPath(activity, "/my/points");
                break;
            case 5:
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // The e-book is identified by the reward's numeric content, not its text content.
                RouteRequest requestEbook = builder.path("/ebook/view")
                        .param("bookId", reward.getNumContent())
                        .build();
                Router.getInstance().navigate(activity, requestEbook);
                break;
            default:
                // Unknown types only show a toast asking the user to update the app.
                ToastUtils.show("该版本不支持打开此类型，请升级到最新版本");
                break;
        }
    }
}
