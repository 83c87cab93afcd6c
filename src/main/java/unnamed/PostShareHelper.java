/*
 * Extends ShareDialog with a fixed channel list and overrides createShare so that channel 5 routes
 * to the forward page with the post and its topic. Every other channel falls back to the parent's
 * targets unchanged.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.moment.topic.Topic;

/**
 * Share sheet of a post. Channel 5 forwards the post inside the community (the forward page); the
 * others share as ShareDialog does.
 */
public class PostShareHelper extends ShareDialog {
    /**
     * The channel list handed to ShareDialog. Only 5 is handled here, and the others reach
     * super.createShare.
     */
    public static final int[] shareTypes = new int[]{5, 0, 1, 2, 4, 6};

    public final Post post;
    /**
     * Sent to the forward page together with the post.
     */
    public final Topic topic;

    public PostShareHelper(Activity activity, DialogManager dialogManager,
                           ResultFunction<Integer, ShareTarget.ShareInfoProvider> targetProvider,
                           Post post, Topic topic) {
        super(activity, dialogManager, targetProvider, shareTypes);
        this.post = post;
        this.topic = topic;
    }

    @Override
    public ShareTarget createShare(int target, ShareTarget.ShareInfoProvider shareInfoProvider) {
        if (target == 5) {
            // The supplied shareInfoProvider is kept by the target, but share ignores shareInfo
            // and item, since forwarding needs only the post and topic.
            return new ShareTarget(shareInfoProvider) {
                @Override
                public void share(ShareInfo shareInfo, ShareTargetItem item) {
                    RouteRequest request = new RouteRequest.RouteRequestBuilder()
                            .setPath("/moment/post/forward")
                            .putParam("post", post)
                            .putParam("topic", topic)
                            .build();
                    // activity is the host inherited from ShareDialog.
                    Router.getInstance().navigate(activity, request);
                }
            };
        }
        return super.createShare(target, shareInfoProvider);
    }
}
