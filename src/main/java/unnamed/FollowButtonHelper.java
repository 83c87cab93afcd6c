package unnamed;

import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.ui.FollowButton;

public class FollowButtonHelper {
    /**
     * inverted flips how isFollow is read. With inverted false, a followed user shows as followed.
     * A user not followed shows as follow-back when they are a fan, otherwise as unfollowed.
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

    public static void bindFanState(FollowButton followButton, boolean showFollow) {
        // 0 is View.VISIBLE.
        followButton.setVisibility(0);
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
            // 4 is View.INVISIBLE, so the button keeps its layout space.
            followButton.setVisibility(4);
        } else {
            followButton.setVisibility(0);
        }
        updateFollowState(followButton, userRelation, inverted);
    }

    /**
     * Same state as bindRelation, but visibility is left untouched.
     */
    public static void bindRelationNoAnimation(FollowButton followButton, UserRelation userRelation) {
        updateFollowState(followButton, userRelation, false);
    }
}
