/*
 * Drives a topic page end to end against a local stub server that records every request's path and
 * query. The test routes to topic 55 from a blank host activity and builds the started page from
 * that intent. It then polls until both the topic header and the post rows have loaded, and checks
 * three things: the post ids in order, the header's rendered name, and the query sent for the
 * contents. The server handler writes the request list and the test reads it, so every access
 * locks it.
 */
package com.vallenix.android.moment.topic;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LoadMoreAdapter;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A topic opened by its route asks for the topic and its contents and lists its posts under the topic's header.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {
    private LocalApiServer server;
    /**
     * Each entry is the path, a '?' and the raw query; the last assertion searches these strings
     * for the contents path together with id=55.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() {
        // A fresh server is started for each test; the handler picks its reply by path suffix.
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + "?" + query);
            }
            if (path.endsWith("/topic/info")) {
                // Topic 55; the test expects the header to show this name wrapped in '#', as
                // '#上岸经验#'.
                return "{\"code\":1,\"data\":{\"id\":55,\"name\":\"上岸经验\",\"postNum\":2,\"readNum\":30}}";
            }
            if (path.endsWith("/topic/object/list")) {
                // Two posts with ids 71 and 72, in that order, which the test expects the list to
                // keep.
                return "{\"code\":1,\"data\":{\"objectList\":["
                        + "{\"type\":3,\"objectInfo\":{\"id\":71,\"content\":\"第一条动态\",\"score\":9,\"userInfoRet\":{\"userId\":5,\"displayName\":\"甲\"}}},"
                        + "{\"type\":3,\"objectInfo\":{\"id\":72,\"content\":\"第二条动态\",\"score\":8,\"userInfoRet\":{\"userId\":6,\"displayName\":\"乙\"}}}]}}";
            }
            // Any other path gets null from the handler.
            return null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 rounds 20 ms apart (roughly 4 s), draining the main looper each round so
     * posted callbacks run. On timeout it returns quietly, so the assertions that follow report
     * the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void aTopicListsItsPosts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Routing from a plain activity only records the start intent on its shadow; that intent
        // is then used to build the real page.
        assertTrue(Router.getInstance().open(host, "/moment/topic/55"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        TopicActivity page = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.list_view);
        LoadMoreAdapter<BaseData, ?> adapter = (LoadMoreAdapter<BaseData, ?>) list.getAdapter();
        // Waits for three things: rows in the adapter, the header's topic, and the info request.
        // The two loads may finish in either order.
        waitFor(() -> adapter.getDataSize() > 0 && page.adapter.topic != null && requests.stream().anyMatch(r -> r.contains("/topic/info")));
        // One more drain, so work posted by the last response is applied before reading.
        ShadowLooper.idleMainLooper();

        List<Long> posts = new ArrayList<>();
        for (int i = 0; i < adapter.getDataSize(); i++) {
            // Only RecommendInfo rows are counted; any other BaseData item in the adapter is
            // skipped.
            if (adapter.getItem(i) instanceof RecommendInfo) {
                posts.add(((RecommendInfo) adapter.getItem(i)).getPost().getId());
            }
        }
        assertEquals("[71, 72]", posts.toString());
        // Forces measure and layout into a 1080x1920 area so position 0 has a bound view to read;
        // without a layout pass findViewByPosition can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("#上岸经验#", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.topic_name)).getText().toString());
        // Locked because the server handler may still be appending.
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/topic/object/list") && r.contains("id=55")));
        }
    }
}
