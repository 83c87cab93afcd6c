/*
 * Starts one local server that answers by URL substring: the ticket answer is set per test, the
 * server list answer is fixed, and every other request gets episode 5. load() marks privacy as
 * agreed, runs the post-privacy init and subscribes to loadEpisodeWithTicket. It then polls the
 * main looper until the stream delivers either a map or an error.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Entering a live room: the episode, the room ticket and the media server list are asked for the episode and its
 * class, the ticket carries the server list to the room, and a refused ticket stops entry with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeLoaderTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();
    /**
     * Written on the test thread and read on the server's handler thread, hence volatile.
     */
    private static volatile String ticketAnswer;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // The query is null when the request has none, so the path alone is recorded.
            String uri = query == null ? path : path + "?" + query;
            synchronized (requests) {
                requests.add(uri);
            }
            String json = uri.contains("/v3/ticket") ? ticketAnswer
                    : uri.contains("/config/server/list") ? "{\"code\":1,\"data\":{\"version\":3,\"switchThreshold\":40}}"
                    : "{\"code\":1,\"data\":{\"id\":5,\"title\":\"Lesson 5\"}}";
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The privacy agreement is marked first, then the post-privacy initialization runs, before any
     * request is made.
     */
    private static Object load() throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Object[] result = new Object[1];
        // Episode 5, biz id 9 and biz type 2, which show up as the query values in every URL.
        EpisodeLoader.loadEpisodeWithTicket("gwy", 5, 9, 2)
                .subscribe(map -> result[0] = map, error -> result[0] = error);
        // Waits up to 200 × 50 ms, about 10 s. A non-null slot holds the result map or the error.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return result[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ticketCarriesTheServerList() throws Exception {
        ticketAnswer = "{\"code\":1,\"data\":{\"id\":5,\"host\":\"room.local\",\"signature\":\"sig\"}}";
        Map<String, Object> data = (Map<String, Object>) load();
        // The result map is keyed by the simple class names of Episode and Ticket.
        assertEquals("Lesson 5", ((Episode) data.get(Episode.class.getSimpleName())).getTitle());
        Ticket ticket = (Ticket) data.get(Ticket.class.getSimpleName());
        assertEquals("room.local", ticket.host);
        // version 3 and switchThreshold 40 come from the server list answer, which is attached to
        // the ticket.
        assertEquals(3, ticket.getServer().version);
        assertEquals(40, ticket.getServer().switchThreshold);
        synchronized (requests) {
            String all = requests.toString();
            // The episode request uses bizType, while the ticket and server list requests use
            // biz_type.
            assertTrue(all, all.contains("/android/gwy/episodes/5?bizType=2&biz_id=9"));
            assertTrue(all, all.contains("/gwy/v3/ticket?episode_id=5&biz_id=9&biz_type=2"));
            assertTrue(all, all.contains("/dispatcher/android/gwy/config/server/list?episode_id=5&biz_id=9&biz_type=2"));
        }
    }

    @Test
    public void refusedTicketStopsEntryWithItsMessage() throws Exception {
        // The code is not 1, so the stream fails with an ApiRspContentException that carries the
        // server's message.
        ticketAnswer = "{\"code\":403,\"msg\":\"not enrolled\"}";
        ApiRspContentException error = (ApiRspContentException) load();
        assertEquals("not enrolled", error.message);
    }
}
