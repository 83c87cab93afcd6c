/*
 * Serves the ticket, server-list and episode requests from a local API server, opens the explore
 * live room through the router and drives the room's callback directly. Before starting the route,
 * openRoom sets up consent, a signed-in user with id 42 and enough external storage. Each test
 * then waits for the page's presenter before acting. One test checks that a chat message is
 * rendered in the message list; the other checks that only a ban naming this user's id changes the
 * input mode.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.live;

import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The explore live room (episode type 19): opened from its route it loads the episode and the room ticket, enters
 * the room, and the chat messages the room sends are listed under the video.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreLiveActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/gwy/v3/ticket")) {
                // The ticket supplies the room host and signature; any unmatched path gets null.
                return "{\"code\":1,\"data\":{\"id\":5,\"host\":\"room.local\",\"signature\":\"sig\"}}";
            } else if (path.endsWith("/config/server/list")) {
                return "{\"code\":1,\"data\":{\"version\":3}}";
            } else if (path.endsWith("/android/gwy/episodes/5")) {
                // Episode 5 with type 19 and playStatus 1, carrying the title the tests expect.
                return "{\"code\":1,\"data\":{\"id\":5,\"title\":\"Lesson 5\",\"mediaType\":0,\"playStatus\":1,\"type\":19}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Waits at most 300 rounds of 20 ms, about 6 seconds, idling the main looper each round. On
     * timeout it returns silently, so the assertion that follows reports the failure.
     */
    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static LiveActivity openRoom() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // a signed-in student; one without a nickname is sent to set one first
        User user = new User();
        // Id 42 is the id the ban test later targets.
        user.id = 42;
        user.setNickname("阿甲");
        UserManager.getInstance().setUser(user);
        // the room asks for a mounted storage with 300 MB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With Robolectric's 4,096-byte blocks, 200,000 available blocks give about 819 MB, above
        // the 300 MB asked for.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 200_000, 200_000, 200_000);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/webrtc/live/explore/gwy/episode/5?bizId=9&bizType=2"));
        // The router starts the page from the host, so the page's intent is taken from the host's
        // shadow.
        return Robolectric.buildActivity(LiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void chatMessagesOfTheRoomAreListed() throws Exception {
        LiveActivity page = openRoom();
        waitUntil(() -> page.livePlayerPresenter != null);
        assertNotNull(page.live);
        assertEquals("Lesson 5", page.episode.getTitle());

        // The room's commands are injected straight into the engine's callback.
        page.live.getCallback().onRoomInfo("{\"room_id\":7,\"userCount\":3}".getBytes());
        page.live.getCallback().onChatMessageReceived(
                "{\"message_id\":1,\"chat_message\":\"hello\",\"user\":{\"id\":11,\"type\":2,\"name\":\"u11\"}}".getBytes());
        waitUntil(() -> page.portExploreMessageView.messageAdapter.getItemCount() > 0);
        assertEquals(1, page.portExploreMessageView.messageAdapter.getItemCount());
        RecyclerView list = page.portExploreMessageView.recyclerView;
        // The list is measured and laid out at 1000 × 1000 so that row 0 gets a bound view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertTrue(texts(row.itemView).contains("hello"));
    }

    @Test
    public void onlyTheStudentsOwnBanClosesTheChat() throws Exception {
        LiveActivity page = openRoom();
        waitUntil(() -> page.livePlayerPresenter != null);
        page.live.getCallback().onRoomInfo("{\"room_id\":7,\"userCount\":3}".getBytes());
        ShadowLooper.idleMainLooper();
        // 0 is the open input mode; the assertions expect 2 once this user is banned.
        assertEquals(0, page.portExploreMessageView.inputMode);

        // the teacher bans another student: this student's chat stays open
        page.live.getCallback().onUserBanned(1, 77, 10);
        ShadowLooper.idleMainLooper();
        assertEquals(0, page.portExploreMessageView.inputMode);

        // a ban of this student closes it
        page.live.getCallback().onUserBanned(1, 42, 10);
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.portExploreMessageView.inputMode);
    }

    /**
     * Collects a view tree's text depth-first: a TextView gives its text, a group joins its
     * children's text with each followed by '|', and any other view gives an empty string.
     */
    static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }
}
