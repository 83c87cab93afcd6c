/*
 * Robolectric tests of the essay OCR page against one local API server per class. The server
 * records each request and returns whatever `answer` holds. `recognize` sets that answer, opens
 * the page for question 42 by route, and feeds it bytes through `onCropped`. It then polls until
 * the page finishes or a toast appears. One test checks that the text goes back under
 * "recognition_result" and the upload carried the "file" part. The other checks that a pending
 * answer leaves the page open.
 */
package com.vallenix.android.module.ocr.shenlun;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photographed essay answer sent for recognition (the question's path, the image as the "file" part) and the
 * recognised text handed back to the caller; a result that is not ready keeps the page open.
 */
@RunWith(RobolectricTestRunner.class)
public class ShenlunOcrActivityTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();
    /**
     * Written by the test thread and read by the server thread, so it is volatile. Each call to
     * `recognize` sets it before any request is made.
     */
    private static volatile String answer;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + " " + body);
            }
            return answer;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static ShenlunOcrActivity recognize(String response) throws Exception {
        answer = response;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's 42 becomes the question id in the upload path checked below.
        assertTrue(Router.getInstance().open(host, "/gwy/ocr/42"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShenlunOcrActivity page = Robolectric.buildActivity(ShenlunOcrActivity.class, intent).setup().get();
        // A readable ASCII payload, so the test can find it in the recorded multipart body.
        page.onCropped("jpeg-bytes".getBytes(StandardCharsets.UTF_8));
        // Polls up to 100 times with a 30 ms wait (about 3 s). It stops as soon as either outcome
        // shows: a finished page or a toast.
        for (int i = 0; i < 100 && !page.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        return page;
    }

    @Test
    public void recognisedTextGoesBack() throws Exception {
        // Status 0 with no wait and non-empty text counts as a finished recognition.
        ShenlunOcrActivity page = recognize("{\"status\":0,\"waitTimeInSeconds\":0,\"text\":\"答案一\"}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("答案一", shadowOf(page).getResultIntent().getStringExtra("recognition_result"));
        synchronized (requests) {
            String request = requests.stream().filter(r -> r.contains("/android/gwy/ocr/questions/42 ")).reduce((a, b) -> b).orElse("");
            assertTrue(request, request.contains("/android/gwy/ocr/questions/42 "));
            assertTrue(request, request.contains("name=\"file\"") && request.contains("jpeg-bytes"));
        }
    }

    @Test
    public void pendingResultKeepsThePage() throws Exception {
        // A nonzero wait with empty text is treated as not ready: the page shows its failure
        // message, sets no result, and stays open.
        ShenlunOcrActivity page = recognize("{\"status\":0,\"waitTimeInSeconds\":5,\"text\":\"\"}");
        assertEquals(page.getRecognitionFailedMessage(), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals(null, shadowOf(page).getResultIntent());
    }
}
