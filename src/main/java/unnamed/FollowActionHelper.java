/*
 * Toggles the follow state of a user relation and reports the result once through an optional
 * callback. It subscribes to the view model's relation state for the owner's lifecycle and then
 * asks the view model to toggle. On a success code it flips the local flag; on a failure code it
 * shows a toast. In both cases it invokes the callback and removes the observers.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import com.vallenix.android.business.moment.bean.UserRelation;

public class FollowActionHelper {
    public UserRelationViewModel presenter = new UserRelationViewModel();

    public void toggleFollow(LifecycleOwner owner, UserRelation userRelation, ResultFunction<Boolean, Boolean> afterSetFollow) {
        if (userRelation == null) {
            return;
        }

        presenter.getRelationState(true).removeObservers(owner);
        presenter.getRelationState(false).observe(owner, followResponse -> {
            if (followResponse.getCode() == 1) { //success
                // The flag flips only when the response carries this same object, compared by
                // reference, so responses for other relations leave it alone.
                if (userRelation == followResponse.getData()) {
                    userRelation.setIsFollow(!userRelation.isFollow());
                }
                if (afterSetFollow != null) {
                    afterSetFollow.apply(true);
                }
                presenter.getRelationState(true).removeObservers(owner);
            } else if (followResponse.getCode() == 2) {   //failure
                String msg = followResponse.getMessage();
                // With no server message, the text depends on the flag, which has not been flipped
                // on failure: a failed unfollow shows the unfollow text, otherwise the follow
                // text.
                String text = StringUtils.isEmpty(msg) ?
                        userRelation.isFollow() ? "取消关注失败" : "关注失败" :
                        msg;
                ToastUtils.show(text);
                if (afterSetFollow != null) {
                    afterSetFollow.apply(false);
                }
                presenter.getRelationState(true).removeObservers(owner);
            }
        });

        presenter.toggleFollow(userRelation);
    }
}
