/*
 * Share callback that runs the inherited handling first and then adds two steps: on start it
 * records the chosen channel, and on success it claims the achievement for the provider's task
 * status and logs a statistics event with that channel's name.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;

public class ShareCallbackListener extends DelegatingShareCallback {

    public final ShareCallbackProvider shareCallbackProvider;
    public int channelId;

    public ShareCallbackListener(ShareCallbackProvider shareCallbackProvider, ShareTarget.ShareTargetItem input) {
        super(input);
        this.shareCallbackProvider = shareCallbackProvider;
    }

    @Override
    public void onSuccess(ShareInfo shareInfo) {
        super.onSuccess(shareInfo);
        this.shareCallbackProvider.model.claimAchievement(this.shareCallbackProvider.status);
        StatisticsLogger.trackWithId(10013205L, "vallenix-channel", ShareHelper.shareChannelNames.get(channelId));
    }

    @Override
    public void onStart(int channel, String channelName) {
        super.onStart(channel, channelName);
        // onStart must come before onSuccess for the channel name lookup to be right; otherwise
        // channelId is still its default 0.
        this.channelId = channel;
    }
}
