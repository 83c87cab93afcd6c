/*
 * Result filter given to the share fragment. It wraps each share target item in a
 * ShareCallbackListener that carries this provider's view model and task status, so a successful
 * share through that item claims the status's achievement.
 */
package unnamed;

import com.vallenix.android.training_camp.task.TaskStatus;
import com.vallenix.android.training_camp.task.TasksViewModel;

public final class ShareCallbackProvider implements ResultFunction<ShareTarget.ShareTargetItem, ShareTarget.ShareTargetItem> {

    public final TasksViewModel model;
    public final TaskStatus status;

    public ShareCallbackProvider(TasksViewModel model, TaskStatus status) {
        this.model = model;
        this.status = status;
    }

    @Override
    public ShareTarget.ShareTargetItem apply(ShareTarget.ShareTargetItem input) {
        return new ShareCallbackListener(ShareCallbackProvider.this, input);
    }
}
