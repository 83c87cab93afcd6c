/*
 * Shares by routing to the post-creation page with the ShareInfo as a parameter, then reports
 * success at once. Success therefore means only that the editor was opened, not that anything was
 * posted.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * Shares into the app's own circle (圈子): opens the post editor with the share info attached.
 */
public class VallenixShareTarget extends ShareTarget {

    public VallenixShareTarget(ShareInfoProvider shareInfoProvider) {
        super(shareInfoProvider);
    }

    @Override
    public void share(ShareInfo shareInfo, ShareTargetItem item) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/moment/post/create");
        builder.addParam("shareInfo", shareInfo);
        // Needed because the route is started from the application context, which has no task of
        // its own.
        builder.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        Router.getInstance().route(AppContextHolder.getInstance().getContext(), builder.build());
        item.onSuccess(shareInfo);
    }
}
