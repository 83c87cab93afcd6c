/*
 * Relays dialog button presses for a follow action. A positive click passes the stored activity,
 * button and relation to UserHomeActivity.handleFollowClick. Negative, cancel and dismiss fall
 * through to the interface's default methods.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.vallenix.android.moment.ui.FollowButton;

public class FollowDialogListener implements AlertDialog.AlertButtonCallback {
    public final FollowButton followButton;
    public final UserRelation relation;
    public final com.vallenix.android.moment.post.homepage.UserHomeActivity activity;
    /**
     * All three references are fixed at construction, so a positive click acts on the objects
     * given when the listener was built.
     */
    public FollowDialogListener(com.vallenix.android.moment.post.homepage.UserHomeActivity activity, FollowButton followButton, UserRelation relation) {
        this.activity = activity;
        this.followButton = followButton;
        this.relation = relation;
    }
    @Override
    public void onPositiveClick() {
        com.vallenix.android.moment.post.homepage.UserHomeActivity.handleFollowClick(activity, followButton, relation);
    }

    @Override
    public void onNegativeClick() {
        AlertDialog.AlertButtonCallback.super.onNegativeClick();
    }

    @Override
    public void onCancel() {
        AlertDialog.AlertButtonCallback.super.onCancel();
    }

    @Override
    public void onDismiss() {
        AlertDialog.AlertButtonCallback.super.onDismiss();
    }
}
