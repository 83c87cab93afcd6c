/*
 * Records a statistics event for the consultation tap. It then builds a route request to the chat
 * path and navigates there from the view's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.kefu.chat.ChatActivity;

/**
 * Opens the online consultation chat for a lecture, with the lecture as the order shown in the chat.
 */
public class CustomerServiceLauncher {

    public static void open(View view, String kePrefix, Lecture lecture) {
        Context context = view.getContext();
        // The event is sent before navigation, tagged with the course prefix.
        StatisticsLogger.trackWithId(60010084L, "course", kePrefix, "itemType", "在线咨询");
        RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
        request.path("/kefu/chat");
        // Without a lecture the chat still opens, just with no order info; with one, the title and
        // pay price fill the OrderInfo and the last two fields get empty strings.
        if (lecture != null) {
            request.extra("orderInfo", new ChatActivity.OrderInfo(lecture.getTitle(), lecture.getPayPrice(), "", ""));
        }
        Router.getInstance().navigate(context, request.build());
    }
}
