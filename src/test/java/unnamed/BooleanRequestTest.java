/*
 * Starts one local API server for the class that answers by lecture id: lecture 1 is filled,
 * lecture 2 is not, and any other lecture gets code 0 with a message. Each call subclasses
 * BooleanRequest, lets the base callbacks run first and then records what it saw. A latch released
 * in onFinished waits for the call to end, whether it succeeded or failed.
 */
package unnamed;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The lecture's post-order form status (episode list, pay success): a POST of the form-status url
 * for the lecture and form type, the answer's data read as filled or not, a failed answer reported
 * with its message, and the call finished either way.
 */
@RunWith(RobolectricTestRunner.class)
public class BooleanRequestTest {
    /**
     * Shared by every test in the class; started once before them and stopped after.
     */
    private static LocalApiServer server;
    /**
     * The handler adds requests from the server side, so every access locks the list.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(LocalApiServer.method.get() + " " + path + "?" + query);
            }
            String json;
            // The trailing "&" makes the match exact, so "lecture_id=1&" cannot match lecture 12
            // or higher.
            if (query.contains("lecture_id=1&")) {
                json = "{\"code\":1,\"data\":true}";
            } else if (query.contains("lecture_id=2&")) {
                json = "{\"code\":1,\"data\":false}";
            } else {
                json = "{\"code\":0,\"msg\":\"no such lecture\"}";
            }
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What one call reported: [success value, failure message, finished]. */
    private static Object[] ask(long lectureId) throws Exception {
        // Slots: [0] is the success value, [1] is the failure message and [2] is set once the call
        // finishes. A slot left null means that callback never ran.
        Object[] seen = new Object[3];
        // onFinished is the only place that releases the latch, so success and failure both end
        // the wait.
        CountDownLatch done = new CountDownLatch(1);
        // The form type 2 given here shows up as form_type=2 in the query.
        new BooleanRequest("gwy", lectureId, 2) {
            @Override
            public void deliverSuccess(Boolean data) {
                super.deliverSuccess(data);
                seen[0] = data;
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                seen[1] = msg;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                seen[2] = true;
                done.countDown();
            }
        }.enqueue(null);
        // Fails the test if no answer arrives within 10 s, instead of hanging.
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        return seen;
    }

    @Test
    public void readsTheFormStatusAndReportsAFailedAnswer() throws Exception {
        Object[] filled = ask(1);
        assertEquals(Boolean.TRUE, filled[0]);
        assertNull(filled[1]);
        synchronized (requests) {
            // The last recorded request belongs to this call, because each ask() waits for its
            // call to finish.
            String request = requests.get(requests.size() - 1);
            assertTrue(request, request.startsWith("POST "));
            // The lecture id comes first in the query, then the form type.
            assertTrue(request, request.endsWith("/android/gwy/v3/user_forms/status?lecture_id=1&form_type=2"));
        }

        assertEquals(Boolean.FALSE, ask(2)[0]);

        Object[] failed = ask(3);
        assertNull(failed[0]);
        // Lecture 3 falls through to code 0, so the failure callback gets a message and no success
        // value is delivered.
        assertTrue(String.valueOf(failed[1]), failed[1] != null);
        assertEquals(true, failed[2]);
    }
}
