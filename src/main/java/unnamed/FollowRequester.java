package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.moment.bean.UserRelation;

/**
 * Follows or unfollows the user of a relation and flips the relation when the server agrees. The
 * callback gets true on success and false on failure (after a toast).
 */
public class FollowRequester {

    public final UserRelationViewModel viewModel = new UserRelationViewModel();

    public void requestFollow(LifecycleOwner owner, UserRelation relation, ResultFunction<Boolean, Boolean> callback) {
        if (relation == null) {
            return;
        }
        viewModel.getRelationState(false).removeObservers(owner);
        viewModel.getRelationState(true).observe(owner, state -> {
            switch (state.getCode()) {
                case 1:
                    relation.setIsFollow(!relation.isFollow());
                    viewModel.getRelationState(false).removeObservers(owner);
                    if (callback != null) {
                        callback.apply(true);
                    }
                    break;
                case 2:
                    String msg = state.getMessage();
                    ToastUtils.show(StringUtils.isEmpty(msg) ? (relation.isFollow() ? "取消关注失败" : "关注失败") : msg);
                    viewModel.getRelationState(false).removeObservers(owner);
                    if (callback != null) {
                        callback.apply(false);
                    }
                    break;
                default:
                    break;
            }
        });
        viewModel.toggleFollow(relation);
    }
}
