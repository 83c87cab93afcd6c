/*
 * Starts a local API server that answers the chunk URL request with one chunk, id 3, and answers
 * any other path with the chunk's bytes. The first ask for key a_video:5:3 gives an empty string
 * and starts the fetch; the test then polls up to 200 rounds of 20 ms until the file appears, and
 * the next ask must give its path.
 */
package unnamed;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The replay engine asks the chunk storage for a chunk's file: a missing one is fetched, and is given
 * once it is there.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChunkStorageTest {

    @Test
    public void fetchedChunkIsGivenOnTheNextAsk() throws Exception {
        // The chunk URL reuses the address in the server system property, so the chunk is fetched
        // from this same server.
        LocalApiServer server = LocalApiServer.start((path, query, body) -> path.endsWith("/chunks/urls")
                ? "{\"code\":1,\"data\":[{\"chunkId\":3,\"urls\":[\"" + System.getProperty(ApiEnvironment.SERVER_PROPERTY) + "/chunk/3\"]}]}"
                : "chunk data");
        try {
            // The storage runs with external storage reported as mounted.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            VideoChunkStorage storage = new VideoChunkStorage("gwy", 7, 5, 2, 1, 7, null);
            String path = ReplayPaths.chunkFilePath("gwy", 5, 2, "video", 3);
            assertEquals("", storage.get("a_video:5:3"));
            for (int i = 0; i < 200 && !new File(path).exists(); i++) {
                // Idling the main looper between checks lets work posted to the main thread run
                // while the file is awaited.
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue(new File(path).exists());
            assertEquals(path, storage.get("a_video:5:3"));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
