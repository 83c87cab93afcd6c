/*
 * Sets a follow button's state and visibility from a user relation. updateFollowState picks one of
 * three looks; the bind methods decide visibility first and then delegate to it.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.ui.FollowButton;

public class FollowButtonHelper {
    /**
     * With inverted false: not following and a fan shows follow-back, not following and not a fan
     * shows unfollowed, following shows followed; inverted true swaps which follow value counts as
     * "not following".
     */
    public static void updateFollowState(FollowButton followButton, UserRelation userRelation, boolean inverted) {
        if (userRelation.isFollow() == inverted) {
            if (userRelation.isFan()) {
                followButton.setFollowBack();
                return;
            } else {
                followButton.setUnfollowed();
                return;
            }
        }
        followButton.setFollowed();
    }

    /**
     * True shows the unfollowed look, which offers the follow action; false shows followed.
     */
    public static void bindFanState(FollowButton followButton, boolean showFollow) {
        followButton.setVisibility(View.VISIBLE);
        if (showFollow) {
            followButton.setUnfollowed();
        } else {
            followButton.setFollowed();
        }
    }

    public static void bindRelation(FollowButton followButton, UserRelation userRelation) {
        bindRelationWithSelfCheck(followButton, userRelation, false);
    }

    public static void bindRelationWithSelfCheck(FollowButton followButton, UserRelation userRelation, boolean inverted) {
        // the button is hidden for the current user's own profile
        if (userRelation.getTargetId() == UserManager.getInstance().getUserIdOrZero()) {
            // The button keeps its layout space.
            followButton.setVisibility(View.INVISIBLE);
        } else {
            // Set explicitly because a recycled button may have been made invisible for an earlier
            // user.
            followButton.setVisibility(View.VISIBLE);
        }
        // The state is applied even when the button is invisible, so it is already correct if it
        // is shown later.
        updateFollowState(followButton, userRelation, inverted);
    }

    /**
     * Leaves visibility as it is and always uses the non-inverted rule.
     */
    public static void bindRelationNoAnimation(FollowButton followButton, UserRelation userRelation) {
        updateFollowState(followButton, userRelation, false);
    }
}
