/*
 * Dialog callback that keeps the page, its follow button and the relation the dialog was opened
 * for, and on the positive button passes all three to UserHomeActivity.toggleFollow; it adds
 * nothing of its own for other buttons.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.vallenix.android.moment.ui.FollowButton;

/**
 * Unfollows the user of a home page once the confirmation dialog is accepted.
 */
public class UnfollowConfirmListener implements AlertDialog.AlertButtonCallback {
    public final UserHomeActivity activity;
    public final FollowButton followButton;
    public final UserRelation userRelation;

    public UnfollowConfirmListener(UserHomeActivity activity, FollowButton followButton, UserRelation userRelation) {
        this.activity = activity;
        this.followButton = followButton;
        this.userRelation = userRelation;
    }

    @Override
    public void onPositiveClick() {
        activity.toggleFollow(followButton, userRelation);
    }
}
