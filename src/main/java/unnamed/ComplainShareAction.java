/*
 * Share target that, when picked, opens the complaint screen for one item through the app router
 * with a bottom-up animation. share does not read its ShareInfo or item arguments.
 */
package unnamed;

import com.vallenix.android.module.share.R;
import com.vallenix.android.module.share.ShareInfo;

public class ComplainShareAction extends ShareTarget {

    public final long complaintId;
    public final String bizId;
    public final String payload;
    public final String comment;
    public final String title;

    public ComplainShareAction(ShareTarget.ShareInfoProvider shareInfoProvider, long complaintId, String bizId) {
        // Payload, comment and title stay null here, and share still hands them to putParam.
        this(shareInfoProvider, complaintId, bizId, null, null, null);
    }

    public ComplainShareAction(ShareTarget.ShareInfoProvider shareInfoProvider, long complaintId, String bizId, String payload, String comment, String title) {
        super(shareInfoProvider);
        this.complaintId = complaintId;
        this.bizId = bizId;
        this.payload = payload;
        this.comment = comment;
        this.title = title;
    }

    @Override
    public void share(ShareInfo shareInfo, ShareTarget.ShareTargetItem shareTargetItem) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The id goes in the route path, so id 42 gives "/complain/42"; the other fields travel as
        // named parameters.
        builder.setPath("/complain/" + complaintId);
        builder.putParam("bizId", bizId);
        builder.putParam("payload", payload);
        builder.putParam("comment", comment);
        builder.putParam("title", title);
        builder.setAnimation(R.anim.view_in_bottom_up, R.anim.view_out_top_down);

        RouteRequest request = builder.build();
        Router.getInstance().navigate(AppContextHolder.getInstance().getContext(), request);
    }

    @Override
    public boolean isEnabled() {
        // Offered for every share, with no condition checked.
        return true;
    }
}
