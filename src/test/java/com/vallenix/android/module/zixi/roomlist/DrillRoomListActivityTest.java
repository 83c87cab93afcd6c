/*
 * Tests the drill room list of user lecture 7 against a local server that answers the room list
 * and the enter call, recording every enter body in a synchronised list. The test opens the list
 * route with the userLectureId parameter and waits for the adapter. It checks the header state,
 * then lays the recycler out so the room row exists. Finally it taps the room and polls until the
 * room page is started. The enter request's body must carry the lesson id, and the started route
 * must point at that lesson.
 */
package com.vallenix.android.module.zixi.roomlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zixi.gridroom.RoomWrapperActivity;
import com.vallenix.android.module.zixi.roomlist.drill.RoomViewHolder;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drill room list of a bought lecture: the header, the convention, the topic tabs and the first topic's rooms
 * show with their free seats, and a tapped room, when no other lesson is running, is entered and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class DrillRoomListActivityTest {
    private static LocalApiServer server;
    /**
     * Synchronised because the server thread appends while the test thread reads.
     */
    private static final List<String> posts = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Two topics: Math with one open room holding 2 users in 8 seats, and Essay with no
            // lessons. Only the first topic's rooms are expected on the list.
            if (path.endsWith("/android/zixi/drill/7/rooms")) {
                return "{\"code\":1,\"data\":{\"id\":3,\"title\":\"Drill\",\"hint\":\"Pick a room\",\"convention\":\"Keep quiet\",\"topics\":[{\"id\":1,\"topic\":{\"id\":11,"
                        + "\"title\":\"Math\"},\"lessons\":[{\"id\":21,\"title\":\"Room A\",\"status\":1,\"userCapacity\":8,"
                        + "\"users\":[{\"id\":1},{\"id\":2}]}]},{\"id\":2,\"topic\":{\"id\":12,\"title\":\"Essay\"}}]}}";
            } else if (path.endsWith("/android/zixi/drill/7/enter")) {
                // The raw request body is kept so the test can check which lesson was entered.
                posts.add(body);
                // Answers with lesson 21 and its episode, from which the room route is built.
                return "{\"code\":1,\"data\":{\"id\":21,\"userCapacity\":8,\"users\":[],"
                        + "\"episode\":{\"id\":31,\"kePrefix\":\"gwy\",\"bizId\":4}}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void roomsShowAndATapEntersTheRoom() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/zixi/room/list").param("userLectureId", 7).build()));
        DrillRoomListActivity page = Robolectric.buildActivity(DrillRoomListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until rows exist, at most 200 rounds of 25 ms.
        for (int i = 0; i < 200 && page.adapter.getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Three rows with the single room at position 2, so two rows come before the first topic's
        // rooms.
        assertEquals(3, page.adapter.getItemCount());
        // The selected topic is 11, the inner topic id, not the wrapper's id 1.
        assertEquals(11, page.topicId);
        assertEquals("Keep quiet", page.convention);
        // The hint stays GONE even though the response has one.
        assertEquals(View.GONE, page.hint.getVisibility());

        // Exact specs of 1080 by 4000 give every row room to be laid out, so each gets a holder.
        page.studyRoomListRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.studyRoomListRecycler.layout(0, 0, 1080, 4000);
        RoomViewHolder room = (RoomViewHolder) page.studyRoomListRecycler.findViewHolderForAdapterPosition(2);
        assertNotNull(room);
        assertEquals("Room A", room.roomName.getText().toString());
        // 8 seats minus 2 users leaves 6 free, which the seat text must contain.
        assertTrue(room.emptySeat.getText().toString(), room.emptySeat.getText().toString().contains("6"));

        room.itemView.performClick();
        Intent next = null;
        // Entering goes over the network, so the started activity is polled for rather than read
        // once.
        for (int i = 0; i < 200 && (next = shadowOf(page).getNextStartedActivity()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull(next);
        assertEquals(RoomWrapperActivity.class.getName(), next.getComponent().getClassName());
        // Both ids in the route are 21, the id of the lesson entered.
        assertTrue(next.getStringExtra("com.vallenix.android.router.url").startsWith("/zixi/room/21/21"));
        // The body must contain lesson_id=21 as one whole entry.
        assertTrue(posts.toString(), posts.contains("lesson_id=21"));
    }
}
