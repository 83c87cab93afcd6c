/*
 * Shows or hides a member badge on an ImageView. When member info is present and flagged to show,
 * the view becomes visible and loads the icon URL through Glide. A tap logs the given id, routes
 * to the info's jump URL with fb_source set to member_sign, then reports the click to SensorsData.
 * Otherwise the view is hidden.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VipIconBinder {

    public static void bindVipIcon(@NonNull ImageView imageView, MemberIconInfo memberIconInfo, long Id) {
        if (memberIconInfo != null && memberIconInfo.isShowVip()) {
            imageView.setVisibility(View.VISIBLE);

            imageView.setOnClickListener(view -> {
                StatisticsLogger.trackWithId(Id);
                Router.getInstance().navigate(imageView.getContext(),
                        new RouteRequest.RouteRequestBuilder().url(memberIconInfo.getJumpUrl())
                                .addParam("fb_source", "member_sign")
                                .build());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // Glide.with(imageView) ties the load to the view's lifecycle.
            Glide.with(imageView).load(memberIconInfo.getVipIconUrl())
                    .into(imageView);

        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
