/*
 * Runs StudyRoomRankLoader against a LocalApiServer that records each request and answers with the
 * body the test last set. load asks for page 0 of size 20 and idles the main looper until the
 * callback delivers a list. The test then checks the request path, the rows, and the loader's
 * myRank, hasData and hasMore.
 */
package unnamed;

import android.os.Looper;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.rank.model.StudyRoomRank;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A study room's rank list: one request for the room's rank, the user's own rank published, the rows handed to the
 * pager, a short page ending paging and an empty first page marking the list empty.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRoomRankLoaderTest {
    LocalApiServer server;
    /**
     * Read by the server handler when it answers; volatile so the body set between loads is the
     * one served.
     */
    volatile String body;
    final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Keeps the query with the path so a check can see the whole request.
            requests.add(query == null ? path : path + "?" + query);
            return this.body;
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    List<BaseData> load(StudyRoomRankLoader loader) throws InterruptedException {
        List<List<BaseData>> results = new CopyOnWriteArrayList<>();
        // Throwing here means a failed load cannot pass as an empty page.
        loader.loadPage(0, 20, new PageCallback<BaseData>() {
            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess(List<BaseData> list) {
                results.add(list);
            }
        });
        // Up to 500 passes 10 ms apart, about 5 s. Robolectric's main looper runs posted work only
        // when idled, so each pass delivers whatever the loader posted.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs work posted after the result, and then exactly one result must have
        // arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void roomRankIsLoadedAndPaged() throws Exception {
        body = "{\"code\":1,\"data\":{\"myRank\":{\"rank\":3,\"studyTime\":1200},"
                + "\"ranks\":[{\"rank\":1,\"studyTime\":3600},{\"rank\":2,\"studyTime\":2400}]}}";
        // Of the three arguments, only 9 shows in the requested path.
        StudyRoomRankLoader loader = new StudyRoomRankLoader(5, 6, 9);
        List<BaseData> rows = load(loader);
        assertTrue(requests.get(0), requests.get(0).endsWith("/android/jingpinban/study_rooms/9/rank"));
        assertEquals(2, rows.size());
        assertEquals(2400, ((StudyRoomRank) rows.get(1)).studyTime);
        assertEquals(3, ((StudyRoomRank) loader.myRank.getValue()).rank);
        assertTrue(loader.hasData.getValue());
        // Two rows are fewer than the page size of 20, so paging ends.
        assertFalse(loader.hasMore);

        body = "{\"code\":1,\"data\":{\"ranks\":[]}}";
        StudyRoomRankLoader empty = new StudyRoomRankLoader(5, 6, 9);
        assertTrue(load(empty).isEmpty());
        // An empty first page sets hasData to false, and a body without myRank leaves myRank null.
        assertFalse(empty.hasData.getValue());
        assertNull(empty.myRank.getValue());
    }
}
