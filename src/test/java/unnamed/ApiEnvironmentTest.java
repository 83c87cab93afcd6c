/*
 * Runs a local HTTP server on a free port and calls the notice service's markRead(7) through the
 * API observer. The server's status code and body are set per request, and every method and path
 * it sees is recorded. The first test points the server setting at the local server through the
 * preference and then through the system property. The second test checks how a refused answer and
 * a 503 answer reach the observer and the toasts.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The API layer sends every request to the server the setting names (the system property, else the app.env
 * preference), with the service host as the first path segment; a non-2xx answer and an answer whose code is not
 * 1 reach the screen as errors, with the server's message or the text for the HTTP code shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvironmentTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, so every access locks
     * the list.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Status and body are read by the handler when each request arrives, so a test sets them
     * before it calls markRead().
     */
    private int status;
    private String answer;

    /**
     * Stores whichever outcome arrives, the data or the error, for the polling loop to detect.
     */
    static class Recorder extends ApiObserverNew<BaseRsp<Boolean>> {
        BaseRsp<Boolean> data;
        Throwable error;

        @Override
        public void onData(BaseRsp<Boolean> response) {
            data = response;
        }

        @Override
        public void handleError(Throwable e) {
            // The base handling runs first; the toasts that the second test checks come from this
            // path.
            super.handleError(e);
            error = e;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (paths) {
                paths.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The body length is sent up front because the whole body is written in one go right
            // after.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Clearing the property means the next test starts without an override from this one.
        System.clearProperty(ApiEnvironment.SERVER_PROPERTY);
        server.stop(0);
    }

    /**
     * Polls up to 200 times at 20 ms, about 4 s, and drains the main looper each round so results
     * delivered on the main thread can land. A last drain runs anything still posted, such as
     * toasts.
     */
    Recorder markRead() throws InterruptedException {
        Recorder recorder = new Recorder();
        new NoticeServiceImpl().markRead(7).subscribe(recorder);
        for (int i = 0; i < 200 && recorder.data == null && recorder.error == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return recorder;
    }

    @Test
    public void theSettingNamesTheServerAndTheServiceHostLeadsThePath() throws Exception {
        String base = "http://localhost:" + server.getAddress().getPort();
        status = 200;
        answer = "{\"code\":1,\"data\":true}";
        // The preference value ends with "/", but getServer() returns it without the trailing
        // slash.
        SharedPrefs.putString(ApiEnvironment.PREF, ApiEnvironment.KEY_SERVER, base + "/");
        assertEquals(base, ApiEnvironment.getServer());
        Recorder ok = markRead();
        assertTrue(ok.data.getData());
        synchronized (paths) {
            assertEquals(1, paths.size());
            // The path must be POST, then one segment of word characters, dots or dashes, then the
            // notice path with id 7.
            assertTrue(paths.get(0), paths.get(0).matches("POST /[\\w.-]+/android/notices/7/read"));
        }

        // The system property overrides the preference. Nothing listens on port 1, so the call
        // fails with an IOException.
        System.setProperty(ApiEnvironment.SERVER_PROPERTY, "http://localhost:1");
        assertEquals("http://localhost:1", ApiEnvironment.getServer());
        assertTrue(markRead().error instanceof java.io.IOException);
    }

    @Test
    public void failedAnswersReachTheScreenAsErrors() throws Exception {
        System.setProperty(ApiEnvironment.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort());
        status = 200;
        // The HTTP status is 200, but the code is not 1. The result is an ApiRspContentException
        // carrying code 2001, and the server's message is shown as a toast.
        answer = "{\"code\":2001,\"msg\":\"通知已删除\",\"data\":false}";
        Recorder refused = markRead();
        assertNull(refused.data);
        assertEquals(2001, ((ApiRspContentException) refused.error).code);
        assertEquals("通知已删除", ShadowToast.getTextOfLatestToast());

        // A 503 arrives as an HttpException with that code, and the fixed text for that code is
        // shown as a toast.
        status = 503;
        answer = "{}";
        Recorder down = markRead();
        assertNull(down.data);
        assertEquals(503, ((HttpException) down.error).code());
        assertTrue(ShadowToast.showedToast("服务器升级中，请稍后使用"));
    }
}
